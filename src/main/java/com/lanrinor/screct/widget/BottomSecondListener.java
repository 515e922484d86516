/*
 * Forwards a tap on CommonBottomDialog's second button to its callback's onSecondClick, and does
 * nothing when no callback was given.
 */
package com.lanrinor.screct.widget;

import android.view.View;

class BottomSecondListener implements View.OnClickListener {
    private final CommonBottomDialog dialog;

    BottomSecondListener(CommonBottomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.callback != null) {
            dialog.callback.onSecondClick();
        }
    }
}
