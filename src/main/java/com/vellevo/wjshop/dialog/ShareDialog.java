/*
 * Shows a bottom sheet of share targets and, once setShareData has stored a title, text, link and
 * image, sends that content to WeChat friends or WeChat Moments through ShareSDK, or copies the
 * link. The data lives in fields, so one instance can be filled and shown repeatedly, and each
 * click passes the current fields to the private share methods. Share results come back to one
 * shared PlatformActionListener, which reports success, failure or cancel through BaseActivity
 * toasts and LogUtil. Empty share text is replaced by a fixed default sentence.
 */
package com.vellevo.wjshop.dialog;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.library.activity.BaseActivity;
import com.library.utils.LogUtil;
import com.library.utils.StringUtil;
import com.library.widget.BGButton;
import com.vellevo.wjshop.R;

import java.util.HashMap;

public class ShareDialog extends Dialog {

    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.tv_moments)
    TextView tvMoments;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.tv_qzone)
    TextView tvQzone;
    @BindView(R.id.tv_sina)
    TextView tvSina;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.btn_cancel)
    BGButton btnCancel;
    /**
     * The activity is kept to show toasts and to serve as the context for copying to the
     * clipboard.
     */
    private BaseActivity context;

    public ShareDialog(BaseActivity context) {
        super(context, R.style.Dialog);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_share);
        ButterKnife.bind(this);
        this.context = context;
        Window window = getWindow();// 得到当前对话框窗体
        window.setGravity(Gravity.BOTTOM);// 底部位置
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style);// 添加动画
        // 得到窗口管理器
        WindowManager windowManager = window.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        // 得到屏幕的宽高
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // 设置窗口的宽高
        window.setLayout(outMetrics.widthPixels, window.getAttributes().height);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


    }

    @OnClick({R.id.tv_sina, R.id.tv_wechat, R.id.tv_moments, R.id.tv_qq, R.id.tv_qzone, R.id.tv_copy, R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.tv_copy:
                // copyString reports success as a boolean, and the sheet closes only on success.
                if (StringUtil.copyString(context, shareUrl)) {
                    context.showToast("复制成功");
                    dismiss();
                } else {
                    context.showToast("复制失败");
                }
                break;
            case R.id.tv_moments:
                // The sheet closes right after the share call returns, and the outcome is reported
                // through platformActionListener.
                wechatMoment(shareTitile, shareContent, shareUrl, shareImgUrl);
                dismiss();
                break;
            case R.id.tv_wechat:
                wechat(shareTitile, shareContent, shareUrl, shareImgUrl);
                dismiss();
                break;
        }
    }


    /**
     * Every setShareData call replaces the title, text and link, but each overload sets only its
     * own image field.
     */
    private String shareTitile;
    /**
     * 分享内容
     */
    private String shareContent;

    /**
     * 分享链接
     */
    private String shareUrl;
    /**
     * 图片地址
     */
    private String shareImgUrl;

    /**
     * 图片
     */
    private Bitmap shareImgBitmap;

    /**
     * 设置分享参数
     */
    public void setShareData(String shareTitile, String shareContent, String shareUrl, String shareImgUrl) {
        this.shareTitile = shareTitile;
        this.shareContent = shareContent;
        this.shareUrl = shareUrl;
        this.shareImgUrl = shareImgUrl;
        // This checks the parameter, not the field: empty content, for example "", is swapped for
        // the default text.
        if (StringUtil.isEmpty(shareContent)) {
            this.shareContent = "好东西要大家一起分享，快来看";
        }
    }
    /**
     * This is the Bitmap variant for an image that exists only in memory, such as the link image
     * that ShareConfirmDialog builds.
     */
    public void setShareData(String shareTitile, String shareContent, String shareUrl, Bitmap shareImgBitmap) {
        this.shareTitile = shareTitile;
        this.shareContent = shareContent;
        this.shareUrl = shareUrl;
        this.shareImgBitmap = shareImgBitmap;
        if (StringUtil.isEmpty(shareContent)) {
            this.shareContent = "好东西要大家一起分享，快来看";
        }
    }

    /**
     * 微信好友分享
     */
    private void wechat(String shareTitile, String shareContent, String shareUrl, String shareImgUrl) {
        Platform.ShareParams param = new Platform.ShareParams();
        param.setShareType(2);
        param.setTitle(shareTitile);
        param.setText(shareContent);
        // A non-empty URL wins; otherwise the stored Bitmap is used, and with neither, the share
        // goes out without an image.
        if (StringUtil.isEmpty(shareImgUrl)) {
            if (shareImgBitmap != null) {
                param.setImageData(shareImgBitmap);
            }
        } else {
            param.setImageUrl(shareImgUrl);
        }

        param.setUrl(shareUrl);
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        // Without a valid WeChat client, the share stops here with a toast and no listener call.
        if (!wechat.isClientValid()) {
            context.showToast("没有安装微信");
            return;
        }
        wechat.setPlatformActionListener(platformActionListener); // 设置分享事件回调
        // 执行分享
        wechat.share(param);
    }

    /**
     * 微信朋友圈分享
     */
    private void wechatMoment(String shareTitile, String shareContent, String shareUrl, String shareImgUrl) {
        Platform.ShareParams param = new Platform.ShareParams();
        param.setShareType(2);
        param.setTitle(shareTitile);
        param.setText(shareContent);
        // The Bitmap is used only when the URL is empty; in every other case the URL is set, even
        // an empty one.
        if (StringUtil.isEmpty(shareImgUrl) && shareImgBitmap != null) {
            param.setImageData(shareImgBitmap);
        } else {
            param.setImageUrl(shareImgUrl);
        }
        param.setUrl(shareUrl);
        Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
        wechatMoments.setPlatformActionListener(platformActionListener); // 设置分享事件回调
        // 执行分享
        wechatMoments.share(param);
    }

    /**
     * One listener serves both WeChat targets, so its messages do not say which target was used.
     */
    private PlatformActionListener platformActionListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            LogUtil.e("share", "成功");
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {

            // Concatenating with "" turns a null throwable into the text null, so this check
            // cannot throw; a match on the exception's class name in that text gives the
            // not-installed message.
            if (("" + throwable).contains("WechatClientNotExistException")) {
                context.showToast("您尚未安装微信客户端");
            } else {
                context.showToast("分享失败");
                LogUtil.e("share", throwable.getMessage());
                LogUtil.e("share", "" + i);
            }
            LogUtil.e("share", "失败");
        }

        @Override
        public void onCancel(Platform platform, int i) {
            context.showToast("取消分享");
            LogUtil.e("share", "取消");
        }
    };
}
