/*
 * Shows the invoice for one order. open puts the order ID in the bundle and starts the screen for
 * a result. onGetBundle reads that ID, and init sets the title and requests the invoice. The
 * response fills the text views, picks a status text and keeps the PDF link. Tapping the invoice
 * row then opens that link in another app through a view intent.
 */
package com.vellevo.wjshop.ui.order;

import android.content.Intent;
import android.net.Uri;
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
import com.vellevo.wjshop.ui.order.dto.InvoiceDto;

public class ListInvoiceActivity extends BaseActivity {
    @BindView(R.id.ticket_title)
    TextView ticketTitle;
    @BindView(R.id.ticket_money)
    TextView ticketMoney;
    @BindView(R.id.ticket_label)
    TextView ticketLabel;
    @BindView(R.id.ticket_time)
    TextView ticketTime;
    @BindView(R.id.status)
    TextView status;
    private String orderId;
    /**
     * Null until the invoice request succeeds, and it may stay null or empty if the response
     * carries no link.
     */
    private String pdfLink;


    /**
     * The caller picks requestCode for its own onActivityResult handling.
     */
    public static void open(BaseActivity activity, final String orderId, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        activity.startForResult(bundle, requestCode, ListInvoiceActivity.class);
    }

    @Override
    protected void onGetBundle(final Bundle bundle) {
        orderId = bundle.getString("orderId");
    }

    @Override
    protected void init(final Bundle savedInstanceState) {
        setTitle(R.string.invoice_detail);
        getOrderList();
    }

    @OnClick({R.id.add_wechat, R.id.ll_invoice})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_invoice:
                // A tap before the response arrives, or when there is no link, does nothing.
                if (pdfLink != null && !"".equals(pdfLink)) {
                    Uri uri = Uri.parse(pdfLink);
                    // ACTION_VIEW lets the system pick an app that can show the URI.
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                }
                break;
            case R.id.add_wechat:
                break;
        }
    }

    /**
     * Despite its name, this fetches the invoice details for orderId and fills the screen from
     * them.
     */
    private void getOrderList() {
        Api.ORDER_API.getInvoiceInfo(orderId).enqueue(new CallBack<InvoiceDto>() {

            @Override
            public void success(final InvoiceDto invoiceDto) {
                ticketTitle.setText(invoiceDto.title);
                pdfLink = invoiceDto.pdfUrl;
                // Concatenating with "" turns amount into its string form before it is placed into
                // the money_format pattern.
                ticketMoney.setText(String.format(getString(R.string.money_format), "" + invoiceDto.amount));
                ticketLabel.setText(R.string.ticket_label);
                ticketTime.setText(invoiceDto.applyTime);
                // Status 1 and status 2 each have their own text. Any other value, including 0,
                // shows the failure text.
                if (invoiceDto.status == 1) {
                    status.setText(R.string.get_ticketing);
                } else if (invoiceDto.status == 2) {
                    status.setText(R.string.get_ticket);
                } else {
                    status.setText(R.string.get_ticket_fail);
                }
            }

            @Override
            public void fail(final int code, final String error) {
                dismissLoading();
                // Hands the error code, the message and LoginActivity to the base class's status
                // handler.
                showStatusMsg(code, error, LoginActivity.class);
            }
        });
    }


    @Override
    protected int getViewId() {
        return R.layout.activity_invoice;
    }
}
