package com.lanrinor.screct.contract;

import android.content.Context;

import com.valnono.haide.lib_common.base.BasePresenter;

public interface BindPhonePresenter extends BasePresenter {
    void sendSmsCode(Context context, String busizoneId, String telphone);

    void verifyCode(Context context, String busizoneId, String code, String recordId);

    /**
     * Takes the same argument list as AccountPresenter.register.
     */
    void bindPhone(Context context, String telphone, String password, String smscode, String code);
}
