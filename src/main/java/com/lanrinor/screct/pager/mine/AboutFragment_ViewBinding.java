/*
 * Binds an AboutFragment's title bar and version text view from its inflated layout into the
 * fragment's fields, and sets them back to null on unbind.
 */
package com.lanrinor.screct.pager.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrinor.screct.R;
import com.valnono.haide.lib_common.widget.titlebar.TitleBar;

public class AboutFragment_ViewBinding implements Unbinder {
  private AboutFragment fragment;

  /**
   * Each lookup throws if the id is absent from view or if the view found is not of the requested
   * type, so the layout must hold both ids.
   */
  public AboutFragment_ViewBinding(AboutFragment fragment, View view) {
    this.fragment = fragment;

    fragment.titleBar = Utils.findRequiredViewAsType(view, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    fragment.tv_version_name = Utils.findRequiredViewAsType(view, R.id.tv_version_name, "field 'tv_version_name'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutFragment fragment = this.fragment;
    // The fragment reference is cleared on the first unbind, so a second call finds it null and
    // throws.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.titleBar = null;
    fragment.tv_version_name = null;
  }
}
