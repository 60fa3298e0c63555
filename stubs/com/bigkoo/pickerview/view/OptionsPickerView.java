// Stand-in for Android-PickerView's com.bigkoo.pickerview.view.OptionsPickerView (not served by any
// Maven registry): one to three linked columns; the second column lists the entries of the item
// chosen in the first, the third those of the items chosen in the first two.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private NumberPicker wheel1;
    private NumberPicker wheel2;
    private NumberPicker wheel3;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        wheels.removeAllViews();
        wheel1 = addWheel();
        setItems(wheel1, options1Items, mPickerOptions.option1);
        wheel2 = options2Items == null ? null : addWheel();
        wheel3 = options2Items == null || options3Items == null ? null : addWheel();
        wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> linkColumns());
        if (wheel2 != null) {
            wheel2.setOnValueChangedListener((picker, oldVal, newVal) -> linkColumns());
        }
        linkColumns();
    }

    /**
     * Refills the second and third columns for what the columns before them show.
     */
    private void linkColumns() {
        int option1 = wheel1.getValue();
        if (wheel2 == null) {
            return;
        }
        setItems(wheel2, option1 < options2Items.size() ? options2Items.get(option1) : null, wheel2.getValue());
        if (wheel3 == null) {
            return;
        }
        List<List<T>> areas = option1 < options3Items.size() ? options3Items.get(option1) : null;
        int option2 = wheel2.getValue();
        setItems(wheel3, areas != null && option2 < areas.size() ? areas.get(option2) : null, wheel3.getValue());
    }

    @Override
    protected void returnData(View v) {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel1.getValue(),
                    wheel2 == null ? 0 : wheel2.getValue(), wheel3 == null ? 0 : wheel3.getValue(), v);
        }
    }
}
