package com.lanrinor.screct.account;

import android.content.Context;

import com.lanrinor.screct.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class ResetPasswordObserver extends CommonObserver<CommonRespBean> {

    final PasswordPresenter presenter;

    ResetPasswordObserver(PasswordPresenter passwordpresenter, Context context, String hint) {
        super(context, hint);
        presenter = passwordpresenter;
    }

    @Override
    protected void onSuccess(CommonRespBean codeBeanCommonRespBean) {
        if (codeBeanCommonRespBean.isSucceed()) {

            if (presenter.viewRef.get() != null) {
                presenter.viewRef.get().showLoading();
            }
        } else if (presenter.viewRef.get() != null) {
            presenter.viewRef.get().showCustomToast(codeBeanCommonRespBean.getErrorInfo());
        }
    }

    @Override
    protected void onError(String errorMessage) {
        if (presenter.viewRef.get() != null) {
            presenter.viewRef.get().showCustomToast("修改密码失败");
        }
    }
}
