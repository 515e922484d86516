package com.lanrinor.screct.pager.login;

import android.view.View;

import com.valnono.haide.lib_common.widget.titlebar.OnTitleBarListener;

/**
 * Title bar handler for the forgot-password screen. Only the left button acts, by calling
 * pop(); the right button and title do nothing.
 */
class ForgetPassWordTitleBarListener implements OnTitleBarListener {
    final UserForgetPassWordFragment fragment;

    ForgetPassWordTitleBarListener(UserForgetPassWordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLeftClick(View view) {
        this.fragment.pop();
    }

    @Override
    public void onRightClick(View view) {
    }

    @Override
    public void onTitleClick(View view) {
    }
}
