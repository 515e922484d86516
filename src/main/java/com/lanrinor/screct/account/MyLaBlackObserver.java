package com.lanrinor.screct.account;

import android.content.Context;
import android.os.Bundle;

import com.lanrinor.screct.bean.MyLaBlackEntity;
import com.lanrinor.screct.contract.UserCenterView;
import com.lanrinor.screct.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

/**
 * Passes the response to the view as result code 145, with the data under StorePresenter.BUNDLE_KEY. A
 * failed response shows the server's error text instead.
 */
class MyLaBlackObserver extends CommonObserver<CommonRespBean<MyLaBlackEntity>> {
    final StorePresenter holder;
    MyLaBlackObserver(StorePresenter holder, Context context, String message) {
        super(context, message);
        this.holder = holder;
    }

    @Override
    protected void onSuccess(CommonRespBean<MyLaBlackEntity> commonRespBean) {
        if (commonRespBean.isSucceed()) {

            Bundle bundle = new Bundle();
            // A null getData() is stored as null under BUNDLE_KEY.
            bundle.putSerializable(StorePresenter.BUNDLE_KEY, commonRespBean.getData());

            // The view may be gone when the response arrives, so it is checked first.
            if (holder.viewRef.get() != null) {
                holder.viewRef.get().onPresenterResult(145, 0, bundle);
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
