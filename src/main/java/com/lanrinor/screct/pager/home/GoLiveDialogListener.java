/*
 * Button callbacks for the go-live dialog from HomeFragment.showGoLiveDialog: every button first
 * dismisses fragment.dialog; the right button then opens LiveRoomActivity, and the center button
 * shows a confirmation toast.
 */
package com.lanrinor.screct.pager.home;

import android.content.Intent;

import com.lanrinor.screct.widget.CommonDialog;
import com.tencent.liteav.demo.liveroom.ui.LiveRoomActivity;
import com.valnono.haide.lib_common.util.SharedPreferencesUtil;

class GoLiveDialogListener implements CommonDialog.DialogCallback {

    final HomeFragment fragment;

    GoLiveDialogListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onRightClick() {
        fragment.dialog.dismissDialog();

        Intent intent = new Intent(fragment.getActivity(), LiveRoomActivity.class);
        // The login sign saved in shared preferences under userLoginSign is handed to the live
        // room as the sign extra.
        intent.putExtra("sign", SharedPreferencesUtil.getString(fragment.activity, "userLoginSign"));
        fragment.startActivity(intent);
    }

    @Override
    public void onLeftClick() {
        fragment.dialog.dismissDialog();
    }

    @Override
    public void onCenterClick() {
        fragment.dialog.dismissDialog();
        fragment.showCustomToast("报名成功");
    }
}
