/*
 * Forwards a tap on CommonBottomDialog's first button to its callback's onFirstClick, and does
 * nothing when no callback was given.
 */
package com.lanrinor.screct.widget;

import android.view.View;

class BottomFirstListener implements View.OnClickListener {
    private final CommonBottomDialog dialog;

    BottomFirstListener(CommonBottomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.callback != null) {
            dialog.callback.onFirstClick();
        }
    }
}
