/*
 * Forwards a tap on CommonImageDialog's cancel button to its callback's onCancel, and does nothing
 * when no callback was given.
 */
package com.lanrinor.screct.widget;

import android.view.View;

class ImageCancelListener implements View.OnClickListener {
    private final CommonImageDialog dialog;

    ImageCancelListener(CommonImageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.callback != null) {
            dialog.callback.onCancel();
        }
    }
}
