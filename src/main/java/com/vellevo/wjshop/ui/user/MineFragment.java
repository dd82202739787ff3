/*
 * Shows the signed-in user's profile screen, with order and service-ticket badge counts, and
 * routes each tapped entry to its screen. onResume drives the flow: byLoginStatusChangeLayout
 * resets the view for a signed-out user, and for a signed-in user personCenter fetches the
 * profile, fills every badge and caches several values in Hawk. Those cached values are read
 * elsewhere, for example by requestPermissionSuccess, which dials the cached service phone. Taps
 * go through onViewClicked, which sends signed-out users to login first, except for the settings
 * button. The apply-service entry makes a second request, doApplyService, which picks a screen
 * from the returned progress status.
 */
package com.vellevo.wjshop.ui.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.library.activity.BaseFragment;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.library.widget.CircleImageView;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.base.AppApplaction;
import com.vellevo.wjshop.base.WebViewActivity;
import com.vellevo.wjshop.dialog.SelectDialog;
import com.vellevo.wjshop.dto.PersonCenterDto;
import com.vellevo.wjshop.ui.auths.LoginActivity;
import com.vellevo.wjshop.ui.balance.BalanceActivity;
import com.vellevo.wjshop.ui.balance.PointsActivity;
import com.vellevo.wjshop.ui.coupon.CouponListActivity;
import com.vellevo.wjshop.ui.order.EvaluationCenterActivity;
import com.vellevo.wjshop.ui.order.MyOrderActivity;
import com.vellevo.wjshop.ui.question.ApplyVipActivity;
import com.vellevo.wjshop.ui.question.ApplyVipStatusActivity;
import com.vellevo.wjshop.ui.question.QuestionSpashActivity;
import com.vellevo.wjshop.ui.question.dto.ProgressDto;
import com.vellevo.wjshop.ui.setting.SettingActivity;
import com.vellevo.wjshop.ui.sorder.SOrderListActivity;
import com.vellevo.wjshop.ui.sorder.STiketSpashActivity;

public class MineFragment extends BaseFragment {

