package com.tencent.qcloud.tim.uikit.modules.message;

/**
 * Stand-in for TUIKit's MessageInfo: one text message of the in-process IM store (the stand-in
 * carries text only), with the IM id of its sender.
 */
public class MessageInfo {
    private final String fromUser;
    private final String text;

    public MessageInfo(String fromUser, String text) {
        this.fromUser = fromUser;
        this.text = text;
    }

    public String getFromUser() {
        return fromUser;
    }

    public String getText() {
        return text;
    }
}
