/*
 * One instance is shared by a holder's row, avatar and name, and the position is found at tap
 * time, so the current post is reported even after the holder is rebound.
 */
package com.lanrinor.screct.pager.community.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrinor.screct.R;

/**
 * Taps on a post row: the author's avatar or name opens the author, anywhere else closes the
 * emoji panel. The post is found from the tapped view's row in the RecyclerView.
 */
class PostClickListener implements View.OnClickListener {
    final CommunityAdapter adapter;

    PostClickListener(CommunityAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Null or NO_POSITION when the view is no longer in the list or its row is mid-update.
        View row = adapter.recyclerView.findContainingItemView(v);
        int position = row == null ? RecyclerView.NO_POSITION : adapter.recyclerView.getChildAdapterPosition(row);
        if (adapter.listener == null || position == RecyclerView.NO_POSITION) {
            return;
        }
        // The avatar and name share this instance with the row, so the view id tells them apart.
        if (v.getId() == R.id.iv_user_head || v.getId() == R.id.tv_user_name) {
            adapter.listener.onItemClick(position);
        } else {
            adapter.listener.hideEmojiPanel(position);
        }
    }
}
