/*
 * Wraps a date-only TimePickerView that lets the user pick a day from 1 January 1920 up to the
 * moment of construction, starting on today, and passes the chosen Date to a CallBack. The picker
 * is built once in the constructor, and show and dismiss only forward to it.
 */
package com.vellevo.wjshop.dialog;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.vellevo.wjshop.R;

import java.util.Calendar;
import java.util.Date;

public class SelectTimeDialog {

    private final TimePickerView mTimePickerView;

    private Context mContext;
    private CallBack mCallBack;

    public SelectTimeDialog(final Context context) {
        mContext = context;
        Calendar endDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();

        //设置开始日期
        startDate.set(1920, 0, 1);


        mTimePickerView = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                // mCallBack is read when the user confirms, not when the picker is built, so a
                // callback set after construction is still used; with none set, the selection is
                // ignored.
                if (mCallBack != null) {
                    mCallBack.onTimeSelect(date);
                }

            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setTitleBgColor(mContext.getResources().getColor(R.color.white))
                .setBgColor(mContext.getResources().getColor(R.color.white))
                .setContentTextSize(15)
                .setSubCalSize(15)
                .setLineSpacingMultiplier(2.0f)
                .setCancelText(mContext.getString(R.string.cancel))
                .setCancelColor(mContext.getResources().getColor(R.color.color_9a))
                .setSubmitText(mContext.getString(R.string.complete))
                .setSubmitColor(mContext.getResources().getColor(R.color.colorAccent))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .build();
    }

    public void show() {
        mTimePickerView.show();
    }

    public void dismiss() {
        mTimePickerView.dismiss();
    }

    public void setCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }


    public interface CallBack {
        void onTimeSelect(Date date);
    }
}
