/*
 * Runs the settings screen, where ten rows open other screens or web pages, place a phone call,
 * log out, or check for an update, all through one click handler. init shows the contact phone
 * stored in Hawk under "server_phone", and the call path reads that same key again once the call
 * permission is granted. Payment security and feedback require a login and send a logged-out user
 * to the login screen instead. The update check compares the server's version code with the
 * installed one and either shows a dialog that opens the download URL in a browser or shows a
 * toast.
 */
package com.vellevo.wjshop.ui.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.library.activity.BaseActivity;
import com.library.dialog.HintDialog;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.utils.CheckUtil;
import com.library.utils.StringUtil;
import com.orhanobut.hawk.Hawk;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.base.AppApplaction;
import com.vellevo.wjshop.base.WebViewActivity;
import com.vellevo.wjshop.ui.auths.LoginActivity;
import com.vellevo.wjshop.ui.setting.dto.UpdateDto;
import com.vellevo.wjshop.ui.user.ManagementAddressActivity;
import com.vellevo.wjshop.ui.user.NormalActivity;
import com.vellevo.wjshop.ui.user.SecuretCenterActivity;
import com.vellevo.wjshop.utils.HXKFChatUtil;
import com.vellevo.wjshop.utils.SystemUtil;

import java.util.Set;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.contact_us)
    TextView contactUs;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.setting));
        // Hawk.get falls back to "" when the key is absent, so the label is blank rather than
        // null.
        contactUs.setText(Hawk.get("server_phone", ""));
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_setting;
    }

    /**
     * The binding class routes every listed row's click here, and the switch picks the action by
     * view id, so a new row needs its id in this list, in the layout and in a case below.
     */
    @OnClick({R.id.ll_payment_security, R.id.ll_help_center, R.id.ll_feedback, R.id.ll_about_us, R.id.btn_logout,
            R.id.ll_clear_cache, R.id.ll_customer_service, R.id.ll_address, R.id.ll_securet, R.id.ll_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_payment_security://支付安全
                // The early return skips the target screen entirely; after logging in, the user
                // must tap the row again.
                if (!AppApplaction.isLogin()) {
                    startActivityBottomToTop(null, LoginActivity.class);
                    return;
                }
                startActivity(null, SecuretCenterActivity.class);
                break;
            case R.id.ll_help_center://帮助中心
                startActivity(null, HelpCenterActivity.class);
                break;
            case R.id.ll_feedback://应用反馈
                if (!AppApplaction.isLogin()) {
                    startActivityBottomToTop(null, LoginActivity.class);
                    return;
                }
                startActivity(null, FeedbackActivity.class);
                break;
            case R.id.ll_about_us://关于我们
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.about_us));
                bundle.putString("url", Http.baseUrl + "/views/forward/6556790507060596736.html");
                // About-us and the privacy page share request code 20001, so that code alone
                // cannot tell which page returned.
                startForResult(bundle, 20001, WebViewActivity.class);
                break;
            case R.id.btn_logout://退出登录
                AppApplaction.logout();
                HXKFChatUtil.logout(); // so the next user is not in this one's help-desk chat
                // An empty alias with null tags is sent so that pushes meant for the old account
                // stop reaching this device. The callback ignores the result, so logout does not
                // wait for it or react to a failure.
                JPushInterface.setAliasAndTags(mContext,"",null, new TagAliasCallback() {
                    @Override
                    public void gotResult(int i, String s, Set<String> set) {

                    }
                });
                // Login is opened before this screen finishes, so pressing back from login does
                // not return to settings as the logged-out user.
                startActivityBottomToTop(null, LoginActivity.class);
                finishSimple();
                break;
            case R.id.ll_clear_cache://清理缓存
                startActivity(null,NormalActivity.class);
                break;
            case R.id.ll_customer_service://在线客服
                // Code 10003 must match the checks in requestPermissionSuccess and
                // requestPermissionFailed; the second argument is the text shown when asking.
                requestPermissions(10003,"拨打电话权限",new String[]{"android.permission.CALL_PHONE"});
                break;
            case R.id.ll_address://管理收货地址
                ManagementAddressActivity.open(mContext, 0);
                break;
            case R.id.ll_securet://隐私协议
                Bundle bundle_securet = new Bundle();
                bundle_securet.putString("title", getString(R.string.securet_protocol));
                bundle_securet.putString("url", Http.baseUrl + "/views/forward/6561514397938749440.html");
                startForResult(bundle_securet, 20001, WebViewActivity.class);
                break;
            case R.id.ll_check://检测更新
                doCheckUp();
                break;
            default:
                break;
        }
    }

    @Override
    public void requestPermissionSuccess(int requestCode) {
        if (requestCode == 10003) {
            String phone = Hawk.get("server_phone", "");
            // With no stored number, nothing happens; the contact label is also blank in that
            // case.
            if (!StringUtil.isEmpty(phone)) {
                // ACTION_CALL places the call at once, unlike ACTION_DIAL, which is why CALL_PHONE
                // is requested first.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                startActivity(intent);
            }
        }
    }

    @Override
    public void requestPermissionFailed(int requestCode) {
        if (requestCode == 10003) {
            showToast("获取拨打电话权限失败，请确定您已授权");
        }
    }

    //检测更新
    private void doCheckUp() {
        // The loading indicator is dismissed in both success and fail, so it cannot outlive the
        // request.
        showLoading();
        Api.USER_API.updatedVersion(1).enqueue(new CallBack<UpdateDto>() {
            @Override
            public void success(UpdateDto response) {
                dismissLoading();
                // Only a strictly higher server code counts: server 13 against installed 12 shows
                // the dialog, while 12 against 12 shows the no-update toast.
                if (response.versionCode > SystemUtil.getVesion(mContext)) {
                    HintDialog dialog = new HintDialog(mContext, getString(R.string.update_title),
                            String.format(getString(R.string.update_content), response.version),
                            getString(R.string.cancel), getString(R.string.confirm));
                    // Only onClickConfirm acts; the left and right button callbacks do nothing
                    // here.
                    dialog.setCallback(new HintDialog.Callback() {
                        @Override
                        public void onClickLeftBtn() {

                        }

                        @Override
                        public void onClickRightBtn() {

                        }

                        @Override
                        public void onClickConfirm() {
                            // A URL that fails the check makes confirm do nothing instead of
                            // launching a browser with a bad address.
                            if (CheckUtil.checkURL(response.url)) {
                                Intent intent = new Intent();
                                intent.setData(Uri.parse(response.url));//Url 就是你要打开的网址
                                intent.setAction(Intent.ACTION_VIEW);
                                startActivity(intent); //启动浏览器
                            }
                        }
                    });
                    dialog.show();
                } else {
                    showToast(R.string.no_update);
                }
            }

            @Override
            public void fail(int code, String error) {
                dismissLoading();
                showToast(error);
            }
        });
    }
}
