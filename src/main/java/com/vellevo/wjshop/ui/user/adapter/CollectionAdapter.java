/*
 * Lists a user's collected goods as item_my_collection rows and supports an edit mode in which a
 * row tap toggles a selection flag instead of opening goods details. The owner switches modes with
 * setEditStatus and registers an AdpterListener, to which row clicks report. Each toggle reports
 * whether every item is now selected, and the delete area hands its item over for removal.
 * Selection lives in each MyCollectionDto.selectedStatus, and every toggle redraws the whole list
 * with notifyDataSetChanged.
 */
package com.vellevo.wjshop.ui.user.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.activity.BaseActivity;
import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.ui.home.GoodsDetailsActivity;
import com.vellevo.wjshop.ui.user.dto.MyCollectionDto;

import java.util.List;

public class CollectionAdapter extends RecyclerAdapter<MyCollectionDto> {
    private Context context;
    /**
     * Shared by all holders. build reads it each time a row is drawn, so a change takes effect
     * only after a redraw.
     */
    private boolean isEditStatus;
    /**
     * Row clicks call this listener directly, so it has to be set before the list can be tapped.
     */
    AdpterListener adpterListener;


    public CollectionAdapter(BaseActivity context, List<MyCollectionDto> list) {
        super(list, R.layout.item_my_collection);
        this.context=context;
    }

    @Override
    public BaseViewHolder holder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    class ViewHolder extends BaseViewHolder<MyCollectionDto> {

        @BindView(R.id.rl_cancelCollection)
         RelativeLayout rlCancelCollection;
        @BindView(R.id.cb_select)
         CheckBox cbSelect;
        @BindView(R.id.ll_collectionItem)
         LinearLayout llCollectionItem;
        @BindView(R.id.tv_goods_name)
         TextView tvGoogsName;
        @BindView(R.id.tv_price)
         TextView tvPrice;
        @BindView(R.id.iv_picture)
         ImageView ivPicture;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void build(MyCollectionDto object, int position) {
            // The checkbox mirrors selectedStatus on every build, since a reused row still carries
            // the previous item's check.
            if(object.selectedStatus){
                cbSelect.setChecked(true);
            }else{
                cbSelect.setChecked(false);
            }

            if(isEditStatus){
                cbSelect.setVisibility(View.VISIBLE);
            }else{
                cbSelect.setVisibility(View.GONE);
            }

            tvGoogsName.setText(object.title);
            // goodsPrice is converted to a double and formatted by StringUtil.toNumberFormat.
            tvPrice.setText(StringUtil.toNumberFormat(object.goodsPrice.doubleValue()));
            GlideUtil.loadPicture(object.picPath, ivPicture);

            //编辑状态下，点击切换当前选择；否则打开商品详情
            llCollectionItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(isEditStatus){
                        // Deselecting can never leave all items selected, so false is reported
                        // without a scan.
                        if(object.selectedStatus){
                            object.selectedStatus=false;
                            adpterListener.onClickSelectAll(false);
                        }else{
                            object.selectedStatus=true;
                            // After selecting, every item in mData is scanned. With three items of
                            // which two were already selected, selecting the third gives true;
                            // otherwise the result is false.
                            boolean allSelect=true;
                            for (MyCollectionDto dto: mData){
                                if(!dto.selectedStatus){
                                    allSelect=false;
                                }
                            }
                            adpterListener.onClickSelectAll(allSelect);
                        }
                        // Redraws all rows so that each checkbox matches its changed flag.
                        notifyDataSetChanged();
                    }else{
                        // The cast holds because the constructor accepts only a BaseActivity.
                        GoodsDetailsActivity.open(((BaseActivity) context),object.favId,object.activityId,null);
                    }
                }
            });

            rlCancelCollection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    adpterListener.onDeleteItem(object);
                }
            });
        }
    }

    /**
     * Redraws all rows so that each build shows or hides its checkbox and switches what a row tap
     * does.
     */
    public void setEditStatus(boolean editStatus) {
        isEditStatus = editStatus;
        notifyDataSetChanged();
    }

    /**
     * Row clicks call these methods. onClickSelectAll gets whether all items are selected after a
     * toggle, and onDeleteItem gets the item whose delete area was tapped.
     */
    public interface AdpterListener{
        void onClickSelectAll(boolean status);
        void onDeleteItem(MyCollectionDto data);
    }

    public void setUnSelectAllListener(AdpterListener adpterListener) {
        this.adpterListener = adpterListener;
    }
}
