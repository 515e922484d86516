package com.lanrinor.screct.contract;

import android.content.Context;

import com.valnono.haide.lib_common.base.BasePresenter;

/**
 * changePassword takes both password and rePassword, but AccountApi.updatePassword2 sends only the
 * old and new values.
 */
public interface AccountPresenter extends BasePresenter {
    void register(Context context, String telphone, String password, String smscode, String code);

    // 登录dada
    void login(Context context, boolean updadte, String account, String pwd);

    // 登出
    void logout(Context context);

    void changePassword(Context context, String telphone, String oldPassword, String password, String rePassword);
}
