/*
 * Connects GuidePageNewFragment's login and register buttons to its onClicks through debouncing
 * listeners, and undoes that on unbind. findRequiredView fails when an id is missing from the
 * inflated layout.
 */
package com.lanrinor.screct.pager.launch;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrinor.screct.R;

public class GuidePageNewFragment_ViewBinding implements Unbinder {
  private GuidePageNewFragment target;

  private View loginButton;
  private View registerButton;

  public GuidePageNewFragment_ViewBinding(final GuidePageNewFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.buttonLogin, "method 'onClicks'");
    loginButton = view;
    view.setOnClickListener(new LoginClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.buttonRegister, "method 'onClicks'");
    registerButton = view;
    view.setOnClickListener(new RegisterClickListener(this, target));
  }

  @Override
  public void unbind() {
    // A second unbind throws; target is cleared first, then each button's listener and reference
    // are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    loginButton.setOnClickListener(null);
    loginButton = null;
    registerButton.setOnClickListener(null);
    registerButton = null;
  }
}
