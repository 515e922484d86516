/*
 * Exit button of StartActivity's message dialog; it calls ActivityContainer.finishAllActivity, and
 * the stored activity is not used on click.
 */
package com.lanrinor.screct.pager.launch;

import android.content.DialogInterface;

import com.valnono.haide.lib_common.base.ActivityContainer;

class StartFinishAllClickListener implements DialogInterface.OnClickListener {
  final StartActivity activity;

  StartFinishAllClickListener(StartActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    ActivityContainer.finishAllActivity();
  }
}
