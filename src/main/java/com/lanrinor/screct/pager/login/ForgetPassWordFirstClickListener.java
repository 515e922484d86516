/*
 * Debounced click handler for one forgot-password control that hands the tapped view to the
 * fragment's onClicks, which chooses the action from that view.
 */
package com.lanrinor.screct.pager.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgetPassWordFirstClickListener extends DebouncingOnClickListener {
    final UserForgetPassWordFragment_ViewBinding binding ;
    final UserForgetPassWordFragment fragment;

    ForgetPassWordFirstClickListener(UserForgetPassWordFragment_ViewBinding binding,UserForgetPassWordFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        // The view is passed on unchanged so onClicks can tell which control was tapped.
        this.fragment.onClicks(v);
    }
}
