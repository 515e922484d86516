/*
 * Listener for the Tz control of the user detail page. The fragment it holds receives every tap
 * that the debouncing superclass lets through.
 */
package com.lanrinor.screct.pager.message;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserDetailTzClickListener extends DebouncingOnClickListener {
    final UserDetialFragment_ViewBinding binding;
    final UserDetialFragment fragment;

    UserDetailTzClickListener(UserDetialFragment_ViewBinding binding, UserDetialFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }


    /**
     * Delegates to onClicks. Rapid second taps are swallowed by DebouncingOnClickListener until it
     * re-enables itself.
     */
    @Override
    public void doClick(View view) {
        fragment.onClicks(view);
    }
}
