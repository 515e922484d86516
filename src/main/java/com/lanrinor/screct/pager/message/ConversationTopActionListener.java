/*
 * Pop-menu action that calls setConversationTop on the fragment's conversation layout for the
 * given row.
 */
package com.lanrinor.screct.pager.message;

import com.tencent.qcloud.tim.uikit.component.action.PopActionClickListener;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

class ConversationTopActionListener implements PopActionClickListener {
    final ConversationFragment conversationFragment;
    ConversationTopActionListener(ConversationFragment conversationFragment) { this.conversationFragment = conversationFragment;}

    @Override
    public void onActionClick(int position, Object data) {
        // data must be a ConversationInfo, as ConversationPopMenuItemListener passes it; any other
        // type throws ClassCastException.
        conversationFragment.conversationLayout.setConversationTop(position, (ConversationInfo) data);
    }
}
