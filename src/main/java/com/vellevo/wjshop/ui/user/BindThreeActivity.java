/*
 * Shows which third-party accounts (Weibo, WeChat, QQ, Alipay) are linked to the signed-in user,
 * and lets the user link or unlink each one. checkBindStatus fetches the four flags from the
 * server, sets each status label and caches the flag in a boolean. onClick reads that boolean to
 * choose between an unbind confirmation dialog and a new authorization. Weibo, WeChat and QQ
 * authorize through ShareSdkUtil and return through loginCallback. Alipay fetches an auth string,
 * runs AliAuthThread and returns through handler, and both paths end in bindThirdAccount. Each
 * successful bind or unbind calls checkBindStatus again, so labels and flags are reloaded from the
 * server's answer.
 */
package com.vellevo.wjshop.ui.user;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;

import com.aositeluoke.alipay.AliAuthThread;
import com.library.activity.BaseActivity;
import com.library.dialog.HintDialog;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.utils.LogUtil;
import com.library.widget.TipLayout;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.ui.auths.LoginActivity;
import com.vellevo.wjshop.ui.user.dto.ThreeBindDto;
import com.vellevo.wjshop.utils.share.ShareSdkUtil;
import com.vellevo.wjshop.utils.share.ShareType;
import com.vellevo.wjshop.utils.share.ThirdPartLoginCallback;

import java.util.Map;

/**
 * 功能描述：三方账号绑定
 */
