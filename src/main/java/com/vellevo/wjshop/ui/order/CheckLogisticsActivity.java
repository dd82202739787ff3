/*
 * Shows the shipping trail for one order as a list, from one of three sources: a ShippingDto
 * handed in, a list of JdShippingDto handed in as a JSON string, or a courier code and waybill
 * number sent to the order API. One of the two open methods fills the bundle, and onGetBundle
 * reads it back into fields that init then uses. init binds the adapter to datas and picks a
 * source. A ShippingDto is rendered straight away by shipping. Otherwise shippingData or
 * shippingJd fetches the data, and their success callbacks store the response in those same fields
 * and refresh the same adapter.
 */
package com.vellevo.wjshop.ui.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.library.http.JsonUtil;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.ui.auths.LoginActivity;
import com.vellevo.wjshop.ui.order.adapter.CheckLogisticsAdapter;
import com.vellevo.wjshop.ui.order.dto.JdShippingDto;
import com.vellevo.wjshop.ui.order.dto.ShippingDto;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流信息
 */
public class CheckLogisticsActivity extends BaseActivity {

    /**
     * 订单id
     */
    private static final String EXTAR_KEY_ORDER_ID = "orderId";

    @BindView(R.id.rv_logistics)
    RecyclerView mRvLogistics;
    @BindView(R.id.sv_root)
    NestedScrollView mSvRoot;
    /**
     * 已收货图标
     */
    @BindView(R.id.iv_status)
    ImageView mIvStatus;
    /**
     * 快递名字
     */
    @BindView(R.id.tv_express_name)
    TextView tvExpressName;
    /**
     * 运单号
     */
    @BindView(R.id.tv_express_number)
    TextView tvExpressNumber;
    @BindView(R.id.ll_received_root)
    LinearLayout mLlReceivedRoot;
    @BindView(R.id.ll_no_logistics_information)
    LinearLayout mLlNoLogisticsInformation;

    private String orderId;
    /**
     * Set from the bundle or replaced by the shippingData response; whether it is null decides
     * which branch init and shipping take.
     */
    private ShippingDto shippingDto;
    /**
     * JD entries, either decoded from the JSON extra or replaced by the shippingJd response.
     */
    private List<JdShippingDto> jdShippingDtos;
    private String shippingCode;
    private String expressCode;
    /**
     * Read with getInt, so it is 0 rather than null when the key is missing; only the value 1
     * sends init to shippingJd.
     */
    private Integer isJdOrder;

    CheckLogisticsAdapter adapter;
    /**
     * Backing list given to the adapter in init; when the lookup message is not ok, shipping
     * appends a single placeholder entry here.
     */
    List<ShippingDto.DetailBean.DataBean> datas = new ArrayList<ShippingDto.DetailBean.DataBean>();

