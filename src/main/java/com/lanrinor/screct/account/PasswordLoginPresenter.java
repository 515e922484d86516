/*
 * Presenter that only handles login. It sends the credentials and device id through LoginApi and
 * lets PasswordLoginObserver finish the session setup and update the ResetPasswordView held weakly
 * in viewRef.
 */
package com.lanrinor.screct.account;

import android.content.Context;

import com.lanrinor.screct.R;
import com.lanrinor.screct.api.LoginApi;
import com.lanrinor.screct.contract.LoginPresenter;
import com.lanrinor.screct.contract.ResetPasswordView;
import com.lanrinor.screct.signing.DeviceIdUtil;
import com.yeahka.android.retrofit.RxHttpUtils;
import com.yeahka.android.retrofit.interceptor.Transformer;

import java.lang.ref.WeakReference;

/**
 * 账号相关
 */
public class PasswordLoginPresenter implements LoginPresenter {

    WeakReference<ResetPasswordView> viewRef;
    private LoginApi loginApi;

    public PasswordLoginPresenter(ResetPasswordView view) {
        this.viewRef = new WeakReference<>(view);
        this.loginApi = new LoginApi();
    }

    @Override
    public void login(Context context, boolean showProgress, String account, String password) {
        // Clears any API services built with an earlier session's headers before the login request
        // is created.
        RxHttpUtils.resetAllApiServices();
        loginApi.login2(account, password, DeviceIdUtil.getDeviceId())
                .compose(Transformer.switchSchedulers())
                .subscribe(new PasswordLoginObserver(this, context, context.getString(R.string.process_logging), showProgress, true, context, account, password));
    }
}
