package com.lanrinor.screct.pager.launch;

import com.valnono.haide.lib_common.util.CommonCountDownTimer;

class StartTimeoutCallback implements CommonCountDownTimer.OnTimeRunCallBack {
  final StartActivity activity;

  StartTimeoutCallback(StartActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTimeRun(int type, long miled) {
    // Only type 0 is handled, and other types are ignored. It shows the failure toast and opens
    // the login page.
    if (type == 0) {
      activity.showCustomToast("用户验证失败，请重新登录");
      activity.openLoginPage();
    }
  }
}
