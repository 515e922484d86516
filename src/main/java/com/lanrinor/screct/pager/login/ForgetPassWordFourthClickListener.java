/*
 * Debounced click handler for another forgot-password control that forwards the tapped view to the
 * fragment's shared onClicks dispatcher.
 */
package com.lanrinor.screct.pager.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgetPassWordFourthClickListener extends DebouncingOnClickListener {
    final UserForgetPassWordFragment_ViewBinding binding ;
    final UserForgetPassWordFragment fragment;

    ForgetPassWordFourthClickListener(UserForgetPassWordFragment_ViewBinding binding,UserForgetPassWordFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        // The view itself is the only input onClicks gets, so it decides the action from it.
        this.fragment.onClicks(v);

    }
}
