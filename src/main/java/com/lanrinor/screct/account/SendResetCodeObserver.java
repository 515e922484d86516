/*
 * Handles the SMS-code request from PasswordPresenter.sendSmsCode. On success it calls
 * dismissLoading on the HomeView, and otherwise it shows a toast. The same view receives
 * showLoading from ResetPasswordObserver.
 */
package com.lanrinor.screct.account;

import android.content.Context;

import com.lanrinor.screct.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class SendResetCodeObserver extends CommonObserver<CommonRespBean> {

    final PasswordPresenter presenter;

    SendResetCodeObserver(PasswordPresenter presenter, Context context, String hint) {
        super(context, hint);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(CommonRespBean commonRespBean) {
        if (commonRespBean.isSucceed()) {
            // The null check covers a view that was collected while the request was running.
            if (this.presenter.viewRef.get() != null) {
                this.presenter.viewRef.get().dismissLoading();
            }
        } else if (this.presenter.viewRef.get() != null) {
            this.presenter.viewRef.get().showCustomToast(commonRespBean.getErrorInfo());
        }

    }

    @Override
    protected void onError(String errorMessage) {
        if (this.presenter.viewRef.get() != null) {
            // errorMessage is ignored, and a fixed message is shown instead.
            this.presenter.viewRef.get().showCustomToast("获取验证码失败");
        }

    }

}
