/*
 * Holds a row of BottomBarTab views and keeps exactly one of them selected. addItem wires each
 * tab's click to select with the tab's index at add time. select swaps the selected state between
 * the old and new tab before telling the listener. currentPosition starts at 0, matching the first
 * tab being selected when it is added.
 */
package com.valnono.haide.lib_common.widget.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of equally wide tabs; the first tab added starts selected. A click on another tab selects
 * it (listener: onTabSelected(position, prePosition), then onTabUnselected(prePosition)); a click
 * on the selected tab calls onTabReselected(position).
 */
public class BottomBar extends LinearLayout {

    /**
     * An index in this list equals the child index and the position given to the listener, since
     * addItem only appends.
     */
    private final List<BottomBarTab> tabs = new ArrayList<>();
    private OnTabSelectedListener listener;
    private int currentPosition = 0;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public BottomBar addItem(Context context, BottomBarTab tab) {
        // Captured per tab: the third tab added gets position 2 and always reports that.
        final int position = tabs.size();
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                select(position);
            }
        });
        tab.setSelected(tabs.isEmpty());
        tabs.add(tab);
        // Width 0 with weight 1 splits the row evenly, e.g. four tabs on a 1080 px row get 270 px
        // each.
        addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return this;
    }

    private void select(int position) {
        if (position == currentPosition) {
            if (listener != null) {
                listener.onTabReselected(position);
            }
            return;
        }
        int prePosition = currentPosition;
        currentPosition = position;
        tabs.get(prePosition).setSelected(false);
        tabs.get(position).setSelected(true);
        if (listener != null) {
            listener.onTabSelected(position, prePosition);
            listener.onTabUnselected(prePosition);
        }
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }
}
