/*
 * Assigns VoiceListFragment's titleBar and recyclerView from the title_bar and recycler_view ids
 * in the inflated view, failing with an exception if either is missing or has the wrong type.
 */
package com.lanrinor.screct.pager.live;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrinor.screct.R;
import com.valnono.haide.lib_common.widget.titlebar.TitleBar;

public class VoiceListFragment_ViewBinding implements Unbinder {
  private VoiceListFragment target;

  public VoiceListFragment_ViewBinding(VoiceListFragment target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VoiceListFragment target = this.target;
    // The target is nulled on the first unbind, so calling unbind again throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
  }
}
