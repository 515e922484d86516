/*
 * Handles the three buttons of the report bottom dialog on UserDetialFragment. Each of the three
 * dismisses the dialog.
 */
package com.lanrinor.screct.pager.message;

import android.content.Intent;
import android.net.Uri;

import com.lanrinor.screct.widget.CommonBottomDialog;

class ReportDialogListener implements CommonBottomDialog.BottomCallback {
    final UserDetialFragment fragment;

    ReportDialogListener(UserDetialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onThirdClick() {
        fragment.dialog.dismissDialog();
    }

    @Override
    public void onSecondClick() {
        fragment.dialog.dismissDialog();
        // Shows a toast that reads "complaint succeeded".
        fragment.showCustomToast("投诉成功");
    }

    @Override
    public void onFirstClick() {
        // ACTION_VIEW on this custom-scheme URI needs an installed app that handles it. Otherwise
        // startActivity throws, and the catch shows a prompt to install that app.
        try {
            fragment.startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + "123456789")));
        } catch (Exception e) {
            e.printStackTrace();
            fragment.showCustomToast("请先安装QQ");
        }
        // This sits after the try/catch, so the dialog closes whether or not the link opened.
        fragment.dialog.dismissDialog();
    }
}