    @BindView(R.id.iv_avatar)
    CircleImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_news_count)
    TextView mTvNewsCount;
    @BindView(R.id.tv_payment_count)
    TextView mTvPaymentCount;
    @BindView(R.id.tv_delivery_count)
    TextView mTvDeliveryCount;
    @BindView(R.id.tv_receipt_count)
    TextView mTvReceiptCount;
    @BindView(R.id.tv_comment_count)
    TextView mTvCommentCount;
    @BindView(R.id.tv_after_sale_count)
    TextView tvAfterSaleCount;//售后件

    @BindView(R.id.tv_unrive_count)
    TextView tvUnriveCount;//未生效数量
    @BindView(R.id.tv_unaudit_count)
    TextView tvUnauditCount;//待安装审核
    @BindView(R.id.tv_inservice_count)
    TextView tvInserviceCount;//待安装数量
    @BindView(R.id.tv_service_evaluate_count)
    TextView tvServiceEvaluateCount;//待评论
    @BindView(R.id.tv_service_finish_count)
    TextView tvServiceFinishCount;//完成
    @BindView(R.id.tv_service_cancel_count)
    TextView tvServiceCancelCount;//已取消

    @BindView(R.id.level)
    TextView level;//师傅等级

    @BindView(R.id.tv_code)
    TextView tvCode;//邀请码

    @BindView(R.id.service_call) TextView serviceCall;

    private SelectDialog mCustomerServiceDialog;
    /**
     * Request code handed to ScanUtil.startScan so the scan result can be matched to this request
     * when it comes back.
     */
    private final int CAPTURE = 2000;
    /**
     * Last unread-message count from the server, forwarded to the message center as "count"; it is
     * zero when signed out or when the server reports none.
     */
    private Integer messageCount=0;
    /**
     * Stays null until the first successful personCenter response, which overwrites it from the
     * DTO on every success.
     */
    private Integer isInstallTrue = null;//是否有安装资质
    @Override
    protected void firstInit(Bundle savedInstanceState) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The spinner shown here is cleared only by the signed-out branch of onResume or by either
        // personCenter callback.
        showLoading();
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh repeats the profile request; both of its callbacks call
                // finishRefresh so the header stops.
                personCenter();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_mine;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The reset runs before the branch, so a user who has just signed out sees the placeholder
        // name, avatar and hidden badges.
        byLoginStatusChangeLayout();
        if(AppApplaction.isLogin()) {
            serviceCall.setVisibility(View.VISIBLE);
            // Refresh is enabled only while signed in, because the profile request is made only
            // for a signed-in user.
            mRefreshLayout.setEnableRefresh(true);
            personCenter();
        } else {
            mRefreshLayout.setEnableRefresh(false);
            serviceCall.setVisibility(View.GONE);
            dismissLoading();
        }
    }

    @OnClick({R.id.ll_scan, R.id.ibtn_news, R.id.rl_user_root, R.id.ibtn_setting, R.id.ll_payment, R.id.ll_delivery,
            R.id.ll_receipt, R.id.ll_check_all_order, R.id.ll_help, R.id.ll_balance, R.id.ll_point,
            R.id.ll_comment, R.id.ll_coupon, R.id.ll_after_sale,
            R.id.ll_aplly_parter, R.id.ll_gongdan, R.id.tv_qrcode,
            R.id.ll_service, R.id.ll_unrive, R.id.ll_unaudit, R.id.ll_inservice, R.id.ll_service_evaluate,
            R.id.ll_service_finish, R.id.ll_service_cancel,
            R.id.ll_user_task, R.id.ll_aplly_service})
    public void onViewClicked(View view) {
        // Every entry except settings needs a session, so a signed-out tap opens login from the
        // bottom and skips the switch.
        if (!AppApplaction.isLogin() && view.getId() != R.id.ibtn_setting) {
            mContext.startActivityBottomToTop(null, LoginActivity.class);
            return;
        }
        switch (view.getId()) {
            case R.id.ll_scan:
                ScanUtil.startScan(mContext, CAPTURE,
                        new HmsScanAnalyzerOptions.Creator().create());
                break;
            case R.id.ibtn_news:
                Bundle bundle=new Bundle();
                // Passes the count from the last profile response, so the message screen starts
                // with the number shown on the badge.
                bundle.putInt("count",messageCount);
                startActivity(bundle, MessageCenterActivity.class);
                break;
            case R.id.rl_user_root:
                startActivity(null, PersonalInformationActivity.class);
                break;
            case R.id.ibtn_setting:
                startActivity(null, SettingActivity.class);
                break;
            case R.id.ll_payment:
                // The number is the order-list argument of MyOrderActivity.open; 10, 20 and 30 go
                // with the payment, delivery and receipt entries, and -1 is used by the view-all
                // entry.
                MyOrderActivity.open(mContext, 10);
                break;
            case R.id.ll_delivery:
                MyOrderActivity.open(mContext, 20);
                break;
            case R.id.ll_receipt:
                MyOrderActivity.open(mContext, 30);
                break;
            case R.id.ll_comment:
                startActivity(null, EvaluationCenterActivity.class);
                break;
            case R.id.ll_help://订单服务范围
                // The page address is Http.baseUrl with a fixed path appended, so it follows
                // whichever base URL is configured.
                WebViewActivity.startActivity(mContext, getString(R.string.range_task), Http.baseUrl + "/views/forward/6255454500402545522.html", "", false);
                break;
            case R.id.ll_coupon:
                startActivity(null, CouponListActivity.class);
                break;
            case R.id.ll_point:
                startActivity(null, PointsActivity.class);
                break;
            case R.id.ll_balance:
                startActivity(null, BalanceActivity.class);
                break;
            case R.id.ll_after_sale:
                WebViewActivity.startActivity(mContext, getString(R.string.apply_refund),
                        Http.hostH5 + "/after-sale-list.html?sessionId=" + Http.sessionId, "", false);
                break;
            case R.id.ll_check_all_order:
                MyOrderActivity.open(mContext, -1);
                break;
            case R.id.ll_aplly_parter:
                startActivity(null, SurportListActivity.class);
                break;
            case R.id.ll_gongdan:
                startActivity(null, STiketSpashActivity.class);
                break;
            case R.id.ll_aplly_service:
                doApplyService();
                break;
            case R.id.ll_service:
                // SOrderListActivity.open takes a list argument as well: -1 for the full ticket
                // list, and 25, 26, 20, 40 and 0 for the in-service, audit, not-started, finished
                // and cancelled entries.
                SOrderListActivity.open(mContext, -1);
                break;
            case R.id.ll_service_evaluate:
                startActivity(null, com.vellevo.wjshop.ui.sorder.EvaluationCenterActivity.class);
                break;
            case R.id.ll_inservice:
                SOrderListActivity.open(mContext, 25);
                break;
            case R.id.ll_unaudit:
                SOrderListActivity.open(mContext, 26);
                break;
            case R.id.ll_unrive:
                SOrderListActivity.open(mContext, 20);
                break;
            case R.id.ll_service_finish:
                SOrderListActivity.open(mContext, 40);
                break;
            case R.id.ll_service_cancel:
                SOrderListActivity.open(mContext, 0);
                break;
            case R.id.ll_user_task:
                startActivity(null, QuestionSpashActivity.class);//新手任务界面
                break;
            case R.id.tv_qrcode:
                startActivity(null, InviteCodeActivity.class);//邀请码界面
                break;
        }
    }

    @Override
    public void requestPermissionSuccess(int requestCode) {
        // For request code 10003 the number comes from the "server_phone" Hawk entry that
        // personCenter writes; if nothing has been cached yet, the call is not started.
        if (requestCode == 10003) {
            String phone = Hawk.get("server_phone", "");
            if (!StringUtil.isEmpty(phone)) {
                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
            }
        }
    }

    @Override
    public void requestPermissionFailed(int requestCode) {
        // Only request code 10003 shows a failure toast; other codes are ignored here.
        if (requestCode == 10003) {
            showToast("获取拨打电话权限失败，请确定您已授权");
        }
    }

    /**
     * Acts only when signed out. It restores the placeholder name and avatar, hides every badge
     * and the invite code, and zeroes messageCount. The signed-in view is filled by personCenter
     * instead.
     */
    private void byLoginStatusChangeLayout() {
        if (!AppApplaction.isLogin()) {
            mTvName.setText(R.string.register_or_login);
            mIvAvatar.setImageResource(R.drawable.tx);

            mTvPaymentCount.setVisibility(View.GONE);
            mTvDeliveryCount.setVisibility(View.GONE);
            mTvReceiptCount.setVisibility(View.GONE);
            mTvCommentCount.setVisibility(View.GONE);
            tvAfterSaleCount.setVisibility(View.GONE);
            mTvNewsCount.setVisibility(View.GONE);
            messageCount = 0;
            tvUnriveCount.setVisibility(View.GONE);
            tvUnauditCount.setVisibility(View.GONE);
            tvInserviceCount.setVisibility(View.GONE);
            tvServiceEvaluateCount.setVisibility(View.GONE);
            tvServiceFinishCount.setVisibility(View.GONE);
            tvServiceCancelCount.setVisibility(View.GONE);
            level.setText(R.string.not_verify);
            tvCode.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the profile and, on success, updates the header, all badges, the service phone, the
     * level and the invite code, then caches values in Hawk. Either callback ends the loading and
     * refresh state.
     */
    private void personCenter() {
        Api.USER_API.personCenter().enqueue(new CallBack<PersonCenterDto>() {
            @Override
            public void success(PersonCenterDto dto) {
                mTvName.setText(dto.nickname);
                GlideUtil.loadPicture(dto.avatar, mIvAvatar, R.drawable.tx);
                // A null count is shown as 0. For example, 5 gives the text "5", a visible badge
                // and messageCount 5, while null or 0 hides the badge and stores 0.
                mTvNewsCount.setText(((dto.messageCount == null ? 0 : dto.messageCount)) + "");
                if (dto.messageCount == null || dto.messageCount == 0) {
                    mTvNewsCount.setVisibility(View.GONE);
                    messageCount = 0;
                } else {
                    mTvNewsCount.setVisibility(View.VISIBLE);
                    messageCount=dto.messageCount;
                }
                // Order badges compare their count to 0 directly: a count of 3 shows "3", and 0
                // hides the badge.
                mTvPaymentCount.setText(String.valueOf(dto.notPayCount));
                mTvPaymentCount.setVisibility(dto.notPayCount == 0 ? View.GONE : View.VISIBLE);

                mTvDeliveryCount.setText(String.valueOf(dto.notDeliverCount));//待发货
                mTvDeliveryCount.setVisibility(dto.notDeliverCount == 0 ? View.GONE : View.VISIBLE);

                mTvReceiptCount.setText(String.valueOf(dto.notReceivingCount));
                mTvReceiptCount.setVisibility(dto.notReceivingCount == 0 ? View.GONE : View.VISIBLE);

                mTvCommentCount.setText(String.valueOf(dto.notEvaluationCount));//待评价
                mTvCommentCount.setVisibility(dto.notEvaluationCount == 0 ? View.GONE : View.VISIBLE);

                tvAfterSaleCount.setText(String.valueOf(dto.refundReturnCount));
                tvAfterSaleCount.setVisibility(dto.refundReturnCount == 0 ? View.GONE : View.VISIBLE);

                // The service phone is put into the R.string.custom format string. The same value
                // is cached below for the call started in requestPermissionSuccess.
                serviceCall.setText(String.format(mContext.getString(R.string.custom), dto.serverPhone));

                // Service badges are visible only for a non-null, non-zero count. Visibility is
                // decided before the text is set, so a null count shows nothing even though
                // String.valueOf then produces the text "null".
                tvServiceCancelCount.setVisibility(dto.cancelServiceCount != null && dto.cancelServiceCount != 0 ? View.VISIBLE : View.GONE);
                tvUnriveCount.setVisibility(dto.notServiceCount != null && dto.notServiceCount != 0 ? View.VISIBLE : View.GONE);
                tvUnauditCount.setVisibility(dto.auditServiceCount != null && dto.auditServiceCount != 0 ? View.VISIBLE : View.GONE);
                tvInserviceCount.setVisibility(dto.serviceCount != null && dto.serviceCount != 0 ? View.VISIBLE : View.GONE);
                tvServiceEvaluateCount.setVisibility(dto.notEvaluateServiceCount != null && dto.notEvaluateServiceCount != 0 ? View.VISIBLE : View.GONE);
                tvServiceFinishCount.setVisibility(dto.finishServiceCount != null && dto.finishServiceCount != 0 ? View.VISIBLE : View.GONE);
                tvServiceCancelCount.setText(String.valueOf(dto.cancelServiceCount));
                tvUnriveCount.setText(String.valueOf(dto.notServiceCount));
                tvUnauditCount.setText(String.valueOf(dto.auditServiceCount));
                tvInserviceCount.setText(String.valueOf(dto.serviceCount));
                tvServiceEvaluateCount.setText(String.valueOf(dto.notEvaluateServiceCount));
                tvServiceFinishCount.setText(String.valueOf(dto.finishServiceCount));

                // With no installer level the label falls back to R.string.not_verify, the same
                // text used when signed out.
                if(dto.installerLevel == null){
                    level.setText(R.string.not_verify);
                }else{
                    level.setText(dto.installerLevel);
                }
                // The text is always formatted first. A null code then hides the view, so the
                // formatted null never shows.
                tvCode.setText(String.format(getString(R.string.install_code), dto.installerCode));//邀请码设置
                if (dto.installerCode == null) {//判空
                    tvCode.setVisibility(View.GONE);
                } else {
                    tvCode.setVisibility(View.VISIBLE);
                }
                // Caches profile values for use outside this request. This file reads only
                // "server_phone", through requestPermissionSuccess.
                Hawk.put("points", dto.points);
                Hawk.put("useravatar", dto.avatar);//头像
                Hawk.put("nick_name", dto.nickname);
                Hawk.put("messageCount", dto.messageCount);//消息数量
                Hawk.put("server_phone", dto.serverPhone);
                Hawk.put("taxRay", dto.taxRay);
                Hawk.put("distCode", dto.distCode);
                Hawk.put("vip_state", dto.vipState);
                // The loading and refresh state are cleared only after all views are updated, so
                // the spinner covers the whole fill.
                dismissLoading();
                mRefreshLayout.finishRefresh();
                isInstallTrue = dto.isInstallTrue;//是否有安装资质
            }
            @Override
            public void fail(int code, String message) {
                dismissLoading();
                // The status code, the message and the login screen class are passed to the base
                // handler, which decides what to show for the failure.
                showStatusMsg(code, message, LoginActivity.class);
                mRefreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Asks the server for the store-application progress, showing its own spinner because this
     * request runs independently of personCenter.
     */
    private void doApplyService() {
        showLoading();
        Api.USER_API.storeProgress().enqueue(new CallBack<ProgressDto>() {
            @Override
            public void success(ProgressDto dto) {
                dismissLoading();
                // Status 10 opens the application form. Any other status is forwarded with the
                // server message to the status screen, so that screen shows whatever state the
                // server reports.
                if (dto.status == 10) {
                    startActivity(null, ApplyVipActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("status", dto.status);
                    bundle.putString("message", dto.message);
                    startActivity(bundle, ApplyVipStatusActivity.class);
                }
            }

            @Override
            public void fail(int code, String message) {
                // On failure the loading indicator is dismissed and the status message is shown.
                dismissLoading();
                showStatusMsg(code, message, LoginActivity.class);
            }
        });
    }
}
