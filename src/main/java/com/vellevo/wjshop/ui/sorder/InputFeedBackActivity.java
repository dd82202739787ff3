/*
 * Lets a user enter part details, service details, a price, a remark and an on/off status for one
 * order, then submits them in a single request. The order id arrives through the bundle. The click
 * handler checks the three required fields in turn, and on success it sets the order list's update
 * flag and closes with a result.
 */
package com.vellevo.wjshop.ui.sorder;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.utils.CheckUtil;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.api.Api;

public class InputFeedBackActivity extends BaseActivity {

    @BindView(R.id.plug_detail)
    EditText plugDetail;
    @BindView(R.id.service_detail)
    EditText serviceDetail;
    @BindView(R.id.service_price)
    EditText servicePrice;
    @BindView(R.id.remark_info)
    EditText remarkInfo;
    @BindView(R.id.swh_status)
    ToggleButton swhStatus;

    private String orderId;

    @Override
    protected void onGetBundle(Bundle bundle){
        // Read once from the launching bundle; null if the caller did not supply it, and then sent
        // in the request unchanged.
        orderId = bundle.getString("orderId");
    }

    @Override
    protected void init(Bundle savedInstance){
        setTitle(R.string.input_feedback);
    }

    @OnClick({ R.id.btn_login })
    void onClick(View v){
        switch (v.getId()){
            case R.id.btn_login:
                inputSn();
                break;
        }
    }

    private void inputSn(){
        // Checks stop at the first empty required field, so the user sees one toast at a time; the
        // remark is optional and is sent even when empty.
        if(CheckUtil.isNull(plugDetail.getText().toString())){
            showToast("请输入配件详情");
            return;
        }
        if(CheckUtil.isNull(serviceDetail.getText().toString())){
            showToast("请输入服务详情");
            return;
        }
        if(CheckUtil.isNull(servicePrice.getText().toString())){
            showToast("请输入服务价格");
            return;
        }
        showLoading();
        // Arguments follow the api method's fixed order; the third is always an empty string here,
        // and the toggle is sent as 1 when checked and 0 otherwise.
        Api.newsApi.recordOrderInput(orderId,plugDetail.getText().toString(),"",serviceDetail.getText().toString()
                ,servicePrice.getText().toString(),remarkInfo.getText().toString(),(swhStatus.isChecked())? 1 : 0
        ).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto pageResult) {
                showToast(R.string.update_success);
                // Sets a static flag on the order list fragment before closing, marking that an
                // order was changed.
                SOrderListItemFragment.isUpdate = true;
                finishResult();
            }

            @Override
            public void fail(int code, String error) {
                // On failure the screen stays open with the typed values intact, so the user can
                // submit again.
                dismissLoading();
                showToast(error);
            }
        });
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_input_feedback;
    }

}
