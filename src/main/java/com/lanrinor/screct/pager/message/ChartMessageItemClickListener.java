/*
 * Message-list listener: a long press opens the item pop-up menu, and a tap on a sender's icon
 * does nothing.
 */
package com.lanrinor.screct.pager.message;

import android.view.View;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

class ChartMessageItemClickListener implements MessageLayout.OnItemClickListener  {
    final ChartFragment fragment;
    ChartMessageItemClickListener(ChartFragment fragment) { this.fragment = fragment;}

    @Override
    public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
        // The position is shifted down by one before it is passed on; for example, position 5
        // becomes 4.
        fragment.mChatLayout.getMessageLayout().showItemPopMenu(position -1, messageInfo, view);
    }

    @Override
    public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
    }
}
