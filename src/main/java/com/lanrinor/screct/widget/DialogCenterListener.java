/*
 * Forwards a tap on CommonDialog's center view to its callback's onCenterClick, and does nothing
 * when no callback was given.
 */
package com.lanrinor.screct.widget;

import android.view.View;

class DialogCenterListener implements View.OnClickListener {
    private final CommonDialog dialog;

    DialogCenterListener(CommonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.callback != null) {
            dialog.callback.onCenterClick();
        }
    }
}
