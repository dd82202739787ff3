/*
 * Shows one member's profile and a paged list of their distribution order details, loaded by
 * memberId from USER_API.distListDetail. The same request fills both parts: on page 1 it sets
 * picture, name, level and the settled and unsettled amounts and replaces the list, while later
 * pages only append rows. pageNumber is shared by the refresh and load-more gestures and is rolled
 * back on failure. onLoad closes both gesture states and decides whether more pages remain.
 */
package com.vellevo.wjshop.ui.user;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.library.widget.CircleImageView;
import com.library.widget.TipLayout;
import com.library.widget.recyclerview.Divider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.ui.user.adapter.UserAmoutListAdapter;
import com.vellevo.wjshop.ui.user.dto.UserDetailDto;

import java.util.ArrayList;
import java.util.List;

public class UserDetailActivity extends BaseActivity {

    @BindView(R.id.header)
    CircleImageView header;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.level)
    TextView level;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.un_finish)
    TextView unFinish;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Page sent with the next request. It is a boxed Integer, so it is compared through intValue.
     */
    private Integer pageNumber = 1;
    /**
     * Read from the "memberId" extra and sent unchanged with every page request.
     */
    private String memberId;
    UserAmoutListAdapter myUserAdapter;

    /**
     * Backing list handed to the adapter. It is refilled in place so the adapter keeps the same
     * instance.
     */
    List<UserDetailDto.DistMembersBean> data = new ArrayList<>();



    @Override
    protected int getViewId() {
        return R.layout.activity_user_detail;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        memberId = bundle.getString("memberId");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.user_detail);

        // One listener serves both gestures: refresh resets to page 1, load-more moves to the next
        // page, and both go through loadPage.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNumber++;
                loadPage();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNumber = 1;
                loadPage();
            }
        });
        myUserAdapter = new UserAmoutListAdapter(data);
        rvMain.setAdapter(myUserAdapter);
        rvMain.addItemDecoration(new Divider(mContext));
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvMain.setLayoutManager(layoutManager);
        rvMain.setHasFixedSize(true);
        loadPage();
    }

    private void loadPage() {
        Api.USER_API.distListDetail(memberId, pageNumber).enqueue(new CallBack<UserDetailDto>() {
            @Override
            public void success(UserDetailDto dto) {
                // Header fields are filled only from page 1, so a load-more never overwrites them.
                if (pageNumber.intValue()==1){
                    GlideUtil.loadPicture(dto.memberPic,header);
                    name.setText(dto.memberName);
                    // 0, 1 and 2 each have a label; any other memberType leaves the level text
                    // unchanged.
                    if (dto.memberType==0){
                        level.setText("超级会员");
                    }else if (dto.memberType==1){
                        level.setText("超级合伙人");
                    }else if (dto.memberType==2){
                        level.setText("安装工");
                    }
                    money.setText(StringUtil.to2Decimal(dto.settledAmount));
                    unFinish.setText(StringUtil.to2Decimal(dto.unSettledAmount));
                    // Old rows are cleared only once the new page 1 has arrived, so the list stays
                    // filled while the request is running.
                    data.clear();
                }
                data.addAll(dto.orderDistDetailLists);
                myUserAdapter.notifyDataSetChanged();
                // Uses the size of this page's rows, not the whole list, to decide whether more
                // pages remain.
                onLoad(dto.orderDistDetailLists.size());
            }

            @Override
            public void fail(int code, String message) {
                showToast(message);
                // A failed load-more steps back, for example from 3 to 2, so the next attempt asks
                // for page 3 again.
                if (pageNumber > 1) {
                    pageNumber--;
                }
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh(false);
                    refreshLayout.finishLoadMore(false);
                }
            }
        });
    }

    public void onLoad(int count) {
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishRefresh();
        // Fewer than 10 rows marks the list as finished. For example, 6 rows stops further
        // load-more while 10 keeps it on; both close after 2000 ms.
        if (count < 10) {
            refreshLayout.finishLoadMore(2000, true, true);
        } else {
            refreshLayout.finishLoadMore(2000, true, false);
        }
    }
}
