/*
 * Shows three message categories, each with its latest text, its time and an unread badge. Every
 * onResume fetches one summary from the server and fills all three rows through showItem. Tapping
 * a row opens the message list with a type that selects the category.
 */
package com.vellevo.wjshop.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.ui.auths.LoginActivity;
import com.vellevo.wjshop.ui.user.dto.MessageCenterDto;

/**
 * 消息中心：系统消息、订单消息、服务工单消息三类，各显示最新一条、时间和未读数，点开进入该类的消息列表
 */
public class MessageCenterActivity extends BaseActivity {

    /**
     * Each category uses a content view, a time view and a count view, and showItem fills all
     * three together.
     */
    @BindView(R.id.tv_system_content)
    TextView mTvSystemContent;
    @BindView(R.id.tv_system_time)
    TextView mTvSystemTime;
    @BindView(R.id.tv_system_count)
    TextView mTvSystemCount;
    @BindView(R.id.tv_order_content)
    TextView mTvOrderContent;
    @BindView(R.id.tv_order_time)
    TextView mTvOrderTime;
    @BindView(R.id.tv_order_count)
    TextView mTvOrderCount;
    @BindView(R.id.tv_service_content)
    TextView mTvServiceContent;
    @BindView(R.id.tv_service_time)
    TextView mTvServiceTime;
    @BindView(R.id.tv_service_count)
    TextView mTvServiceCount;

    @Override
    protected int getViewId() {
        return R.layout.activity_message_center;
    }

    /**
     * No extras are read; the screen needs none to load.
     */
    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.message_center));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从消息列表回来时未读数会变，每次回到本页都重新取
        messageCentre();
    }

    /**
     * A failed call leaves the rows as they were and passes the error to the base class.
     */
    private void messageCentre() {
        Api.USER_API.messageCentre().enqueue(new CallBack<MessageCenterDto>() {
            @Override
            public void success(MessageCenterDto dto) {
                // A null count is treated as zero, both here and for the service count.
                int orderCount = dto.orderCount == null ? 0 : dto.orderCount;
                int serviceCount = dto.serviceOrderCount == null ? 0 : dto.serviceOrderCount;
                // count 是总条数，系统消息为其余部分
                int systemCount = Math.max(0, (dto.count == null ? 0 : dto.count) - orderCount - serviceCount);
                // Example: count 10, orderCount 3 and serviceOrderCount 2 give 5 system messages.
                // Count 4 with the same two values would give -1, which is clamped to 0.
                showItem(mTvSystemContent, mTvSystemTime, mTvSystemCount, dto.content, dto.messageTime, systemCount);
                showItem(mTvOrderContent, mTvOrderTime, mTvOrderCount, dto.orderContent, dto.orderMessageTime, orderCount);
                showItem(mTvServiceContent, mTvServiceTime, mTvServiceCount, dto.serviceContent, dto.serviceMessageTime, serviceCount);
            }

            @Override
            public void fail(int code, String msg) {
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }

    private void showItem(TextView content, TextView time, TextView count, String text, String timeText, int num) {
        // A null text shows a placeholder instead of an empty row.
        content.setText(text == null ? "暂无消息" : text);
        time.setText(timeText == null ? "" : timeText);
        count.setText(String.valueOf(num));
        // A zero badge is hidden rather than showing 0.
        count.setVisibility(num == 0 ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.ll_system, R.id.ll_order, R.id.ll_service})
    public void onViewClicked(View view) {
        // type 与 SystemMessageActivity 一致：1 系统、3 订单、其余（2）服务工单
        Bundle bundle = new Bundle();
        // An id outside the three cases would leave type unset, though only these three views are
        // routed here.
        switch (view.getId()) {
            case R.id.ll_system:
                bundle.putInt("type", 1);
                break;
            case R.id.ll_order:
                bundle.putInt("type", 3);
                break;
            case R.id.ll_service:
                bundle.putInt("type", 2);
                break;
        }
        // The list opens on top of this screen, so any change it makes to unread counts shows here
        // once it closes.
        startActivity(bundle, SystemMessageActivity.class);
    }
}
