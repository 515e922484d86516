/*
 * Receives the result of a permission request for WelcomeFragment, then either goes on to auto
 * login or asks the user to grant the permissions.
 */
package com.lanrinor.screct.pager.launch;

import com.lanrinor.screct.R;
import com.valnono.haide.lib_common.widget.dialog.DialogUtil;

import io.reactivex.functions.Consumer;

class PermissionResultCallback implements Consumer<Boolean> {
  final WelcomeFragment owner;

  PermissionResultCallback(WelcomeFragment owner) {
    this.owner = owner;
  }

  @Override
  public void accept(Boolean bool) throws Exception {
    if (bool) {
      owner.autoLogin();
    } else {
      // On false it shows a dialog. Its first listener requests the permissions again through the
      // owner, and its second exits the app. This callback is passed to both listeners.
      DialogUtil.showTwoBtnMsgDialog(owner.context, owner.getString(R.string.dialog_title_importance), owner.getString(R.string.dialog_msg_please_ensure_permissions), owner.getString(R.string.bt_to_permissions), owner.getString(R.string.bt_exit_app), new PermissionRetryClickListener(this), new PermissionExitClickListener(this));
    }
  }
}
