/*
 * Answers the chat input's requests to open other screens. It opens the group-member picker for
 * the current chat, and returns true to the group-live request without starting anything.
 */
package com.lanrinor.screct.pager.message;

import android.content.Intent;

import com.lanrinor.screct.application.BaseApplication;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;
import com.tencent.qcloud.tim.uikit.modules.group.info.StartGroupMemberSelectActivity;

class ChartInputActivityListener implements InputLayout.onStartActivityListener {
    final ChartFragment fragment;
    ChartInputActivityListener(ChartFragment fragment) { this.fragment = fragment;}

    @Override
    public void onStartGroupMemberSelectActivity() {
        Intent intent = new Intent(BaseApplication.getInstance(), StartGroupMemberSelectActivity.class);
        GroupInfo groupInfo = new GroupInfo();
        // The picker gets a GroupInfo built from just the chat's id and name. It reads
        // fragment.chatInfo, which initView has set before this listener is attached.
        groupInfo.setId(fragment.chatInfo.getId());
        groupInfo.setChatName(fragment.chatInfo.getChatName());
        intent.putExtra("groupInfo", groupInfo);
        // Started from the fragment with request code 1, so the picked member comes back through
        // ChartFragment.onActivityResult.
        fragment.startActivityForResult(intent, 1);
    }

    @Override
    public boolean handleStartGroupLiveActivity() {
        return true;
    }
}
