/*
 * Pauses Glide image loading for the community user fragment's context while its list moves, and
 * resumes loading once scrolling stops.
 */
package com.lanrinor.screct.pager.mine;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

class CommunityUserScrollListener extends RecyclerView.OnScrollListener {

  final CommunityUserFragment fragment;

  CommunityUserScrollListener(CommunityUserFragment fragment) {
    this.fragment = fragment;
  }

  // Switches image request handling depending on whether the list is idle or scrolling
  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    super.onScrollStateChanged(recyclerView, newState);
    // Both dragging and settling pause requests, and only the idle state resumes them, so queued
    // loads start when the list comes to rest.
    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
      Glide.with(fragment.context).resumeRequests();
    } else {
      Glide.with(fragment.context).pauseRequests();
    }
  }

  @Override
  public void onScrolled(RecyclerView recyclerView,
      int dx, int dy) {
    // Only the base behaviour runs here; scroll offsets do not affect loading.
    super.onScrolled(recyclerView, dx, dy);
  }
}
