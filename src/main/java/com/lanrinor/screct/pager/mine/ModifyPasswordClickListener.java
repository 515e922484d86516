/*
 * Debounced click listener from the password screen's view binding; a tap that passes
 * ButterKnife's debounce is forwarded to the fragment's onClicks.
 */
package com.lanrinor.screct.pager.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifyPasswordClickListener extends DebouncingOnClickListener {

  final ModifyPasswordFragment_ViewBinding binding;

  final ModifyPasswordFragment fragment;

  ModifyPasswordClickListener(ModifyPasswordFragment_ViewBinding binding,
      ModifyPasswordFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClicks(view);
  }
}
