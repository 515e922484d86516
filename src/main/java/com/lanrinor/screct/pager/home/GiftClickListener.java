/*
 * Debounced click handler for lin_gift: ButterKnife's base class drops rapid repeat clicks, and
 * each accepted click reaches HomeFragment.onClicks, which opens the gift dialog.
 */
package com.lanrinor.screct.pager.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GiftClickListener extends DebouncingOnClickListener {

    final HomeFragment_ViewBinding binding;
    final HomeFragment fragment;

    GiftClickListener(HomeFragment_ViewBinding binding, HomeFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClicks(view);
    }
}
