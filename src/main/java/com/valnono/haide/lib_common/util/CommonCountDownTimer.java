/*
 * Wraps Android's CountDownTimer so that callers get both tick and finish through one method and
 * tell them apart by the state argument.
 */
package com.valnono.haide.lib_common.util;

import android.os.CountDownTimer;

/**
 * Count-down that reports to one callback: state 1 with the remaining ms on each tick, state 0
 * with 0 when it has run out. start() after a cancel or the end starts it over.
 */
public class CommonCountDownTimer extends CountDownTimer {

    public static final int STATE_FINISH = 0;
    public static final int STATE_TICK = 1;

    private final OnTimeRunCallBack callBack;

    public CommonCountDownTimer(long millisInFuture, long countDownInterval, OnTimeRunCallBack callBack) {
        super(millisInFuture, countDownInterval);
        this.callBack = callBack;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // A null callback is allowed, and the timer then runs without reporting anything.
        if (callBack != null) {
            callBack.onTimeRun(STATE_TICK, millisUntilFinished);
        }
    }

    @Override
    public void onFinish() {
        if (callBack != null) {
            // Finish always reports 0 remaining, so a callback can treat state 0 as the end even
            // if the last tick showed more.
            callBack.onTimeRun(STATE_FINISH, 0);
        }
    }

    public interface OnTimeRunCallBack {
        void onTimeRun(int state, long millisUntilFinished);
    }
}
