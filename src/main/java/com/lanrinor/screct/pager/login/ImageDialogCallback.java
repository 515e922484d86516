/*
 * Passes the image-code dialog's events back to UserRegisterFragment. Cancel dismisses the
 * fragment's dialog, tapping the image asks the presenter for a new image, confirm requests the
 * SMS code with the typed text, and input errors are shown as a toast.
 */
package com.lanrinor.screct.pager.login;

import android.widget.ImageView;

import com.lanrinor.screct.widget.CommonImageDialog;

class ImageDialogCallback implements CommonImageDialog.ImageCallback {
    final UserRegisterFragment fragment;

    ImageDialogCallback(UserRegisterFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onCancel() {
        fragment.imageCodeDialog.dismissDialog();
    }

    @Override
    public void onImageClick(ImageView ivCode) {
        fragment.presenter.fetchImageCode(fragment.activity);
    }

    @Override
    public void onConfirm(String inputCode) {
        fragment.requestSmsCode(inputCode);
    }

    @Override
    public void onInputError(String inputMessage) {
        fragment.showCustomToast(inputMessage);
    }
}
