/*
 * Bottom sheet listing plain strings under a title, with a cancel row. The strings go to
 * SelectListAdapter with nothing selected. setCallBack hands the caller's listener straight to
 * that adapter, so what happens on a pick, including closing the sheet, is handled outside this
 * class.
 */
package com.vellevo.wjshop.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vellevo.wjshop.R;
import com.vellevo.wjshop.dialog.adapter.SelectListAdapter;

import java.util.List;

/**
 * 底部单选列表框：标题 + 文字列表，点中的一项经 SelectListAdapter.CallBack 回给调用方，
 * 由调用方决定何时关闭
 */
public class SelectListDialog extends Dialog {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;

    private SelectListAdapter mAdapter;

    public SelectListDialog(Context context, String title, List<String> items) {
        super(context, R.style.Dialog);
        // A tap outside closes the sheet just as cancel does, and neither reports anything to the
        // callback.
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_select_list);
        ButterKnife.bind(this);
        mTvTitle.setText(title);
        // -1：打开时没有选中项
        mAdapter = new SelectListAdapter(items, -1);
        mRvList.setLayoutManager(new LinearLayoutManager(context));
        mRvList.setAdapter(mAdapter);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style);
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        window.setLayout(dm.widthPixels, window.getAttributes().height);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setCallBack(SelectListAdapter.CallBack callBack) {
        // The listener is stored on the adapter, which exists from construction, so this may be
        // called any time after the dialog is created.
        mAdapter.setCallBack(callBack);
    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked(View view) {
        // Only dismisses; no selection is reported.
        dismiss();
    }
}
