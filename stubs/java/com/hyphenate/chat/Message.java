// Stand-in for the Easemob help-desk SDK (com.hyphenate.chat.Message): a chat message with a body,
// a time and extension content such as an order card.
package com.hyphenate.chat;

import com.hyphenate.helpdesk.model.OrderInfo;

public class Message {

    public enum Type {
        TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD
    }

    private final Type type;
    private final MessageBody body;
    private final String to;
    private final long msgTime = System.currentTimeMillis();
    private OrderInfo orderInfo;

    private Message(Type type, MessageBody body, String to) {
        this.type = type;
        this.body = body;
        this.to = to;
    }

    public static Message createTxtSendMessage(String content, String to) {
        return new Message(Type.TXT, new EMTextMessageBody(content), to);
    }

    public void addContent(OrderInfo orderInfo) {
        this.orderInfo = orderInfo;
    }

    public Type getType() {
        return type;
    }

    public MessageBody body() {
        return body;
    }

    public long getMsgTime() {
        return msgTime;
    }
}
