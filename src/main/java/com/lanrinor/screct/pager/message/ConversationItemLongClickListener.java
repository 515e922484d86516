/*
 * Long-press hook for the conversation list. It keeps no state besides the fragment reference and
 * leaves all menu handling to the fragment.
 */
package com.lanrinor.screct.pager.message;

import android.view.View;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

/**
 * Passes the long-pressed view, the row position and the conversation to
 * ConversationFragment.showPopMenuForView.
 */
class ConversationItemLongClickListener implements ConversationListLayout.OnItemLongClickListener {
    final ConversationFragment conversationFragment;
    ConversationItemLongClickListener(ConversationFragment conversationFragment) { this.conversationFragment = conversationFragment;}

    @Override
    public void OnItemLongClick(View view, int position, ConversationInfo conversationInfo) {
        conversationFragment.showPopMenuForView(view, position, conversationInfo);
    }
}
