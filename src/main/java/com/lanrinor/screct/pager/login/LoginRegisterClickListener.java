/*
 * Register button listener of the login page. Debounced taps call onClicks, with the tapped view,
 * on the fragment passed in at construction, and this class adds no logic of its own.
 */
package com.lanrinor.screct.pager.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click forwarding to the login fragment's onClicks. The binding is kept but never read.
 */
class LoginRegisterClickListener extends DebouncingOnClickListener {
    final UserLoginFragment_ViewBinding binding ;
    final UserLoginFragment fragment ;
    LoginRegisterClickListener(UserLoginFragment_ViewBinding binding, UserLoginFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onClicks(v);
    }
}
