/*
 * Shows the category tab inside MainActivity: top-level categories on the left and a two-column
 * grid of the selected category's children, with no hot-goods list. The chosen category's name is
 * stored in the static field curentCategory, so the choice persists across fragment instances.
 * loadCategory fetches the tree once from init, and refreshCategory reapplies the stored choice,
 * falling back to the first category. Tapping a child opens search results for that child
 * category.
 */
package com.vellevo.wjshop.ui.category;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.library.activity.BaseFragment;
import com.library.adapter.recyclerview.OnItemListener;
import com.library.http.CallBack;
import com.library.utils.StringUtil;
import com.library.widget.TipLayout;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.ui.MainActivity;
import com.vellevo.wjshop.ui.category.adapter.LeftAdapter;
import com.vellevo.wjshop.ui.category.adapter.ShopClass1Adapter;
import com.vellevo.wjshop.ui.category.dto.Categories;
import com.vellevo.wjshop.ui.home.SearchResultActivity;

import java.util.ArrayList;
import java.util.List;

public class HotGoodsFragment extends BaseFragment {

    @BindView(R.id.iv_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView titleView;
    @BindView(R.id.lv_left)
    RecyclerView lvLeft;
    @BindView(R.id.lv_goods)
    RecyclerView lvGoods;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.ll_title_bar)
    LinearLayout llTitleBar;
    private LeftAdapter leftAdapter;
    private ShopClass1Adapter shopClassAdapter;
    /**
     * Top-level categories backing leftAdapter, appended to once when the tree loads.
     */
    List<Categories> mData = new ArrayList<>();
    /**
     * Children of the selected category, cleared and refilled in place because shopClassAdapter
     * holds this list.
     */
    List<Categories> cData = new ArrayList<>();
    private MainActivity mainActivity;
    /**
     * Static and keyed by name, so a selection made in one fragment instance is reapplied by later
     * instances in the same process; empty means no choice yet.
     */
    public static String curentCategory = "";

    @Override
    protected void init(Bundle savedInstanceState) {
        // The cast throws ClassCastException unless the host is MainActivity; the host supplies
        // screenWidth for the grid adapter.
        mainActivity = (MainActivity) getActivity();
        // In this tab the title bar has no back button, a fixed title and a white background.
        btnBack.setVisibility(View.GONE);
        titleView.setText(getString(R.string.home_class));
        titleView.setTextColor(getResources().getColor(R.color.color_33));
        leftAdapter = new LeftAdapter(mData);
        llTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        lvLeft.setLayoutManager(manager);
        lvLeft.setHasFixedSize(true);
        lvLeft.setAdapter(leftAdapter);
        leftAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View v, int position) {
                for (Categories c : mData) {
                    c.isSelect = false;
                }
                Categories categories = mData.get(position);
                // Stores the name, not the id, because refreshCategory matches on categoryName.
                curentCategory = categories.categoryName;
                categories.isSelect = true;
                cData.clear();
                if (categories.childCategories != null)
                    cData.addAll(categories.childCategories);
                leftAdapter.notifyDataSetChanged();
                // Unlike the activity version, selection only refreshes the child grid and
                // requests no goods.
                shopClassAdapter.notifyDataSetChanged();
            }
        });
        // lvGoods shows the child-category grid here, in two columns.
        GridLayoutManager manager1 = new GridLayoutManager(mContext, 2);
        lvGoods.setLayoutManager(manager1);
        shopClassAdapter = new ShopClass1Adapter(cData, mainActivity.screenWidth);
        shopClassAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View v, int position) {
                Categories c = cData.get(position);
                SearchResultActivity.open(mContext, null, c.categoryId, c.categoryName, null, null, null, null, null, -1L);
            }
        });
        lvGoods.setAdapter(shopClassAdapter);

        loadCategory();
    }

    private void loadCategory() {
        Api.CATEGORY_API.categoriesTree().enqueue(new CallBack<List<Categories>>() {
            @Override
            public void success(List<Categories> categories) {
                // Appends, so the tree must be loaded only once; cData is emptied so
                // refreshCategory rebuilds it.
                mData.addAll(categories);
                cData.clear();
                refreshCategory();
            }

            @Override
            public void fail(int code, String msg) {
                showToast(msg);
            }
        });

    }

    /**
     * Works only on the already loaded mData; before the tree arrives it just notifies both
     * adapters over empty lists.
     */
    public void refreshCategory() {
        Boolean isShow = false;
        if (!StringUtil.isEmpty(curentCategory)) {
            // Scans every item without stopping, deselecting each one; if two items share the
            // stored name, both end up flagged and the later one's children fill cData.
            for (Categories a : mData) {
                a.isSelect = false;
                // Compared against categoryName, which the item click stores.
                if (a.categoryName.equals(curentCategory)) {
                    a.isSelect = true;
                    cData.clear();
                    if (a.childCategories != null)
                        cData.addAll(a.childCategories);
                    isShow = true;
                }
            }
        }
        // Nothing matched: fall back to the first category
        if (!isShow && !mData.isEmpty()) {
            cData.clear();
            mData.get(0).isSelect = true;
            if (mData.get(0).childCategories != null)
                cData.addAll(mData.get(0).childCategories);
        }
        // Both adapters are notified even when nothing changed.
        leftAdapter.notifyDataSetChanged();
        shopClassAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_category;
    }

    @Override
    protected void firstInit(Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
