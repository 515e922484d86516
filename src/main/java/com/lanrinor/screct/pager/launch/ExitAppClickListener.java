/*
 * Dialog button handler for WelcomeFragment that exits the whole app through PageManageUtil.exit;
 * the stored owner is not used on click.
 */
package com.lanrinor.screct.pager.launch;

import android.content.DialogInterface;

import com.valnono.haide.lib_common.util.PageManageUtil;

class ExitAppClickListener implements DialogInterface.OnClickListener {
  final WelcomeFragment owner;

  ExitAppClickListener(WelcomeFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    PageManageUtil.exit();
  }
}
