/*
 * Exit button of StartActivity's no-network dialog; it calls PageManageUtil.exit, and the stored
 * activity is not used.
 */
package com.lanrinor.screct.pager.launch;

import android.content.DialogInterface;

import com.valnono.haide.lib_common.util.PageManageUtil;

class StartExitClickListener implements DialogInterface.OnClickListener {
  final StartActivity activity;

  StartExitClickListener(StartActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    PageManageUtil.exit();
  }
}
