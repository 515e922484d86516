/*
 * Presenter for password change and reset. Each call sends one AccountApi request on Transformer's
 * schedulers and subscribes an observer that reports to the HomeView held weakly in viewRef. The
 * observers read viewRef directly and null-check it.
 */
package com.lanrinor.screct.account;

import android.content.Context;

import com.lanrinor.screct.R;
import com.lanrinor.screct.api.AccountApi;
import com.lanrinor.screct.contract.BindPhonePresenter;
import com.lanrinor.screct.contract.HomeView;
import com.yeahka.android.retrofit.interceptor.Transformer;

import java.lang.ref.WeakReference;

public class PasswordPresenter implements BindPhonePresenter {

    /**
     * The reference is weak so a finished view can be collected while requests are still in
     * flight.
     */
    WeakReference<HomeView> viewRef;
    private AccountApi accountApi;

    public PasswordPresenter(HomeView view) {
        this.viewRef = new WeakReference<>(view);
        this.accountApi = new AccountApi();
    }


    @Override
    public void updatePassword(Context context, String newPassword, String oldPassword) {
        // The new password comes first, which matches the parameter order of updatePassword2.
        accountApi.updatePassword2(newPassword, oldPassword)
                .compose(Transformer.switchSchedulers())
                .subscribe(new ChangePasswordObserver(this, context, context.getString(R.string.process_registering)));
    }

    @Override
    public void resetPassword(Context context, String mobile, String newPassword, String smsCode) {
        accountApi.resetPassword2(mobile, newPassword, smsCode)
                .compose(Transformer.switchSchedulers())
                .subscribe(new ResetPasswordObserver(this, context, context.getString(R.string.process_submitting)));
    }

    @Override
    public void sendSmsCode(Context context, String mobile, String imgCode, String type, String uuid) {
        // imgCode and mobile are passed to getCode2 in the reverse of this method's own parameter
        // order. This matches the argument order LoginPresenter.sendSmsCode uses for the same
        // call.
        accountApi.getCode2(imgCode, mobile, type, uuid)
                .compose(Transformer.switchSchedulers())
                .subscribe(new SendResetCodeObserver(this, context, context.getString(R.string.process_sending)));
    }
}
