/*
 * Shows one order's details: it loads the order by id each time the screen resumes, then rebuilds
 * the status, buttons, goods rows, prices and an HTML info block from the order's state code. The
 * loaded order is kept in orderDetailsDto, which the click handlers, the shared after-sale
 * listener and the logistics lookup all read, so most actions expect a load to have succeeded
 * first. Cancel, delete and confirm-receipt go through HintDialog confirmations built in init, and
 * each dialog's right button starts the matching request. Cancel and delete then set the
 * order-list flag and close the screen. Logistics come from one of two endpoints, chosen by the
 * order's getIsJdOrder flag, and are kept in response or jdShippingDtos for the logistics screen.
 */
package com.vellevo.wjshop.ui.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.hyphenate.helpdesk.model.ContentFactory;
import com.hyphenate.helpdesk.model.OrderInfo;
import com.library.activity.BaseActivity;
import com.library.dialog.HintDialog;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.http.JsonUtil;
import com.library.utils.DateUtil;
import com.library.utils.LogUtil;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.library.widget.BGButton;
import com.library.widget.PriceTextView;
import com.library.widget.TimeTextView;
import com.orhanobut.hawk.Hawk;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.base.WebViewActivity;
import com.vellevo.wjshop.dialog.SelectDialog;
import com.vellevo.wjshop.dialog.ShareDialog;
import com.vellevo.wjshop.ui.auths.LoginActivity;
import com.vellevo.wjshop.ui.cart.PaymentOrderActivity;
import com.vellevo.wjshop.ui.home.GoodsDetailsActivity;
import com.vellevo.wjshop.ui.order.dto.JdShippingDto;
import com.vellevo.wjshop.ui.order.dto.OrderDetailsDto;
import com.vellevo.wjshop.ui.order.dto.ShippingDto;
import com.vellevo.wjshop.ui.order.dto.SubmitOrderDto;
import com.vellevo.wjshop.utils.HXKFChatUtil;

import java.util.List;

/**
 * <p>
 * 描述：订单详情
 * </p>
 */
public class OrderDetailsActivity extends BaseActivity {

    /**
     * Bundle key written by open and read back in onGetBundle; both must use this same constant or
     * orderId arrives empty.
     */
    private static final String EXTAR_KEY_ORDER_ID = "orderId";

