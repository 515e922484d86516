/*
 * Button callbacks for the gift dialog built in HomeFragment.showGiftDialog; each button dismisses
 * the dialog held in fragment.dialog, and only the right button also shows a confirmation toast.
 */
package com.lanrinor.screct.pager.home;

import com.lanrinor.screct.widget.CommonDialog;

class GiftDialogListener implements CommonDialog.DialogCallback {

    final HomeFragment fragment;

    GiftDialogListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onRightClick() {
        fragment.dialog.dismissDialog();
        fragment.showCustomToast("领取成功");
    }

    @Override
    public void onLeftClick() {
        fragment.dialog.dismissDialog();
    }

    @Override
    public void onCenterClick() {
        fragment.dialog.dismissDialog();
    }
}
