/*
 * Listener for the Black control on the user detail page. It holds the fragment given at
 * construction and does nothing on a tap except hand the view to that fragment.
 */
package com.lanrinor.screct.pager.message;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserDetailBlackClickListener extends DebouncingOnClickListener {
    final UserDetialFragment_ViewBinding binding;
    final UserDetialFragment fragment;

    UserDetailBlackClickListener(UserDetialFragment_ViewBinding binding, UserDetialFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * Same forwarding as the other bindings. The debouncing superclass ignores repeat taps
     * arriving before its reset.
     */
    @Override
    public void doClick(View view) {
        fragment.onClicks(view);
    }
}
