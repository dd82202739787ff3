/*
 * Shows a category screen with three lists: top-level categories on the left, a three-column grid
 * of the selected category's children, and the hot goods for that category. init builds the three
 * adapters over the fields mData, cData and hotGoods, then calls loadCategory once. When the
 * category tree arrives, it picks the category whose id matches pcId, or the first one, fills
 * cData with that category's children and calls loadTopics, which replaces hotGoods. A click on
 * the left list repeats the same selection steps. Each list is changed in place and its adapter is
 * then notified, so the adapters must exist before any callback runs.
 */
package com.vellevo.wjshop.ui.category;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.library.activity.BaseActivity;
import com.library.adapter.recyclerview.OnItemListener;
import com.library.http.CallBack;
import com.library.widget.TipLayout;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.api.Api;
import com.vellevo.wjshop.dto.GoodsDto;
import com.vellevo.wjshop.ui.category.adapter.HGoodsAdapter;
import com.vellevo.wjshop.ui.category.adapter.LeftAdapter;
import com.vellevo.wjshop.ui.category.adapter.ShopClass1Adapter;
import com.vellevo.wjshop.ui.category.dto.Categories;
import com.vellevo.wjshop.ui.home.GoodsDetailsActivity;
import com.vellevo.wjshop.ui.home.SearchResultActivity;

import java.util.ArrayList;
import java.util.List;

public class CategoryActivity extends BaseActivity {
    @BindView(R.id.lv_left)
    RecyclerView lvLeft;
    @BindView(R.id.lv_goods)
    RecyclerView lvGoods;
    @BindView(R.id.lv_class)
    RecyclerView lvClass;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    private LeftAdapter leftAdapter;
    private ShopClass1Adapter shopClassAdapter;
    /**
     * Top-level categories backing leftAdapter; filled once by loadCategory and never replaced,
     * only flagged through isSelect.
     */
    List<Categories> mData = new ArrayList<>();
    /**
     * Children of the selected category backing shopClassAdapter; cleared and refilled on each
     * selection so the adapter keeps the same list instance.
     */
    List<Categories> cData = new ArrayList<>();
    private String pcId;

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Bundle.getLong returns 0 when the key is absent, so pcId is always a decimal string such
        // as "12" or "0", later compared by equals with categoryId strings.
        pcId = bundle.getLong("pcId")+"";
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_category;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.category);
        leftAdapter = new LeftAdapter(mData);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        lvLeft.setLayoutManager(manager);
        lvLeft.setHasFixedSize(true);
        lvLeft.setAdapter(leftAdapter);
        leftAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View v, int position) {
                // Clears every flag first so exactly one left item is highlighted after the click.
                for (Categories c : mData) {
                    c.isSelect = false;
                }
                Categories categories = mData.get(position);
                categories.isSelect = true;
                cData.clear();
                // A category with null children leaves the grid empty rather than showing the
                // previous category's children.
                if (categories.childCategories != null)
                    cData.addAll(categories.childCategories);
                leftAdapter.notifyDataSetChanged();
                shopClassAdapter.notifyDataSetChanged();
                // Each click starts a new hot-goods request; the list is replaced by whichever
                // response arrives.
                loadTopics(categories.categoryId);
            }
        });
        shopClassAdapter = new ShopClass1Adapter(cData, screenWidth);
        lvClass.setLayoutManager(new GridLayoutManager(mContext, 3));
        lvClass.setAdapter(shopClassAdapter);
        shopClassAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View v, int position) {
                // Reads from the adapter's own data, which is the same cData list.
                Categories c = shopClassAdapter.getData().get(position);
                SearchResultActivity.open(mContext, null, c.categoryId, c.categoryName, null, null, null, null, null, 0L);
            }
        });
        hGoodsAdapter = new HGoodsAdapter(screenWidth, hotGoods);
        LinearLayoutManager manager1 = new LinearLayoutManager(mContext);
        lvGoods.setLayoutManager(manager1);
        lvGoods.setAdapter(hGoodsAdapter);
        hGoodsAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View v, int position) {
                GoodsDto goods = hotGoods.get(position);
                GoodsDetailsActivity.open(mContext, goods.goodsId, goods.activityId, null);
            }
        });

        // Runs after all three adapters are assigned, because the success callback notifies
        // leftAdapter and shopClassAdapter and loadTopics notifies hGoodsAdapter.
        loadCategory();

    }

    private void loadCategory() {
        Api.CATEGORY_API.categoriesTree().enqueue(new CallBack<List<Categories>>() {
            @Override
            public void success(List<Categories> categories) {
                // Appends rather than replaces; this is safe only because loadCategory is called
                // once, from init.
                mData.addAll(categories);
                leftAdapter.notifyDataSetChanged();
                cData.clear();
                // With an empty tree nothing is selected, no hot-goods request is made and the
                // grid stays empty.
                if (categories.size() > 0) {
                    boolean isShow = false;
                    for (Categories a : categories) {
                        // The first category whose id equals pcId wins; for example, pcId "0" from
                        // a missing extra usually matches nothing and the fallback below runs.
                        if (pcId != null && pcId.equals(a.categoryId)) {
                            a.isSelect = true;
                            if (a.childCategories != null) {
                                cData.addAll(a.childCategories);
                            }
                            loadTopics(a.categoryId);
                            isShow = true;
                            break;
                        }
                    }
                    // No match for pcId: select the first category and request its hot goods.
                    if (!isShow) {
                        categories.get(0).isSelect = true;
                        if (categories.get(0).childCategories != null)
                            cData.addAll(categories.get(0).childCategories);
                        loadTopics(categories.get(0).categoryId);
                    }
                }
                // Notified once after cData has its final contents for either branch.
                shopClassAdapter.notifyDataSetChanged();
            }

            @Override
            public void fail(int code, String msg) {
                // On failure all three lists stay as they were, empty on first load.
                showToast(msg);
            }
        });
    }

    HGoodsAdapter hGoodsAdapter;
    /**
     * List instance shared with hGoodsAdapter; loadTopics clears and refills it instead of
     * assigning a new list.
     */
    List<GoodsDto> hotGoods = new ArrayList<>();

    private void loadTopics(String categoryId) {
        Api.CATEGORY_API.topics(categoryId).enqueue(new CallBack<List<GoodsDto>>() {
            @Override
            public void success(List<GoodsDto> goodsDtos) {
                // Replaces the previous category's goods entirely; on failure below the old goods
                // remain shown.
                hotGoods.clear();
                hotGoods.addAll(goodsDtos);
                hGoodsAdapter.notifyDataSetChanged();
            }

            @Override
            public void fail(int code, String msg) {
                showToast(msg);
            }
        });
    }


}
