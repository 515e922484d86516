/*
 * Completes a login started by LoginPresenter.login. On a successful response it caches the
 * credentials, starts the TUIKit login, rebuilds the RxHttpUtils client with the new token as the
 * Authorization header, and then notifies the ProfileView. Failed responses and errors only show a
 * toast.
 */
package com.lanrinor.screct.account;

import android.content.Context;

import com.lanrinor.screct.application.BaseApplication;
import com.lanrinor.screct.bean.LoginDadaBean;
import com.lanrinor.screct.http.CommonObserver;
import com.lanrinor.screct.http.ServerHost;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.valnono.haide.lib_common.bean.CommonRespBean;
import com.valnono.haide.lib_common.cache.CacheManager;
import com.yeahka.android.retrofit.RxHttpUtils;

import java.util.HashMap;

class LoginObserver extends CommonObserver<CommonRespBean<LoginDadaBean>> {

    /**
     * These are the values the request was made with. They are kept here because CacheManager
     * stores them and the response data read below does not return them.
     */
    final String account;
    final String password;
    final Context context;
    final LoginPresenter presenter;

    /**
     * The first context goes to CommonObserver's progress handling, and context1 is kept for
     * caching and the TUIKit login. LoginPresenter passes the same object for both.
     */
    LoginObserver(LoginPresenter presenter, Context context, String hint, boolean showProgress, boolean closeProgress, Context context1, String account, String password) {
        super(context, hint, showProgress, closeProgress);
        this.presenter = presenter;
        this.context = context1;
        this.account = account;
        this.password = password;
    }

    @Override
    protected void onSuccess(CommonRespBean<LoginDadaBean> commonRespBean) {
        if (commonRespBean.isSucceed()) {
            // This code assumes getData() is non-null whenever isSucceed() is true.
            String token = commonRespBean.getData().getToken();
            int user_id = commonRespBean.getData().getUserId();
            CacheManager.saveUserData(context, account, password, user_id, token);

            // The TUIKit login reports to its own callback, and the steps below run without
            // waiting for it.
            TUIKit.login(commonRespBean.getData().getPhoneNumber(), commonRespBean.getData().getUserSig(), new LoginImCallback(this));
            BaseApplication.getInstance().setEnabled(true);

            HashMap<String, Object> map = new HashMap<>();
            map.put("User-Agent", "harden");
            map.put("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            map.put("Authorization", token);
            map.put("Connection", "keep-alive");
            map.put("Accept", "*/*");
            map.put("Cookie", "add cookies here");
            // The existing API services are reset before re-init so that services created
            // afterwards carry the new headers, including the fresh token.
            RxHttpUtils.resetAllApiServices();
            RxHttpUtils.getInstance().init(BaseApplication.getInstance()).config().setBaseUrl(ServerHost.WEB_HOST.getServerUrl()).setHeaders(map);
            RxHttpUtils.setIsShowLog(false);

            if (presenter.viewRef.get() != null) {
                // Code 117 signals completion to the view. It is sent once the HTTP client has
                // been rebuilt, not when the TUIKit callback fires.
                presenter.viewRef.get().onPresenterResult(117, 0, null);
            }
        } else if (presenter.viewRef.get() != null) {
            presenter.viewRef.get().showCustomToast(commonRespBean.getErrorInfo());
        }
    }

    @Override
    protected void onError(String errorMessage) {
        if (presenter.viewRef.get() != null) {
            presenter.viewRef.get().showCustomToast("登录失败，请重试");
        }
    }
}
