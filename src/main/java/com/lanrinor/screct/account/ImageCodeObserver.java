/*
 * Receives the image-code response requested by LoginPresenter.fetchImageCode. On success it hands
 * the ImageCodeBean to the ProfileView inside a Bundle, and on failure it shows a toast.
 */
package com.lanrinor.screct.account;

import android.content.Context;
import android.os.Bundle;

import com.lanrinor.screct.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;
import com.valnono.haide.lib_common.bean.ImageCodeBean;

class ImageCodeObserver extends CommonObserver<CommonRespBean<ImageCodeBean>> {

    final LoginPresenter presenter;

    ImageCodeObserver(LoginPresenter presenter, Context context, String hint) {
        super(context, hint);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(CommonRespBean<ImageCodeBean> commonRespBean) {
        if (commonRespBean.isSucceed()) {
            Bundle bundle = new Bundle();
            // The bean is stored as a Serializable under LoginPresenter.BUNDLE_KEY, so the view
            // must read it back with that same key.
            bundle.putSerializable(LoginPresenter.BUNDLE_KEY, commonRespBean.getData());
            if (presenter.viewRef.get() != null) {
                // The pair 143 and 0 passed to onPresenterResult is what separates this result
                // from the other results the view receives through the same method.
                presenter.viewRef.get().onPresenterResult(143, 0, bundle);
            }
        } else if (presenter.viewRef.get() != null) {
            presenter.viewRef.get().showCustomToast(commonRespBean.getErrorInfo());
        }
    }

    @Override
    protected void onError(String errorMessage) {
        if (presenter.viewRef.get() != null) {
            // Network errors show a fixed message, and errorMessage is not displayed.
            presenter.viewRef.get().showCustomToast("获取验证码失败");
        }
    }
}
