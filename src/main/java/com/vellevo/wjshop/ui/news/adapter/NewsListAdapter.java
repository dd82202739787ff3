/*
 * Lists NewsDto items in a RecyclerView using item_news_layout. The base adapter asks holder() for
 * a ViewHolder per row view, and build fills that row's title, HTML subtitle, date, read count and
 * picture from one item.
 */
package com.vellevo.wjshop.ui.news.adapter;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.glide.GlideUtil;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.ui.news.dto.NewsDto;

import java.util.List;

public class NewsListAdapter extends RecyclerAdapter<NewsDto> {

    public NewsListAdapter(List<NewsDto> list) {
        super(list, R.layout.item_news_layout);
    }

    @Override
    public BaseViewHolder holder(View view, int type) {
        return new ViewHolder(view);
    }

    /**
     * Its fields are filled by the generated NewsListAdapter$ViewHolder_ViewBinding, matched by
     * view id.
     */
    class ViewHolder extends BaseViewHolder<NewsDto> {
        @BindView(R.id.news_title)
        TextView newsTitle;
        @BindView(R.id.sub_title)
        TextView subTitle;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.views)
        TextView views;
        @BindView(R.id.icon)
        ImageView icon;

        public ViewHolder(View view) {
            super(view);
        }

        public void build(NewsDto item, int position) {

            newsTitle.setText(item.title);
            // The subtitle is parsed as HTML. When it is null the view becomes INVISIBLE rather
            // than GONE, so it keeps its space and rows stay the same height. It is set visible
            // again because recycled holders may have hidden it.
            if(item.textContent != null) {
                subTitle.setVisibility(View.VISIBLE);
                subTitle.setText(Html.fromHtml(item.textContent));
            }else {
                subTitle.setVisibility(View.INVISIBLE);
            }
            time.setText(item.createDate);
            // A null read count shows "0". Otherwise the number is turned into text, for example
            // 42 becomes "42".
            views.setText(item.readnum==null?"0": ""+item.readnum);
            GlideUtil.loadPicture(item.pic,icon);
        }
    }
}