    /**
     * 打开物流信息页面
     *
     * @param activity       当前页面
     * @param orderId        订单 id
     * @param shippingDto    物流信息
     * @param jdShippingDtos 京东物流信息
     */
    public static void open(BaseActivity activity, String orderId, ShippingDto shippingDto,
                            List<JdShippingDto> jdShippingDtos) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTAR_KEY_ORDER_ID, orderId);
        bundle.putSerializable("shippingDto", shippingDto);
        // The JD list travels as a JSON string, and onGetBundle parses it back with a TypeToken so
        // the List<JdShippingDto> element type is restored.
        bundle.putString("jdShippingDtos", JsonUtil.toJson(jdShippingDtos));
        activity.startActivity(bundle, CheckLogisticsActivity.class);
    }

    /**
     * 打开物流信息页面
     *
     * @param activity     当前页面
     * @param orderId      订单id
     * @param shippingCode 快递公司编码
     * @param expressCode  运单号
     */
    public static void open(BaseActivity activity, String orderId, String shippingCode, String expressCode) {
        // This form passes no ShippingDto or JD list, so init falls through to a network lookup
        // using these codes.
        Bundle bundle = new Bundle();
        bundle.putString(EXTAR_KEY_ORDER_ID, orderId);
        bundle.putString("shippingCode", shippingCode);
        bundle.putString("expressCode", expressCode);
        activity.startActivity(bundle, CheckLogisticsActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_check_logistics;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Falls back to "0" when the caller supplied no order id.
        orderId = bundle.getString(EXTAR_KEY_ORDER_ID, "0");
        shippingDto = (ShippingDto) bundle.getSerializable("shippingDto");
        String strJdShippingDtos = bundle.getString("jdShippingDtos");
        // Parsed only when present; a missing string leaves jdShippingDtos null, so init does not
        // take the JD branch.
        if (strJdShippingDtos != null)
            jdShippingDtos = JsonUtil.fromJson(strJdShippingDtos, new TypeToken<List<JdShippingDto>>(){});
        shippingCode = bundle.getString("shippingCode");
        expressCode = bundle.getString("expressCode");
        isJdOrder = bundle.getInt("isJdOrder");
    }

    @Override
    protected void init(Bundle bundle) {

        setTitle(getString(R.string.check_logistics));
        adapter = new CheckLogisticsAdapter(mContext, datas);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);

        mRvLogistics.setLayoutManager(linearLayoutManager);
        mRvLogistics.setHasFixedSize(true);
        mRvLogistics.setAdapter(adapter);
        // Header text comes first from the ShippingDto's courier name and waybill, then from a
        // fixed JD label, then from the raw codes in the bundle; the branches below may overwrite
        // it with labelled forms.
        if (shippingDto != null) {
            tvExpressName.setText(shippingDto.detail.com);
            tvExpressNumber.setText(shippingDto.express);
        } else if (jdShippingDtos != null) {
            // 京东物流信息界面标题
            tvExpressName.setText("京东物流");
            tvExpressNumber.setText("-");
        } else {
            tvExpressName.setText(shippingCode);
            tvExpressNumber.setText(expressCode);
        }
        // The received block is always shown and the no-information block always hidden, whatever
        // data arrives.
        mLlReceivedRoot.setVisibility(View.VISIBLE);
        mLlNoLogisticsInformation.setVisibility(View.GONE);
        // A ShippingDto is rendered directly. Otherwise a passed JD list is rendered in place.
        // Otherwise isJdOrder equal to 1 fetches the JD trail. Any other case queries the generic
        // logistics endpoint.
        if (shippingDto == null) {
            if (jdShippingDtos != null) {
                // Same rendering as the success callback of shippingJd: forList converts the JD
                // entries into the adapter's items and the waybill line is hidden.
                adapter.clear();
                mRvLogistics.setVisibility(View.VISIBLE);
                adapter.addAll(JdShippingDto.forList(jdShippingDtos));
                adapter.notifyDataSetChanged();
                tvExpressName.setText(String.format("配送方式：%1$s", "京东物流"));
                tvExpressNumber.setVisibility(View.GONE);
            } else if (isJdOrder != null && isJdOrder == 1) {
                shippingJd();
            } else {
                shippingData();
            }
        } else {
            shipping();
        }

    }

    /**
     * Requires shippingDto and its detail to be non-null. When detail.message is "ok", the header
     * is relabelled and detail.data fills the list. Otherwise the list shows one entry with an
     * empty time and the message as its text.
     */
    private void shipping() {
        adapter.clear();
        mRvLogistics.setVisibility(View.VISIBLE);
        if ("ok".equals(shippingDto.detail.message)) {
            tvExpressName.setText(String.format("配送方式：%1$s", shippingDto.express));
            tvExpressNumber.setText(String.format("运单编码：%1$s", shippingDto.detail.nu));
            adapter.addAll(shippingDto.detail.data);
            adapter.notifyDataSetChanged();
        } else {
            ShippingDto.DetailBean.DataBean vo = new ShippingDto.DetailBean.DataBean();
            vo.ftime = "";
            vo.context = shippingDto.detail.message;
            datas.add(vo);
            adapter.addAll(datas);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 查看物流
     */
    private void shippingData() {
        // The loading indicator is dismissed in both callbacks.
        showLoading();
        Api.ORDER_API.checkLogistics(orderId, shippingCode, expressCode).enqueue(new CallBack<ShippingDto>
                () {
            @Override
            public void success(ShippingDto response) {
                // Stored before calling shipping, which reads the field and not the callback
                // parameter.
                shippingDto = response;
                shipping();
                dismissLoading();
            }

            @Override
            public void fail(int errorCode, String errorMsg) {
                dismissLoading();
                showToast(errorMsg);
            }
        });
    }

    /**
     * 京东查看物流
     */
    private void shippingJd() {
        Api.ORDER_API.checkJdLogistics(orderId).enqueue(new CallBack<List<JdShippingDto>>
                () {
            @Override
            public void success(List<JdShippingDto> response) {
                // Kept in the field and converted with forList, matching the in-place JD branch of
                // init.
                jdShippingDtos = response;
                adapter.clear();
                mRvLogistics.setVisibility(View.VISIBLE);
                adapter.addAll(JdShippingDto.forList(jdShippingDtos));
                adapter.notifyDataSetChanged();
                tvExpressName.setText(String.format("配送方式：%1$s", "京东物流"));
                tvExpressNumber.setVisibility(View.GONE);
                dismissLoading();
            }

            @Override
            public void fail(int errorCode, String errorMsg) {
                dismissLoading();
                // Hands the error code and LoginActivity to showStatusMsg instead of showing a
                // plain toast.
                showStatusMsg(errorCode, errorMsg, LoginActivity.class);
            }
        });
    }
}
