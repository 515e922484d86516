package com.lanrinor.screct.account;

import android.content.Context;

import com.lanrinor.screct.R;
import com.lanrinor.screct.api.AccountApi;
import com.lanrinor.screct.api.LoginApi;
import com.lanrinor.screct.contract.AccountPresenter;
import com.lanrinor.screct.contract.ProfileView;
import com.lanrinor.screct.signing.DeviceIdUtil;
import com.yeahka.android.retrofit.RxHttpUtils;
import com.yeahka.android.retrofit.interceptor.Transformer;

import java.lang.ref.WeakReference;

/**
 * 账号相关
 */
public class LoginPresenter implements AccountPresenter {

    public static final String BUNDLE_KEY = "com.lanrinor.screct.e.q";
    WeakReference<ProfileView> viewRef;
    private AccountApi smsModel;
    private LoginApi loginModel;

    public LoginPresenter(ProfileView view) {
        this.viewRef = new WeakReference<>(view);
        this.smsModel = new AccountApi();
        this.loginModel = new LoginApi();
    }


    @Override
    public void register(Context context, String account, String password, String smsCode, String reg_code) {
        smsModel.register2(account, password, smsCode, reg_code)
                .compose(Transformer.switchSchedulers())
                .subscribe(new RegisterObserver(this, context, context.getString(R.string.process_registering), true, false, context, account, password));
    }

    @Override
    public void login(Context context, boolean cancelAble, String account, String password) {
        RxHttpUtils.resetAllApiServices();
        loginModel.login2(account, password, DeviceIdUtil.getDeviceId())
                .compose(Transformer.switchSchedulers())
                .subscribe(new LoginObserver(this, context, context.getString(R.string.process_logging), cancelAble, true, context, account, password));
    }

    @Override
    public void fetchImageCode(Context context) {
        smsModel.getSmsImageCode().compose(Transformer.switchSchedulers())
                .subscribe(new ImageCodeObserver(this, context, context.getString(R.string.process_sending)));
    }

    @Override
    public void sendSmsCode(Context context, String password, String code, String oldPwd, String newPwd) {
        smsModel.getCode2(password, code, oldPwd, newPwd)
                .compose(Transformer.switchSchedulers())
                .subscribe(new SendCodeObserver(this, context, context.getString(R.string.process_sending)));
    }
}
