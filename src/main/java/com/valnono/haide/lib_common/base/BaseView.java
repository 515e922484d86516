/*
 * View contract for receiving coded results with a Bundle, exposing a fragment lifecycle, and
 * showing toast messages.
 */
package com.valnono.haide.lib_common.base;

import android.os.Bundle;

import com.trello.rxlifecycle2.components.fragment.RxFragment;

public interface BaseView {
    void onPresenterResult(int requestCode, int resultCode, Bundle bundle);
    RxFragment getRxFragmentLife();
    void showCustomToast(String errorInfo);
}
