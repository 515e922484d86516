package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMStore;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

/**
 * Stand-in for TUIKit's InputLayout: a text box and a send button that sends the trimmed text as
 * the logged-in IM user into the chat set by setChatInfo. In a group chat, typing "@" asks the
 * start-activity listener to open the member picker, whose choice updateInputText writes after it.
 */
public class InputLayout extends LinearLayout {

    public interface onStartActivityListener {
        void onStartGroupMemberSelectActivity();

        /**
         * This stub never calls it, while TUIKit's InputLayout consults it when the group-live
         * input action is chosen.
         */
        boolean handleStartGroupLiveActivity();
    }

    private final EditText input;
    private ChatInfo chatInfo;
    private onStartActivityListener startActivityListener;

    public InputLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        input = new EditText(context);
        input.setId(R.id.im_input_text);
        input.setHint(R.string.im_input_hint);
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setId(R.id.im_input_send);
        send.setText(R.string.im_input_send);
        send.setOnClickListener(v -> send());
        addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (count == 1 && s.charAt(start) == '@' && chatInfo != null && chatInfo.getType() == 2
                        && startActivityListener != null) {
                    startActivityListener.onStartGroupMemberSelectActivity();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setChatInfo(ChatInfo chat) {
        chatInfo = chat;
    }

    public void setStartActivityListener(onStartActivityListener listener) {
        startActivityListener = listener;
    }

    /** Writes the picked member's name (after the typed "@") and a space at the cursor. */
    public void updateInputText(String names, String ids) {
        // The ids argument is never read in this stub, while TUIKit's InputLayout keeps the ids as
        // the users the message mentions.
        if (names == null || names.isEmpty()) {
            return;
        }
        int at = Math.max(input.getSelectionStart(), 0);
        input.getText().insert(at, names + " ");
    }

    private void send() {
        String text = input.getText().toString().trim();
        if (text.isEmpty() || chatInfo == null || chatInfo.getId() == null || chatInfo.getId().isEmpty()) {
            return;
        }
        String user = TUIKit.getLoginUser();
        if (user == null) {
            Toast.makeText(getContext(), R.string.im_not_logged_in, Toast.LENGTH_SHORT).show();
            return;
        }
        input.setText("");
        IMStore.of(getContext()).send(user, chatInfo, text);
    }
}
