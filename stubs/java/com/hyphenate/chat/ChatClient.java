// Stand-in for the Easemob help-desk SDK (com.hyphenate.chat.ChatClient). There is no help-desk
// server to refuse anyone: creating an account and logging in succeed, and the client counts as
// logged in until logout.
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

    private static final ChatClient INSTANCE = new ChatClient();

    private final ChatManager chatManager = new ChatManager();
    private boolean loggedIn;

    public static ChatClient getInstance() {
        return INSTANCE;
    }

    public boolean init(Context context, Options options) {
        return true;
    }

    public void createAccount(String userName, String password, Callback callback) {
        callback.onSuccess();
    }

    public void login(String userName, String password, Callback callback) {
        loggedIn = true;
        callback.onSuccess();
    }

    public void logout(boolean unbindToken, Callback callback) {
        loggedIn = false;
        callback.onSuccess();
    }

    public boolean isLoggedInBefore() {
        return loggedIn;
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
