/*
 * Shows a paged list of messages of one type from USER_API.systemMessage inside the
 * BaseListActivity frame. The type comes from the launch bundle, picks the title in getAdapter,
 * and is sent with every page request. Each page is appended to datas, which the adapter shares.
 * Tapping a row opens its title and content in WebViewActivity.
 */
package com.vellevo.wjshop.ui.user;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.library.activity.BaseListActivity;
import com.library.adapter.recyclerview.OnItemListener;
import com.library.http.CallBack;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.base.WebViewActivity;
import com.vellevo.wjshop.ui.user.adapter.SystemMessageAdapter;
import com.vellevo.wjshop.ui.user.dto.MessageDto;

import java.util.ArrayList;
import java.util.List;

public class SystemMessageActivity extends BaseListActivity {
    private SystemMessageAdapter mAdapter;


    /**
     * Shared with the adapter. It is cleared on a successful page 1 and appended to on every
     * success.
     */
    List<MessageDto> datas = new ArrayList<>();

    private Integer type;

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Defaults to 1 when the bundle has no "type" entry.
        type = bundle.getInt("type", 1);
    }

    @Override
    public void loadPageData(final int page) {

        // page comes from BaseListActivity, and type is sent unchanged with each request.
        Api.USER_API.systemMessage(page, type).enqueue(new CallBack<List<MessageDto>>() {
            @Override
            public void success(List<MessageDto> data) {
                if (page == 1) {
                    datas.clear();
                }
                datas.addAll(data);
                mAdapter.notifyDataSetChanged();
                onLoad(data.size());
                dismissLoading();
                if (data.size() == 0) {
                    showDataEmptyView();
                } else {
                    showDataErrorView();
                }
            }

            @Override
            public void fail(int code, String message) {
                dismissLoading();
                showToast(message);
                // Reports zero rows so the base list closes its loading state after a failure.
                onLoad(0);
                if (datas.size() == 0) {
                    showDataEmptyView();
                } else {
                    showDataErrorView();
                }
            }
        });
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // 1 gives the system title, 3 the order title, and every other value the service order
        // title. This reads type, so onGetBundle must have run first.
        if (type==1){
            mTvTitle.setText(getString(R.string.system_message));
        }else if (type==3){
            mTvTitle.setText(getString(R.string.order_message));
        }else{
            mTvTitle.setText(getString(R.string.service_order_message));
        }
        mAdapter = new SystemMessageAdapter(mContext, datas);

        mAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View root, int position) {
                // position indexes datas directly, which matches because the adapter was built on
                // the same list.
                MessageDto model = datas.get(position);
                WebViewActivity.startActivity(mContext, model.title, "", model.content, false);
            }
        });
        return mAdapter;
    }
}
