/*
 * A GridLayoutManager that sizes the RecyclerView from its items, so the list can wrap its
 * content. onMeasure walks every position and has measureScrapChild measure one child into the
 * shared mMeasuredDimension array. For each new row or column it adds that child's extent, and any
 * dimension the parent gives as EXACTLY replaces the computed one.
 */
package com.valnono.haide.lib_common.widget.layoutmanager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FullyGridLayoutManager extends GridLayoutManager {

    /**
     * Scratch output of measureScrapChild: [0] is the width plus left and right margins, [1] is
     * the height plus top and bottom margins. When a measurement is skipped or fails, it keeps the
     * previous values.
     */
    private int[] mMeasuredDimension = new int[2];

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public FullyGridLayoutManager(Context context, int spanCount, int orientation,
                                  boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public FullyGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr,
                                  int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void measureScrapChild(RecyclerView.Recycler recycler, int position, int widthSpec,
                                   int heightSpec, int[] measuredDimension) {
        // Positions past the item count leave the array untouched.
        if (position >= getItemCount()) {
            return;
        }

        try {
            // The first item is measured as the template for every position
            View view = recycler.getViewForPosition(0);
            if (view != null) {
                RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
                // The parent padding is taken off the available space, and the child's layout
                // width or height decides the resulting spec mode.
                int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                        getPaddingLeft() + getPaddingRight(), p.width);
                int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                        getPaddingTop() + getPaddingBottom(), p.height);
                view.measure(childWidthSpec, childHeightSpec);
                measuredDimension[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                measuredDimension[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                // The measured view is handed back to the recycler so layout can reuse it.
                recycler.recycleView(view);
            }
        } catch (Exception e) {
            // Any failure is printed and swallowed, so onMeasure carries on with the old array
            // values.
            e.printStackTrace();
        }
    }


    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec,
                          int heightSpec) {

        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        int width = 0;
        int height = 0;
        int count = getItemCount();
        int span = getSpanCount();
        // Example, vertical with span 3 and seven items each 100 px tall including margins: rows
        // start at i = 0, 3 and 6, so height is 300 and width is the first item's width. AT_MOST
        // and UNSPECIFIED specs keep these computed sizes.
        for (int i = 0; i < count; i++) {
            // UNSPECIFIED mode places no limit on the child, so the child's own preferred size is
            // what gets measured.
            measureScrapChild(recycler, i,
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    mMeasuredDimension);

            if (getOrientation() == RecyclerView.HORIZONTAL) {
                if (i % span == 0) {
                    width = width + mMeasuredDimension[0];
                }
                if (i == 0) {
                    height = mMeasuredDimension[1];
                }
            } else {
                if (i % span == 0) {
                    height = height + mMeasuredDimension[1];
                }
                if (i == 0) {
                    width = mMeasuredDimension[0];
                }
            }
        }

        //If exactly, you can use specified size. Otherwise, use computed size
        if (widthMode == View.MeasureSpec.EXACTLY) {
            width = widthSize;
        }
        if (heightMode == View.MeasureSpec.EXACTLY) {
            height = heightSize;
        }

        setMeasuredDimension(width, height);
    }
}
