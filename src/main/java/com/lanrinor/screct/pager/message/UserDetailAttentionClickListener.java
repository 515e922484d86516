/*
 * Click listener for the attention control on the user detail page. It keeps the fragment passed
 * to its constructor and links that view's taps to the fragment's onClicks.
 */
package com.lanrinor.screct.pager.message;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserDetailAttentionClickListener extends DebouncingOnClickListener {
    final UserDetialFragment_ViewBinding binding;
    final UserDetialFragment fragment;

    UserDetailAttentionClickListener(UserDetialFragment_ViewBinding binding, UserDetialFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * Forwards to onClicks. DebouncingOnClickListener drops further clicks until its posted
     * re-enable runs.
     */
    @Override
    public void doClick(View view) {
        fragment.onClicks(view);
    }
}
