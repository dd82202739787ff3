/*
 * Shows a paged list of invited members fetched with myfans, passing the userType from the
 * launching bundle on every page request. loadPageData appends each page's memberDistList to the
 * datas list that the adapter reads, and clears the list first when the page is 1 or less. onLoad
 * receives the size of that page alone. Tapping a row opens UserDetailActivity with that member's
 * memberDistId.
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
import com.vellevo.wjshop.ui.user.adapter.MyUserAdapter;
import com.vellevo.wjshop.ui.user.dto.MyUserDto;

import java.util.ArrayList;
import java.util.List;

/**
 * 我邀请的用户，分页；点开一位进入其明细
 */
public class MyUserListActivity extends BaseListActivity {

    private MyUserAdapter mAdapter;
    /**
     * Shared by the adapter and the click listener, which index it by adapter position, so it must
     * only change together with notifyDataSetChanged.
     */
    private List<MyUserDto.DistMembersBean> datas = new ArrayList<>();
    /**
     * 用户类型，作为 isSuper 传给接口
     */
    private int userType;

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Falls back to 0 when the launching bundle has no userType key.
        userType = bundle.getInt("userType", 0);
    }

    @Override
    public void loadPageData(final int page) {
        Api.USER_API.myfans(null, null, userType, page).enqueue(new CallBack<MyUserDto>() {
            @Override
            public void success(MyUserDto dto) {
                // Page 1 (or 0) starts over, so a reload replaces the rows instead of appending
                // duplicates after them.
                if (page <= 1) {
                    datas.clear();
                }
                // A null member list counts as an empty page, so nothing is appended and onLoad
                // gets 0.
                List<MyUserDto.DistMembersBean> list = dto.memberDistList == null
                        ? new ArrayList<MyUserDto.DistMembersBean>() : dto.memberDistList;
                datas.addAll(list);
                mAdapter.notifyDataSetChanged();
                // Passes the size of this page only, not the running total held in datas.
                onLoad(list.size());
                if (datas.size() == 0) {
                    showDataEmptyView();
                } else {
                    showDataErrorView();
                }
            }

            @Override
            public void fail(int code, String msg) {
                showToast(msg);
                // A failure is reported to onLoad as a page of 0 items, and datas keeps whatever
                // rows it already had.
                onLoad(0);
            }
        });
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        setTitle(getString(R.string.my_user));
        mAdapter = new MyUserAdapter(datas);
        mAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                Bundle bundle = new Bundle();
                // The adapter position indexes datas directly, and the member's memberDistId is
                // sent under the key memberId.
                bundle.putString("memberId", datas.get(position).memberDistId);
                startActivity(bundle, UserDetailActivity.class);
            }
        });
        return mAdapter;
    }
}
