/*
 * Handles taps on the login page's host control. After the superclass debounce, doClick passes the
 * view to onClicks on the fragment given at construction, so no handling happens here.
 */
package com.lanrinor.screct.pager.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click that forwards to onClicks on the login fragment. The stored binding goes unused.
 */
class LoginHostClickListener extends DebouncingOnClickListener {
    final UserLoginFragment_ViewBinding binding ;
    final UserLoginFragment fragment ;
    LoginHostClickListener(UserLoginFragment_ViewBinding binding, UserLoginFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onClicks(v);
    }
}
