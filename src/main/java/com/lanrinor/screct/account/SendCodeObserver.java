/*
 * Handles the SMS-code request from LoginPresenter.sendSmsCode. Success sends result code 119 to
 * the ProfileView with a null Bundle, a failed response shows the server's error text, and an
 * error shows a fixed toast.
 */
package com.lanrinor.screct.account;

import android.content.Context;

import com.lanrinor.screct.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class SendCodeObserver extends CommonObserver<CommonRespBean> {

    final LoginPresenter presenter;

    SendCodeObserver(LoginPresenter presenter, Context context, String hint) {
        super(context, hint);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(CommonRespBean commonRespBean) {
        // No response data is used here, so isSucceed alone decides which branch runs.
        if (commonRespBean.isSucceed()) {
            if (presenter.viewRef.get() != null) {
                presenter.viewRef.get().onPresenterResult(119, 0, null);
            }
        } else if (presenter.viewRef.get() != null) {
            presenter.viewRef.get().showCustomToast(commonRespBean.getErrorInfo());
        }
    }

    @Override
    protected void onError(String errorMessage) {
        if (presenter.viewRef.get() != null) {
            presenter.viewRef.get().showCustomToast("获取验证码失败");
        }
    }
}
