// Stand-in for the Easemob help-desk SDK (com.hyphenate.chat.ChatClient). There is no help-desk
// server: the client never logs in; creating an account and logging in call back onError.
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.helpdesk.callback.Callback;

public class ChatClient {

    public interface ConnectionListener {
        void onConnected();

        void onDisconnected(int errorcode);
    }

    public static class Options {
        public Options setAppkey(String appkey) {
            return this;
        }

        public Options setTenantId(String tenantId) {
            return this;
        }
    }

    private static final int ERROR_NETWORK = 2;
    private static final ChatClient INSTANCE = new ChatClient();

    private final ChatManager chatManager = new ChatManager();

    public static ChatClient getInstance() {
        return INSTANCE;
    }

    public boolean init(Context context, Options options) {
        return true;
    }

    public void createAccount(String userName, String password, Callback callback) {
        callback.onError(ERROR_NETWORK, "help desk not available");
    }

    public void login(String userName, String password, Callback callback) {
        callback.onError(ERROR_NETWORK, "help desk not available");
    }

    public void logout(boolean unbindToken, Callback callback) {
        callback.onSuccess();
    }

    public boolean isLoggedInBefore() {
        return false;
    }

    public void addConnectionListener(ConnectionListener listener) {
    }

    public ChatManager chatManager() {
        return chatManager;
    }

    public ChatManager getChat() {
        return chatManager;
    }
}
