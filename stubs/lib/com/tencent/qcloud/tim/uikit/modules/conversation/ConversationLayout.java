package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMStore;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for TUIKit's ConversationLayout: the title bar over the logged-in IM user's
 * conversations from the in-process IM store (pinned first, then the latest), kept current while
 * the view is attached; pin and delete change that user's conversations.
 */
public class ConversationLayout extends LinearLayout {
    private final TitleBarLayout titleBar;
    private final ConversationListLayout conversationList;
    private final TextView empty;
    private final Runnable reload = this::load;

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        empty = new TextView(context);
        empty.setId(R.id.im_conversation_empty);
        empty.setText(R.string.im_conversation_empty);
        empty.setGravity(Gravity.CENTER);
        empty.setPadding(0, ScreenUtil.getPxByDp(24), 0, 0);
        addView(empty, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        ScrollView scroll = new ScrollView(context);
        conversationList = new ConversationListLayout(context);
        scroll.addView(conversationList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    /** Sets the title bar and loads the list. */
    public void initDefault() {
        titleBar.setTexts(null, getResources().getString(R.string.im_conversation_title), getResources().getString(R.string.im_title_add));
        load();
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public ConversationListLayout getConversationList() {
        return conversationList;
    }

    /** Pins the conversation, or unpins it if it is pinned. */
    public void setConversationTop(int position, ConversationInfo conversation) {
        String user = TUIKit.getLoginUser();
        if (user != null) {
            IMStore.of(getContext()).setTop(user, conversation.getId(), !conversation.isTop());
        }
    }

    public void deleteConversation(int position, ConversationInfo conversation) {
        String user = TUIKit.getLoginUser();
        if (user != null) {
            IMStore.of(getContext()).deleteConversation(user, conversation.getId());
        }
    }

    private void load() {
        String user = TUIKit.getLoginUser();
        List<ConversationInfo> conversations = user == null ? new ArrayList<>() : IMStore.of(getContext()).conversations(user);
        conversationList.setConversations(conversations);
        empty.setVisibility(conversations.isEmpty() ? VISIBLE : GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        IMStore.of(getContext()).addListener(reload);
        load();
    }

    @Override
    protected void onDetachedFromWindow() {
        IMStore.of(getContext()).removeListener(reload);
        super.onDetachedFromWindow();
    }
}
