/*
 * Forwards a tap on CommonDialog's right view to its callback's onRightClick, and does nothing
 * when no callback was given.
 */
package com.lanrinor.screct.widget;

import android.view.View;

class DialogRightListener implements View.OnClickListener {
    private final CommonDialog dialog;

    DialogRightListener(CommonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.callback != null) {
            dialog.callback.onRightClick();
        }
    }
}
