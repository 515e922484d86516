/*
 * Binds the chat_layout view into ChartFragment.mChatLayout and clears it on unbind.
 * findRequiredViewAsType fails if the view is missing or is not a ChatLayout. unbind may run only
 * once, because a second call throws IllegalStateException.
 */
package com.lanrinor.screct.pager.message;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrinor.screct.R;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

public class ChartFragment_ViewBinding implements Unbinder {
  private ChartFragment target;

  public ChartFragment_ViewBinding(ChartFragment target, View source) {
    this.target = target;

    target.mChatLayout = Utils.findRequiredViewAsType(source, R.id.chat_layout, "field 'mChatLayout'", ChatLayout.class);
  }

  @Override
  public void unbind() {
    ChartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChatLayout = null;
  }
}
