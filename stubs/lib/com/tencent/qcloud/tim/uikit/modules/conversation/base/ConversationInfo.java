package com.tencent.qcloud.tim.uikit.modules.conversation.base;

/**
 * Stand-in for TUIKit's ConversationInfo: one row of the logged-in user's conversation list, a
 * snapshot taken from the in-process IM store when the list was loaded.
 */
public class ConversationInfo {
    private final String id;
    private final String title;
    private final boolean group;
    private final boolean top;
    private final String lastMessage;

    /**
     * Immutable here; the library's ConversationInfo is built empty and filled through setters.
     */
    public ConversationInfo(String id, String title, boolean group, boolean top, String lastMessage) {
        this.id = id;
        this.title = title;
        this.group = group;
        this.top = top;
        this.lastMessage = lastMessage;
    }

    /** The other user's IM id, or the group id. */
    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isGroup() {
        return group;
    }

    public boolean isTop() {
        return top;
    }

    public String getLastMessage() {
        return lastMessage;
    }
}
