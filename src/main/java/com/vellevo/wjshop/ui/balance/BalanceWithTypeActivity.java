/*
 * Lets the user pick where a withdrawal goes: WeChat, Alipay, or one of the bank cards fetched
 * from the server. The pick is handed to finishResult as an Intent whose "type" extra is "wechat",
 * "alipay" or "bank", and a bank pick also carries the card as JSON. Each wallet can be chosen
 * only once it is linked, which the persisted Hawk flags withState and withStateAlipay record.
 * Tapping an unlinked wallet starts an authorisation whose result is sent to the server; on
 * success the code sets the flag and relabels the row. Cards are added through BalanceBankActivity
 * and removed by long press, and each change reloads the list.
 */
package com.vellevo.wjshop.ui.balance;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;

import com.aositeluoke.alipay.AliAuthThread;
import com.library.activity.BaseActivity;
import com.library.adapter.recyclerview.OnItemListener;
import com.library.adapter.recyclerview.OnItemLongClickListener;
import com.library.dialog.HintDialog;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.http.JsonUtil;
import com.library.utils.LogUtil;
import com.library.widget.recyclerview.Divider;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.ui.balance.adapter.BankAdapter;
import com.vellevo.wjshop.ui.balance.dto.BankListDto;
import com.vellevo.wjshop.utils.share.ShareSdkUtil;
import com.vellevo.wjshop.utils.share.ShareType;
import com.vellevo.wjshop.utils.share.ThirdPartLoginCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 选择提现方式
 */
