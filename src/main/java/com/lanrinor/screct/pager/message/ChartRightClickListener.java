/*
 * Right title-bar button handler that ChartFragment sets only for type 1 chats. onClick is empty,
 * so the tap has no effect.
 */
package com.lanrinor.screct.pager.message;

import android.view.View;

class ChartRightClickListener implements View.OnClickListener{
    final ChartFragment fragment;
    ChartRightClickListener(ChartFragment fragment) { this.fragment = fragment;}

    @Override
    public void onClick(View v) {
    }
}
