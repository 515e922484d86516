/*
 * Countdown callback that drives the forgot-password verification-code button from the shared
 * timer. It writes straight to the fragment's tv_validate, and any state other than tick or finish
 * leaves the button unchanged.
 */
package com.lanrinor.screct.pager.login;

import com.lanrinor.screct.R;
import com.valnono.haide.lib_common.util.CommonCountDownTimer;

class ForgetPassWordTimerCallback implements CommonCountDownTimer.OnTimeRunCallBack {
    final UserForgetPassWordFragment fragment ;

    ForgetPassWordTimerCallback(UserForgetPassWordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTimeRun(int state, long millisUntilFinished) {
        // A tick disables the button and shows whole seconds left, e.g. 59400 ms shows "59s". The
        // finish re-enables it.
        if (state == CommonCountDownTimer.STATE_TICK) {
            fragment.tv_validate.setEnabled(false);
            // Integer division truncates, so 999 ms left shows "0s" until the finish state
            // arrives.
            fragment.tv_validate.setText(String.format("%ss", String.valueOf(millisUntilFinished / 1000)) + "后重发");
        } else if (state == CommonCountDownTimer.STATE_FINISH) {
            fragment.tv_validate.setEnabled(true);
            // The label is restored from a string resource, not from text saved before the
            // countdown.
            fragment.tv_validate.setText(R.string.get_identifying_code);
        }
    }
}
