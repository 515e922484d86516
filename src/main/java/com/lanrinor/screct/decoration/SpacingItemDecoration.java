/*
 * Reserves space right of and below every item; left and top stay zero, so the first item has no
 * leading gap.
 */
package com.lanrinor.screct.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps between list items, given in dp: horizontal after each item (a row list) and vertical
 * below each item (a column list).
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontalDp;
    private final int verticalDp;

    public SpacingItemDecoration(int horizontalDp, int verticalDp) {
        this.horizontalDp = horizontalDp;
        this.verticalDp = verticalDp;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        float density = view.getResources().getDisplayMetrics().density;
        // The dp values become pixels on each layout pass and are rounded to the nearest pixel: 3
        // dp at density 1.5 gives 4.5, which rounds to 5 px.
        outRect.set(0, 0, Math.round(horizontalDp * density), Math.round(verticalDp * density));
    }
}
