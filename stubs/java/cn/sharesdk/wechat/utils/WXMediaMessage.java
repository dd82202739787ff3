// Stand-in for ShareSDK's WeChat helper (cn.sharesdk.wechat.utils.WXMediaMessage): a message that
// WeChat asks the app to show.
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {

    public String title;
    public String description;
}
