/*
 * Logout handler for the password screen's dialog. It empties this user's cache entry, closes the
 * disk cache, rebuilds the HTTP client on the web host with default headers, blanks the stored
 * credentials and then opens the login screen.
 */
package com.lanrinor.screct.pager.mine;

import android.content.DialogInterface;

import com.lanrinor.screct.application.BaseApplication;
import com.lanrinor.screct.http.ServerHost;
import com.lanrinor.screct.pager.login.LoginActivity;
import com.valnono.haide.lib_common.cache.CacheManager;
import com.valnono.haide.lib_common.util.SharedPreferencesUtil;
import com.yeahka.android.retrofit.RxHttpUtils;

import java.util.HashMap;

class ModifyPasswordLogoutListener implements DialogInterface.OnClickListener {

  final ModifyPasswordFragment fragment;

  ModifyPasswordLogoutListener(ModifyPasswordFragment fragment) {
    this.fragment = fragment;
  }


  @Override
  public void onClick(DialogInterface dialog, int which) {
    // The cache entry is overwritten with null before the disk cache is closed, because the save
    // needs the cache still open.
    CacheManager.saveCache(fragment.context, CacheManager.buildKeyByUser(fragment.context,"yidiantong"), null);
    CacheManager.closeDiskCache(fragment.context);
    // Reset the HTTP client to its default headers
    HashMap<String, Object> headers = new HashMap<>();
    headers.put("User-Agent", "harden");
    headers.put("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
    headers.put("Connection", "keep-alive");
    headers.put("Accept", "*/*");
    headers.put("Cookie", "add cookies here");
    // Existing API services are cleared, then the client is re-initialised with the headers built
    // above.
    RxHttpUtils.resetAllApiServices();
    RxHttpUtils.getInstance().init(BaseApplication.getInstance())
        .config().setBaseUrl(ServerHost.WEB_HOST.getServerUrl()).setHeaders(headers);
    // Clear the stored login data
    SharedPreferencesUtil.putString(fragment.context,"userLoginPwd","");
    // Keys are set to empty strings rather than removed.
    SharedPreferencesUtil.putString(fragment.context,"merchantId","");
    SharedPreferencesUtil.putString(fragment.context,"userLoginSign","");
    // Unlike the logout from the mine screen, this one starts the login screen with no extras.
    LoginActivity.start(fragment.getActivity());
  }
}
