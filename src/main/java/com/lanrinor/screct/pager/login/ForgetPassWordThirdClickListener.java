/*
 * Debounced click handler that sends a forgot-password control's click to the fragment's onClicks,
 * where the passed view selects the action.
 */
package com.lanrinor.screct.pager.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgetPassWordThirdClickListener extends DebouncingOnClickListener {
    final UserForgetPassWordFragment_ViewBinding binding ;
    final UserForgetPassWordFragment fragment;

    ForgetPassWordThirdClickListener(UserForgetPassWordFragment_ViewBinding binding,UserForgetPassWordFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        // No logic runs here beyond forwarding, so click behaviour changes belong in onClicks.
        this.fragment.onClicks(v);

    }
}
