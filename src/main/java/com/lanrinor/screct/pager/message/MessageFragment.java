/*
 * Fragment that holds only the ConversationLayout which MessageFragment_ViewBinding fills in.
 */
package com.lanrinor.screct.pager.message;

import com.lanrinor.screct.base.BaseFragment;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

public class MessageFragment extends BaseFragment {

    ConversationLayout conversationLayout;
}
