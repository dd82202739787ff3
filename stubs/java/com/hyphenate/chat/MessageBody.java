// Stand-in for the Easemob help-desk SDK (com.hyphenate.chat.MessageBody): the body of a chat message.
package com.hyphenate.chat;

public abstract class MessageBody {
}
