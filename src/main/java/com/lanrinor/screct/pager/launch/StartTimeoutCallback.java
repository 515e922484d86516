package com.lanrinor.screct.pager.launch;

import com.valnono.haide.lib_common.util.CommonCountDownTimer;

class StartTimeoutCallback implements CommonCountDownTimer.OnTimeRunCallBack {
  final StartActivity activity;

  StartTimeoutCallback(StartActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTimeRun(int state, long millisUntilFinished) {
    // Only the finish is handled, and ticks are ignored. It shows the failure toast and opens
    // the login page.
    if (state == CommonCountDownTimer.STATE_FINISH) {
      activity.showCustomToast("用户验证失败，请重新登录");
      activity.openLoginPage();
    }
  }
}
