/*
 * Handles the registration response from LoginPresenter.register. On success it logs straight in
 * with the same account and password, and otherwise it shows the error and closes the progress
 * bar.
 */
package com.lanrinor.screct.account;

import android.content.Context;

import com.lanrinor.screct.bean.RegisterSuccessBean;
import com.lanrinor.screct.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;
import com.valnono.haide.lib_common.widget.dialog.DialogUtil;

class RegisterObserver extends CommonObserver<CommonRespBean<RegisterSuccessBean>> {

    /**
     * Kept from the registration request so the automatic login can reuse them.
     */
    final String account;
    final String password;
    final Context context;
    final LoginPresenter presenter;

    RegisterObserver(LoginPresenter presenter, Context context, String hint, boolean showProgress, boolean closeProgress, Context context1, String account, String password) {
        super(context, hint, showProgress, closeProgress);
        this.presenter = presenter;
        this.context = context1;
        this.account = account;
        this.password = password;
    }

    @Override
    protected void onSuccess(CommonRespBean<RegisterSuccessBean> commonRespBean) {
        if (commonRespBean.isSucceed()) {
            // showProgress is false because register's progress is already showing, and this login
            // call passes closeProgress true.
            presenter.login(context, false, account, password);
        } else if (presenter.viewRef.get() != null) {
            presenter.viewRef.get().showCustomToast(commonRespBean.getErrorInfo());
            // The progress bar is closed by hand here because register subscribed this observer
            // with closeProgress false.
            DialogUtil.closeCommonProgressBar();
        }
    }

    @Override
    protected void onError(String errorMessage) {
        if (presenter.viewRef.get() != null) {
            // The error path shows a fixed toast only.
            presenter.viewRef.get().showCustomToast("注册失败");
        }
    }
}
