/*
 * Shows a list of entries as rows with an optional caption and a thumbnail, where each entry is a
 * map with a "label" key and a "value" key. The constructor fills a lookup from known label keys
 * to captions. For each row, build swaps a known label for its caption, then either loads the
 * value as an image or, for a video path, shows a placeholder plus the video marker view.
 */
package com.vellevo.wjshop.ui.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.vellevo.wjshop.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LabelPictureAdapter extends RecyclerAdapter<Map<String,String>> {
    /**
     * Caption per label key, shared by every row; a key missing from it is shown unchanged.
     */
    Map<String,String> map = new HashMap<>();
    public LabelPictureAdapter(List<Map<String,String>> data) {
        super(data, R.layout.item_label_picture);
        map.put("zhuji","主机");
        map.put("waiji","外机");
        map.put("right1","机器正常运行照片1");
        map.put("right2","机器正常运行照片2");
        map.put("repaire1","维修中照片1");
        map.put("repaire2","维修中照片2");
        map.put("sceneImage","现场图片");
        map.put("codeImage","条码图片");
        map.put("instanceImage","安装卡图片");
        map.put("plugImage","配件图片");

    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new LabelPictureAdapter.ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<Map<String,String>> {

        @BindView(R.id.tv_label)
        TextView tvLabel;
        @BindView(R.id.iv_picture)
        ImageView mIvPicture;
        @BindView(R.id.vedio)
        ImageView mIvVedio;

        ViewHolder(View view) {
            super(view);
        }

        @Override
        public void build(Map<String,String> data, int position) {
            String key = data.get("label");
            if (!StringUtil.isEmpty(key)) {
                // A label of "zhuji" shows its mapped caption; an unknown key such as "other" is
                // shown as "other".
                tvLabel.setText(map.get(key)==null?key:map.get(key));
                tvLabel.setVisibility(View.VISIBLE);
            } else {
                tvLabel.setVisibility(View.GONE);
            }
            String picture = data.get("value");
            // Only the suffix decides: "clip.mp4" and "clip.MP4" count as video, while "clip.Mp4"
            // does not and goes to GlideUtil as a picture.
            if(picture.endsWith("mp4")||picture.endsWith("MP4")){
                mIvVedio.setVisibility(View.VISIBLE);
                mIvPicture.setImageResource(R.drawable.default_image);
            }else {
                mIvVedio.setVisibility(View.GONE);
                GlideUtil.loadPicture(picture, mIvPicture);
            }
        }
    }


}
