package com.lanrinor.screct.account;

import android.content.Context;

import com.lanrinor.screct.R;
import com.lanrinor.screct.api.AccountApi;
import com.lanrinor.screct.contract.BindPhonePresenter;
import com.lanrinor.screct.contract.HomeView;
import com.yeahka.android.retrofit.interceptor.Transformer;

import java.lang.ref.WeakReference;

public class PasswordPresenter implements BindPhonePresenter {

    WeakReference<HomeView> viewRef;
    private AccountApi accountModel;

    public PasswordPresenter(HomeView view) {
        this.viewRef = new WeakReference<>(view);
        this.accountModel = new AccountApi();
    }


    @Override
    public void sendSmsCode(Context context, String phone, String password) {
        accountModel.updatePassword2(phone, password)
                .compose(Transformer.switchSchedulers())
                .subscribe(new ResetPasswordObserver(this, context, context.getString(R.string.process_registering)));
    }

    @Override
    public void verifyCode(Context context, String password, String code, String phone) {
        accountModel.resetPassword2(password, code, phone)
                .compose(Transformer.switchSchedulers())
                .subscribe(new ChangePasswordObserver(this, context, context.getString(R.string.process_submitting)));
    }

    @Override
    public void bindPhone(Context context, String account, String code, String imgCode, String imgCodeKey) {
        accountModel.getCode2(code, account, imgCode, imgCodeKey)
                .compose(Transformer.switchSchedulers())
                .subscribe(new SendResetCodeObserver(this, context, context.getString(R.string.process_sending)));
    }
}
