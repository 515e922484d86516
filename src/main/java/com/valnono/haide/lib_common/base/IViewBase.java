/*
 * Declares the same three methods as BaseView and differs only in parameter names, so one class
 * can implement both.
 */
package com.valnono.haide.lib_common.base;

import android.os.Bundle;

import com.trello.rxlifecycle2.components.fragment.RxFragment;

public interface IViewBase {
    void onPresenterResult(int requestCode, int resultCode, Bundle bundleData);
    RxFragment getRxFragmentLife();
    void showCustomToast(String msg);
}
