/*
 * Form for submitting an application with name, phone, area, content, an optional remark and sex,
 * sent through Api.secondApi.submitApply. init maps the sex radio buttons to sex, sets up the
 * address dialog whose callback stores province, city and county and shows them in the area label,
 * and loads an explanatory article into rewardToast. Clicking save runs the checks in onClick in
 * order and only then calls saveSuport. On success saveSuport finishes the screen with a result so
 * the caller can reload.
 */
package com.vellevo.wjshop.ui.user;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.utils.KeyBoardUtils;
import com.library.utils.StringUtil;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.dialog.select_address.SelectAddressDialog;
import com.vellevo.wjshop.ui.user.dto.CommonDocument;

public class SurportParterActivity extends BaseActivity {
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.tv_area_label)
    TextView tvAreaLabel;
    @BindView(R.id.rb_sex)
    RadioGroup rbSex;

    /**
     * Holds 1 or 2, as set by the radio listener; it stays 1 if neither button is touched.
     */
    private Integer sex = 1;
    @BindView(R.id.reward_toast)
    TextView rewardToast;
    private SelectAddressDialog selectAddressDialog;
    /**
     * Set only by the address dialog callback. province also serves as the "area chosen" check
     * before saving.
     */
    private String province;
    private String city;
    private String county;


    @Override
    protected int getViewId() {
        return R.layout.activity_surport_parter;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.reward_title);

        rbSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checked id leaves sex at its previous value.
                switch (checkedId) {
                    case R.id.rb_mail:
                        //男
                        sex = 1;
                        break;
                    case R.id.rv_female:
                        sex = 2;
                        break;
                }
            }
        });


        selectAddressDialog=new SelectAddressDialog(mContext);
        selectAddressDialog.setCallBack(new SelectAddressDialog.CallBack() {
            @Override
            public void onSelectAddress(String pro, String cit, String cou, String town) {
                // Shows the three parts run together, so "A", "B", "C" becomes "ABC". The town
                // argument is neither shown nor stored.
                tvAreaLabel.setText(String.format("%s%s%s", pro, cit, cou));
                province=pro;
                city=cit;
                county=cou;
            }
        });
        loadRewardToast();
    }

    @OnClick({R.id.btn_save, R.id.tv_area_label})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_area_label:
                // Hides the keyboard first so it does not cover the dialog.
                KeyBoardUtils.hideSoftKeyboard(mContext);
                selectAddressDialog.show();
                break;
            case R.id.btn_save:
                String name = et_name.getText().toString();
                String phone = et_phone.getText().toString();
                String content = et_content.getText().toString();
                // Checks run in order and stop at the first failure with a toast: name, then phone
                // format via StringUtil.isMobile, then area chosen, then content length.
                if (StringUtil.isEmpty(name)) {
                    showToast("请输入用户名称");
                    return;
                }
                if (StringUtil.isEmpty(phone) || !StringUtil.isMobile(phone)) {
                    showToast("请输入正确的手机号码");
                    return;
                }

                if (StringUtil.isEmpty(province)) {
                    showToast("请选择地区");
                    return;
                }
                // Content needs at least 5 characters, so 4 characters is rejected. The field's
                // own hint text is used as the message.
                if (content.length()<5){
                    showToast(et_content.getHint().toString());
                    return;
                }
                saveSuport(name, phone, content, sex);
                break;
        }
    }

    private void loadRewardToast() {
        // Fetches a fixed article by id and renders its HTML content. On failure the text view
        // keeps whatever it already showed.
        Api.secondApi.getCommonArticle("6848535933415858178").enqueue(new CallBack<CommonDocument>() {
            @Override
            public void success(CommonDocument dto) {
                rewardToast.setText(Html.fromHtml(dto.content));
            }

            @Override
            public void fail(int code, String message) {

            }
        });
    }


    private void saveSuport(String name, String phone, String content, Integer sex) {
        showLoading();
        KeyBoardUtils.hideSoftKeyboard(SurportParterActivity.this);
        // The remark is read straight from the field and is not validated, so it may be empty.
        Api.secondApi.submitApply(name, phone, province, city, county, content, et_remark.getText().toString(), sex).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto dto) {
                dismissLoading();
                showToast("保存成功");
                // On success the form closes through finishResult. On failure it stays open with
                // the entered values so the user can retry.
                finishResult();
            }

            @Override
            public void fail(int code, String message) {
                dismissLoading();
                showToast(message);
            }
        });
    }
}
