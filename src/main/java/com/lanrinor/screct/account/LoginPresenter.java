/*
 * Presenter for the account screens. Each method starts one AccountApi or LoginApi request, moves
 * it onto the schedulers from Transformer.switchSchedulers, and subscribes a dedicated observer
 * that reports back to the ProfileView. The observers read the package-private viewRef directly,
 * and RegisterObserver calls login after a successful registration.
 */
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

    /**
     * ImageCodeObserver stores the image-code bean for the view under this key.
     */
    public static final String BUNDLE_KEY = "com.lanrinor.screct.e.q";
    /**
     * This is a weak reference so the presenter does not keep a destroyed view alive, and
     * observers null-check it before every call.
     */
    WeakReference<ProfileView> viewRef;
    private AccountApi accountApi;
    private LoginApi loginApi;

    public LoginPresenter(ProfileView view) {
        this.viewRef = new WeakReference<>(view);
        this.accountApi = new AccountApi();
        this.loginApi = new LoginApi();
    }


    @Override
    public void register(Context context, String account, String password, String smsCode, String nickName) {
        // The observer is built with closeProgress false. The progress is then closed either by
        // the follow-up login, which passes closeProgress true, or by RegisterObserver when the
        // response reports failure.
        accountApi.register2(account, password, smsCode, nickName)
                .compose(Transformer.switchSchedulers())
                .subscribe(new RegisterObserver(this, context, context.getString(R.string.process_registering), true, false, context, account, password));
    }

    @Override
    public void login(Context context, boolean showProgress, String account, String password) {
        // Clears cached API services so the login request is not built with headers left over from
        // an earlier session.
        RxHttpUtils.resetAllApiServices();
        // The device id from DeviceIdUtil is sent along with the credentials.
        loginApi.login2(account, password, DeviceIdUtil.getDeviceId())
                .compose(Transformer.switchSchedulers())
                .subscribe(new LoginObserver(this, context, context.getString(R.string.process_logging), showProgress, true, context, account, password));
    }

    @Override
    public void fetchImageCode(Context context) {
        accountApi.getSmsImageCode().compose(Transformer.switchSchedulers())
                .subscribe(new ImageCodeObserver(this, context, context.getString(R.string.process_sending)));
    }

    @Override
    public void sendSmsCode(Context context, String imgCode, String mobile, String type, String uuid) {
        // imgCode is passed to getCode2 before mobile, even though this method takes them in the
        // opposite order.
        accountApi.getCode2(imgCode, mobile, type, uuid)
                .compose(Transformer.switchSchedulers())
                .subscribe(new SendCodeObserver(this, context, context.getString(R.string.process_sending)));
    }
}