    /**
     * Static launcher that packs the order id into a Bundle and starts this activity through
     * BaseActivity.startActivity; this is the path by which orderId reaches onGetBundle.
     */
    public static void open(BaseActivity activity, String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTAR_KEY_ORDER_ID, orderId);
        activity.startActivity(bundle, OrderDetailsActivity.class);
    }

    @BindView(R.id.iv_order_status)
    ImageView mIvOrderStatus;
    @BindView(R.id.tv_order_status)
    TextView mTvOrderStatus;
    @BindView(R.id.tv_time)
    TimeTextView mTvTime;
    @BindView(R.id.tv_logistics)
    TextView mTvLogistics;
    @BindView(R.id.tv_logistics_time)
    TextView mTvLogisticsTime;
    @BindView(R.id.tv_receipt_name_and_phone)
    TextView mTvReceiptNameAndPhone;
    @BindView(R.id.tv_receipt_address)
    TextView mTvReceiptAddress;
    @BindView(R.id.tv_store_name)
    TextView mTvStoreName;


    @BindView(R.id.ll_goods_root)
    LinearLayout mLlGoodsRoot;

    @BindView(R.id.tv_order_price_text)
    TextView mTvOrderPriceText;
    @BindView(R.id.tv_order_price)
    TextView mTvOrderPrice;

    @BindView(R.id.tv_real_payment_price)
    PriceTextView mTvRealPaymentPrice;

    @BindView(R.id.ll_order_notes_root)
    LinearLayout mLlOrderNotesRoot;
    @BindView(R.id.tv_order_notes)
    TextView mTvOrderNotes;

    @BindView(R.id.ll_order_information_root)
    LinearLayout mLlOrderInformationRoot;
    @BindView(R.id.tv_order_information_text)
    TextView mTvOrderInformationText;
    @BindView(R.id.tv_order_information)
    TextView mTvOrderInformation;

    @BindView(R.id.ll_btn_root)
    LinearLayout mLlBottomBtnRoot;
    @BindView(R.id.btn_cancel_order)
    BGButton mBtnCancelOrder;
    @BindView(R.id.btn_pay)
    BGButton mBtnPay;
    @BindView(R.id.btn_del)
    BGButton mBtnDel;
    @BindView(R.id.btn_check_logistics)
    BGButton mBtnCheckLogistics;
    @BindView(R.id.btn_confirm_receipt)
    BGButton mBtnConfirmReceipt;
    @BindView(R.id.btn_evaluation)
    BGButton mBtnEvaluation;
    @BindView(R.id.btn_check_evaluation)
    BGButton mBtnCheckEvaluation;
    @BindView(R.id.btn_contact_platform)
    BGButton mBtnContactPlatform;

    @BindView(R.id.tv_copy_order_number)
    TextView mTvCopyOrderNumber;
    @BindView(R.id.ll_logistics_root)
    LinearLayout mLlLogisticsRoot;

    /**
     * Pixel size read once from R.dimen.px10dp in init and passed to GlideUtil.loadRoundPicture
     * for every goods image.
     */
    private int mPx10;
    /**
     * One CenterCrop instance shared by every goods row, rather than one created per image.
     */
    private CenterCrop mCenterCrop;
    private String orderId;
    private HintDialog mDeleteDialog;
    private HintDialog mCancelOrderDialog;
    private HintDialog mConfirmOrderDialog;
    /**
     * Last order returned by the detail request. It is replaced on every successful orderDetail
     * and read by the click handlers, the after-sale listener, shipping, remind and orderFinish.
     */
    OrderDetailsDto orderDetailsDto;
    /**
     * Result of the non-Jd logistics request, stored only when its message is "ok". It is passed
     * together with jdShippingDtos to CheckLogisticsActivity.
     */
    ShippingDto response;
    private SelectDialog mCustomerServiceDialog;
    @BindView(R.id.btn_toast)
    BGButton btnToast;
    @BindView(R.id.share_friends)
    BGButton shareFriends;
    @BindView(R.id.group_detail)
    BGButton groupDetail;
    @BindView(R.id.btn_apply_ticket)
    BGButton btnApplyTicket;
    /**
     * Result of the Jd logistics request, stored only when it returned at least one entry.
     * Together with response it decides whether the logistics screen may open.
     */
    List<JdShippingDto> jdShippingDtos;
    /**
     * Shared click handler for every goods row's after-sale button, built once in init. Each
     * button carries its row index as its tag so this one listener can serve all rows.
     */
    private View.OnClickListener mOnClickAfterSaleListener;

    @Override
    protected int getViewId() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        orderId = bundle.getString(EXTAR_KEY_ORDER_ID);
    }

    @Override
    protected void init(Bundle bundle) {
        setTitle(getString(R.string.order_details));
        mPx10 = getResources().getDimensionPixelOffset(R.dimen.px10dp);
        mCenterCrop = new CenterCrop();

        // Formats the countdown text for unpaid orders: the TimeTextView calls back with its split
        // values, and this writes them into the auto-close message.
        mTvTime.setmOnTimeCallBackListener(new TimeTextView.OnTimeCallBackListener() {
            @Override
            public void onTimeCallBack(TimeTextView view, String day, String hour, String minute) {
                view.setText(String.format("剩%s小时%s分%s秒自动关闭", day, hour, minute));
            }
        });
        mOnClickAfterSaleListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is the row index set in getGoodsView, used to look up the goods bean in
                // the current orderDetailsDto list.
                BGButton button = (BGButton) v;
                int index = (int) v.getTag();
                OrderDetailsDto.OrderGoodsListBean bean = orderDetailsDto.getOrderGoodsList().get(index);
                // Branches first on refund state, then on the button text chosen in getGoodsView.
                // State 1 opens the after-sale detail page by refund id. apply_refund text (order
                // states 30 and 40) opens after-sale-type. Any other text, such as refund_pay in
                // state 20, opens after-sale-apply. Every page gets the session id and goods id in
                // its URL.
                if (bean.getRefundState() != null && bean.getRefundState() == 1) {
                    WebViewActivity.startActivity(mContext, getString(R.string.refund_ing), Http.hostH5 + "/after-sale-detail.html?sessionId=" + Http.sessionId + "&id=" + bean.getRefundId(), "", false);
                }
                else if (getString(R.string.apply_refund).equals(button.getText().toString())) {
                    //申请售后
                    WebViewActivity.startActivity(mContext, getString(R.string.apply_refund), Http.hostH5 + "/after-sale-type.html?sessionId=" + Http.sessionId + "&type=1&goodsid=" + bean.getId() + "&id=" + orderId, "", false);
                } else {
                    WebViewActivity.startActivity(mContext, getString(R.string.apply_refund), Http.hostH5 + "/after-sale-apply.html?sessionId=" + Http.sessionId + "&type=1&gid=" + bean.getId() + "&id=" + orderId, "", false);
                }
            }
        };
        // Delete confirmation. Only the right button (labelled ok) acts, by calling delete; the
        // confirm and left callbacks do nothing.
        mDeleteDialog = new HintDialog(mContext, getString(R.string.consume_delete_order), "", getString(R.string.cancel), getString(R.string.ok));
        mDeleteDialog.setCallback(new HintDialog.Callback() {
            @Override
            public void onClickConfirm() {

            }

            @Override
            public void onClickRightBtn() {
                delete(orderId);
            }

            @Override
            public void onClickLeftBtn() {

            }
        });
        // Cancel confirmation, built the same way; its right button calls cancel with the current
        // orderId.
        mCancelOrderDialog = new HintDialog(mContext, getString(R.string.cancel_order), getString(R.string.consume_cancel_order), getString(R.string.cancel), getString(R.string.ok));
        mCancelOrderDialog.setCallback(new HintDialog.Callback() {
            @Override
            public void onClickConfirm() {

            }

            @Override
            public void onClickRightBtn() {
                cancel(orderId);
            }

            @Override
            public void onClickLeftBtn() {

            }
        });

        // Confirm-receipt dialog; its right button calls orderFinish, and the other two callbacks
        // are empty.
        mConfirmOrderDialog = new HintDialog(mContext, getString(R.string.ok_order), getString(R.string.ok_order_toast), getString(R.string.cancel), getString(R.string.ok));
        mConfirmOrderDialog.setCallback(new HintDialog.Callback() {
            @Override
            public void onClickConfirm() {

            }

            @Override
            public void onClickRightBtn() {
                orderFinish(orderId);
            }

            @Override
            public void onClickLeftBtn() {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the order on every resume, so returning from payment, evaluation, refund or
        // invoice screens shows the fresh state. The first load also happens here, since init
        // sends no request.
        orderDetail();
    }

    /**
     * Single handler for all the bound views. Only the copy case checks that orderDetailsDto is
     * loaded; the other cases read it directly.
     */
    @OnClick({R.id.tv_copy_order_number, R.id.btn_cancel_order, R.id.btn_pay, R.id.btn_del, R.id.btn_check_logistics, R.id.btn_confirm_receipt, R.id.btn_evaluation, R.id.btn_check_evaluation, R.id.btn_contact_platform, R.id.ll_logistics_root, R.id.share_friends, R.id.btn_toast, R.id.group_detail, R.id.btn_apply_ticket})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_copy_order_number:
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copy is skipped until the order has loaded, because until then there is no order
                // number to put on the clipboard.
                if (orderDetailsDto == null) {
                    break;
                }
                ClipData clipData = ClipData.newPlainText("Label", orderDetailsDto.getOrderSn());
                cm.setPrimaryClip(clipData);
                showToast(R.string.copy_sccuess);
                break;
            case R.id.btn_cancel_order:
                mCancelOrderDialog.show();
                break;
            case R.id.btn_pay:
                // Pays with the order's pay serial number; forward asks the server for payment
                // data before it opens the payment screen.
                forward(orderDetailsDto.getPaySn());
                break;
            case R.id.btn_del:
                mDeleteDialog.show();
                break;
            case R.id.btn_check_logistics:
            case R.id.ll_logistics_root:
                // The logistics button and the logistics row share this case. They open the
                // logistics screen only if shipping() stored at least one of the two results;
                // otherwise a toast says there is no data.
                if (response == null && jdShippingDtos == null) {
                    showToast(R.string.no_shipping_data);
                    return;
                }
                CheckLogisticsActivity.open(mContext, orderId, response, jdShippingDtos);
                break;
            case R.id.btn_confirm_receipt:
                mConfirmOrderDialog.show();
                break;
            case R.id.btn_evaluation:
                // Sends the whole goods list as JSON so the evaluation screen can list each item
                // under this order id.
                List<OrderDetailsDto.OrderGoodsListBean> list = orderDetailsDto.getOrderGoodsList();
                String json = JsonUtil.toJson(list);
                PublishEvaluationActivity.open(mContext, json, orderDetailsDto.getOrderId());
                break;
            case R.id.btn_check_evaluation:
                CheckEvaluationActivity.open(this, null, orderDetailsDto.getOrderId());
                break;
            case R.id.btn_contact_platform:
                // Builds a helpdesk order card from the first goods item: a title, the order
                // amount as ￥ plus to2Decimal, the goods name and the image. It then opens a chat
                // session with that card.
                OrderInfo orderInfo = ContentFactory.createOrderInfo(null);
                orderInfo.title("订单信息").price("￥" + StringUtil.to2Decimal(orderDetailsDto.getOrderAmount())).desc(orderDetailsDto.getOrderGoodsList().get(0).getGoodsName()).imageUrl(orderDetailsDto.getOrderGoodsList().get(0).getGoodsImage());
                HXKFChatUtil.startSession(mContext, orderInfo);
                break;
            case R.id.btn_toast:
                remind(orderId);
                break;
            case R.id.share_friends:
                ShareDialog shareDialog = new ShareDialog(mContext);
                // The nickname read from Hawk storage is formatted into the share title. The link
                // points at the group-detail page with from=share and the order's group id, using
                // the first goods item's name and image.
                String name = Hawk.get("nick_name");
                shareDialog.setShareData(String.format(getString(R.string.share_label), name), orderDetailsDto.getOrderGoodsList().get(0).getGoodsName(),
                        Http.hostH5 + "/group-detail.html?from=share&id=" + orderDetailsDto.getGroupId(), orderDetailsDto.getOrderGoodsList().get(0).getGoodsImage());
                shareDialog.show();
                break;
            case R.id.group_detail:
                WebViewActivity.startActivity(mContext, mContext.getString(R.string.group_detail), Http.hostH5 + "/group-detail.html?sessionId=" + Http.sessionId + "&id=" + orderDetailsDto.getGroupId(), "", false);
                break;
            case R.id.btn_apply_ticket:
                // Chooses by the button text set during rendering. apply_ticket opens the apply
                // screen and show_ticket opens the invoice list; both receive the order id and
                // 20009.
                if (mContext.getResources().getString(R.string.apply_ticket).equals(btnApplyTicket.getText().toString())) {
                    ApplyInvoiceActivity.open(mContext, orderDetailsDto.getOrderId(), 20009);
                } else {
                    ListInvoiceActivity.open(mContext, orderDetailsDto.getOrderId(), 20009);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the details by orderId under a loading indicator. On failure, status and message go
     * to showStatusMsg together with LoginActivity.class.
     */
    private void orderDetail() {
        showLoading();
        Api.ORDER_API.detail(orderId).enqueue(new CallBack<OrderDetailsDto>() {
            @Override
            public void success(OrderDetailsDto data) {
                // The DTO is stored before rendering because shipping(), called during rendering
                // for states 30 and 40, reads orderDetailsDto.
                orderDetailsDto = data;
                dismissLoading();
                byOrderStatusChangeLayoutAndFillData(data);
            }

            @Override
            public void fail(int status, String message) {
                dismissLoading();
                showStatusMsg(status, message, LoginActivity.class);
            }
        });
    }

    /**
     * <p>
     * 描述：根据订单状态值调整布局显示的按钮及填充数据
     * </p>
     */
    private void byOrderStatusChangeLayoutAndFillData(OrderDetailsDto data) {
        // Every view the switch may show is hidden and the countdown stopped first. This method
        // runs again on each resume with the same views, and without the reset, buttons from an
        // earlier state would stay visible.
        mLlBottomBtnRoot.setVisibility(View.GONE);
        mLlLogisticsRoot.setVisibility(View.GONE);

        mBtnCancelOrder.setVisibility(View.GONE);
        mBtnPay.setVisibility(View.GONE);
        mBtnCheckLogistics.setVisibility(View.GONE);
        mBtnConfirmReceipt.setVisibility(View.GONE);
        mBtnEvaluation.setVisibility(View.GONE);
        mBtnCheckEvaluation.setVisibility(View.GONE);
        mBtnDel.setVisibility(View.GONE);
        mTvTime.stop();
        mTvTime.setVisibility(View.GONE);
        btnToast.setVisibility(View.GONE);
        shareFriends.setVisibility(View.GONE);
        groupDetail.setVisibility(View.GONE);
        btnApplyTicket.setVisibility(View.GONE);

        // label and value are two parallel HTML columns with one row per <br />, so each case must
        // append the same number of rows to both. Example: state 30 ends with four rows (order
        // number, create time, pay time, ship time) beside their four values.
        String label = "<font color='#666666'>" + getString(R.string.order_sn) + "</font><br /><font color='#666666'>" + getString(R.string.create_time) + "</font>";
        String value = "<font color='#666666'>" + data.getOrderSn() + "</font><br /><font color='#666666'>" + data.getOrderTime() + "</font>";

        int state = data.getState();
        LogUtil.e("OrderDetailsActivity", "orderStatus = " + state);
        // The state code picks the status text, icon, buttons and extra rows. A code not listed
        // here keeps everything hidden and only the two base rows.
        switch (state) {
            // 已取消
            case 0:
                mTvOrderStatus.setText(R.string.order_cancel);
                mIvOrderStatus.setImageResource(R.drawable.f3_1_order_success);
                mLlBottomBtnRoot.setVisibility(View.VISIBLE);
                mBtnDel.setVisibility(View.VISIBLE);
                break;
            // 待支付
            case 10:
                mTvOrderStatus.setText(R.string.paying);
                mLlBottomBtnRoot.setVisibility(View.VISIBLE);
                mBtnCancelOrder.setVisibility(View.VISIBLE);
                mBtnPay.setVisibility(View.VISIBLE);
                mTvTime.setVisibility(View.VISIBLE);
                mIvOrderStatus.setImageResource(R.drawable.f3_1_order_daifukuan);
                // getOverTime is multiplied by 1000 before the countdown starts, so a value of
                // 1800 is passed as 1800000.
                mTvTime.start(data.getOverTime() * 1000);
                break;
            // 已支付
            case 20:
                mLlBottomBtnRoot.setVisibility(View.VISIBLE);
                mTvOrderStatus.setText(R.string.payed);
                mIvOrderStatus.setImageResource(R.drawable.f3_1_order_daifahuo);

                //提醒发货
                btnToast.setVisibility(View.VISIBLE);
                // A remind flag of 1 means the reminder was already sent, so the button stays
                // visible but disabled, with the already-reminded text. Otherwise it is enabled
                // and routes to remind().
                if (data.getIsRemind() == 1) {
                    btnToast.setUnClickStyle(false);
                    btnToast.setEnabled(false);
                    btnToast.setText(R.string.toast_before);
                    btnToast.setTextColor(mContext.getResources().getColor(R.color.color_66));
                }else{
                    btnToast.setEnabled(true);
                    btnToast.setText(R.string.toast);
                }
                // The invoice button appears only for orders of type 1. Invoice flag 1 gives the
                // view-invoice text, which onViewClicked reads to open the list screen instead of
                // the apply screen; states 30 and 40 repeat this block.
                if (data.getType() == 1) {
                    btnApplyTicket.setVisibility(View.VISIBLE);
                    if (data.getIsInvoice() == 1) {
                        btnApplyTicket.setText(R.string.show_ticket);
                    } else {
                        btnApplyTicket.setText(R.string.apply_ticket);
                    }
                }

                label += "<br /><font color='#666666'>" + getString(R.string.paytime) + "</font>";
                value += "<br /><font color='#666666'>" + data.getPayTime() + "</font>";
                break;
            // 拼团中
            case 15:
                // Group orders still forming get the share and group-detail buttons, with no icon
                // change and no extra info rows.
                mTvOrderStatus.setText(mContext.getResources().getString(R.string.group_ings));
                mLlBottomBtnRoot.setVisibility(View.VISIBLE);
                shareFriends.setVisibility(View.VISIBLE);
                groupDetail.setVisibility(View.VISIBLE);
                break;
            // 清关中
            case 25:
                // State 25 sets only the status text; its bottom bar stays hidden unless the
                // group-order rule after the switch shows it.
                mTvOrderStatus.setText("清关中");
                break;
            // 已发货
            case 30:
                // Starts the logistics lookup. It reads orderDetailsDto, which orderDetail has
                // already set to this same data.
                shipping();
                mIvOrderStatus.setImageResource(R.drawable.f3_1_order_yifahuo);
                mTvOrderStatus.setText(R.string.order_send);
                mLlLogisticsRoot.setVisibility(View.VISIBLE);
                mLlBottomBtnRoot.setVisibility(View.VISIBLE);
                mBtnCheckLogistics.setVisibility(View.VISIBLE);
                mBtnConfirmReceipt.setVisibility(View.VISIBLE);

                if (data.getType() == 1) {
                    btnApplyTicket.setVisibility(View.VISIBLE);
                    if (data.getIsInvoice() == 1) {
                        btnApplyTicket.setText(R.string.show_ticket);
                    } else {
                        btnApplyTicket.setText(R.string.apply_ticket);
                    }
                }

                label += "<br /><font color='#666666'>" + getString(R.string.paytime) + "</font><br /><font color='#666666'>" + getString(R.string.shiptime) + "</font>";
                value += "<br /><font color='#666666'>" + data.getPayTime() + "</font><br /><font color='#666666'>" + data.getShippingTime() + "</font>";
                break;
            // 已收货
            case 40:
                shipping();
                mIvOrderStatus.setImageResource(R.drawable.f3_1_order_success);
                if (data.getType() == 1) {
                    btnApplyTicket.setVisibility(View.VISIBLE);
                    if (data.getIsInvoice() == 1) {
                        btnApplyTicket.setText(R.string.show_ticket);
                    } else {
                        btnApplyTicket.setText(R.string.apply_ticket);
                    }
                }
                // Evaluation flag 1 shows the check-evaluation button, otherwise the evaluate
                // button. Both branches add the same three rows: pay, ship and receive time.
                if (data.getEvaluateState() == 1) {
                    mTvOrderStatus.setText(R.string.order_ok);
                    mLlLogisticsRoot.setVisibility(View.VISIBLE);
                    mLlBottomBtnRoot.setVisibility(View.VISIBLE);
                    mBtnCheckLogistics.setVisibility(View.VISIBLE);
                    mBtnCheckEvaluation.setVisibility(View.VISIBLE);
                    label += "<br /><font color='#666666'>" + getString(R.string.paytime) + "</font><br />" +
                            "<font color='#666666'>" + getString(R.string.shiptime) + "</font><br />"
                            + "<font color='#666666'>" + getString(R.string.order_ok) + "</font>";
                    value += "<br /><font color='#666666'>" + data.getPayTime() + "</font><br />" +
                            "<font color='#666666'>" + data.getShippingTime() + "</font><br />"
                            + "<font color='#666666'>" + data.getReceiveTime() + "</font>";
                } else {
                    mTvOrderStatus.setText(R.string.un_evaluate);
                    mLlLogisticsRoot.setVisibility(View.VISIBLE);
                    mLlBottomBtnRoot.setVisibility(View.VISIBLE);
                    mBtnCheckLogistics.setVisibility(View.VISIBLE);
                    mBtnEvaluation.setVisibility(View.VISIBLE);
                    label += "<br /><font color='#666666'>" + getString(R.string.paytime) + "</font><br /><font color='#666666'>" +
                            getString(R.string.shiptime) + "</font><br />" +
                            "<font color='#666666'>" + getString(R.string.order_ok) + "</font>";
                    value += "<br /><font color='#666666'>" + data.getPayTime() + "</font><br /><font color='#666666'>" +
                            data.getShippingTime() + "</font><br />" + "<font color='#666666'>" + data.getReceiveTime() + "</font>";
                }
                break;
            // 已结束
            case 50:
                mTvOrderStatus.setText(R.string.order_close);
                mIvOrderStatus.setImageResource(R.drawable.f3_1_order_success);
                mLlBottomBtnRoot.setVisibility(View.VISIBLE);
                mBtnDel.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        // Placeholders for the latest logistics line. shipping() only sends its request during the
        // switch, and its callback later overwrites these texts.
        mTvLogistics.setText("-");
        mTvLogisticsTime.setText("-");
        mTvReceiptNameAndPhone.setText(data.getReceiverName() + " " + data.getReceiverMobile());
        mTvReceiptAddress.setText(data.getReceiverAddress());
        mTvStoreName.setText(data.getStoreName());
        // Old goods rows are removed before one row is added per goods item, because this method
        // runs on every reload.
        mLlGoodsRoot.removeAllViews();

        for (int i = 0; i < data.getOrderGoodsList().size(); i++) {
            mLlGoodsRoot.addView(getGoodsView(i, data.getOrderGoodsList().get(i), data));
        }

        // Three label lines, matched by the three value lines below: goods amount, shipping fee
        // and coupon.
        String priceText = getString(R.string.total_price) + "\n";
        priceText += getString(R.string.shipping_fee) + "\n";
        priceText += getString(R.string.promise);

        String priceValue = getString(R.string.money_unit) + StringUtil.to2Decimal(data.getGoodsAmount()) + "\n";
        priceValue += (getString(R.string.money_unit) + StringUtil.to2Decimal(data.getShippingFee())) + "\n";
        // The coupon price is negated so it reads as a deduction; a coupon of 5 is formatted from
        // -5.
        priceValue += (getString(R.string.money_unit) + StringUtil.to2Decimal(-data.getCouponPrice()));

        mTvOrderPriceText.setText(priceText);
        mTvOrderPrice.setText(priceValue);
        // The payable amount is shown as ¥ plus the two-decimal order amount; 12 is passed to
        // PriceTextView.setTextPrice with it.
        mTvRealPaymentPrice.setTextPrice(String.format("¥%s", StringUtil.to2Decimal(data.getOrderAmount())), 12);

        mLlOrderNotesRoot.setVisibility(View.VISIBLE);
        mTvOrderNotes.setText(data.getOrderMessage());

        // Html.fromHtml turns the font tags into grey text and each <br /> into a line break.
        mTvOrderInformationText.setText(Html.fromHtml(label));
        mTvOrderInformation.setText(Html.fromHtml(value));

        // Group orders (order type 1) past state 15 also show the group-detail button. For
        // example, a group order in state 30 shows it beside the logistics buttons, and one in
        // state 25 gets a visible bottom bar with only this button.
        if (data.getOrderType() == 1 && data.getState() > 15) {
            mLlBottomBtnRoot.setVisibility(View.VISIBLE);
            groupDetail.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Inflates one goods row without a parent and fills it from the bean. index becomes the
     * after-sale button's tag so the shared listener can find the bean again.
     */
    private View getGoodsView(int index, OrderDetailsDto.OrderGoodsListBean orderGoodsListBean, OrderDetailsDto orderDetailsDto) {
        View view = getLayoutInflater().inflate(R.layout.item_order_details_goods, null);

        ImageView ivGoodsPicture = view.findViewById(R.id.iv_goods_picture);
        TextView tvSpecInfo = view.findViewById(R.id.tv_specinfo);
        TextView tvGoodsName = view.findViewById(R.id.tv_goods_name);
        TextView tvGift = view.findViewById(R.id.tv_gift);
        TextView tvGoodsPrice = view.findViewById(R.id.tv_goods_price);
        TextView tvGoodsCount = view.findViewById(R.id.tv_goods_count);
        BGButton btnGoodsAfterSale = view.findViewById(R.id.btn_goods_after_sale);

        tvSpecInfo.setText(orderGoodsListBean.getSpecInfo());

        GlideUtil.loadRoundPicture(orderGoodsListBean.getGoodsImage(), ivGoodsPicture, mPx10, mCenterCrop, R.drawable.default_image);
        // Gift items show the gift label and get leading spaces before the name; other items hide
        // the label.
        if (orderGoodsListBean.getIsPresentation() == 1) {
            tvGift.setVisibility(View.VISIBLE);
            tvGoodsName.setText(String.format("          %s", orderGoodsListBean.getGoodsName()));
        } else {
            tvGift.setVisibility(View.GONE);
            tvGoodsName.setText(orderGoodsListBean.getGoodsName());
        }
        tvGoodsPrice.setText(String.format("¥%s", StringUtil.to2Decimal(orderGoodsListBean.getStorePrice())));
        tvGoodsCount.setText(String.format("x%s", orderGoodsListBean.getGoodsNum()));

        // The after-sale button is set up only in states 20, 30 and 40. In other states it keeps
        // its layout default and has no listener.
        if (orderDetailsDto.getState() == 30 || orderDetailsDto.getState() == 40 || orderDetailsDto.getState() == 20) {
            // A null, 0 or 2 refund state offers a refund: refund_pay text in state 20,
            // apply_refund in states 30 and 40. The listener later reads this text to choose the
            // page.
            if (orderGoodsListBean.getRefundState() == null || orderGoodsListBean.getRefundState() == 0 || orderGoodsListBean.getRefundState() == 2) {
                btnGoodsAfterSale.setVisibility(View.VISIBLE);
                if (orderDetailsDto.getState() == 20) {
                    btnGoodsAfterSale.setText(R.string.refund_pay);

                }else {
                    btnGoodsAfterSale.setText(R.string.apply_refund);
                }

            } else {
                btnGoodsAfterSale.setVisibility(View.VISIBLE);
                // Refund state 1 shows refunding and 3 shows refund success; any other value
                // leaves the layout's text.
                if (orderGoodsListBean.getRefundState() == 1) {
                    btnGoodsAfterSale.setText(mContext.getString(R.string.refund_ing));
                } else if (orderGoodsListBean.getRefundState() == 3) {
                    btnGoodsAfterSale.setText(mContext.getString(R.string.refund_success));
                }
            }
            btnGoodsAfterSale.setTag(index);
            btnGoodsAfterSale.setOnClickListener(mOnClickAfterSaleListener);
        }

        // Tapping the row opens goods details with the goods id and activity id.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GoodsDetailsActivity.open(mContext, orderGoodsListBean.getGoodsId(),orderGoodsListBean.getActivityId(), null);
            }
        });
        return view;
    }

    /**
     * <p>
     * 描述：取消订单
     * </p>
     */
    private void cancel(String orderId) {
        // After the server cancels, this sets MyOrderFragment's static UPDATE_ORDER_LSIT flag and
        // finishes the screen rather than reloading it.
        showLoading();
        Api.ORDER_API.cancelOrder(orderId).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto data) {
                dismissLoading();
                MyOrderFragment.UPDATE_ORDER_LSIT = true;
                finish();
            }

            @Override
            public void fail(int status, String message) {
                dismissLoading();
                showStatusMsg(status, message, LoginActivity.class);
            }
        });
    }

    /**
     * <p>
     * 描述：删除订单
     * </p>
     */
    private void delete(String orderId) {
        // Same flow as cancel, but with the delete endpoint: the flag is set and the screen is
        // finished on success.
        showLoading();
        Api.ORDER_API.deleteOrder(orderId).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto data) {
                dismissLoading();
                MyOrderFragment.UPDATE_ORDER_LSIT = true;
                finish();
            }

            @Override
            public void fail(int status, String message) {
                dismissLoading();
                showStatusMsg(status, message, LoginActivity.class);
            }
        });
    }

    private void shipping() {
        // Chooses the logistics source by getIsJdOrder. A value of 1 uses checkJdLogistics; any
        // other value, null included, uses checkLogistics. checkLogistics is requested only when
        // both the shipping code and the express code are non-empty; otherwise nothing is sent and
        // the placeholders stay.
        if (orderDetailsDto.getIsJdOrder() != null && orderDetailsDto.getIsJdOrder() == 1) {
            Api.ORDER_API.checkJdLogistics(orderId).enqueue(new CallBack<List<JdShippingDto>>() {
                @Override
                public void success(List<JdShippingDto> data) {
                    // The newest entry is taken from the end of this list, so with three entries
                    // index 2 is shown. An empty list shows - and the current time.
                    if (data.size() > 0) {
                        jdShippingDtos = data;
                        if (jdShippingDtos.size() > 0) {
                            mTvLogistics.setText(data.get(data.size() - 1).content);
                            mTvLogisticsTime.setText(data.get(data.size() - 1).msgTime);
                        }

                        // The show_logics click is attached only once data has arrived, and it
                        // opens the same screen as the logistics button.
                        findViewById(R.id.show_logics).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CheckLogisticsActivity.open(mContext, orderId, response, jdShippingDtos);
                            }
                        });
                    } else {
                        mTvLogistics.setText("-");
                        mTvLogisticsTime.setText(DateUtil.parseToDate(System.currentTimeMillis()));
                    }


                    dismissLoading();
                }

                @Override
                public void fail(int status, String message) {
                    dismissLoading();
                    showStatusMsg(status, message, LoginActivity.class);
                }
            });
        } else {
            if (!StringUtil.isEmpty(orderDetailsDto.getShippingCode()) && !StringUtil.isEmpty(orderDetailsDto.getExpressCode())) {
                Api.ORDER_API.checkLogistics(orderId, orderDetailsDto.getShippingCode(), orderDetailsDto.getExpressCode()).enqueue(new CallBack<ShippingDto>() {
                    @Override
                    public void success(ShippingDto shippingDto) {
                        // Only an "ok" message stores the result. This list is read from its start
                        // (index 0), unlike the Jd list; any other message is shown as the
                        // logistics text with the current time.
                        if ("ok".equals(shippingDto.detail.message)) {
                            response = shippingDto;
                            if (response.detail.data.size() > 0) {
                                mTvLogistics.setText(response.detail.data.get(0).context);
                                mTvLogisticsTime.setText(response.detail.data.get(0).time);
                            }
                            findViewById(R.id.show_logics).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    CheckLogisticsActivity.open(mContext, orderId, response, jdShippingDtos);
                                }
                            });
                        } else {
                            mTvLogistics.setText(shippingDto.detail.message);
                            mTvLogisticsTime.setText(DateUtil.parseToDate(System.currentTimeMillis()));
                        }

                        dismissLoading();
                    }

                    @Override
                    public void fail(int status, String message) {
                        dismissLoading();
                        showStatusMsg(status, message, LoginActivity.class);
                    }
                });
            }
        }
    }

    /**
     * <p>
     * 描述：确认收货
     * </p>
     */
    private void orderFinish(String orderId) {
        showLoading();
        Api.ORDER_API.finish(orderId).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto data) {
                // On success the goods list goes as JSON to the confirm-receipt success screen.
                // This screen is not finished, so its next resume reloads the order. A failure
                // shows only the server message as a toast.
                List<OrderDetailsDto.OrderGoodsListBean> list = orderDetailsDto.getOrderGoodsList();
                ConfirmReceiptSuccessActivity.open(mContext, orderId, JsonUtil.toJson(list));
            }

            @Override
            public void fail(int status, String message) {
                dismissLoading();
                showToast(message);
            }
        });
    }

    private void remind(String orderId) {
        // Returns early when the order was already reminded. Success sets the local flag to 1, so
        // a second tap sends nothing before the next reload.
        if (orderDetailsDto.getIsRemind() == 1) {
            return;
        }
        showLoading();
        Api.ORDER_API.orderRemind(orderId).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto data) {
                dismissLoading();
                orderDetailsDto.setIsRemind(1);
                btnToast.setText(R.string.toast_before);
                showToast(R.string.toast_success);
            }

            @Override
            public void fail(int status, String message) {
                dismissLoading();
                showStatusMsg(status, message, LoginActivity.class);
            }
        });
    }

    private void forward(String paySn) {
        // Requests payment data for the pay serial number and opens PaymentOrderActivity with it
        // and false; failures go to showStatusMsg.
        showLoading();
        Api.ORDER_API.toPayment(paySn).enqueue(new CallBack<SubmitOrderDto>() {
            @Override
            public void success(SubmitOrderDto data) {
                dismissLoading();
                PaymentOrderActivity.open(mContext, data, false);
            }

            @Override
            public void fail(int status, String message) {
                dismissLoading();
                showStatusMsg(status, message, LoginActivity.class);
            }
        });
    }

}
