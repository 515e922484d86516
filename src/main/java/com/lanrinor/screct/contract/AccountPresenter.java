package com.lanrinor.screct.contract;

import android.content.Context;

import com.valnono.haide.lib_common.base.BasePresenter;

/**
 * sendSmsCode sends the SMS code (image code, mobile, type, uuid) and fetchImageCode fetches the
 * image code.
 */
public interface AccountPresenter extends BasePresenter {
    void register(Context context, String mobile, String password, String smsCode, String nickName);

    // 登录dada
    void login(Context context, boolean showProgress, String account, String pwd);

    // 获取图片验证码
    void fetchImageCode(Context context);

    void sendSmsCode(Context context, String imgCode, String mobile, String type, String uuid);
}
