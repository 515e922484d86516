/*
 * Adds only calls to show and dismiss a loading indicator to BaseView.
 */
package com.lanrinor.screct.contract;

import com.valnono.haide.lib_common.base.BaseView;

public interface HomeView extends BaseView {
    // 显示加载动画
    void showLoading();

    // 停止显示加载动画
    void dismissLoading();
}
