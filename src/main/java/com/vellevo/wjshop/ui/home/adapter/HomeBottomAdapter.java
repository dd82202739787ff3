/*
 * Supplies a single fixed row, holding three text links, at the bottom of a vlayout-based home
 * page, laid out by a linear helper. Binding attaches one shared listener to all three links. That
 * listener switches on the clicked view's id and opens WebViewActivity with a localized title and
 * a page address made by appending a fixed path to Http.baseUrl.
 */
package com.vellevo.wjshop.ui.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.library.activity.BaseActivity;
import com.library.http.Http;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.base.WebViewActivity;

public class HomeBottomAdapter extends DelegateAdapter.Adapter<HomeBottomAdapter.ViewHolder> {

    /**
     * The activity used both to inflate the row and to start the web pages.
     */
    private BaseActivity mContext;


    public HomeBottomAdapter(BaseActivity context) {
        mContext = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the parent for its layout params but not attached, because
        // RecyclerView attaches it itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_bottom, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.freeDesin.setOnClickListener(mOnClickHeadlineListener);
        holder.toHome.setOnClickListener(mOnClickHeadlineListener);
        holder.topData.setOnClickListener(mOnClickHeadlineListener);

    }

    @Override
    public int getItemCount() {
        // The block is exactly one row with no list data, so binding does not depend on position.
        return 1;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.free_desin)
        TextView freeDesin;
        @BindView(R.id.to_home)
        TextView toHome;
        @BindView(R.id.top_data)
        TextView topData;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * This field is initialized before the constructor body runs, but mContext is read only when a
     * click happens, by which time it has been set.
     */
    private View.OnClickListener mOnClickHeadlineListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // A view with any other id falls through with no action.
            switch (view.getId()) {
                case R.id.free_desin:
                    WebViewActivity.startActivity(mContext, mContext.getString(R.string.free_desin), Http.baseUrl+ "/views/forward/6668447125082218496.html","",false);
                    break;
                case R.id.to_home:
                    WebViewActivity.startActivity(mContext, mContext.getString(R.string.to_home), Http.baseUrl+ "/views/forward/6668447182800035840.html","",false);
                    break;
                case R.id.top_data:
                    WebViewActivity.startActivity(mContext, mContext.getString(R.string.top_data), Http.baseUrl+ "/views/forward/6668447279529074688.html","",false);
                    break;
            }
        }
    };

}
