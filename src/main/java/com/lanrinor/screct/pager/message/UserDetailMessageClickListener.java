/*
 * Listener for the message control on the user detail page. It is built with the binding and the
 * fragment, and it leaves all handling of a tap to the fragment's onClicks method.
 */
package com.lanrinor.screct.pager.message;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserDetailMessageClickListener extends DebouncingOnClickListener {
    final UserDetialFragment_ViewBinding binding;
    final UserDetialFragment fragment;

    UserDetailMessageClickListener(UserDetialFragment_ViewBinding binding, UserDetialFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * Calls onClicks only for the first of quick repeated taps, since DebouncingOnClickListener
     * blocks the rest briefly.
     */
    @Override
    public void doClick(View view) {
        fragment.onClicks(view);
    }
}
