/*
 * Forwards a tap on CommonBottomDialog's third button to its callback's onThirdClick, and does
 * nothing when no callback was given.
 */
package com.lanrinor.screct.widget;

import android.view.View;

class BottomThirdListener implements View.OnClickListener {
    private final CommonBottomDialog dialog;

    BottomThirdListener(CommonBottomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.callback != null) {
            dialog.callback.onThirdClick();
        }
    }
}
