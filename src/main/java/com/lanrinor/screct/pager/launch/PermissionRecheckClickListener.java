/*
 * Dialog button handler that restarts WelcomeFragment's login check by calling its autoLogin.
 */
package com.lanrinor.screct.pager.launch;

import android.content.DialogInterface;

class PermissionRecheckClickListener implements DialogInterface.OnClickListener {
  final WelcomeFragment owner;

  PermissionRecheckClickListener(WelcomeFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    owner.autoLogin();
  }
}
