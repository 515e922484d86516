/*
 * Debounced click from the mine fragment's binding; ButterKnife's base class filters rapid
 * repeats, and accepted taps go to onClicks.
 */
package com.lanrinor.screct.pager.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MineFragmentThirdClickListener extends DebouncingOnClickListener {

  final MineFragment_ViewBinding binding;

  final MineFragment fragment;

  MineFragmentThirdClickListener(MineFragment_ViewBinding binding,
      MineFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClicks(view);
  }
}
