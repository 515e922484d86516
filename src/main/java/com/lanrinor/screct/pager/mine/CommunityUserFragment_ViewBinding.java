/*
 * Binds CommunityUserFragment's title bar, list, swipe refresh layout, image watcher and emoji
 * panel from its inflated layout into the fragment's fields, and sets them back to null on unbind.
 */
package com.lanrinor.screct.pager.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.lanrinor.screct.R;
import com.lanrinor.screct.pager.community.EmojiPanelView;
import com.valnono.haide.lib_common.widget.titlebar.TitleBar;

public class CommunityUserFragment_ViewBinding implements Unbinder {
  private CommunityUserFragment fragment;

  public CommunityUserFragment_ViewBinding(CommunityUserFragment fragment, View view) {
    // All five lookups are required. If an id is missing or a view has a different type, the
    // constructor throws at that lookup, and the fields assigned before it stay set.
    this.fragment = fragment;

    fragment.titleBar = Utils.findRequiredViewAsType(view, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    fragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    fragment.swpieRefreshLayout = Utils.findRequiredViewAsType(view, R.id.swpie_refresh_layout, "field 'swpieRefreshLayout'", SwipeRefreshLayout.class);
    fragment.mImageWatcher = Utils.findRequiredViewAsType(view, R.id.image_watcher, "field 'mImageWatcher'", ImageWatcher.class);
    fragment.emojiPanelView = Utils.findRequiredViewAsType(view, R.id.emoji_panel_view, "field 'emojiPanelView'", EmojiPanelView.class);
  }

  @Override
  public void unbind() {
    CommunityUserFragment fragment = this.fragment;
    // Because the first unbind clears the fragment reference, calling unbind twice throws.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.titleBar = null;
    fragment.recyclerView = null;
    fragment.swpieRefreshLayout = null;
    fragment.mImageWatcher = null;
    fragment.emojiPanelView = null;
  }
}
