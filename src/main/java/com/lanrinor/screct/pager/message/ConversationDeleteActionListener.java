/*
 * Pop-menu action that deletes the conversation at the given row through the fragment's
 * conversation layout.
 */
package com.lanrinor.screct.pager.message;

import com.tencent.qcloud.tim.uikit.component.action.PopActionClickListener;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

class ConversationDeleteActionListener implements PopActionClickListener {
    final ConversationFragment conversationFragment;
    ConversationDeleteActionListener(ConversationFragment conversationFragment) { this.conversationFragment = conversationFragment;}

    @Override
    public void onActionClick(int position, Object data) {
        // data must be a ConversationInfo, as ConversationPopMenuItemListener passes it; any other
        // type throws ClassCastException.
        conversationFragment.conversationLayout.deleteConversation(position, (ConversationInfo) data);
    }
}
