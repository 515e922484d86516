package com.lanrinor.screct.account;

import android.content.Context;

import com.lanrinor.screct.bean.RegisterSuccessBean;
import com.lanrinor.screct.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class ChangePasswordObserver extends CommonObserver<CommonRespBean<RegisterSuccessBean>> {

    final PasswordPresenter presenter;

    ChangePasswordObserver(PasswordPresenter passwordpresenter, Context context, String hint) {
        super(context, hint);
        presenter = passwordpresenter;
    }

    @Override
    protected void onSuccess(CommonRespBean<RegisterSuccessBean> registerSuccessBeanCommonRespBean) {
        if (registerSuccessBeanCommonRespBean.isSucceed()) {

            if (presenter.viewRef.get() != null) {
                presenter.viewRef.get().showLoading();
            }
        } else if (presenter.viewRef.get() != null) {
            presenter.viewRef.get().showCustomToast(registerSuccessBeanCommonRespBean.getErrorInfo());
        }
    }

    @Override
    protected void onError(String errorMessage) {
        if (presenter.viewRef.get() != null) {
            presenter.viewRef.get().showCustomToast("修改密码失败");
        }
    }
}
