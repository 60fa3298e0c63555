package com.telriro.android.xiangmubangbang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A row of single-choice options (for example 男士 / 女士). Tapping an option selects it and
 * clears the others. Positions count from 1 in option order, and 0 means none is selected; callers
 * use them directly as gender codes (1 and 2).
 */
public class RadioGroupView extends LinearLayout {
    private int selectPosition;

    public RadioGroupView(@NonNull Context context) {
        this(context, null);
    }

    public RadioGroupView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadioGroupView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * Replaces the options, one per text, in order; the selection is cleared.
     */
    public void setOptions(String... options) {
        removeAllViews();
        selectPosition = 0;
        int gap = Math.round(24 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < options.length; i++) {
            RadioButton button = new RadioButton(getContext());
            button.setText(options[i]);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            if (i > 0) {
                lp.leftMargin = gap;
            }
            final int position = i + 1;
            button.setOnClickListener(v -> setSelectPosition(position));
            addView(button, lp);
        }
    }

    /**
     * Selects option number position (from 1); 0, or a number past the options, clears the
     * selection.
     */
    public void setSelectPosition(int position) {
        selectPosition = position >= 1 && position <= getChildCount() ? position : 0;
        for (int i = 0; i < getChildCount(); i++) {
            ((RadioButton) getChildAt(i)).setChecked(i + 1 == selectPosition);
        }
    }

    public int getSelectPosition() {
        return selectPosition;
    }
}
