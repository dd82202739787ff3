/*
 * Shows the user's browsing history grouped by calendar day in an expandable list, with
 * pull-to-refresh, a select-all checkbox and a bottom bar for deletion. footprints() requests a
 * page from goodsBrowse, and its success callback folds the flat list of FootListBean into
 * FootprintsDto day groups kept in mDatas. FootGroupAdapter was given that same list, so mDatas is
 * only ever cleared and refilled, never replaced, and each change is followed by
 * notifyDataSetChanged. Selection lives in the isChecked flags of groups and items, and the delete
 * button builds its id string from those flags.
 */
package com.vellevo.wjshop.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.library.utils.DateUtil;
import com.library.utils.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.ui.auths.LoginActivity;
import com.vellevo.wjshop.ui.user.adapter.FootGroupAdapter;
import com.vellevo.wjshop.ui.user.dto.FootListBean;
import com.vellevo.wjshop.ui.user.dto.FootprintsDto;

import java.util.ArrayList;
import java.util.List;

public class FootprintActivity extends BaseActivity {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.list_view)
    ExpandableListView listView;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.cb_all)
    CheckBox cbAll;

    private FootGroupAdapter adapter;
    private String today;
    /**
     * Holds the day groups in display order; its reference is handed to the adapter in init.
     */
    List<FootprintsDto> mDatas = new ArrayList<>();
    /**
     * Reset to 1 by pull-to-refresh; the success callback clears mDatas only when this is 1, so
     * any other value would append to existing groups.
     */
    private Integer pageNumber = 1;

    @Override
    protected int getViewId() {
        return R.layout.activity_footprint;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("我的足迹");
        mTvRight.setText("编辑");
        mTvRight.setVisibility(View.GONE);
        // The adapter is built over mDatas before the first load, so it starts empty and is filled
        // by notifyDataSetChanged once the request returns.
        adapter = new FootGroupAdapter(mContext, listView, mDatas);
        listView.setAdapter(adapter);
        // Uses the same yyyy-MM-dd format as the group keys in FootprintsDto.day, so the two
        // strings can be compared directly.
        today = DateUtil.parseToString(System.currentTimeMillis(), "yyyy-MM-dd");
        footprints(false);
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click flips the right button's visibility and label and the bottom bar's
                // visibility together, so the label shows 完成 while the bar is open; both branches
                // then reload the list.
                mTvRight.setVisibility(mTvRight.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                mTvRight.setText(mTvRight.getVisibility() == View.VISIBLE ? "完成" : "编辑");
                llBottom.setVisibility(llBottom.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                if (mTvRight.getVisibility() == View.VISIBLE) {
                    footprints(false);
                } else {
                    footprints(false);
                }
            }
        });
        //设置下拉刷新监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets paging so the reload replaces the groups instead of appending to them.
                pageNumber = 1;
                footprints(false);
            }
        });
        //设置不加载
        refreshLayout.setEnableLoadMore(false);
    }

    @OnClick({R.id.cb_all, R.id.btn_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_all://选择所有足迹
                // Copies the checkbox's state after the click onto every day group; the per-item
                // flags are left as they are.
                boolean isChecked = cbAll.isChecked();
                for (FootprintsDto box : mDatas) {
                    box.isChecked = isChecked;
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.btn_del:
                // A checked day adds all its item ids, while an unchecked day adds only its
                // checked items. For example, day A checked with ids 3 and 4, and day B unchecked
                // with only item 7 checked, gives "3,4,7,", with a trailing comma.
                StringBuilder sb = new StringBuilder();
                for (FootprintsDto box : mDatas) {
                    if (box.isChecked) {
                        for (FootListBean fl : box.footList) {
                            sb.append(fl.browseGoodsId);
                            sb.append(",");
                        }
                    } else {
                        for (FootListBean fl : box.footList) {
                            if (fl.isChecked) {
                                sb.append(fl.browseGoodsId);
                                sb.append(",");
                            }
                        }
                    }
                }
                // An empty string means nothing is selected at either level, and the toast asks
                // the user to pick something.
                if (StringUtil.isEmpty(sb.toString())) {
                    showToast("请选择要删除的日期");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Can only clear the select-all box: when it is checked and any group is unchecked, it is set
     * to false. It never turns the box on, and with an empty mDatas isAll stays true, so the box
     * stays as it is.
     */
    private void checkSelectedAll() {
        boolean isAll = true;
        for (FootprintsDto box : mDatas) {
            if (!box.isChecked) {
                isAll = false;
                break;
            }
        }
        if (cbAll.isChecked()) {
            cbAll.setChecked(isAll);
        }
    }

    /**
     * 加载足迹列表
     *
     * @param delAfter
     */
    private void footprints(boolean delAfter) {
        // delAfter only decides whether a success toast is shown after the reload.
        showLoading();
        Api.USER_API.goodsBrowse(pageNumber).enqueue(new CallBack<List<FootListBean>>() {
            @Override
            public void success(List<FootListBean> list) {
                if (pageNumber == 1) {
                    mDatas.clear();
                }
                // Items join only the most recent group, so the grouping is correct only if the
                // list arrives ordered by date. Days arriving as X, Y, X give three groups, with X
                // appearing twice.
                for (FootListBean fl : list) {
                    // With no groups yet there is no last item to compare against, so the first
                    // entry always opens a new group.
                    if (mDatas.size() == 0) {//没有数据
                        FootprintsDto fd = new FootprintsDto();
                        fd.isChecked = false;
                        String createTime = DateUtil.parseToString(fl.createTime, "yyyy-MM-dd");
                        fd.day = createTime;
                        fd.footList.add(fl);
                        mDatas.add(fd);
                    } else {//筛选日期
                        FootprintsDto lastItem = mDatas.get(mDatas.size() - 1);
                        String createTime = DateUtil.parseToString(fl.createTime, "yyyy-MM-dd");
                        if (lastItem.day.equals(createTime)) {
                            lastItem.footList.add(fl);
                        } else {
                            FootprintsDto fd = new FootprintsDto();
                            fd.isChecked = false;
                            fd.day = DateUtil.parseToString(fl.createTime, "yyyy-MM-dd");
                            fd.footList.add(fl);
                            mDatas.add(fd);
                        }
                    }
                }
                onLoad(list.size());
                adapter.notifyDataSetChanged();
                dismissLoading();
                // The rebuilt groups start unchecked, so the select-all box is reset to match
                // them.
                cbAll.setChecked(false);
                if (delAfter) {
                    showToast(getString(R.string.update_success));
                }
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                // refreshLayout becomes null once the view bindings are unbound, and a late
                // callback must not touch it then.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh(false);
                }
                // showStatusMsg gets LoginActivity, presumably for status codes that need a new
                // login.
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }

    /***
     * 是否加载更多
     * @param size
     */
    public void onLoad(int size) {
        // Fewer than 10 items is treated as the last page. For example, 7 items calls
        // finishLoadMore(2000, false, true), marking no more data after a 2000 ms delay, while 10
        // items leaves more data possible.
        if (refreshLayout == null) return;
        refreshLayout.finishRefresh();
        if (size < 10) {
            refreshLayout.finishLoadMore(2000, false, true);
        } else {
            refreshLayout.finishLoadMore(2000, false, false);
        }
    }
}
