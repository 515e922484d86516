/*
 * Forwards a tap on CommonDialog's left view to its callback's onLeftClick, and does nothing when
 * no callback was given.
 */
package com.lanrinor.screct.widget;

import android.view.View;

class DialogLeftListener implements View.OnClickListener {
    private final CommonDialog dialog;

    DialogLeftListener(CommonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.callback != null) {
            dialog.callback.onLeftClick();
        }
    }
}
