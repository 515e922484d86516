/*
 * Forwards a tap on a conversation row to ConversationFragment.startChat with that row's
 * ConversationInfo. The tapped view and the position are not used.
 */
package com.lanrinor.screct.pager.message;

import android.view.View;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

class ConversationItemClickListener implements ConversationListLayout.OnItemClickListener {
    final ConversationFragment conversationFragment;
    ConversationItemClickListener(ConversationFragment conversationFragment) { this.conversationFragment = conversationFragment;}

    @Override
    public void onItemClick(View view, int position, ConversationInfo conversationInfo) {
        conversationFragment.startChat(conversationInfo);
    }
}
