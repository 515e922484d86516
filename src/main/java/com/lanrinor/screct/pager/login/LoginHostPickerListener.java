/*
 * Applies a server chosen in a picker to the login screen. The url is shown, host is saved as
 * SERVER_URL, cached API services are reset and the HTTP config is rebuilt. Picker errors are
 * shown as a toast.
 */
package com.lanrinor.screct.pager.login;

import com.valnono.haide.lib_common.util.SharedPreferencesUtil;
import com.valnono.haide.lib_common.util.pickUtil.PickerUtils;
import com.yeahka.android.retrofit.RxHttpUtils;

class LoginHostPickerListener implements PickerUtils.OnSelectListener {
    final UserLoginFragment fragment ;

    LoginHostPickerListener(UserLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelectedSuc(String url, String host, String account, String organization, String accountType, String subAccount) {
        // Only url and host are used; account, organization and the other arguments are ignored
        // here.
        fragment.tv_host.setText(url);
        SharedPreferencesUtil.putString(fragment.activity, "SERVER_URL", host);
        // Reset runs after the new host is stored and before initHttpConfig rebuilds the config.
        RxHttpUtils.resetAllApiServices();
        fragment.initHttpConfig();
    }

    @Override
    public void onError(String message) {
        fragment.showCustomToast(message);

    }
}
