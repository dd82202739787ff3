/*
 * Static helpers around the Hyphenate ChatClient singleton for customer-service chat. They cover
 * account creation and login, logout, and login checks, plus opening the chat screen and
 * registering listeners. Other helpers report the unread count and the last message of one fixed
 * service conversation. registered always follows with login, and login and logout check isLogin
 * first, so repeated calls do not send duplicate requests. startSession sets up the SDK through
 * KfUtils, sends optional order details and installs the avatar provider before opening
 * BaseChatActivity. It reads the avatar, nickname and account from Hawk storage.
 */
package com.vellevo.wjshop.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.ChatManager;
import com.hyphenate.chat.Conversation;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.hyphenate.helpdesk.easeui.ui.BaseChatActivity;
import com.hyphenate.helpdesk.model.ContentFactory;
import com.hyphenate.helpdesk.model.OrderInfo;
import com.library.utils.DateUtil;
import com.library.utils.LogUtil;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.orhanobut.hawk.Hawk;
import com.vellevo.wjshop.ui.auths.dto.LoginDto;

public class HXKFChatUtil {
    private static final String TAG = HXKFChatUtil.class.getSimpleName();

    /**
     * 注册
     *
     * @param userName 登录账号
     * @param password 密码
     */
    public static void registered(String userName, String password) {
        // An empty user name ends the call with no account creation and no login.
        if (StringUtil.isEmpty(userName)) {
            return;
        }
        ChatClient.getInstance().createAccount(userName, password, new Callback() {
            @Override
            public void onSuccess() {
                LogUtil.e(TAG, "环信账号注册成功");
                // Login follows a successful creation with the same credentials.
                login(userName, password);
            }

            @Override
            public void onError(int i, String s) {
                LogUtil.e(TAG, "环信账号注册失败 : " + s);
                // Login is also tried when creation fails, so a createAccount error does not stop
                // the login attempt.
                login(userName, password);
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }

    /**
     * @param userName 登录账号
     * @param password 密码 默认为 123456
     */
    public static void login(String userName, String password) {
        LogUtil.e(TAG, "userName = " + userName);
        if (StringUtil.isEmpty(userName)) {
            return;
        }

        // Skips the request when ChatClient reports an earlier login, so repeated calls send no
        // second login.
        if (isLogin()) {
            return;
        }

        // The login runs asynchronously and only logs its outcome, so callers get no success or
        // failure signal.
        ChatClient.getInstance().login(userName, password, new Callback() {
            @Override
            public void onSuccess() {
                LogUtil.e(TAG, "登录成功");
            }

            @Override
            public void onError(int i, String s) {
                LogUtil.e(TAG, "登录失败 : " + s);
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }

    /**
     * 退出登录
     */
    public static void logout() {
        // Logout is only requested when isLogin reports a logged-in state.
        if (!isLogin()) {
            return;
        }
        // 退出登录
        ChatClient.getInstance().logout(false, new Callback() {
            @Override
            public void onSuccess() {
                LogUtil.e(TAG, "退出登录成功");
            }

            @Override
            public void onError(int i, String s) {
                LogUtil.e(TAG, "退出登录失败 : " + s);
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });

    }

    /**
     * 是否登录
     */
    public static boolean isLogin() {
        boolean isLogin = false;
        // Login state comes only from ChatClient's record of an earlier successful login, not from
        // a live connection check.
        if (ChatClient.getInstance().isLoggedInBefore()) { // 判断上次退出时是否成功登录过
            isLogin = true;
        }
        return isLogin;
    }

    /**
     * 进入会话
     */
    public static void startSession(Activity activity, OrderInfo info) {
        // SDK setup runs on every session start, so ChatClient and UIProvider are initialised
        // before any chat call below.
        KfUtils.init(activity);
        if (isLogin()) {
            // 如果有订单详情
            if (info != null) {
                // The order becomes a text message whose body is the order description, with the
                // OrderInfo attached as extra content, and it is sent before the chat screen
                // opens.
                com.hyphenate.chat.Message msg = com.hyphenate.chat.Message.createTxtSendMessage(info.getDesc(), "YOUR_IM_SERVICE_NUMBER");
                //设置订单信息扩展
                msg.addContent(info);
                //调用发送消息方法
                ChatClient.getInstance().chatManager().sendMessage(msg);
            }
            // Installs a profile provider so chat avatar views load the avatar URL stored under
            // useravatar.
            setUserAvatar(Hawk.get("useravatar", ""));
            Intent intent = new Intent(activity, BaseChatActivity.class);
            intent.putExtra("extra_service_im_number", "YOUR_IM_SERVICE_NUMBER");
            //访客信息
            intent.putExtra("extra_visitor_info", ContentFactory.createVisitorInfo(null).name(Hawk.get("nick_name", "默认名字")).nickName(Hawk.get("nick_name", "默认名字")));

            activity.startActivity(intent);
        } else {
            // When not logged in, the chat screen is not opened. Instead a login is retried with
            // the stored account's userIds and a fixed password, and the user is told to try
            // again.
            LoginDto loginDto = Hawk.get("login_account");
            login(loginDto.userIds, "123456");
            Toast.makeText(activity, "会话失效，请重新登录后再次尝试", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 监听连接状态
     */
    public static void internetListener(ChatClient.ConnectionListener connectionListener) {
        // Adds the listener to ChatClient each call, so calling twice registers it twice.
        ChatClient.getInstance().addConnectionListener(connectionListener);
    }

    /**
     * 添加消息监听
     */
    public static void newsListener(final ChatManager.MessageListener messageListener) {
        // Adds the listener to ChatClient's chat manager to receive message events.
        ChatClient.getInstance().getChat().addMessageListener(messageListener);
    }

    /**
     * 获取未读消息数
     */
    public static int getUnreadMsgCount() {
        int unreadMsgCount = 0;
        try {
            // Any exception while looking up the service conversation yields 0 instead of failing.
            unreadMsgCount = ChatClient.getInstance().getChat().getConversation("YOUR_IM_SERVICE_NUMBER").getUnreadMsgCount();
        } catch (Exception e) {
        }
        return unreadMsgCount;
    }

    /**
     * 设置消息已读状态
     */
    public static void markAllMessagesAsRead() {
        // There is no exception handling here, unlike the getters, so a failed lookup reaches the
        // caller.
        ChatClient.getInstance().getChat().getConversation("YOUR_IM_SERVICE_NUMBER").markAllMessagesAsRead();
    }

    /**
     * 获取最后一条消息
     */
    public static String getLastMessage() {
        String lastMessage = "";
        try {
            Conversation conversation = ChatClient.getInstance().getChat().getConversation("YOUR_IM_SERVICE_NUMBER");   //获取当前会话对象
            // Image, video, location, voice and file messages map to bracketed placeholders, so an
            // image gives "[图片]". Any other type is read as a text body.
            if (conversation.getLastMessage() != null) {
                if (conversation.getLastMessage().getType() == Message.Type.IMAGE) {
                    return "[图片]";
                } else if (conversation.getLastMessage().getType() == Message.Type.VIDEO) {
                    return "[视频]";
                } else if (conversation.getLastMessage().getType() == Message.Type.LOCATION) {
                    return "[位置]";
                } else if (conversation.getLastMessage().getType() == Message.Type.VOICE) {
                    return "[语音]";
                } else if (conversation.getLastMessage().getType() == Message.Type.FILE) {
                    return "[文件]";
                } else {
                    // If the latest message body is not an EMTextMessageBody, the cast fails, the
                    // exception is swallowed, and lastMessage stays empty.
                    lastMessage = ((EMTextMessageBody) conversation.latestMessage().body()).getMessage();
                }
            }

        } catch (Exception e) {

        }
        return lastMessage;
    }

    /**
     * 获取最后一条消息的时间
     */
    public static String getLastMessageTime() {
        String lastMessageTime = "";
        try {
            Conversation conversation = ChatClient.getInstance().getChat().getConversation("YOUR_IM_SERVICE_NUMBER");  //获取当前会话对象
            if (conversation.getLastMessage() != null) {
                // The last message's timestamp goes through DateUtil.getTimeDistance, and the
                // result stays empty when there is no message or on any exception.
                lastMessageTime = DateUtil.getTimeDistance(conversation.getLastMessage().getMsgTime());
            }
        } catch (Exception e) {

        }
        return lastMessageTime;
    }

    /**
     * Replaces the global profile provider with one that loads only the captured avatar into
     * avatar views and leaves the nickname view untouched.
     */
    public static void setUserAvatar(final String avatar) {
        UIProvider.getInstance().setUserProfileProvider(new UIProvider.UserProfileProvider() {
            @Override
            public void setNickAndAvatar(Context context, Message message, ImageView imageView, TextView nickView) {
                GlideUtil.loadPicture(avatar, imageView);
            }
        });
    }
}
