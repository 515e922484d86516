/*
 * Callback of which TitleBar's onClick picks one method per click, passing the clicked view.
 */
package com.valnono.haide.lib_common.widget.titlebar;

import android.view.View;

/**
 * Clicks on the three parts of a TitleBar.
 */
public interface OnTitleBarListener {

    void onLeftClick(View view);

    void onTitleClick(View view);

    void onRightClick(View view);
}
