/*
 * Binds the title bar and list view of a MarkListFragment from an inflated layout and clears them
 * again. Each binding serves one layout. unbind may run only once, because it sets target to null
 * first and a second call throws.
 */
package com.lanrinor.screct.pager.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrinor.screct.R;
import com.valnono.haide.lib_common.widget.titlebar.TitleBar;

public class MarkListFragment_ViewBinding implements Unbinder {
  private MarkListFragment target;

  public MarkListFragment_ViewBinding(MarkListFragment target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MarkListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
  }
}
