/*
 * Connects the store screen's layout to its StoreMainActivity. The constructor looks up each
 * required view by id and stores it in the activity's fields. It also sends clicks on eight views
 * (back, search, three sort buttons, the filter toggle, reset and confirm) to the activity's
 * single onViewClicked handler. The binder keeps its own references to those clickable views so
 * that unbind can detach their listeners later. Construction must happen once the activity's
 * layout is in place, and unbind, the matching teardown, may run only once because it clears the
 * target it checks.
 */
package com.vellevo.wjshop.ui.home;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.NGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vellevo.wjshop.R;

public class StoreMainActivity_ViewBinding implements Unbinder {
    /**
     * The activity that receives the bound views; unbind sets it to null, and that is how a second
     * unbind is detected.
     */
    private StoreMainActivity target;

    /**
     * These are the views that had a click listener attached, kept because unbind must still reach
     * them after the activity's fields are nulled; reset and confirm have no activity field, so
     * these are their only references.
     */
    private View ivBackView;
    private View tvSearchView;
    private View rbSortView;
    private View rbSaleView;
    private View rbPriceView;
    private View cbFilterView;
    private View btnResetView;
    private View btnConfirmView;

    public StoreMainActivity_ViewBinding(StoreMainActivity target) {
        // Lookups start from the window's decor view, so any view in the activity's content is
        // reachable; if this runs before the layout is set, the required lookups below find
        // nothing and throw.
        this(target, target.getWindow().getDecorView());
    }

    public StoreMainActivity_ViewBinding(final StoreMainActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the quoted description names the field
        // and method in that error, so a layout lacking iv_back_shop fails here rather than later
        // as a null field.
        view = Utils.findRequiredView(source, R.id.iv_back_shop, "field 'ivBack' and method 'onViewClicked'");
        // castView checks that the found view is an ImageButton; a different widget type under
        // this id throws with the field description.
        target.ivBack = Utils.castView(view, R.id.iv_back_shop, "field 'ivBack'", ImageButton.class);
        ivBackView = view;
        // DebouncingOnClickListener drops a second tap that arrives before the first has been
        // handled; the anonymous listener captures target, which is why unbind must remove it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        tvSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Fields without a click handler use findRequiredViewAsType, which does the lookup and the
        // type check in one step.
        target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", RelativeLayout.class);
        target.ivShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'ivShop'", ImageView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rb_sort, "field 'rbSort' and method 'onViewClicked'");
        target.rbSort = Utils.castView(view, R.id.rb_sort, "field 'rbSort'", RadioButton.class);
        rbSortView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_sale, "field 'rbSale' and method 'onViewClicked'");
        target.rbSale = Utils.castView(view, R.id.rb_sale, "field 'rbSale'", RadioButton.class);
        rbSaleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_price, "field 'rbPrice' and method 'onViewClicked'");
        target.rbPrice = Utils.castView(view, R.id.rb_price, "field 'rbPrice'", RadioButton.class);
        rbPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // cbFilter is read from rb_choose and must be a CheckBox there; a RadioButton under that
        // id would fail the cast.
        view = Utils.findRequiredView(source, R.id.rb_choose, "field 'cbFilter' and method 'onViewClicked'");
        target.cbFilter = Utils.castView(view, R.id.rb_choose, "field 'cbFilter'", CheckBox.class);
        cbFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etPriceLowest = Utils.findRequiredViewAsType(source, R.id.et_price_lowest, "field 'etPriceLowest'", EditText.class);
        target.etPriceHighest = Utils.findRequiredViewAsType(source, R.id.et_price_highest, "field 'etPriceHighest'", EditText.class);
        target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
        target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
        target.ivAllBrand = Utils.findRequiredViewAsType(source, R.id.iv_all_brand, "field 'ivAllBrand'", ImageView.class);
        target.gvBrand = Utils.findRequiredViewAsType(source, R.id.gv_brand, "field 'gvBrand'", NGridView.class);
        target.ivAllCategory = Utils.findRequiredViewAsType(source, R.id.iv_all_category, "field 'ivAllCategory'", ImageView.class);
        target.gvCategory = Utils.findRequiredViewAsType(source, R.id.gv_category, "field 'gvCategory'", NGridView.class);
        // Reset and confirm are bound only for clicks, so the description names just the method
        // and nothing is written into the activity.
        view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onViewClicked'");
        btnResetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
        btnConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        StoreMainActivity target = this.target;
        // Copying to a local before clearing keeps the activity reachable for the nulling below,
        // and a second call finds null here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields releases its views even if the activity object outlives
        // its layout.
        target.ivBack = null;
        target.tvSearch = null;
        target.searchBar = null;
        target.ivShop = null;
        target.tvShopName = null;
        target.rbSort = null;
        target.rbSale = null;
        target.rbPrice = null;
        target.rvMain = null;
        target.refreshLayout = null;
        target.cbFilter = null;
        target.etPriceLowest = null;
        target.etPriceHighest = null;
        target.llFilter = null;
        target.llMain = null;
        target.ivAllBrand = null;
        target.gvBrand = null;
        target.ivAllCategory = null;
        target.gvCategory = null;

        // Removing each listener drops the anonymous callback that holds the activity, and then
        // the held view reference is cleared.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
        rbSortView.setOnClickListener(null);
        rbSortView = null;
        rbSaleView.setOnClickListener(null);
        rbSaleView = null;
        rbPriceView.setOnClickListener(null);
        rbPriceView = null;
        cbFilterView.setOnClickListener(null);
        cbFilterView = null;
        btnResetView.setOnClickListener(null);
        btnResetView = null;
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
    }
}
