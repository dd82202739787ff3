/*
 * Shows one service order, fetched by its id, and lets the user copy its order number or accept
 * the order. onGetBundle must store the id before init sends the detail request, because the
 * request reads that field. The success callback fills the text views, picks which rows to show
 * from the service type, builds an image grid and may reveal the accept button. orderSn is set
 * only by that callback and read by the copy action. doReceiver reuses orderId for a second
 * request after the user confirms a dialog.
 */
package com.vellevo.wjshop.ui.sorder;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.activity.BigImageShowActivity;
import com.library.adapter.recyclerview.OnItemListener;
import com.library.dialog.HintDialog;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.utils.DateUtil;
import com.library.utils.StringUtil;
import com.library.widget.BGButton;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.ui.auths.LoginActivity;
import com.vellevo.wjshop.ui.order.adapter.CheckEvaluationPictureAdapter;
import com.vellevo.wjshop.ui.sorder.dto.ServiceOrderDetail;

import java.util.ArrayList;
import java.util.List;

public class ServiceDetailActivity extends BaseActivity {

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
    @BindView(R.id.btn_accept)
    BGButton btnAccept;
    @BindView(R.id.rv_picture)
    RecyclerView rvPicture;
    @BindView(R.id.ll_image_root)
    LinearLayout llImageRoot;
    @BindView(R.id.to_user_root)
    LinearLayout llUserRoot;
    @BindView(R.id.service_type)
    TextView serviceType;
    @BindView(R.id.baoyang_type)
    TextView baoyangType;
    @BindView(R.id.is_in_service)
    TextView isInService;
    @BindView(R.id.product_info)
    TextView productInfo;

