/*
 * Exit button of the permission dialog shown by PermissionResultCallback; it calls
 * PageManageUtil.exit, and the stored callback is not used.
 */
package com.lanrinor.screct.pager.launch;

import android.content.DialogInterface;

import com.valnono.haide.lib_common.util.PageManageUtil;

class PermissionExitClickListener implements DialogInterface.OnClickListener {
  final PermissionResultCallback owner;

  PermissionExitClickListener(PermissionResultCallback owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    PageManageUtil.exit();
  }
}
