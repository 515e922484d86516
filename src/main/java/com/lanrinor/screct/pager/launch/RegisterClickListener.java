/*
 * Debounced click handler that the binding attaches to buttonRegister; it forwards the click to
 * the fragment's onClicks, which picks the action by view id. The binding reference is held but
 * not read.
 */
package com.lanrinor.screct.pager.launch;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterClickListener extends DebouncingOnClickListener {
  final GuidePageNewFragment_ViewBinding binding;

  final GuidePageNewFragment fragment;

  RegisterClickListener(GuidePageNewFragment_ViewBinding binding, GuidePageNewFragment fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClicks(view);
  }
}
