// Stand-in for Android-PickerView (com.bigkoo.pickerview.view.OptionsPickerView): one wheel of
// options (each shown by its toString) in a bottom dialog; submit hands the chosen index to the listener.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker wheel;
    private List<T> items;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel = addWheel();
    }

    public void setPicker(List<T> optionsItems) {
        items = optionsItems;
        int size = optionsItems == null ? 0 : optionsItems.size();
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, size - 1));
        if (size > 0) {
            String[] texts = new String[size];
            for (int i = 0; i < size; i++) {
                texts[i] = String.valueOf(optionsItems.get(i));
            }
            wheel.setDisplayedValues(texts);
        }
        wheel.setValue(0);
        wheel.setWrapSelectorWheel(mPickerOptions.cyclic1);
    }

    @Override
    protected void returnData() {
        // 没有选项时不回调
        if (mPickerOptions.optionsSelectListener != null && items != null && !items.isEmpty()) {
            // The second and third indices are always 0 here, while the library reports the pick
            // of each linked level.
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel.getValue(), 0, 0, btnSubmit);
        }
    }
}
