/*
 * Shows each ad entry as one full-size, center-cropped page in a ViewPager, loading its image
 * through GlideUtil with a default placeholder. Tapping a page opens WebViewActivity with that
 * entry's url and title. Pages are built on demand in instantiateItem and removed again in
 * destroyItem. The ImageView itself serves as the page key, which is why isViewFromObject can
 * compare the two by identity.
 */
package com.vellevo.wjshop.ui.news.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.library.activity.BaseActivity;
import com.library.utils.glide.GlideUtil;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.base.WebViewActivity;
import com.vellevo.wjshop.ui.news.dto.AdImageDto;

import java.util.List;

class ImageAdapter extends PagerAdapter {

    /**
     * The adapter reads this list on every call, so its size decides the page count.
     */
    public List<AdImageDto> datas;
    private Context context;

    public ImageAdapter(List<AdImageDto> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }
    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Works because instantiateItem returns the view itself as the page's key object.
        return arg0 == arg1;
    }

    /**
     * Builds a fresh ImageView for each page and adds it to the container before returning it, as
     * PagerAdapter requires.
     */
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView view =new ImageView(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        //设置剪裁类型CENTER_CROP
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideUtil.loadPicture(datas.get(position).getImage(), view, R.drawable.default_image);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click handler casts context to BaseActivity below, so the adapter must be
                // created with a BaseActivity.
                Bundle bundle =new Bundle();
                // A url containing "@URL@" has its first five characters dropped. For example,
                // "@URL@page" becomes "page". Any other url is passed through unchanged.
                if(datas.get(position).getUrl().contains("@URL@")){
                    bundle.putString("url",datas.get(position).getUrl().substring(5, datas.get(position).getUrl().length()));
                }else{
                    bundle.putString("url",datas.get(position).getUrl());
                }
                bundle.putString("title",datas.get(position).getTitle());
                ((BaseActivity)context).startActivity(bundle, WebViewActivity.class);
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
