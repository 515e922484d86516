package com.lanrinor.screct.pager.login;

import android.view.View;

import com.valnono.haide.lib_common.widget.titlebar.OnTitleBarListener;

/**
 * Title bar handler for the register screen. The left button calls pop(); the right button and
 * title do nothing.
 */
class RegisterTitleBarListener implements OnTitleBarListener {

    final UserRegisterFragment fragment;

    RegisterTitleBarListener(UserRegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLeftClick(View view) {
        fragment.pop();
    }

    @Override
    public void onRightClick(View view) {

    }

    @Override
    public void onTitleClick(View view) {

    }

}
