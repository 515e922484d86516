/*
 * A debounced click listener that passes the clicked view to UserRegisterFragment.onClicks, which
 * then picks the action by view id.
 */
package com.lanrinor.screct.pager.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterClickListener4 extends DebouncingOnClickListener {
    final UserRegisterFragment_ViewBinding binding;
    final UserRegisterFragment fragment;

    RegisterClickListener4(UserRegisterFragment_ViewBinding binding, UserRegisterFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // Because of the debouncing base class, repeated quick taps on the bound view call the
        // fragment only once.
        fragment.onClicks(view);
    }
}
