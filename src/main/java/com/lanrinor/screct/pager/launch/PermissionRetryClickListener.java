/*
 * Retry button of the permission dialog: it reaches WelcomeFragment through the callback's owner
 * and asks for the permissions again.
 */
package com.lanrinor.screct.pager.launch;

import android.content.DialogInterface;

class PermissionRetryClickListener implements DialogInterface.OnClickListener {
  final PermissionResultCallback owner;

  PermissionRetryClickListener(PermissionResultCallback owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    owner.owner.requestPermissions();
  }
}
