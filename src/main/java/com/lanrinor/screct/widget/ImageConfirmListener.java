/*
 * Checks CommonImageDialog's text field on confirm and sends either the entered text or a fixed
 * error message to the callback.
 */
package com.lanrinor.screct.widget;

import android.text.TextUtils;
import android.view.View;

class ImageConfirmListener implements View.OnClickListener {
    private final CommonImageDialog dialog;

    ImageConfirmListener(CommonImageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // TextUtils.isEmpty treats null or zero length as empty; a single space passes and reaches
        // onConfirm unchanged.
        if (!TextUtils.isEmpty(dialog.inputCode.getText())) {
            if (dialog.callback != null) {
                dialog.callback.onConfirm(dialog.inputCode.getText().toString());
            }
        } else {
            if (dialog.callback != null) {
                dialog.callback.onInputError("请输入图形校验码");
            }
        }
    }
}
