package com.lanrinor.screct.pager.login;

import com.lanrinor.screct.R;
import com.valnono.haide.lib_common.util.CommonCountDownTimer;

/**
 * Turns countdown ticks into the label of the SMS-code button. Key 1 means it is still counting
 * and key 0 means it has finished.
 */
class ValidateTimerCallback implements CommonCountDownTimer.OnTimeRunCallBack {
    final UserRegisterFragment fragment;

    ValidateTimerCallback(UserRegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTimeRun(int key, long value) {
        String number;
        if (key == 1) {
            fragment.tv_validate.setEnabled(false);
            // Integer division truncates, so 59999 ms shows as "59s后重发".
            number = String.valueOf(value / 1000);
            fragment.tv_validate.setText(String.format("%ss", number) + "后重发");
        } else if (key == 0) {
            fragment.tv_validate.setEnabled(true);
            fragment.tv_validate.setText(R.string.get_identifying_code);
        }
    }
}
