/*
 * Adds message display and hiding of the loading indicator to BaseView.
 */
package com.lanrinor.screct.contract;

import com.valnono.haide.lib_common.base.BaseView;

public interface ResetPasswordView extends BaseView {

    // 展示信息
    void showMessage(String message);

    // 停止显示加载动画
    void hideLoading();
}