    @BindView(R.id.service_time)
    TextView serviceTime;
    @BindView(R.id.contact)
    TextView contact;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.area)
    TextView area;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.to_user)
    TextView toUser;

    /**
     * Read from the launching bundle under the key "id"; both the detail request and the accept
     * request use it.
     */
    private String orderId;
    /**
     * Order number from the detail response; it stays null until the detail request succeeds.
     */
    private String orderSn;

    @Override
    protected int getViewId() {
        return R.layout.activity_service_order;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        orderId = bundle.getString("id");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.service_detail);
        // These two-line labels match the two-line values set in the callback, one "\n" between
        // the rows.
        tvOrderInformationText.setText("订单号\n创建时间");
        tvUserLabel.setText("超级会员信息\n联系方式");
        // The request starts on every init. On error the status message is shown, and the views keep
        // whatever the layout holds.
        Api.newsApi.serviceOrderDetail(orderId).enqueue(new CallBack<ServiceOrderDetail>() {
            @Override
            public void success(ServiceOrderDetail data) {
                tvOrderInformation.setText(data.serviceOrderSn + "\n" + data.serviceDate);
                tvUserData.setText(data.userName + "\n" + data.userPhone);
                orderSn = data.serviceOrderSn;
                // Keeps only the day part of the full timestamp and adds the hour range, so start
                // hour 9 and end hour 11 give the suffix " 9:00-11:00". Hours are printed as
                // given, so 9 is not padded to 09.
                String time = DateUtil.parseToString(DateUtil.parseToDate(data.serviceDate, "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd") + " " + data.serviceStartHour + ":00-" + data.serviceEndHour + ":00";

                // The installer row is shown only when a name is present and is hidden otherwise,
                // whatever the layout's default.
                if (!StringUtil.isEmpty(data.installerName)){
                    llUserRoot.setVisibility(View.VISIBLE);
                    toUser.setText(data.installerName);
                }else {
                    llUserRoot.setVisibility(View.GONE);
                }
                // Type 1 hides both the maintenance-kind row and the warranty row, type 3 hides
                // only the maintenance-kind row, and any other value takes the last branch and
                // shows both. The remaining fields are filled the same way in all three branches.
                if (data.serviceType == 1){
                    serviceType.setText("安装");
                    findViewById(R.id.baoyang_root).setVisibility(View.GONE);
                    findViewById(R.id.in_service_root).setVisibility(View.GONE);
                    productInfo.setText(data.productName);
                    serviceTime.setText(time);
                    contact.setText(data.contactUser);
                    phone.setText(data.contactTelephone);
                    area.setText(data.contactProvince + data.contactCity + data.contactArea);
                    address.setText(data.contactAddress);
                    remark.setText(data.remark);
                }else if (data.serviceType == 3){
                    serviceType.setText("维修");
                    findViewById(R.id.baoyang_root).setVisibility(View.GONE);
                    isInService.setText(data.isWarranty != 0 ? "是" : "否");
                    productInfo.setText(data.productName);
                    serviceTime.setText(time);
                    contact.setText(data.contactUser);
                    phone.setText(data.contactTelephone);
                    area.setText(data.contactProvince + data.contactCity + data.contactArea);
                    address.setText(data.contactAddress);
                    remark.setText(data.remark);
                }else {
                    serviceType.setText("保养");
                    // isWarranty drives two rows here: 1 gives "常规保养" and "是", 0 gives "机械清洗" and
                    // "否", and 2 gives "机械清洗" and "是".
                    baoyangType.setText(data.isWarranty == 1 ? "常规保养" : "机械清洗");
                    isInService.setText(data.isWarranty != 0 ? "是" : "否");
                    productInfo.setText(data.productName);
                    serviceTime.setText(time);
                    contact.setText(data.contactUser);
                    phone.setText(data.contactTelephone);
                    area.setText(data.contactProvince + data.contactCity + data.contactArea);
                    address.setText(data.contactAddress);
                    remark.setText(data.remark);
                }
                // The image section is hidden for null, for the empty string, and for the literal
                // text 'NULL' with its quotes.
                if (data.image == null || "".equals(data.image) || "'NULL'".equals(data.image)){
                    llImageRoot.setVisibility(View.GONE);
                }else {
                    List<String> datas = new ArrayList<>();
                    // The field holds a comma-separated list and blank entries are dropped, so
                    // "a.jpg,,b.jpg" yields two entries. A value made only of commas leaves the
                    // list empty, and the section is hidden below.
                    String[] images = data.image.split(",");
                    for (String imageData: images){
                        if (!StringUtil.isEmpty(imageData))
                            datas.add(imageData);
                    }
                    if (datas.size() > 0){
                        CheckEvaluationPictureAdapter pictureAdapter = new CheckEvaluationPictureAdapter(datas);
                        // Three images per row; the grid and its adapter are rebuilt on each
                        // successful load.
                        rvPicture.setLayoutManager(new GridLayoutManager(mContext, 3));
                        rvPicture.setAdapter(pictureAdapter);
                        pictureAdapter.setOnItemClickListener(new OnItemListener() {
                            @Override
                            public void onItem(View v, int position) {
                                // Passes the whole list and the tapped index so the viewer opens
                                // at that image. The cast holds because datas was built as an
                                // ArrayList.
                                BigImageShowActivity.start(mContext, (ArrayList) datas, position);
                            }
                        });
                        llImageRoot.setVisibility(View.VISIBLE);
                    }else {
                        llImageRoot.setVisibility(View.GONE);
                    }
                }

                // Only this state makes the button visible; every other state leaves it as the
                // layout set it.
                if (data.serviceOrderState == 10){//待接单
                    btnAccept.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void fail(int e, String msg) {
                showStatusMsg(e, msg, LoginActivity.class);
            }
        });

    }

    /**
     * Both views share this handler and are told apart by id; the binding class routes their
     * clicks here.
     */
    @OnClick({R.id.tv_copy_order_number, R.id.btn_accept})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_copy_order_number:
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Copies whatever orderSn holds at tap time, and that value is set only after the
                // detail request succeeds.
                ClipData clipData = ClipData.newPlainText("Label", orderSn);
                cm.setPrimaryClip(clipData);
                showToast(R.string.copy_sccuess);
                break;
            case R.id.btn_accept:
                doReceiver();
                break;
        }
    }

    /**
     * Asks for confirmation before accepting. Only the right button acts; the other two callbacks
     * are empty.
     */
    private void doReceiver() {
        final HintDialog dialog = new HintDialog(mContext,"确认接单","您确定要接收该订单吗？","取消","确定");
        dialog.setCallback(new HintDialog.Callback() {
            @Override
            public void onClickLeftBtn() {

            }

            @Override
            public void onClickRightBtn() {
                // The loading indicator is dismissed in both outcomes, so it cannot stay on screen
                // after the request ends.
                showLoading();
                Api.newsApi.receiveOrder(orderId).enqueue(new CallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto data) {
                        dismissLoading();
                        showToast(R.string.update_success);
                        // Hiding the button after success stops the same order from being accepted
                        // again from this screen.
                        btnAccept.setVisibility(View.GONE);
                    }

                    @Override
                    public void fail(int e, String msg) {
                        dismissLoading();
                        // Failure is handled the same way as for the detail request, with
                        // LoginActivity passed as the target screen.
                        showStatusMsg(e, msg, LoginActivity.class);
                    }
                });
            }

            @Override
            public void onClickConfirm() {

            }
        });
        dialog.show();
    }
}
