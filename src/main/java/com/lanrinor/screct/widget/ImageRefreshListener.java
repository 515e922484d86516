/*
 * Forwards a tap on CommonImageDialog's code image to onImageClick, passing that same ImageView to
 * the callback; it does nothing when there is no callback.
 */
package com.lanrinor.screct.widget;

import android.view.View;

class ImageRefreshListener implements View.OnClickListener {
    private final CommonImageDialog dialog;

    ImageRefreshListener(CommonImageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.callback != null) {
            dialog.callback.onImageClick(dialog.codeImage);
        }
    }
}
