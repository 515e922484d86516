package com.lanrinor.screct.pager.launch;

import com.valnono.haide.lib_common.util.CommonCountDownTimer;

class TimeoutCallback implements CommonCountDownTimer.OnTimeRunCallBack {
  final WelcomeFragment owner;

  TimeoutCallback(WelcomeFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onTimeRun(int type, long miled) {
    // Only type 0 is handled. It shows the failure toast and sends the user to login.
    if (type == 0) {
      owner.showCustomToast("用户验证失败，请重新登录");
      owner.goToLogin();
    }
  }
}
