// Stand-in for the Easemob help-desk SDK (com.hyphenate.chat.ChatManager). Not logged in: messages
// are not sent and none arrive.
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatManager {

    public interface MessageListener {
        void onMessage(List<Message> msgs);
    }

    private final Map<String, Conversation> conversations = new HashMap<>();

    public void sendMessage(Message message) {
    }

    public void addMessageListener(MessageListener listener) {
    }

    public Conversation getConversation(String username) {
        Conversation conversation = conversations.get(username);
        if (conversation == null) {
            conversation = new Conversation();
            conversations.put(username, conversation);
        }
        return conversation;
    }
}
