/*
 * Dialog button handler for WelcomeFragment that opens LoginActivity from the owner's activity,
 * with the login form flag set.
 */
package com.lanrinor.screct.pager.launch;

import android.content.DialogInterface;
import android.os.Bundle;

import com.lanrinor.screct.pager.login.LoginActivity;

class LoginRedirectClickListener implements DialogInterface.OnClickListener {
  final WelcomeFragment owner;

  LoginRedirectClickListener(WelcomeFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    Bundle args = new Bundle();
    // True selects the login form, as GuidePageNewFragment does for its login button.
    args.putBoolean(GuidePageNewFragment.IS_LOGIN_KEY, true);
    LoginActivity.startWithExtras(owner.getActivity(), args);
  }
}
