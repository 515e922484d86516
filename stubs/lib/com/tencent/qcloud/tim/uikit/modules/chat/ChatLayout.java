package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.base.IMStore;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;

/**
 * Stand-in for TUIKit's ChatLayout: title bar, messages and input of the chat set by setChatInfo,
 * against the in-process IM store. initDefault starts following the store, so a message sent
 * from the input shows at once; exitChat stops it.
 */
public class ChatLayout extends LinearLayout {
    private final TitleBarLayout titleBar;
    private final MessageLayout messageLayout;
    private final InputLayout inputLayout;
    private ChatInfo chatInfo;
    private final Runnable reload = () -> getMessageLayout().setChatInfo(chatInfo);

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        messageLayout = new MessageLayout(context);
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        inputLayout = new InputLayout(context);
        addView(inputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * This only follows the store. TUIKit's initDefault also makes the title bar's left button
     * finish the activity, which in this stub is left to setOnLeftClickListener on getTitleBar().
     */
    public void initDefault() {
        IMStore.of(getContext()).addListener(reload);
    }

    public void setChatInfo(ChatInfo chat) {
        chatInfo = chat;
        String title = chat == null ? "" : TextUtils.isEmpty(chat.getChatName()) ? chat.getId() : chat.getChatName();
        titleBar.setTexts(getResources().getString(R.string.im_title_back), title,
                chat != null && chat.getType() == 1 ? getResources().getString(R.string.im_title_profile) : null);
        inputLayout.setChatInfo(chat);
        messageLayout.setChatInfo(chat);
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }

    public void exitChat() {
        IMStore.of(getContext()).removeListener(reload);
    }
}
