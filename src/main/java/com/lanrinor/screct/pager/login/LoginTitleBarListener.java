package com.lanrinor.screct.pager.login;

import android.view.View;

import com.valnono.haide.lib_common.widget.titlebar.OnTitleBarListener;

/**
 * Title bar handler for the login screen. The left button calls pop(), and right or title
 * clicks are ignored.
 */
class LoginTitleBarListener implements OnTitleBarListener {
    final UserLoginFragment fragment ;

    LoginTitleBarListener(UserLoginFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onLeftClick(View view) {
        this.fragment.pop();

    }

    @Override
    public void onTitleClick(View view) {

    }

    @Override
    public void onRightClick(View view) {

    }
}
