/*
 * Handles a choice in a conversation's pop menu. The chosen entry is looked up by index in the
 * fragment's popMenuActions. Its action listener, if it has one, runs with the row position and
 * conversation captured when this object was built. Then the popup closes.
 */
package com.lanrinor.screct.pager.message;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

class ConversationPopMenuItemListener implements AdapterView.OnItemClickListener {
    final ConversationFragment conversationFragment;
    final int position;
    final ConversationInfo conversationInfo;
    ConversationPopMenuItemListener(ConversationFragment conversationFragment, int position, ConversationInfo conversationInfo) {
        this.conversationFragment = conversationFragment;
        this.position = position;
        this.conversationInfo = conversationInfo;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        // pos indexes popMenuActions directly, so the menu's entries must be in the same order as
        // that list.
        PopMenuAction action = conversationFragment.popMenuActions.get(pos);
        if (action.getActionClickListener() != null) {
            action.getActionClickListener().onActionClick(position, conversationInfo);
        }
        // The popup is dismissed even when the chosen action has no listener.
        conversationFragment.popupWindow.dismiss();
    }
}
