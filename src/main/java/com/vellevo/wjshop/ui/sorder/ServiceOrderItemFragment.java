/*
 * Shows a paged list of service orders for one service type, which a caller fixes with
 * getInstance, and which is stored in the fragment arguments under "type". getAdapter reads that
 * type, builds the adapter over the shared serviceOrderDtos list, hides the title bar and wires
 * the empty-panel button. loadPageData then requests a page and either fills the list or, on
 * failure, chooses between the list and the no-data panel.
 */
package com.vellevo.wjshop.ui.sorder;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.library.activity.BaseListFragment;
import com.library.http.CallBack;
import com.library.widget.BGButton;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.ui.auths.LoginActivity;
import com.vellevo.wjshop.ui.question.QuestionSpashActivity;
import com.vellevo.wjshop.ui.sorder.adapter.ServiceItemAdapter;
import com.vellevo.wjshop.ui.sorder.dto.ServiceOrderDto;

import java.util.ArrayList;
import java.util.List;

public class ServiceOrderItemFragment extends BaseListFragment {

    /**
     * Views bound by the generated ServiceOrderItemFragment_ViewBinding; they are shown only
     * through the no-data panel.
     */
    @BindView(R.id.result)
    TextView result;
    @BindView(R.id.btn_react)
    BGButton btnReact;
    @BindView(R.id.rl_no_data)
    LinearLayout rlNoData;

    /**
     * Stays null until getAdapter copies it from the arguments, so loadPageData sends the service
     * type only after getAdapter has run.
     */
    private Integer type;

    /**
     * The type goes into the arguments Bundle rather than a field, and getAdapter reads it back
     * from there.
     */
    public static ServiceOrderItemFragment getInstance(int serviceType) {
        ServiceOrderItemFragment serviceOrderItemFragment = new ServiceOrderItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", serviceType);
        serviceOrderItemFragment.setArguments(bundle);
        return serviceOrderItemFragment;
    }

    /**
     * The same list instance is handed to the adapter, so changing it here and calling
     * notifyDataSetChanged is how new rows reach the screen.
     */
    List<ServiceOrderDto> serviceOrderDtos = new ArrayList<>();
    ServiceItemAdapter serviceItemAdapter;

    @Override
    protected void firstInit(Bundle savedInstanceState) {

    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_service_list;
    }

    /**
     * The callback captures the page argument, so a reply for page 1 always clears the list, even
     * if it arrives after a later request.
     */
    @Override
    public void loadPageData(int page) {
        this.page = page;
        Api.newsApi.serviceOrderList(page, type).enqueue(new
                                                         CallBack<List<ServiceOrderDto>>() {
                                                             @Override
                                                             public void success(List<ServiceOrderDto> list) {
                                                                 // Page 1 replaces the rows and any higher page
                                                                 // appends. For example, 10 rows on page 1 followed
                                                                 // by 4 on page 2 leaves 14 rows.
                                                                 if (page == 1) {
                                                                     serviceOrderDtos.clear();
                                                                 }
                                                                 refreshLayout.setVisibility(View.VISIBLE);
                                                                 rlNoData.setVisibility(View.GONE);
                                                                 serviceOrderDtos.addAll(list);
                                                                 serviceItemAdapter.notifyDataSetChanged();
                                                                 // Receives the number of rows in this reply, so an
                                                                 // empty page reports 0.
                                                                 onLoad(list.size());
                                                             }

                                                             @Override
                                                             public void fail(int code, String message) {
                                                                 // One exact message text is handled on its own: it
                                                                 // is shown in the result view, and the list is
                                                                 // swapped for the no-data panel. Any other failure
                                                                 // goes to showStatusMsg with LoginActivity and keeps
                                                                 // the list visible.
                                                                 if (!"安装工尚未进行认证".equals(message)) {
                                                                     showStatusMsg(code, message, LoginActivity.class);
                                                                     refreshLayout.setVisibility(View.VISIBLE);
                                                                     rlNoData.setVisibility(View.GONE);
                                                                 }else{
                                                                     result.setText("安装工尚未进行认证");
                                                                     refreshLayout.setVisibility(View.GONE);
                                                                     rlNoData.setVisibility(View.VISIBLE);
                                                                 }
                                                                 // Called with 0 on every failure, so the base class
                                                                 // sees a page without rows whichever branch ran.
                                                                 onLoad(0);
                                                             }
                                                         });
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // getArguments() is only populated when the fragment was created through getInstance, and
        // this is the only place type is assigned.
        type = getArguments().getInt("type");
        serviceItemAdapter = new ServiceItemAdapter(mContext, this, serviceOrderDtos);
        llTitleBar.setVisibility(View.GONE);
        btnReact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(null, QuestionSpashActivity.class);
            }
        });
        return serviceItemAdapter;
    }
}
