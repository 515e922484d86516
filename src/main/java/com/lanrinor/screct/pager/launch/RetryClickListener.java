/*
 * Retry button of StartActivity's no-network dialog; it runs checkLoginState again, and that
 * method tests the network first.
 */
package com.lanrinor.screct.pager.launch;

import android.content.DialogInterface;

class RetryClickListener implements DialogInterface.OnClickListener {
  final StartActivity activity;

  RetryClickListener(StartActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.checkLoginState();
  }
}
