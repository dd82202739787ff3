/*
 * Renders an order's detail as a list of typed rows. Each DeventDetail's type selects one of four
 * sections in a shared row layout: a heading, a label/value pair, a copyable text, or a two-column
 * grid of labelled media parsed from JSON. Tapping a media cell plays it in PlayerActivity when
 * its value ends in mp4 or MP4; otherwise it opens the image viewer on the non-video items. The
 * adapter keeps the hosting activity for resources, the clipboard, toasts and starting screens.
 */
package com.vellevo.wjshop.ui.sorder.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.library.activity.BaseActivity;
import com.library.activity.BigImageShowActivity;
import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.OnItemListener;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.http.JsonUtil;
import com.library.utils.StringUtil;
import com.library.widget.GridSpacingItemDecoration;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.ui.home.PlayerActivity;
import com.vellevo.wjshop.ui.order.adapter.LabelPictureAdapter;
import com.vellevo.wjshop.ui.sorder.dto.DeventDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class EventOrderDetailAdapter extends RecyclerAdapter<DeventDetail> {
    /**
     * Set once in the constructor; the inner ViewHolder reads it through the enclosing adapter
     * instance.
     */
    BaseActivity activity;

    public EventOrderDetailAdapter(BaseActivity activity, List<DeventDetail> datas) {
        super(datas, R.layout.item_event_detail);
        this.activity = activity;
    }
    class ViewHolder extends BaseViewHolder<DeventDetail> {
        @BindView(R.id.tv_title) TextView tvTitle;
        @BindView(R.id.ll_item) LinearLayout llItem;
        @BindView(R.id.ll_copy) LinearLayout llCopy;
        @BindView(R.id.item_label) TextView itemLabel;
        @BindView(R.id.item_value) TextView itemValue;
        @BindView(R.id.tv_order_information) TextView tvOrderInformation;
        @BindView(R.id.tv_copy_order_number) TextView tvCopyOrderNumber;
        @BindView(R.id.after_image) RecyclerView afterImage;

        public ViewHolder(View itemView) {
            super(itemView);
            // The grid setup is done once per holder rather than in build, so the spacing
            // decoration is not added again each time a recycled row is rebound.
            GridLayoutManager manager = new GridLayoutManager(mContext, 2);
            int spacing = activity.getResources().getDimensionPixelOffset(R.dimen.px30dp);
            afterImage.addItemDecoration(new GridSpacingItemDecoration(2, spacing, true));
            afterImage.setLayoutManager(manager);
            afterImage.setHasFixedSize(true);
            afterImage.setNestedScrollingEnabled(false);
        }

        @Override
        public void build(final DeventDetail object, int position) {
            // All sections are hidden first because holders are reused. Only the one matching type
            // is shown again, and a type outside 1 to 4 leaves the row empty.
            tvTitle.setVisibility(View.GONE);
            llItem.setVisibility(View.GONE);
            llCopy.setVisibility(View.GONE);
            afterImage.setVisibility(View.GONE);
            if (object.type == 1) {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(object.label);
            } else if (object.type == 2) {
                llItem.setVisibility(View.VISIBLE);
                itemLabel.setText(object.label);
                itemValue.setText(object.value);
            } else if (object.type == 3) {
                llCopy.setVisibility(View.VISIBLE);
                tvOrderInformation.setText(object.value);
            }
            else if (object.type == 4) {
                if (!StringUtil.isEmpty(object.value)) {
                    afterImage.setVisibility(View.VISIBLE);
                    // value is read as a JSON object, and an empty value leaves the grid hidden.
                    // Each non-empty key becomes a cell with the key as label and the entry's
                    // string form as value; for example, {"front":"a.jpg"} gives label front and
                    // value a.jpg.
                    Map<String, Object> maps=JsonUtil.fromJson(object.value,Map.class);
                    final List<Map<String, String>> datas=new ArrayList<>();
                    Iterator keys = maps.keySet().iterator();
                    while (keys.hasNext()) {
                        String key = (String) keys.next();
                        if (!StringUtil.isEmpty(key)) {
                            Map<String, String> map = new HashMap<>();
                            map.put("label", key);
                            map.put("value", "" + maps.get(key));
                            datas.add(map);
                        }
                    }
                    LabelPictureAdapter adapter = new LabelPictureAdapter(datas);
                    afterImage.setAdapter(adapter);
                    adapter.setOnItemClickListener(new OnItemListener() {
                        @Override
                        public void onItem(View view, int i) {
                            Map<String, String> map = datas.get(i);
                            String value = map.get("value");
                            // Only the suffix decides. A value ending in mp4 or MP4 goes to
                            // PlayerActivity under the bundle key vedio, and anything else is
                            // treated as an image.
                            if (value.endsWith("mp4") || value.endsWith("MP4")) {
                                Bundle bundle = new Bundle();
                                bundle.putString("vedio", value);
                                activity.startActivity(bundle, PlayerActivity.class);
                            } else {
                                ArrayList<String> images = new ArrayList<>();
                                int index = 0;
                                // Videos are skipped, and the tapped cell's index is remapped into
                                // the image-only list. For example, values [a.jpg, v.mp4, b.jpg]
                                // with i = 2 give images [a.jpg, b.jpg] and index 1.
                                for (int k = 0; k < datas.size(); k++) {
                                    String v = datas.get(k).get("value");
                                    if (v.endsWith("mp4") || v.endsWith("MP4")) continue;
                                    if (k == i) index = images.size();
                                    images.add(v);
                                }
                                BigImageShowActivity.start((BaseActivity)mContext, images, index);
                            }
                        }
                    });
                }
            }

            // This listener is attached on every build, whatever the type. It copies this row's
            // value as plain text to the clipboard under the label "Label", then shows a toast.
            tvCopyOrderNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ClipboardManager clip = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData=ClipData.newPlainText("Label", object.value);
                    clip.setPrimaryClip(clipData);
                    activity.showToast(R.string.copy_sccuess);
                }
            });
        }
    }

    @Override
    public BaseViewHolder holder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }
}
