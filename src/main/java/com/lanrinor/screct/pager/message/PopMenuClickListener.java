/*
 * Handles a tap on a title-bar menu entry.
 */
package com.lanrinor.screct.pager.message;

import android.text.TextUtils;

import com.lanrinor.screct.R;
import com.tencent.qcloud.tim.uikit.component.action.PopActionClickListener;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;

/**
 * 点击监听类，可单独作为一个类使用。
 */
class PopMenuClickListener implements PopActionClickListener {
    final ConversationPopMenu popMenu;

    PopMenuClickListener(ConversationPopMenu popMenu) {
        this.popMenu = popMenu;
    }

    /**
     * Identifies the tapped entry by comparing its displayed name with the string resources that
     * initMenuActions used. A name that matches none of them falls through all the branches. The
     * popup is dismissed in every case, after the comparisons.
     */
    @Override
    public void onActionClick(int postion, Object data) {
        PopMenuAction action = (PopMenuAction) data;
        if (TextUtils.equals(action.getActionName(), popMenu.activity.getResources().getString(R.string.add_friend))) {
        } else if (TextUtils.equals(action.getActionName(), popMenu.activity.getResources().getString(R.string.add_group))) {
        } else if (TextUtils.equals(action.getActionName(), popMenu.activity.getResources().getString(R.string.start_conversation))) {
        } else if (TextUtils.equals(action.getActionName(), popMenu.activity.getResources().getString(R.string.create_private_group))) {
        } else if (TextUtils.equals(action.getActionName(), popMenu.activity.getResources().getString(R.string.create_group_chat))) {
        } else if (TextUtils.equals(action.getActionName(), popMenu.activity.getResources().getString(R.string.create_chat_room))) {
        }
        popMenu.popupWindow.dismiss();
    }

}