public class BindThreeActivity extends BaseActivity {

    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.tv_weibo_status)
    TextView tvWeiboStatus;
    @BindView(R.id.tv_wechat_status)
    TextView tvWechatStatus;
    @BindView(R.id.tv_qq_status)
    TextView tvQqStatus;
    @BindView(R.id.tv_alipay_status)
    TextView tvAlipayStatus;
    @BindView(R.id.ll_thirdBind)
    LinearLayout llThirdBind;

    /**
     * Cached bind flags, false until checkBindStatus succeeds; onClick branches on them, so before
     * the first successful status load every row takes the bind path.
     */
    private boolean isWeiboBind, isWechatBind, isQQBind, isAliBind;

    public static void openActivity(BaseActivity baseActivity, String type) {
        baseActivity.startActivity(null, BindThreeActivity.class);
    }

    //第三方登陆回调
    private ThirdPartLoginCallback loginCallback = new ThirdPartLoginCallback() {
        // Maps the platform that authorized to a bind type code and puts its uid in the matching
        // id slot, leaving the other ids null: QQ gives type 3 in the qq slot, Sina gives 2 in the
        // weibo slot, Wechat gives 1 in the wechat slot.
        @Override
        public void success(String token, String uid, String nickName, String name, String headIcon, ShareType shareType) {
            String weiboId = null, qqId = null, wechatId = null;
            int type = 1;
            if (shareType == ShareType.QQ) {
                qqId = uid;
                type = 3;
            } else if (shareType == ShareType.Sina) {
                weiboId = uid;
                type = 2;
            } else if (shareType == ShareType.Wechat) {
                wechatId = uid;
                type = 1;
            }
            bindThirdAccount(weiboId, qqId, wechatId, null, type);
        }

        @Override
        public void error(Platform platform, Throwable t) {
            LogUtil.e("BindAccountActivity", "throwable = " + t);
            // The throwable is turned into text and matched on an exception class name, so a
            // missing WeChat client gets its own message and every other failure gets the generic
            // authorization-failed toast; string concatenation also gives "null" for a null
            // throwable instead of throwing.
            if (("" + t).contains("WechatClientNotExistException")) {
                showToast("您尚未安装微信客户端");
            } else {
                showToast("授权失败");
            }
        }

        @Override
        public void cancel(Platform platform) {
            showToast("取消授权");
        }
    };
    //授权回调
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Log.e("data", "" + msg.what);
            switch (msg.what) {
                case 1:
                    Map<String, String> resultMap = (Map<String, String>) msg.obj;
                    if ("9000".equals(resultMap.get("resultStatus"))) {
                        String result = resultMap.get("result");
                        // The result string is handled as a list of key=value pairs, so it is
                        // appended after "?" to Http.baseUrl only to let Uri.getQueryParameter
                        // pull values out. For example, "result_code=200&user_id=X" yields user_id
                        // X, which is bound with type 6.
                        Uri uri = Uri.parse(Http.baseUrl + "?" + result);
                        if ("200".equals(uri.getQueryParameter("result_code"))) {
                            String alipayUserId = uri.getQueryParameter("user_id");
                            bindThirdAccount(null, null, null, alipayUserId, 6);
                        } else {
                            showToast(R.string.show_auths_error);
                        }
                    } else {
                        showToast(R.string.show_auths_error);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected int getViewId() {
        return R.layout.activity_bind_three;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.bind_account);
        checkBindStatus();
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                llThirdBind.setVisibility(View.INVISIBLE);
                checkBindStatus();
            }
        });
    }

    /**
     * For a bound row, opens the unbind dialog with that platform's code (Weibo 2, WeChat 1, QQ 3,
     * Alipay 6, the same codes used when binding); for an unbound row, starts authorization.
     */
    @OnClick({R.id.rl_weibo, R.id.rl_wechat, R.id.rl_qq, R.id.rl_alipay})
    public void onClick(View view) {
        switch (view.getId()) {
            //微博
            case R.id.rl_weibo:
                if (isWeiboBind) {
                    showunBindDialog(2);
                } else {
                    ShareSdkUtil.thirdPartLogin(ShareType.Sina, loginCallback);
                }
                break;
            //微信
            case R.id.rl_wechat:
                if (isWechatBind) {
                    showunBindDialog(1);
                } else {
                    ShareSdkUtil.thirdPartLogin(ShareType.Wechat, loginCallback);
                }
                break;
            //QQ
            case R.id.rl_qq:
                if (isQQBind) {
                    showunBindDialog(3);
                } else {
                    ShareSdkUtil.thirdPartLogin(ShareType.QQ, loginCallback);
                }
                break;
            //支付宝
            case R.id.rl_alipay:
                if (isAliBind) {
                    showunBindDialog(6);
                } else {
                    showAlipayAuth();
                }
                break;
        }
    }

    //跳转到支付宝授权
    private void showAlipayAuth() {
        Api.USER_API.authZfb()
                .enqueue(new CallBack<String>() {
                    @Override
                    public void success(String data) {
                        AliAuthThread aliAuthThread = new AliAuthThread(mContext, handler, data);
                        aliAuthThread.start();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        showToast(msg);
                    }
                });
    }

    //弹出解绑对话框
    private void showunBindDialog(final int type) {
        final HintDialog unBindDialog = new HintDialog(mContext, "", "解绑后将无法再用此账号登录\n仍然解绑？", "取消", "确定");
        unBindDialog.setCallback(new HintDialog.Callback() {
            @Override
            public void onClickLeftBtn() {

            }

            @Override
            public void onClickRightBtn() {
                delBindThirdAccount(type);
                unBindDialog.dismiss();
            }

            @Override
            public void onClickConfirm() {

            }
        });
        unBindDialog.show();
    }

    //查看绑定状态
    private void checkBindStatus() {
        tipLayout.showLoadingTransparent();
        Api.USER_API.bindStatus().enqueue(new CallBack<ThreeBindDto>() {
            @Override
            public void success(ThreeBindDto data) {
                if (data.bind_weibo.intValue() == 0) {
                    tvWeiboStatus.setText("未绑定");
                    isWeiboBind = false;
                } else {
                    tvWeiboStatus.setText("已绑定");
                    isWeiboBind = true;
                }
                if (data.bind_qq.intValue() == 0) {
                    tvQqStatus.setText("未绑定");
                    isQQBind = false;
                } else {
                    tvQqStatus.setText("已绑定");
                    isQQBind = true;
                }
                if (data.bind_wechat.intValue() == 0) {
                    tvWechatStatus.setText("未绑定");
                    isWechatBind = false;
                } else {
                    tvWechatStatus.setText("已绑定");
                    isWechatBind = true;
                }
                // bind_alipay may be absent from the response; null is then shown as unbound.
                if (data.bind_alipay == null || data.bind_alipay.intValue() == 0) {
                    tvAlipayStatus.setText("未绑定");
                    isAliBind = false;
                } else {
                    tvAlipayStatus.setText("已绑定");
                    isAliBind = true;
                }
                llThirdBind.setVisibility(View.VISIBLE);
                tipLayout.showContent();
            }

            @Override
            public void fail(int code, String msg) {
                tipLayout.showNetError();
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }

    //绑定三方账号
    private void bindThirdAccount(String weiboId, String qqAccount, String wechatAccount, String alipayId, int bindTypr) {
        tipLayout.showLoadingTransparent();
        Api.USER_API.bindUser(bindTypr, null, null, null, qqAccount, wechatAccount, weiboId, alipayId)
                .enqueue(new CallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto data) {
                        tipLayout.showContent();
                        showToast("绑定成功！");
                        checkBindStatus();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        tipLayout.showContent();
                        showStatusMsg(code, msg, LoginActivity.class);
                    }
                });
    }

    //解绑三方账号
    private void delBindThirdAccount(int bindType) {
        tipLayout.showLoadingTransparent();
        Api.USER_API.unBindUser(bindType).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto data) {
                tipLayout.showContent();
                showToast(R.string.unbind_success);
                checkBindStatus();
            }

            @Override
            public void fail(int code, String msg) {
                tipLayout.showContent();
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }
}
