/*
 * Turns a response that carries no data into a view call: on success the holder's view gets result
 * code 149 with a null bundle, otherwise it shows the server's error text. A transport error shows
 * its message instead. Nothing is sent if holder.viewRef no longer holds a view.
 */
package com.lanrinor.screct.account;

import android.content.Context;

import com.lanrinor.screct.contract.UserCenterView;
import com.lanrinor.screct.http.CommonObserver;
import com.valnono.haide.lib_common.bean.CommonRespBean;

class FollowObserver extends CommonObserver<CommonRespBean> {
    final StorePresenter holder;
     FollowObserver(StorePresenter holder, Context context, String message) {
        super(context, message);
        this.holder = holder;
    }

    @Override
    protected void onSuccess(CommonRespBean accountData) {
        if (accountData.isSucceed()) {

            if (holder.viewRef.get() != null) {
                // The bundle is null, so a view handling code 149 must not read BUNDLE_KEY from
                // it.
                holder.viewRef.get().onPresenterResult(149, 0, null);
            }
        } else {
            if (holder.viewRef.get() != null) {
                holder.viewRef.get().showCustomToast(accountData.getErrorInfo());
            }
        }
    }

    @Override
    protected void onError(String message) {
        // Reading the reference once into a local means the null check and the call use the same
        // view.
        UserCenterView view = holder.viewRef.get();
        if (view != null) {
            view.showCustomToast(message);
        }
    }
}