public class BalanceWithTypeActivity extends BaseActivity {

    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.rl_wechat)
    RelativeLayout rlWechat;
    @BindView(R.id.tv_alipay)
    TextView tvAlipay;
    @BindView(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @BindView(R.id.rv_main)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Backing list for the bank rows. loadBank refills this same object, and the click handlers
     * index into it by adapter position, so it must stay in step with what is shown.
     */
    private List<BankListDto> datas = new ArrayList<>();
    private BankAdapter bankAdapter;


    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.withdraw_account));
        // The flags persist across launches, so a wallet linked earlier shows as already set up.
        if (Hawk.get("withState", false)) {
            tvWechat.setText(R.string.input_withdraw_already);
        }
        if (Hawk.get("withStateAlipay", false)) {
            tvAlipay.setText(R.string.input_withdraw_already);
        }

        loadBank();

        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText(R.string.add);
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 2000 is matched in onActivityResult to reload the list after a card
                // is added; no extras are passed.
                startForResult(null, 2000, BalanceBankActivity.class);
            }
        });

        bankAdapter = new BankAdapter(datas);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new Divider(mContext));
        recyclerView.setAdapter(bankAdapter);

        // Pull gestures are off, yet loadBank still calls finishRefresh on this layout.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);

        bankAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View v, int position) {
                Intent intent = new Intent();
                intent.putExtra("type", "bank");
                // The chosen card goes back serialised as JSON, so the receiver must parse it back
                // into BankListDto.
                intent.putExtra("bank", JsonUtil.toJson(datas.get(position)));
                finishResult(intent);
            }

        });
        bankAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View v, int position) {

                // Only the right-hand button acts; the left-button and confirm callbacks are left
                // empty.
                HintDialog deleteDialog = new HintDialog(mContext, "", "您确定要删除吗？", "取消", "确定");
                deleteDialog.setCallback(new HintDialog.Callback() {
                    @Override
                    public void onClickConfirm() {

                    }

                    @Override
                    public void onClickLeftBtn() {

                    }

                    @Override
                    public void onClickRightBtn() {
                        deleteDialog.dismiss();
                        // The id is read from datas when the button is tapped. After a successful
                        // delete the whole list is fetched again rather than the row being removed
                        // locally.
                        delBank(datas.get(position).id);
                    }
                });
                deleteDialog.show();

            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as backing out of BalanceBankActivity, is ignored.
        if (resultCode != RESULT_OK) {
            return;
        } else {
            if (requestCode == 2000) {
                loadBank();
            }
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_with_type;
    }

    @OnClick({R.id.rl_wechat, R.id.rl_alipay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_wechat:
                // A linked wallet returns at once. Otherwise the tap only starts linking, and the
                // user must tap again afterwards to choose it.
                if (Hawk.get("withState", false)) {

                    Intent intent = new Intent();
                    intent.putExtra("type", "wechat");
                    finishResult(intent);
                } else {
                    ShareSdkUtil.thirdPartLogin(ShareType.Wechat, loginCallback);
                }
                break;
            case R.id.rl_alipay:
                if (Hawk.get("withStateAlipay", false)) {
                    Intent intent = new Intent();
                    intent.putExtra("type", "alipay");
                    finishResult(intent);
                } else {
                    showAlipayAuth();
                }

                break;
        }
    }

    private void showAlipayAuth() {
        // The server supplies the string that AliAuthThread needs, and the thread reports back
        // through handler rather than through this callback.
        Api.USER_API.authZfb().enqueue(new CallBack<String>() {
            @Override
            public void success(String s) {
                new AliAuthThread(mContext, handler, s).start();
            }

            @Override
            public void fail(int code, String message) {

                showToast(message);
            }
        });

    }

    /**
     * Receives AliAuthThread's reply, expecting obj to be a Map when what is 1. Both the
     * resultStatus check and the result_code check must pass to reach checkBindAli; any other
     * reply with what 1 shows the auth error toast.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Log.e("data", msg.what + "");
            if (msg.what == 1) {
                Map object = (Map) msg.obj;
                if ("9000".equals(object.get("resultStatus"))) {
                    String result = (String) object.get("result");
                    // The result is a query string, so it is appended after baseUrl and "?" to let
                    // Uri parse it. For result "result_code=200&user_id=42", result_code reads
                    // "200" and user_id "42" is passed on.
                    Uri uri = Uri.parse(Http.baseUrl + "?" + result);
                    if ("200".equals(uri.getQueryParameter("result_code"))) {
                        String user_id = uri.getQueryParameter("user_id");
                        checkBindAli(user_id);
                        return;
                    }
                }
                showToast(R.string.show_auths_error);
            }
        }
    };

    /**
     * Outcome of the WeChat login; only openId is used, and it goes to checkBind to link the
     * wallet.
     */
    private ThirdPartLoginCallback loginCallback = new ThirdPartLoginCallback() {
        @Override
        public void success(String openId, String unionId, String nickName, String headImgUrl, String gender, ShareType shareType) {
            checkBind(openId);
        }

        @Override
        public void error(Platform platform, Throwable throwable) {
            LogUtil.e("LoginActivity", "throwable = " + throwable);
            // Concatenation turns the throwable into its text, so a null throwable becomes "null"
            // and gets the generic error. Only a missing WeChat client gets its own message.
            if (("" + throwable).contains("WechatClientNotExistException")) {
                showToast(R.string.not_install_wechat);
                return;
            }
            showToast(R.string.show_auths_error);
        }

        @Override
        public void cancel(Platform platform) {
            showToast(R.string.show_auths_cancel);
        }
    };

    /**
     * code is the WeChat openId. withState is set only when the server accepts it; on failure the
     * flag is untouched and the user can retry.
     */
    private void checkBind(String code) {
        showLoading();
        Api.USER_API.balanceDetail(code).enqueue(new CallBack<EmptyDto>() {

            @Override
            public void success(EmptyDto o) {
                dismissLoading();
                Hawk.put("withState", true);
                tvWechat.setText(R.string.input_withdraw_already);
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showToast(R.string.show_auths_error);
            }
        });
    }

    /**
     * Same flow as checkBind, but for the Alipay user_id and the withStateAlipay flag.
     */
    private void checkBindAli(String code) {
        showLoading();
        Api.USER_API.bindAliUserId(code).enqueue(new CallBack<EmptyDto>() {

            @Override
            public void success(EmptyDto o) {
                dismissLoading();
                Hawk.put("withStateAlipay", true);
                tvAlipay.setText(R.string.input_withdraw_already);
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showToast(R.string.show_auths_error);
            }
        });
    }

    /**
     * code is a bank id taken from datas. Success reloads the list; failure shows the server
     * message and leaves the list as it was.
     */
    private void delBank(String code) {
        showLoading();
        Api.USER_API.removeMemberBank(code).enqueue(new CallBack<EmptyDto>() {

            @Override
            public void success(EmptyDto o) {
                dismissLoading();
                loadBank();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showToast(msg);
            }
        });
    }

    private void loadBank() {
        // Also serves as the refresh after a card is added or deleted; dismissLoading here closes
        // the spinner that delBank opened.
        Api.USER_API.getMemberBankList().enqueue(new CallBack<List<BankListDto>>() {

            @Override
            public void success(List<BankListDto> bankListDto) {
                dismissLoading();
                // Clearing and refilling keeps the same list object that was handed to BankAdapter
                // and that the click handlers index.
                datas.clear();
                datas.addAll(bankListDto);
                bankAdapter.notifyDataSetChanged();
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showToast(msg);
            }
        });
    }
}
