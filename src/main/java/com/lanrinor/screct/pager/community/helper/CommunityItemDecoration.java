package com.lanrinor.screct.pager.community.helper;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An 8 dp gap below each post.
 */
public class CommunityItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, Math.round(8 * view.getResources().getDisplayMetrics().density));
    }
}
