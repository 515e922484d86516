package com.tencent.qcloud.tim.uikit.base;

import android.content.Context;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the Tencent IM service behind TUIKit: an in-process store of every user's
 * conversations and messages, kept in memory for one application (a new Application, as each
 * Robolectric test makes, starts with an empty store). A sent message lands in the sender's
 * conversation and in the receiver's (every member's, in a group), making the conversation where
 * it is missing, so a user who logs in later in the same process finds it. Each user holds his own
 * copy of a conversation: pin, delete and message delete touch only his.
 */
public final class IMStore {
    private static Context owner;
    private static IMStore current;

    private static final class Conversation {
        final String id;
        final boolean group;
        String title;
        boolean top;
        long order;
        final List<MessageInfo> messages = new ArrayList<>();

        Conversation(String id, boolean group, String title) {
            this.id = id;
            this.group = group;
            this.title = title;
        }
    }

    private final Map<String, Map<String, Conversation>> byUser = new HashMap<>();
    private final Map<String, Set<String>> groupMembers = new HashMap<>();
    private final List<Runnable> listeners = new ArrayList<>();
    private long order;

    private IMStore() {
    }

    /** The store of the application that context belongs to. */
    public static synchronized IMStore of(Context context) {
        Context app = context.getApplicationContext();
        if (current == null || owner != app) {
            owner = app;
            current = new IMStore();
        }
        return current;
    }

    /** Pinned conversations first, then the most recently changed first. */
    public synchronized List<ConversationInfo> conversations(String user) {
        List<Conversation> list = new ArrayList<>(conversationsOf(user).values());
        Collections.sort(list, (a, b) -> a.top != b.top ? (a.top ? -1 : 1) : Long.compare(b.order, a.order));
        List<ConversationInfo> infos = new ArrayList<>();
        for (Conversation c : list) {
            String last = c.messages.isEmpty() ? "" : c.messages.get(c.messages.size() - 1).getText();
            infos.add(new ConversationInfo(c.id, c.title, c.group, c.top, last));
        }
        return infos;
    }

    public synchronized List<MessageInfo> messages(String user, String conversationId) {
        Conversation c = conversationsOf(user).get(conversationId);
        return c == null ? new ArrayList<>() : new ArrayList<>(c.messages);
    }

    /** Group members other than user, in the order they first wrote to the group. */
    public synchronized List<String> otherMembers(String groupId, String user) {
        Set<String> members = groupMembers.get(groupId);
        List<String> others = members == null ? new ArrayList<>() : new ArrayList<>(members);
        others.remove(user);
        return others;
    }

    public void send(String from, ChatInfo chat, String text) {
        synchronized (this) {
            MessageInfo message = new MessageInfo(from, text);
            long at = ++order;
            boolean group = chat.getType() == 2;
            String title = chat.getChatName() == null || chat.getChatName().isEmpty() ? chat.getId() : chat.getChatName();
            deliver(from, chat.getId(), group, title, message, at).title = title;
            if (group) {
                // Group members here are only the users who have sent to the group, so a member
                // who has never written gets no copy; the real IM service delivers a group message
                // to every member the group lists.
                Set<String> members = groupMembers.get(chat.getId());
                if (members == null) {
                    members = new LinkedHashSet<>();
                    groupMembers.put(chat.getId(), members);
                }
                members.add(from);
                for (String member : members) {
                    if (!member.equals(from)) {
                        deliver(member, chat.getId(), true, title, message, at);
                    }
                }
            } else if (!chat.getId().equals(from)) {
                deliver(chat.getId(), from, false, from, message, at);
            }
        }
        changed();
    }

    public void setTop(String user, String conversationId, boolean top) {
        synchronized (this) {
            Conversation c = conversationsOf(user).get(conversationId);
            if (c == null) {
                return;
            }
            c.top = top;
        }
        changed();
    }

    public void deleteConversation(String user, String conversationId) {
        synchronized (this) {
            if (conversationsOf(user).remove(conversationId) == null) {
                return;
            }
        }
        changed();
    }

    public void deleteMessage(String user, String conversationId, MessageInfo message) {
        synchronized (this) {
            Conversation c = conversationsOf(user).get(conversationId);
            if (c == null || !c.messages.remove(message)) {
                return;
            }
        }
        changed();
    }

    /** listener runs after every change, on the thread that made it. */
    public synchronized void addListener(Runnable listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeListener(Runnable listener) {
        listeners.remove(listener);
    }

    private void changed() {
        List<Runnable> copy;
        synchronized (this) {
            copy = new ArrayList<>(listeners);
        }
        for (Runnable listener : copy) {
            listener.run();
        }
    }

    private Conversation deliver(String user, String id, boolean group, String title, MessageInfo message, long at) {
        Map<String, Conversation> mine = conversationsOf(user);
        Conversation c = mine.get(id);
        if (c == null) {
            c = new Conversation(id, group, title);
            mine.put(id, c);
        }
        c.messages.add(message);
        c.order = at;
        return c;
    }

    private Map<String, Conversation> conversationsOf(String user) {
        Map<String, Conversation> mine = byUser.get(user);
        if (mine == null) {
            mine = new HashMap<>();
            byUser.put(user, mine);
        }
        return mine;
    }
}
