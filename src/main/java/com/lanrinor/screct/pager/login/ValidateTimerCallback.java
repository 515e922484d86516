/*
 * The countdown callback for UserRegisterFragment's SMS-code button. Each tick disables the button
 * and shows the seconds left; finishing enables it again and restores the original label.
 */
package com.lanrinor.screct.pager.login;

import com.lanrinor.screct.R;
import com.valnono.haide.lib_common.util.CommonCountDownTimer;

/**
 * Turns countdown ticks into the label of the SMS-code button.
 */
class ValidateTimerCallback implements CommonCountDownTimer.OnTimeRunCallBack {
    final UserRegisterFragment fragment;

    ValidateTimerCallback(UserRegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTimeRun(int state, long millisUntilFinished) {
        if (state == CommonCountDownTimer.STATE_TICK) {
            fragment.tv_validate.setEnabled(false);
            // Integer division rounds down: 30500 ms left shows "30s后重发".
            fragment.tv_validate.setText(String.format("%ss", String.valueOf(millisUntilFinished / 1000)) + "后重发");
        } else if (state == CommonCountDownTimer.STATE_FINISH) {
            fragment.tv_validate.setEnabled(true);
            fragment.tv_validate.setText(R.string.get_identifying_code);
        }
    }
}
