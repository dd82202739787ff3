// Stand-in for the Easemob help-desk SDK (com.hyphenate.chat.Conversation): the messages with one
// service number. Without a login nothing arrives, so it stays as it is.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class Conversation {

    private final List<Message> messages = new ArrayList<>();
    private int unreadMsgCount;

    public int getUnreadMsgCount() {
        return unreadMsgCount;
    }

    public void markAllMessagesAsRead() {
        unreadMsgCount = 0;
    }

    public Message getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public Message latestMessage() {
        return getLastMessage();
    }
}
