package com.lanrinor.screct.account;

import android.content.Context;
import android.os.Bundle;

import com.lanrinor.screct.bean.ViewUserInfoBean;
import com.lanrinor.screct.contract.UserCenterView;
import com.lanrinor.screct.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

/**
 * Passes the response to the holder's view as result code 150, with the data under
 * StorePresenter.BUNDLE_KEY. A failed response shows the server's error text instead.
 */
class ViewUserInfoObserver extends CommonObserver<CommonRespBean<ViewUserInfoBean>> {
    final StorePresenter holder;
    ViewUserInfoObserver(StorePresenter holder, Context context, String message) {
        super(context, message);
        this.holder = holder;
    }

    @Override
    protected void onSuccess(CommonRespBean<ViewUserInfoBean> commonRespBean) {
        if (commonRespBean.isSucceed()) {

            Bundle bundle = new Bundle();
            // If getData() is null, the bundle holds null under BUNDLE_KEY.
            bundle.putSerializable(StorePresenter.BUNDLE_KEY, commonRespBean.getData());

            // The view may be gone when the response arrives, so it is checked before use.
            if (holder.viewRef.get() != null) {
                holder.viewRef.get().onPresenterResult(150, 0, bundle);
            }
        } else {
            if (holder.viewRef.get() != null) {
                holder.viewRef.get().showCustomToast(commonRespBean.getErrorInfo());
            }
        }
    }

    @Override
    protected void onError(String message) {
        UserCenterView view = holder.viewRef.get();
        if (view != null) {
            view.showCustomToast(message);
        }
    }
}
