/*
 * Dialog button handler for StartActivity's message dialog: it opens LoginActivity from the stored
 * activity and ignores the dialog and which button was pressed.
 */
package com.lanrinor.screct.pager.launch;

import android.content.DialogInterface;

import com.lanrinor.screct.pager.login.LoginActivity;

class GoLoginClickListener implements DialogInterface.OnClickListener {
  final StartActivity activity;

  GoLoginClickListener(StartActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    LoginActivity.start(activity);
  }
}
