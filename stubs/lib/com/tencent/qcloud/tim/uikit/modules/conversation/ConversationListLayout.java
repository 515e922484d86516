/*
 * Builds every row as plain views at once and rebuilds them all on each load, unlike the library's
 * ConversationListLayout, which is a RecyclerView fed by an adapter.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

import java.util.List;

/**
 * Stand-in for TUIKit's ConversationListLayout: the rows of the conversation list, each the
 * title over the last message, pinned rows tinted; a tap and a long press go to the listeners
 * with the row's position and conversation.
 */
public class ConversationListLayout extends LinearLayout {

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ConversationInfo conversationInfo);
    }

    public interface OnItemLongClickListener {
        void OnItemLongClick(View view, int position, ConversationInfo conversationInfo);
    }

    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public ConversationListLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setId(R.id.im_conversation_list);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    void setConversations(List<ConversationInfo> conversations) {
        removeAllViews();
        for (int i = 0; i < conversations.size(); i++) {
            addView(row(i, conversations.get(i)));
        }
    }

    private View row(final int position, final ConversationInfo info) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(VERTICAL);
        int pad = ScreenUtil.getPxByDp(12);
        row.setPadding(pad, pad, pad, pad);
        row.setBackgroundColor(getResources().getColor(info.isTop() ? R.color.im_top_background : R.color.im_row_background));
        TextView title = new TextView(getContext());
        title.setId(R.id.im_conversation_title);
        title.setTextSize(16);
        title.setTextColor(getResources().getColor(R.color.im_text));
        title.setText(info.getTitle());
        row.addView(title);
        TextView message = new TextView(getContext());
        message.setId(R.id.im_conversation_message);
        message.setSingleLine(true);
        message.setTextColor(getResources().getColor(R.color.im_text_light));
        message.setText(info.getLastMessage());
        row.addView(message);
        row.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, position, info);
            }
        });
        row.setOnLongClickListener(v -> {
            if (onItemLongClickListener == null) {
                return false;
            }
            onItemLongClickListener.OnItemLongClick(v, position, info);
            return true;
        });
        return row;
    }
}
