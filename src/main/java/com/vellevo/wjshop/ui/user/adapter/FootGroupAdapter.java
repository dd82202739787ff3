/*
 * Expandable list adapter for browsing history grouped by day, with every group kept open and a
 * checkbox on each group and item. The constructor takes over the list view's group clicks, so
 * groups cannot collapse, and its child clicks, which open the goods detail page. Ticking a group
 * ticks all of its items, and ticking an item sets the group's tick to whether all its items are
 * now ticked. The ticks live on the data objects rather than the views, so recycled rows redraw
 * with the right state.
 */
package com.vellevo.wjshop.ui.user.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.activity.BaseActivity;
import com.library.utils.DateUtil;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.vellevo.wjshop.R;
import com.vellevo.wjshop.ui.home.GoodsDetailsActivity;
import com.vellevo.wjshop.ui.user.dto.FootListBean;
import com.vellevo.wjshop.ui.user.dto.FootprintsDto;

import java.util.List;

/**
 * 足迹按天分组：组为日期（当天显示“今天”），子项为浏览过的商品；
 * 组与子项的勾选分别写回 FootprintsDto.isChecked / FootListBean.isChecked，组始终展开
 */
public class FootGroupAdapter extends BaseExpandableListAdapter {

    /**
     * Used both to inflate rows and to start the goods detail screen.
     */
    private BaseActivity mContext;
    private ExpandableListView mListView;
    private List<FootprintsDto> mDatas;

    public FootGroupAdapter(BaseActivity context, ExpandableListView listView, List<FootprintsDto> datas) {
        this.mContext = context;
        this.mListView = listView;
        this.mDatas = datas;
        // 组不可收起
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true marks the click as handled, so the list never collapses or
                // expands the group.
                return true;
            }
        });
        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                FootListBean bean = getChild(groupPosition, childPosition);
                // Opens the goods with the item's goods id and activity id, and returning true
                // consumes the click.
                GoodsDetailsActivity.open(mContext, bean.browseGoodsId, bean.activityId, null);
                return true;
            }
        });
    }

    @Override
    public void notifyDataSetChanged() {
        // Groups added by a data change start collapsed, so each one is expanded again; with 3
        // groups it expands 0, 1 and 2.
        super.notifyDataSetChanged();
        for (int i = 0; i < getGroupCount(); i++) {
            mListView.expandGroup(i);
        }
    }

    @Override
    public int getGroupCount() {
        // A null list shows no groups.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mDatas.get(groupPosition).footList.size();
    }

    @Override
    public FootprintsDto getGroup(int groupPosition) {
        return mDatas.get(groupPosition);
    }

    @Override
    public FootListBean getChild(int groupPosition, int childPosition) {
        return mDatas.get(groupPosition).footList.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds is false, so they do not follow an item across
        // data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_foot_group, parent, false);
        }
        final FootprintsDto group = getGroup(groupPosition);
        TextView tvDay = convertView.findViewById(R.id.tv_day);
        CheckBox cbGroup = convertView.findViewById(R.id.cb_group);
        // Today's date is formatted as yyyy-MM-dd on each bind, and group.day must match that
        // exact text to show 今天 instead of the date.
        String today = DateUtil.parseToString(System.currentTimeMillis(), "yyyy-MM-dd");
        tvDay.setText(today.equals(group.day) ? "今天" : group.day);
        // A null isChecked shows as unticked.
        cbGroup.setChecked(group.isChecked != null && group.isChecked);
        // A new listener is set on each bind because convert views are reused for other groups,
        // and it captures this bind's group.
        cbGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                group.isChecked = ((CheckBox) v).isChecked();
                for (FootListBean bean : group.footList) {
                    bean.isChecked = group.isChecked;
                }
                // Calls the base method, so the rows redraw without this class's re-expand loop.
                FootGroupAdapter.super.notifyDataSetChanged();
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_foot_child, parent, false);
        }
        final FootprintsDto group = getGroup(groupPosition);
        final FootListBean bean = getChild(groupPosition, childPosition);
        ImageView ivGoods = convertView.findViewById(R.id.iv_goods);
        TextView tvPrice = convertView.findViewById(R.id.tv_price);
        CheckBox cbChild = convertView.findViewById(R.id.cb_child);
        GlideUtil.loadPicture(bean.browseGoodsImage, ivGoods, R.drawable.default_image);
        tvPrice.setText(String.format("¥%s", StringUtil.to2Decimal(bean.goodsStorePrice)));
        // A null isChecked shows as unticked here too.
        cbChild.setChecked(bean.isChecked != null && bean.isChecked);
        cbChild.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the box's state after the tap has already toggled it.
                bean.isChecked = ((CheckBox) v).isChecked();
                // 组内全部勾选时组也勾上，否则取消组勾选
                boolean all = true;
                for (FootListBean item : group.footList) {
                    if (item.isChecked == null || !item.isChecked) {
                        all = false;
                        break;
                    }
                }
                // With three items, unticking one sets the group to false, and ticking the last
                // unticked one sets it back to true.
                group.isChecked = all;
                FootGroupAdapter.super.notifyDataSetChanged();
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children must be selectable for ExpandableListView to call the child click listener.
        return true;
    }
}
