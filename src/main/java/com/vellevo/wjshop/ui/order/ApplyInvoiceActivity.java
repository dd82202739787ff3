/*
 * Collects invoice details for an order and submits them. Saved values cached in Hawk under
 * "INVOICE" prefill the form, and radio groups update the type fields. Submitting validates the
 * form, caches it again and asks for confirmation in a dialog. Confirming calls saveInvoce and
 * returns the new invoice id to the caller as a result. The order of calls is open, then
 * onGetBundle, then init.
 */
package com.vellevo.wjshop.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.dialog.HintDialog;
import com.library.http.CallBack;
import com.library.utils.StringUtil;
import com.library.widget.BGButton;
import com.orhanobut.hawk.Hawk;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.api.Api;

import java.util.HashMap;
import java.util.Map;

public class ApplyInvoiceActivity extends BaseActivity {

    @BindView(R.id.rb_name_type)
    RadioGroup rbNameType;
    @BindView(R.id.rb_invoice_type)
    RadioGroup rbInvoiceType;
    @BindView(R.id.rb_content_type)
    RadioGroup rbContentType;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.invoce_sn)
    EditText invoceSn;
    @BindView(R.id.invoce_phone)
    EditText invocePhone;
    @BindView(R.id.invoce_email)
    EditText invoceEmail;
    @BindView(R.id.invoce_not_today)
    TextView invoceNotToday;
    @BindView(R.id.finish)
    BGButton finish;
    @BindView(R.id.qiye)
    LinearLayout qiye;

    private String orderId;
    private Integer invoceType = 1;//1：企业(单位)  2：个人
    /**
     * 1 when rb_ticket is checked, otherwise 2. It is sent as saveInvoce's first argument and
     * cached under "type".
     */
    private Integer ticketType = 1;
    private Integer goodsType = 1;//1：商品

    /**
     * Started for a result. On success the caller gets the invoceId, invoceSn and orderId extras
     * back under requestCode.
     */
    public static void open(BaseActivity fromActivity, String orderId, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        fromActivity.startForResult(bundle, requestCode, ApplyInvoiceActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        orderId = bundle.getString("orderId");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_apply_invoice;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.invoice);
        // With an order id, the "not today" exit is hidden. Without one, the user can leave
        // through finishResult with no data.
        if(!StringUtil.isEmpty(orderId)){
            invoceNotToday.setVisibility(View.GONE);
        }
        // Returns null on first use, and then the form stays empty with invoceType at its default
        // of 1.
        Map<String, String> map = Hawk.get("INVOICE");
        if (map != null) {
            etName.setText(map.get("name"));
            invoceSn.setText(map.get("sn"));
            invocePhone.setText(map.get("phone"));
            invoceEmail.setText(map.get("email"));
            // The rbNameType listener is attached only further down, so check() here does not
            // trigger it. That is why invoceType and the company section's visibility are set by
            // hand here.
            if ("1".equals(map.get("invoceType"))) {
                qiye.setVisibility(View.VISIBLE);
                rbNameType.check(R.id.rb_qiye);
                invoceType = 1;
            } else {
                qiye.setVisibility(View.GONE);
                rbNameType.check(R.id.rv_self);
                invoceType = 2;
            }
        }

        rbInvoiceType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_ticket) {
                    ticketType = 1;
                } else {
                    ticketType = 2;
                }
            }
        });
        rbNameType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_qiye) {
                    invoceType = 1;
                    qiye.setVisibility(View.VISIBLE);
                    etName.setHint(R.string.please_invoce_name);
                } else {
                    invoceType = 2;
                    qiye.setVisibility(View.GONE);
                    etName.setHint(R.string.please_invoce_user);
                }
            }
        });
        rbContentType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_goods) {
                    goodsType = 1;
                } else {
                    goodsType = 2;
                }
            }
        });

    }

    /**
     * finish validates and submits. invoce_not_today closes the screen through finishResult
     * without invoice data.
     */
    @OnClick({R.id.finish, R.id.invoce_not_today})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.finish:
                save();
                break;
            case R.id.invoce_not_today:
                finishResult();
                break;
        }
    }

    /**
     * Kept in a field so the dialog's own callbacks can dismiss it. A new dialog is created on
     * each save.
     */
    private HintDialog confirmSubmit;

    private void save() {
        final String name = etName.getText().toString();
        final String sn = invoceSn.getText().toString();
        final String phone = invocePhone.getText().toString();
        final String email = invoceEmail.getText().toString();
        // The empty field's hint doubles as the error message. For etName, the hint depends on
        // whether company or personal is selected.
        if (StringUtil.isEmpty(name)) {
            showToast(etName.getHint().toString());
            return;
        }
        // The tax number is required only for company invoices (invoceType 1).
        if (invoceType == 1 && StringUtil.isEmpty(sn)) {
            showToast(invoceSn.getHint().toString());
            return;
        }
        // The form is cached before the user confirms, so cancelling the dialog still keeps the
        // entries for the next visit.
        Map<String, String> map = new HashMap<String, String>();
        map.put("name", name);
        map.put("sn", sn);
        map.put("phone", phone);
        map.put("email", email);
        map.put("type", ticketType + "");
        map.put("invoceType", invoceType + "");
        Hawk.put("INVOICE", map);

        StringBuffer sb = new StringBuffer();
        // Personal invoices leave the phone out of the confirmation text. Company invoices include
        // it.
        if (invoceType == 2) {// 个人或事业单位
            sb.append("发票类型：");
            sb.append("个人或事业单位发票");
            sb.append("\n发票抬头：");
            sb.append(name);
            sb.append("\n接收邮箱：");
            sb.append(email);
        } else {
            sb.append("发票类型：");
            sb.append("企业发票");
            sb.append("\n发票抬头：");
            sb.append(name);
            sb.append("\n企业电话：");
            sb.append(phone);
            sb.append("\n接收邮箱：");
            sb.append(email);
        }
        confirmSubmit = new HintDialog(mContext, "信息确认", sb.toString(), getString(R.string.cancel), getString(R.string.ok));
        confirmSubmit.setCallback(new HintDialog.Callback() {
            @Override
            public void onClickLeftBtn() {
                confirmSubmit.dismiss();
            }

            @Override
            public void onClickRightBtn() {
                showLoading();
                // The form values were captured as finals when save started, so later edits do not
                // change what is sent.
                Api.SHOP_CART_API.saveInvoce(ticketType, invoceType, name, sn, phone, name, email, orderId).enqueue(new CallBack<Long>() {
                    @Override
                    public void success(Long data) {
                        dismissLoading();
                        Intent intent = new Intent();
                        intent.putExtra("invoceId", data);
                        intent.putExtra("invoceSn", etName.getText().toString());
                        intent.putExtra("orderId", orderId);
                        finishResult(intent);
                        // Sets MyOrderFragment's static UPDATE_ORDER_LSIT flag after the result is
                        // delivered.
                        MyOrderFragment.UPDATE_ORDER_LSIT = true;
                    }
                    @Override
                    public void fail(int errCode, String errMessage) {
                        // On failure only the loading indicator is hidden. The activity stays
                        // open, so the user can press finish again.
                        dismissLoading();
                    }
                });
            }

            @Override
            public void onClickConfirm() {

            }
        });
        confirmSubmit.show();
    }
}
