/*
 * Listener behind the forgot-password control on the login page. The constructor keeps the
 * fragment, and every tap that survives debouncing goes with its view to that fragment's onClicks.
 */
package com.lanrinor.screct.pager.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click that forwards to the login fragment's onClicks. The binding field is never used
 * here.
 */
class LoginForgetPasswordClickListener extends DebouncingOnClickListener {
    final UserLoginFragment_ViewBinding binding;
    final UserLoginFragment fragment;

    LoginForgetPasswordClickListener(UserLoginFragment_ViewBinding binding,UserLoginFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onClicks(v);
    }
}
