/*
 * Binds the conversation_layout view into MessageFragment.conversationLayout and clears it on
 * unbind. The lookup fails if the view is missing or is not a ConversationLayout.
 */
package com.lanrinor.screct.pager.message;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrinor.screct.R;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    target.conversationLayout = Utils.findRequiredViewAsType(source, R.id.conversation_layout, "field 'conversationLayout'", ConversationLayout.class);
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    // unbind may run only once: target is nulled below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.conversationLayout = null;
  }
}
