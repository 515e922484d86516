/*
 * Builds the tab's icon and label in code and ties their look to the view's selected state by
 * overriding setSelected, which BottomBar calls when a tab is added and on each switch.
 */
package com.valnono.haide.lib_common.widget.bottombar;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valnono.haide.lib_common.R;

/**
 * One tab of the BottomBar: icon over title; selected shows the selected icon and the theme
 * colour, otherwise the normal icon in grey.
 */
public class BottomBarTab extends LinearLayout {

    private final ImageView icon;
    private final TextView title;
    private final int iconNormal;
    private final int iconSelected;

    public BottomBarTab(Context context, int iconNormal, int iconSelected, String title) {
        super(context);
        this.iconNormal = iconNormal;
        this.iconSelected = iconSelected;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // dp are converted to pixels and truncated: at density 1.5 the 4 dp padding is 6 px, and
        // the 24 dp icon below is 36 px square.
        int padding = (int) (4 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        icon = new ImageView(context);
        addView(icon, new LayoutParams(size, size));
        this.title = new TextView(context);
        this.title.setText(title);
        this.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        this.title.setGravity(Gravity.CENTER);
        addView(this.title);
        // Must come after icon and title are assigned, because the override reads both; it starts
        // every tab unselected.
        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Both resource ids come from the constructor, and the selected colour is looked up from
        // the them_color resource on each call.
        icon.setImageResource(selected ? iconSelected : iconNormal);
        title.setTextColor(selected ? ContextCompat.getColor(getContext(), R.color.them_color) : Color.GRAY);
    }
}
