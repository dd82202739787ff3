/*
 * Fills a service-order detail screen from the ServiceOrderDetail that loadData stores. init reads
 * that object, so loadData has to run before init and before any copy click. init builds the user
 * line and a list of label/value DeventDetail rows shown through ServiceDetailItemAdapter. It then
 * fills the status header and order-info columns, which depend on serviceOrderState, plus the
 * contact lines and two image grids parsed from JSON strings. Tapping a grid item opens
 * PlayerActivity for a URL ending in mp4 or MP4, and otherwise opens BigImageShowActivity with the
 * full URL list and the tapped position.
 */
package com.vellevo.wjshop.ui.sorder;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.library.activity.BaseFragment;
import com.library.activity.BigImageShowActivity;
import com.library.adapter.recyclerview.OnItemListener;
import com.library.http.JsonUtil;
import com.library.utils.DateUtil;
import com.library.utils.StringUtil;
import com.library.widget.TimeTextView;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.ui.home.PlayerActivity;
import com.vellevo.wjshop.ui.order.adapter.CheckEvaluationPictureAdapter;
import com.vellevo.wjshop.ui.order.adapter.LabelPictureAdapter;
import com.vellevo.wjshop.ui.sorder.adapter.ServiceDetailItemAdapter;
import com.vellevo.wjshop.ui.sorder.dto.DeventDetail;
import com.vellevo.wjshop.ui.sorder.dto.ServiceOrderDetail;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SOrderDetailFragment extends BaseFragment {
    /**
     * These views are assigned by SOrderDetailFragment_ViewBinding from the ids in their
     * annotations, and are set back to null when it unbinds.
     */
    @BindView(R.id.tv_order_status)
    TextView mTvOrderStatus;
    @BindView(R.id.tv_time)
    TimeTextView mTvTime;
    @BindView(R.id.iv_order_status)
    ImageView mIvOrderStatus;
    @BindView(R.id.tv_user_label)
    TextView tvUserLabel;
    @BindView(R.id.tv_user_data)
    TextView tvUserData;
    @BindView(R.id.tv_order_information_text)
    TextView tvOrderInformationText;
    @BindView(R.id.tv_order_information)
    TextView tvOrderInformation;
    @BindView(R.id.tv_copy_order_number)
    TextView tvCopyOrderNumber;
    @BindView(R.id.ll_order_information_root)
    LinearLayout llOrderInformationRoot;
    @BindView(R.id.after_image)
    RecyclerView afterImage;
    @BindView(R.id.plug_image)
    RecyclerView plugImage;
    @BindView(R.id.ll_image_root)
    LinearLayout llImage;
    @BindView(R.id.tv_receipt_name_and_phone)
    TextView mTvReceiptNameAndPhone;
    @BindView(R.id.tv_receipt_address)
    TextView mTvReceiptAddress;
    @BindView(R.id.ll_order_info)
    RecyclerView llOrderInfo;
    /**
     * Rows for llOrderInfo, appended by init in the order they appear on screen.
     */
    private List<DeventDetail> codeDtos = new ArrayList<DeventDetail>();
    private ServiceDetailItemAdapter serviceDetailItemAdapter;
    /**
     * Set only by loadData; every read in init and onClick goes through this field, so it must be
     * non-null by then.
     */
    private ServiceOrderDetail response;

    @Override
    protected int getViewId() {
        return R.layout.fragment_service_detail;
    }

    @Override
    protected void init(Bundle rootView) {
        tvUserLabel.setText("下单用户信息\n联系方式");
        // Only userType 0, 1 and 2 pick a role suffix; any other value leaves tvUserData with
        // whatever text the layout gave it.
        if (response.userType == 0) {
            tvUserData.setText(response.userName + "-超级会员\n" + response.userPhone);
        } else if(response.userType == 1){
            tvUserData.setText(response.userName + "-超级合伙人\n" + response.userPhone);
        } else if(response.userType == 2){
            tvUserData.setText(response.userName + "-安装工\n" + response.userPhone);
        }

        // startTime stays empty when serviceDate is empty; otherwise the full timestamp is cut to
        // its day and joined with the hour range, so hours 9 and 11 give "<day> 9:00-11:00".
        String startTime = "";
        if (!StringUtil.isEmpty(response.serviceDate)) {
            Date date = DateUtil.parseToDate(response.serviceDate, "yyyy-MM-dd HH:mm:ss");
            startTime = DateUtil.parseToString(date , "yyyy-MM-dd") + " " + response.serviceStartHour + ":00-" + response.serviceEndHour +":00";
        }

        // The adapter receives the codeDtos list before any rows are added to it below.
        serviceDetailItemAdapter = new ServiceDetailItemAdapter(codeDtos);
        llOrderInfo.setLayoutManager(new LinearLayoutManager(mContext));
        llOrderInfo.setAdapter(serviceDetailItemAdapter);
        llOrderInfo.setHasFixedSize(true);
        // Turning off nested scrolling lets this list move with the enclosing scroll container
        // instead of scrolling on its own.
        llOrderInfo.setNestedScrollingEnabled(false);

        // Detail rows depend on the service type
        if (response.serviceType == 1) {
            // Type 1 yields six rows; a null isShipping or onlineStatus is shown as the negative
            // answer, the same as a value other than 1.
            codeDtos.add(new DeventDetail(1, "服务类型", "安装"));
            codeDtos.add(new DeventDetail(1, "安装产品", response.productName));
            codeDtos.add(new DeventDetail(1, "物流状态", response.isShipping != null && response.isShipping == 1 ? "已到货" : "未到货"));
            codeDtos.add(new DeventDetail(1, "是否已联网",  response.onlineStatus != null && response.onlineStatus == 1 ? "是" : "否"));
            // The amount goes through to2Decimal here, unlike the raw serviceAmount used in the
            // order-info column further down.
            codeDtos.add(new DeventDetail(1, "服务金额", StringUtil.to2Decimal(response.serviceAmount)));
            codeDtos.add(new DeventDetail(1, "备注",  response.remark != null ? response.remark : "暂无备注"));
        } else if(response.serviceType == 3){
            // Type 3 yields seven rows; faultType and afterDesc are passed through as they are,
            // with no null fallback.
            codeDtos.add(new DeventDetail(1, "服务类型", "保修"));
            codeDtos.add(new DeventDetail(1, "报修产品", response.productName));
            codeDtos.add(new DeventDetail(1, "故障类型", response.faultType));
            codeDtos.add(new DeventDetail(1, "是否完成", response.finishStatus != null && response.finishStatus == 1 ? "是" : "否"));
            codeDtos.add(new DeventDetail(1, "服务金额", StringUtil.to2Decimal(response.serviceAmount)));
            codeDtos.add(new DeventDetail(1, "维修办法", response.afterDesc));
            codeDtos.add(new DeventDetail(1, "备注",  response.remark != null ? response.remark : "暂无备注"));
        } else {
            // Every serviceType other than 1 and 3 lands here, including 2, which the finish-image
            // code below treats specially.
            codeDtos.add(new DeventDetail(1, "服务类型", "保养"));
            codeDtos.add(new DeventDetail(1, "保养产品", response.productName));
            codeDtos.add(new DeventDetail(1, "保养方式", response.afterDesc));
            codeDtos.add(new DeventDetail(1, "是否完成", response.finishStatus != null && response.finishStatus == 1 ? "是" : "否"));
            codeDtos.add(new DeventDetail(1, "服务金额", StringUtil.to2Decimal(response.serviceAmount)));
            codeDtos.add(new DeventDetail(1, "备注",  response.remark != null ? response.remark : "暂无备注"));
        }

        // Only state 0 appends a seventh or eighth row with the cancel cause, or a placeholder
        // when the cause is null.
        if(response.serviceOrderState == 0) {
            codeDtos.add(new DeventDetail(1, "取消原因", response.cancelCause == null ? "无" : response.cancelCause));
        }

        // Each listed state sets the status string, a time line, and two columns whose lines must
        // pair up one to one, for example four labels and four values for state 25; any unlisted
        // state leaves these views unchanged.
        if (response.serviceOrderState == 0) {
            mTvOrderStatus.setText(R.string.has_cancel);
            mTvTime.setText(response.updateTime + "取消");
            tvOrderInformationText.setText("订单号\n创建时间");
            tvOrderInformation.setText(response.serviceOrderSn + "\n" + response.createTime);
        } else if (response.serviceOrderState == 10) {
            mTvOrderStatus.setText(R.string.un_receive);
            mTvTime.setText(response.updateTime + "提交");
            tvOrderInformationText.setText("订单号\n创建时间");
            tvOrderInformation.setText(response.serviceOrderSn + "\n" + response.createTime);
        }else if (response.serviceOrderState == 20) {
            mTvTime.setText(response.updateTime + "接单");
            mTvOrderStatus.setText(R.string.unrive);
            tvOrderInformationText.setText("订单号\n创建时间");
            tvOrderInformation.setText(response.serviceOrderSn + "\n" + response.createTime);
        } else if (response.serviceOrderState == 25) {
            mTvTime.setText(response.updateTime + "接单");
            mTvOrderStatus.setText(R.string.inservice);
            tvOrderInformationText.setText("订单号\n创建时间\n接单时间\n上门时间");
            tvOrderInformation.setText(response.serviceOrderSn + "\n" + response.createTime+ "\n" + response.receiveOrderTime + "\n" + response.arriveTime);
        } else if (response.serviceOrderState == 26) {
            // From state 26 on, the time line uses finishTime and the column gains the raw
            // serviceAmount.
            mTvTime.setText(response.finishTime + "完成");
            mTvOrderStatus.setText(R.string.unaudit);
            tvOrderInformationText.setText("订单号\n订单金额\n创建时间\n接单时间\n上门时间\n完成时间");
            tvOrderInformation.setText(response.serviceOrderSn +"\n" + response.serviceAmount + "\n"  + response.createTime+ "\n" + response.receiveOrderTime + "\n" + response.arriveTime + "\n" + response.finishTime);
        }else if (response.serviceOrderState == 40) {
            // States 40 and 50 build identical columns with dealTime appended and differ only in
            // the status string.
            mTvOrderStatus.setText(R.string.finished);
            mTvTime.setText(response.finishTime + "完成");
            tvOrderInformationText.setText("订单号\n订单金额\n创建时间\n接单时间\n上门时间\n完成时间\n成交时间");
            tvOrderInformation.setText( response.serviceOrderSn +"\n" + response.serviceAmount + "\n" + response.createTime+ "\n" + response.receiveOrderTime + "\n" + response.arriveTime + "\n" +  response.finishTime + "\n" +  response.dealTime);
        }else if (response.serviceOrderState == 50) {
            mTvOrderStatus.setText(R.string.has_evaluate);
            mTvTime.setText(response.finishTime + "完成");
            tvOrderInformationText.setText("订单号\n订单金额\n创建时间\n接单时间\n上门时间\n完成时间\n成交时间");
            tvOrderInformation.setText(response.serviceOrderSn+"\n" + response.serviceAmount + "\n" + response.createTime+ "\n" + response.receiveOrderTime + "\n" + response.arriveTime + "\n" +  response.finishTime + "\n" +  response.dealTime);
        }
        mTvReceiptNameAndPhone.setText(response.contactUser + " " + response.contactTelephone);
        // The address parts are concatenated with no separator between them.
        mTvReceiptAddress.setText(response.contactProvince + response.contactCity + response.contactArea + response.contactAddress);


        // A null or empty finishImage, or the literal 'NULL', hides the whole image root; the
        // plug-image block below may make it visible again.
        if(response.finishImage == null || "".equals(response.finishImage) || "'NULL'".equals(response.finishImage)){
            llImage.setVisibility(View.GONE);
        }else {

            // The JSON is parsed as a map: for type 2 a string list is read under "matainImage",
            // and for other types each key is a label whose value is the URL.
            Map<String, Object> finishImages = JsonUtil.fromJson(response.finishImage, Map.class);
            // datas and imageUrls grow in step, so an adapter position indexes both; they are
            // final because the click listener captures them.
            final List<Map<String,String>> datas = new ArrayList<>();
            final ArrayList<String> imageUrls = new ArrayList<>();

            if (response.serviceType == 2) {
                List<String> matainList =  (List<String>) finishImages.get("matainImage");
                for (String key : matainList) {
                    Map<String,String> map = new HashMap<>();
                    map.put("label", "");
                    map.put("value", key);
                    datas.add(map);
                    imageUrls.add(key);
                }
            } else {
                Set<String> keySet = finishImages.keySet();
                for (String key : keySet) {
                    // Entries with an empty key are skipped, so the keys never turn into
                    // blank-labelled tiles.
                    if (!StringUtil.isEmpty(key)) {
                        Map<String,String> map = new HashMap<>();
                        map.put("label", key);
                        // Prefixing "" turns any JSON value type into its string form.
                        map.put("value", "" + finishImages.get(key));
                        datas.add(map);
                        imageUrls.add("" + finishImages.get(key));
                    }
                }
            }

            if(datas.size() > 0){
                LabelPictureAdapter labelPictureAdapter = new LabelPictureAdapter(datas);
                // The finish images go in a two-column grid.
                GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
                layoutManager.setAutoMeasureEnabled(true);
                layoutManager.setSmoothScrollbarEnabled(true);
                afterImage.setLayoutManager(layoutManager);
                afterImage.setAdapter(labelPictureAdapter);
                afterImage.setHasFixedSize(true);
                afterImage.setNestedScrollingEnabled(false);

                labelPictureAdapter.setOnItemClickListener(new OnItemListener() {
                    @Override
                    public void onItem(View v, int position) {

                        // A URL ending in mp4 or MP4 goes to the player under the "vedio" key;
                        // anything else opens the image viewer at the same position in imageUrls.
                        String url = datas.get(position).get("value");
                        if(url.endsWith("mp4") || url.endsWith("MP4")){
                            Bundle bundle = new Bundle();
                            bundle.putString("vedio", url);
                            startActivity(bundle, PlayerActivity.class);
                        }else {
                            BigImageShowActivity.start(mContext, imageUrls, position);
                        }

                    }
                });

                // The after_label heading is shown only for type 2.
                if (response.serviceType == 2) {
                    mRootView.findViewById(R.id.after_label).setVisibility(View.VISIBLE);
                }

                llImage.setVisibility(View.VISIBLE);
            } else {
                // A parsed map that yields no entries hides the root, just as a missing string
                // does.
                llImage.setVisibility(View.GONE);
            }
        }


        // The same null, empty and 'NULL' checks apply here, but an absent value changes nothing,
        // so the visibility set above stands.
        if(response.plugImage == null || "".equals(response.plugImage) || "'NULL'".equals(response.plugImage)){

        }else {
            // The plug images are read as a plain JSON array of URL strings.
            final List<String> datas = JsonUtil.fromJson(response.plugImage, new TypeToken<List<String>>() {
            });

            if(datas.size() > 0) {

                CheckEvaluationPictureAdapter pictureAdapter = new CheckEvaluationPictureAdapter(datas);
                // The plug images go in a four-column grid.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
                plugImage.setLayoutManager(gridLayoutManager);
                plugImage.setAdapter(pictureAdapter);
                plugImage.setHasFixedSize(true);
                plugImage.setNestedScrollingEnabled(false);

                pictureAdapter.setOnItemClickListener(new OnItemListener() {
                    @Override
                    public void onItem(View v, int position) {
                        String url = datas.get(position);
                        if(url.endsWith("mp4") || url.endsWith("MP4")){
                            Bundle bundle = new Bundle();
                            bundle.putString("vedio", url);
                            startActivity(bundle, PlayerActivity.class);
                        }else {
                            // The viewer receives the whole plug list and the tapped index.
                            BigImageShowActivity.start(mContext, (ArrayList<String>) datas, position);
                        }
                    }
                });

                // This shows the plug heading and the shared image root, even when the
                // finish-image check hid that root.
                mRootView.findViewById(R.id.plug_label).setVisibility(View.VISIBLE);
                llImage.setVisibility(View.VISIBLE);
            }

        }

    }

    @Override
    protected void firstInit(Bundle rootView) {
    }

    /**
     * Only stores the object; nothing is redrawn here, so the values appear only when init runs
     * afterwards.
     */
    public void loadData(ServiceOrderDetail response) {
        this.response = response;
    }

    @OnClick({R.id.tv_copy_order_number})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_copy_order_number:
                // The order number is read from response, and the clipboard service is reached
                // through the host activity, so the fragment must be attached.
                ClipboardManager cmb = (ClipboardManager) SOrderDetailFragment.this.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("Label",response.serviceOrderSn));
                showToast(R.string.copy_sccuess);
                break;
        }
    }
}
