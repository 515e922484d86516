package com.lanrinor.screct.pager.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrinor.screct.R;
import com.valnono.haide.lib_common.widget.titlebar.TitleBar;

/**
 * Fills titleBar and recyclerView from the layout. Each lookup throws if the id is missing or the
 * view has another type.
 */
public class AttentionListFragment_ViewBinding implements Unbinder {
  private AttentionListFragment fragment;

  public AttentionListFragment_ViewBinding(AttentionListFragment fragment, View view) {
    this.fragment = fragment;

    fragment.titleBar = Utils.findRequiredViewAsType(view, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    fragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AttentionListFragment fragment = this.fragment;
    // Unbinding twice throws, because the first call drops the fragment reference.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.titleBar = null;
    fragment.recyclerView = null;
  }
}
