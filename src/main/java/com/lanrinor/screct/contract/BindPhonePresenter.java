/*
 * Covers password update, SMS-checked password reset and SMS code sending. In sendSmsCode, mobile
 * comes before imgCode, the reverse of AccountPresenter's order.
 */
package com.lanrinor.screct.contract;

import android.content.Context;

import com.valnono.haide.lib_common.base.BasePresenter;

public interface BindPhonePresenter extends BasePresenter {
    void updatePassword(Context context, String newPassword, String oldPassword);

    void resetPassword(Context context, String mobile, String newPassword, String smsCode);

    void sendSmsCode(Context context, String mobile, String imgCode, String type, String uuid);
}
