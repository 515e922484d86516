/*
 * Debounced click listener set by the user info binding on the password row; accepted taps are
 * forwarded to the fragment's onClicks.
 */
package com.lanrinor.screct.pager.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserInfoClickListener extends DebouncingOnClickListener {

  final UserInfoFragment_ViewBinding binding;

  final UserInfoFragment fragment;

  UserInfoClickListener(UserInfoFragment_ViewBinding binding,
      UserInfoFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClicks(view);
  }
}
