/*
 * Drives a three-step bottom-sheet picker for province, city and district. show starts at level 0.
 * Each list tap goes to onPick, which stores the pick in selected[level] and either finishes or
 * calls load for the next level; the server reply then replaces the list and updates the tabs.
 * Shared state is level, the selected array and the current/names pair behind the adapter, and a
 * sequence number lets only the newest request's reply apply. finishSelect closes the dialog and
 * passes the chosen names to the callback, while the ids stay readable through the getters.
 */
package com.vellevo.wjshop.dialog.select_address;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vellevo.wjshop.R;
import com.vellevo.wjshop.api.Api;

import java.util.ArrayList;
import java.util.List;

/**
 * 省市区选择：数据按上级 id 从服务器取（省的上级为 "0"），依次选省、市、区县，
 * 选完区县（或下一级没有数据）时回调名称，所选 id 可由 getProvinceId 等读取
 */
public class SelectAddressDialog extends Dialog {

    @BindView(R.id.tv_province)
    TextView mTvProvince;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.tv_area)
    TextView mTvArea;
    @BindView(R.id.lv_area)
    ListView mLvArea;

    private CallBack mCallBack;
    /**
     * 当前列表所在级别：0 省、1 市、2 区县
     */
    private int level = 0;
    /**
     * current and names stay index-aligned: names feeds the ArrayAdapter, and a tap at position i
     * reads current.get(i), so both are always refilled together.
     */
    private List<AreaDto> current = new ArrayList<>();
    private List<String> names = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    /**
     * Index 0 is province, 1 city, 2 district; entries from a level downward are cleared when that
     * level's reply arrives.
     */
    private AreaDto[] selected = new AreaDto[3];
    /**
     * 最近一次加载的序号，只有最新一次的结果会显示
     */
    private int loadSeq;

    public SelectAddressDialog(Context context) {
        super(context, R.style.Dialog);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_select_address);
        ButterKnife.bind(this);
        // The adapter wraps the names list itself, so clearing and refilling names and then
        // calling notifyDataSetChanged is how the shown list changes.
        mAdapter = new ArrayAdapter<>(context, R.layout.item_select_area, R.id.tv_name, names);
        mLvArea.setAdapter(mAdapter);
        mLvArea.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tap is resolved through current rather than names so the picked item's id is
                // kept, not just its label.
                onPick(current.get(position));
            }
        });
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style);
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        window.setLayout(dm.widthPixels, window.getAttributes().height);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void show() {
        // Earlier picks remain in selected, and in the getters, until the new province list
        // arrives, because load clears them only on success.
        super.show();
        // 每次打开从省开始
        load(0);
    }

    private void onPick(AreaDto dto) {
        selected[level] = dto;
        // A district pick completes the address; a province or city pick requests the next level
        // with this pick as its parent.
        if (level == 2) {
            finishSelect();
        } else {
            load(level + 1);
        }
    }

    /**
     * 加载某一级的列表，上级为已选的那一项
     */
    private void load(final int toLevel) {
        // Precondition: for levels 1 and 2 the level above must already be picked, otherwise
        // selected[toLevel - 1] is null and this line throws; the city tab checks selected[0] for
        // that reason.
        String parentId = toLevel == 0 ? "0" : selected[toLevel - 1].areaId;
        // Each call takes a new number, and only the reply carrying the current loadSeq is
        // applied. Example: tapping the province tab and then a list item sends requests 5 and 6;
        // if reply 5 arrives after reply 6 it is dropped and the list stays on level 1.
        final int seq = ++loadSeq;
        Api.HOME_API.areaList(parentId).enqueue(new com.library.http.CallBack<List<AreaDto>>() {
            @Override
            public void success(List<AreaDto> list) {
                // A reply that arrives after the dialog was closed is dropped as well, so it
                // cannot change the lists or reach the callback.
                if (!isShowing() || seq != loadSeq) {
                    return;
                }
                // Clearing from toLevel downward keeps picks from an earlier path out of the
                // result: after returning to the province tab, the old city and district disappear
                // once the new province list arrives.
                for (int i = toLevel; i < 3; i++) {
                    selected[i] = null;
                }
                // 下一级没有数据（如直辖市下的区已选完），按已选的结束
                if (toLevel > 0 && (list == null || list.isEmpty())) {
                    // Example: picking a province calls load(1); if that returns an empty list,
                    // selected[1] and selected[2] were just cleared, so the callback gets the
                    // province name and two empty strings and getCityId returns null.
                    finishSelect();
                    return;
                }
                level = toLevel;
                current.clear();
                names.clear();
                // A null list only gets this far at level 0, where it becomes an empty province
                // list rather than an exception.
                if (list != null) {
                    current.addAll(list);
                }
                for (AreaDto dto : current) {
                    names.add(dto.areaName);
                }
                mAdapter.notifyDataSetChanged();
                // Jumps back to the first row so a new level does not open at the previous level's
                // scroll position.
                mLvArea.setSelection(0);
                updateTabs();
            }

            @Override
            public void fail(int code, String msg) {
                // On failure, level, the lists and the picks stay as they were; only the server
                // message is shown.
                Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The tabs follow level: the city tab appears from level 1, the district tab from level 2, and
     * any level without a pick shows the placeholder text.
     */
    private void updateTabs() {
        mTvProvince.setText(selected[0] == null ? "请选择" : selected[0].areaName);
        mTvCity.setVisibility(level >= 1 ? View.VISIBLE : View.GONE);
        mTvCity.setText(selected[1] == null ? "请选择" : selected[1].areaName);
        mTvArea.setVisibility(level >= 2 ? View.VISIBLE : View.GONE);
        mTvArea.setText(selected[2] == null ? "请选择" : selected[2].areaName);
    }

    private void finishSelect() {
        dismiss();
        if (mCallBack != null) {
            // The street argument is always the empty string here.
            mCallBack.onSelectAddress(getName(0), getName(1), getName(2), "");
        }
    }

    /**
     * Names fall back to "" for an unpicked level, while getId returns null in the same case.
     */
    private String getName(int i) {
        return selected[i] == null ? "" : selected[i].areaName;
    }

    private String getId(int i) {
        return selected[i] == null ? null : selected[i].areaId;
    }

    public String getProvinceId() {
        return getId(0);
    }

    public String getCityId() {
        return getId(1);
    }

    public String getAreaId() {
        return getId(2);
    }

    /**
     * The district tab is not in this click list, so it only displays the pick. The province tab
     * can be tapped while a request is pending; the sequence check then keeps only the newer
     * reply.
     */
    @OnClick({R.id.tv_province, R.id.tv_city, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_province://回到选省
                load(0);
                break;
            case R.id.tv_city://回到选市
                if (selected[0] != null) {
                    load(1);
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    /**
     * If no callback is set, finishing only closes the dialog; the picked ids remain readable
     * through the getters.
     */
    public void setCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }

    public interface CallBack {
        /**
         * @param province 省名
         * @param city     市名
         * @param area     区县名
         * @param street   街道（不分到街道，为空）
         */
        void onSelectAddress(String province, String city, String area, String street);
    }
}
