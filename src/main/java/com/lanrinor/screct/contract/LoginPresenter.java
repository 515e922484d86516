package com.lanrinor.screct.contract;

import android.content.Context;

import com.valnono.haide.lib_common.base.BasePresenter;

/**
 * Same signature as AccountPresenter.login, including the showProgress flag.
 */
public interface LoginPresenter extends BasePresenter {
    void login(Context context, boolean showProgress, String account, String pwd);
}
