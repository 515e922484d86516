/*
 * Dialog button handler for WelcomeFragment that calls ActivityContainer.finishAllActivity; the
 * owner reference is kept but not used on click.
 */
package com.lanrinor.screct.pager.launch;

import android.content.DialogInterface;

import com.valnono.haide.lib_common.base.ActivityContainer;

class PermissionFinishAllClickListener implements DialogInterface.OnClickListener {
  final WelcomeFragment owner;

  PermissionFinishAllClickListener(WelcomeFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    ActivityContainer.finishAllActivity();
  }
}
