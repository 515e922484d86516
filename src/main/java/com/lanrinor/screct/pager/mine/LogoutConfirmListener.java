/*
 * Confirm handler that logs the user out. It sets the application's enabled flag, rebuilds the
 * HTTP client on the web host with default headers, blanks the saved credentials and opens the
 * login screen with a login flag in its extras. The client is rebuilt before the login screen
 * starts, so requests made after this click go through the new configuration.
 */
package com.lanrinor.screct.pager.mine;

import android.content.DialogInterface;
import android.os.Bundle;

import com.lanrinor.screct.application.BaseApplication;
import com.lanrinor.screct.http.ServerHost;
import com.lanrinor.screct.pager.launch.GuidePageNewFragment;
import com.lanrinor.screct.pager.login.LoginActivity;
import com.valnono.haide.lib_common.util.SharedPreferencesUtil;
import com.yeahka.android.retrofit.RxHttpUtils;

import java.util.HashMap;

class LogoutConfirmListener implements DialogInterface.OnClickListener {

  final MineFragment fragment;

  LogoutConfirmListener(MineFragment fragment) {
    this.fragment = fragment;
  }


  @Override
  public void onClick(DialogInterface dialog, int which) {
    // The flag lives on the shared application instance, so every screen sees it set to true.
    BaseApplication.getInstance().setEnabled(true);
    // Reset the HTTP client to its default headers
    HashMap<String, Object> headers = new HashMap<>();
    headers.put("User-Agent", "harden");
    headers.put("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
    headers.put("Connection", "keep-alive");
    headers.put("Accept", "*/*");
    headers.put("Cookie", "add cookies here");
    // Existing API services are cleared first, then the client is re-initialised on the web host's
    // base URL with the headers built above.
    RxHttpUtils.resetAllApiServices();
    RxHttpUtils.getInstance().init(BaseApplication.getInstance())
        .config().setBaseUrl(ServerHost.WEB_HOST.getServerUrl()).setHeaders(headers);
    // Clear the stored login data
    SharedPreferencesUtil.putString(fragment.context,"userLoginPwd","");
    // Keys are overwritten with empty strings rather than removed, so later reads get an empty
    // value instead of a missing one.
    SharedPreferencesUtil.putString(fragment.context,"merchantId","");
    SharedPreferencesUtil.putString(fragment.context,"userLoginSign","");
    Bundle bundle = new Bundle();
    // The login screen receives IS_LOGIN_KEY set to true in its extras.
    bundle.putBoolean(GuidePageNewFragment.IS_LOGIN_KEY, true);
    LoginActivity.startWithExtras(fragment.getActivity(), bundle);
  }
}
