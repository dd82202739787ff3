// Stand-in for Android-PickerView (com.bigkoo.pickerview.view.TimePickerView): one NumberPicker per
// shown field (year, month, day, hour, minute, second) in a bottom dialog; submit hands the chosen
// date, kept within the start / end range, to the listener.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final NumberPicker[] pickers = new NumberPicker[FIELDS.length];
    private final Calendar selected = Calendar.getInstance();

    public TimePickerView(PickerOptions options) {
        super(options);
        if (options.date != null) {
            selected.setTimeInMillis(options.date.getTimeInMillis());
        }
        clamp(selected);
        selected.set(Calendar.MILLISECOND, 0);
        int startYear = options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900;
        int endYear = options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100;
        NumberPicker.OnValueChangeListener dayRange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDayRange();
            }
        };
        for (int i = 0; i < FIELDS.length; i++) {
            if (options.type == null || i >= options.type.length || !options.type[i]) {
                continue;
            }
            NumberPicker picker = addWheel();
            int field = FIELDS[i];
            if (field == Calendar.YEAR) {
                picker.setMinValue(startYear);
                picker.setMaxValue(endYear);
            } else if (field == Calendar.MONTH) {
                picker.setMinValue(1);
                picker.setMaxValue(12);
            } else if (field == Calendar.DAY_OF_MONTH) {
                picker.setMinValue(1);
                picker.setMaxValue(selected.getActualMaximum(Calendar.DAY_OF_MONTH));
            } else {
                picker.setMinValue(0);
                picker.setMaxValue(field == Calendar.HOUR_OF_DAY ? 23 : 59);
            }
            picker.setValue(selected.get(field) + (field == Calendar.MONTH ? 1 : 0));
            picker.setWrapSelectorWheel(false);
            if (field == Calendar.YEAR || field == Calendar.MONTH) {
                picker.setOnValueChangedListener(dayRange);
            }
            pickers[i] = picker;
        }
    }

    // 年月变化后，日的范围跟着当月天数变
    private void updateDayRange() {
        NumberPicker day = pickers[2];
        if (day == null) {
            return;
        }
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(value(0), value(1), 1);
        day.setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    // 未显示的字段沿用初始日期的值
    private int value(int index) {
        if (pickers[index] == null) {
            return selected.get(FIELDS[index]);
        }
        return pickers[index].getValue() - (FIELDS[index] == Calendar.MONTH ? 1 : 0);
    }

    private void clamp(Calendar calendar) {
        if (mPickerOptions.startDate != null && calendar.before(mPickerOptions.startDate)) {
            calendar.setTimeInMillis(mPickerOptions.startDate.getTimeInMillis());
        }
        if (mPickerOptions.endDate != null && calendar.after(mPickerOptions.endDate)) {
            calendar.setTimeInMillis(mPickerOptions.endDate.getTimeInMillis());
        }
    }

    @Override
    protected void returnData() {
        if (mPickerOptions.timeSelectListener == null) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(value(0), value(1), 1, value(3), value(4), value(5));
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(value(2), calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        // Only the year wheel follows the start / end range; months, days and times keep their
        // full span and the result is clamped here instead, so a pick before the start date comes
        // back as the start date, whereas the library narrows those wheels at the boundary years.
        clamp(calendar);
        mPickerOptions.timeSelectListener.onTimeSelect(calendar.getTime(), btnSubmit);
    }
}
