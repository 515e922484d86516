/*
 * Builds every message row as plain views inside a ScrollView, anew on each setChatInfo, unlike
 * the library's MessageLayout, which is a RecyclerView fed by an adapter.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMStore;
import com.tencent.qcloud.tim.uikit.component.action.PopDialogAdapter;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.PopWindowUtil;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for TUIKit's MessageLayout: the messages of a chat from the in-process IM store, own
 * ones on the right, under a header row, so a message's position is its index + 1. A long press
 * on a message and a tap on its sender go to the OnItemClickListener; showItemPopMenu offers
 * copy and delete for the message at an index.
 */
public class MessageLayout extends ScrollView {

    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }

    private final LinearLayout rows;
    private OnItemClickListener onItemClickListener;
    private ChatInfo chatInfo;
    private PopupWindow popMenu;

    public MessageLayout(Context context) {
        super(context);
        setId(R.id.im_message_list);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /** Shows the logged-in user's messages of chat (none for a null chat) and scrolls to the last. */
    public void setChatInfo(ChatInfo chat) {
        chatInfo = chat;
        rows.removeAllViews();
        TextView header = new TextView(getContext());
        header.setText(R.string.im_message_header);
        header.setGravity(Gravity.CENTER);
        header.setTextColor(getResources().getColor(R.color.im_text_light));
        rows.addView(header);
        String user = TUIKit.getLoginUser();
        if (chat == null || user == null) {
            return;
        }
        List<MessageInfo> messages = IMStore.of(getContext()).messages(user, chat.getId());
        for (int i = 0; i < messages.size(); i++) {
            rows.addView(row(i + 1, messages.get(i), user));
        }
        post(() -> fullScroll(FOCUS_DOWN));
    }

    private View row(final int position, final MessageInfo message, String user) {
        boolean self = user.equals(message.getFromUser());
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.setGravity(self ? Gravity.END : Gravity.START);
        int pad = ScreenUtil.getPxByDp(8);
        row.setPadding(pad, pad, pad, pad);
        TextView sender = new TextView(getContext());
        sender.setId(R.id.im_message_sender);
        sender.setTextColor(getResources().getColor(R.color.im_text_light));
        sender.setText(message.getFromUser());
        sender.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onUserIconClick(v, position, message);
            }
        });
        row.addView(sender);
        TextView text = new TextView(getContext());
        text.setId(R.id.im_message_text);
        text.setTextSize(16);
        text.setTextColor(getResources().getColor(R.color.im_text));
        text.setBackgroundColor(getResources().getColor(self ? R.color.im_self_bubble : R.color.im_peer_bubble));
        text.setPadding(pad, pad, pad, pad);
        text.setText(message.getText());
        text.setOnLongClickListener(v -> {
            if (onItemClickListener == null) {
                return false;
            }
            onItemClickListener.onMessageLongClick(v, position, message);
            return true;
        });
        row.addView(text);
        return row;
    }

    /** Opens the copy / delete menu over view for the message at index (position - 1). */
    public void showItemPopMenu(int index, final MessageInfo messageInfo, View view) {
        final ChatInfo chat = chatInfo;
        PopMenuAction copy = new PopMenuAction();
        copy.setActionName(getResources().getString(R.string.im_copy));
        copy.setActionClickListener((position, data) -> {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText(null, messageInfo.getText()));
            Toast.makeText(getContext(), R.string.im_copied, Toast.LENGTH_SHORT).show();
        });
        PopMenuAction delete = new PopMenuAction();
        delete.setActionName(getResources().getString(R.string.im_delete));
        delete.setActionClickListener((position, data) -> {
            String user = TUIKit.getLoginUser();
            if (chat != null && user != null) {
                IMStore.of(getContext()).deleteMessage(user, chat.getId(), messageInfo);
            }
        });
        // Only copy and delete here; the library's menu also offers revoke on one's own messages.
        final List<PopMenuAction> actions = new ArrayList<>(Arrays.asList(copy, delete));
        ListView list = new ListView(getContext());
        PopDialogAdapter adapter = new PopDialogAdapter();
        list.setAdapter(adapter);
        adapter.setDataSource(actions);
        list.setOnItemClickListener((parent, row, which, id) -> {
            actions.get(which).getActionClickListener().onActionClick(index, messageInfo);
            popMenu.dismiss();
        });
        popMenu = PopWindowUtil.popupWindow(list, view, 0, view.getHeight() / 2);
    }
}
