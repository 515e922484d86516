/*
 * Click listener installed by the mine fragment's view binding; ButterKnife's debouncing base
 * drops repeat taps until clicks are re-enabled, then forwards the view to onClicks.
 */
package com.lanrinor.screct.pager.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MineFragmentClickListener extends DebouncingOnClickListener {

  final MineFragment_ViewBinding binding;

  final MineFragment fragment;

  MineFragmentClickListener(MineFragment_ViewBinding binding,
      MineFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClicks(view);
  }
}
