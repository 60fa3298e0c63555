// Stand-in for Android-PickerView's com.bigkoo.pickerview.view.TimePickerView (not served by any
// Maven registry): a column for each of year, month, day, hour, minute and second that the type
// asks for, each value followed by its label, kept within the range dates.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final NumberPicker[] columns = new NumberPicker[FIELDS.length];
    private final Calendar selected;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        selected = pickerOptions.date != null ? (Calendar) pickerOptions.date.clone() : Calendar.getInstance();
        selected.set(Calendar.MILLISECOND, 0);
        for (int i = 0; i < FIELDS.length; i++) {
            if (i < pickerOptions.type.length && pickerOptions.type[i]) {
                final int column = i;
                columns[i] = addWheel();
                columns[i].setOnValueChangedListener((picker, oldVal, newVal) -> {
                    setField(column, newVal);
                    refresh();
                });
            }
        }
        refresh();
    }

    @Override
    protected void returnData(View v) {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(selected.getTime(), v);
        }
    }

    /**
     * Sets one field, keeping the day within the new month.
     */
    private void setField(int column, int value) {
        int day = column == 2 ? value : selected.get(Calendar.DAY_OF_MONTH);
        selected.set(Calendar.DAY_OF_MONTH, 1);
        if (column == 1) {
            selected.set(Calendar.MONTH, value - 1);
        } else if (column != 2) {
            selected.set(FIELDS[column], value);
        }
        selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    /**
     * Keeps the date within the range and shows on each column the values it may take.
     */
    private void refresh() {
        Calendar start = mPickerOptions.startDate;
        Calendar end = mPickerOptions.endDate;
        if (start != null && selected.before(start)) {
            selected.setTimeInMillis(start.getTimeInMillis());
        }
        if (end != null && selected.after(end)) {
            selected.setTimeInMillis(end.getTimeInMillis());
        }
        for (int i = 0; i < FIELDS.length; i++) {
            if (columns[i] == null) {
                continue;
            }
            int min = bound(i, start, 0);
            int max = bound(i, end, 1);
            String[] labels = new String[max - min + 1];
            String label = i < mPickerOptions.labels.length ? mPickerOptions.labels[i] : "";
            for (int v = min; v <= max; v++) {
                labels[v - min] = v + label;
            }
            setRange(columns[i], labels, min, value(selected, i));
        }
    }

    /**
     * The lowest (which 0) or highest (which 1) value of a column: the range date's value when
     * every column before it shows the range date's value, else the calendar's limit.
     */
    private int bound(int column, Calendar limit, int which) {
        boolean atLimit = limit != null;
        for (int i = 0; i < column && atLimit; i++) {
            atLimit = value(selected, i) == value(limit, i);
        }
        if (atLimit) {
            return value(limit, column);
        }
        switch (column) {
            case 0:
                return which == 0 ? 1900 : 2100;
            case 1:
                return which == 0 ? 1 : 12;
            case 2:
                return which == 0 ? 1 : selected.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3:
                return which == 0 ? 0 : 23;
            default:
                return which == 0 ? 0 : 59;
        }
    }

    private static int value(Calendar calendar, int column) {
        return calendar.get(FIELDS[column]) + (column == 1 ? 1 : 0);
    }
}
