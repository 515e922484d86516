package com.lanrinor.screct.pager.launch;

import com.valnono.haide.lib_common.util.CommonCountDownTimer;

class TimeoutCallback implements CommonCountDownTimer.OnTimeRunCallBack {
  final WelcomeFragment owner;

  TimeoutCallback(WelcomeFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onTimeRun(int state, long millisUntilFinished) {
    // Only the finish is handled. It shows the failure toast and sends the user to login.
    if (state == CommonCountDownTimer.STATE_FINISH) {
      owner.showCustomToast("用户验证失败，请重新登录");
      owner.goToLogin();
    }
  }
}
