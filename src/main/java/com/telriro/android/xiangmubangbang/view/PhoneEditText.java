/*
 * Regroups the typed digits as 3-4-4 after every edit, using a text watcher that calls format.
 * format strips all spaces, puts them back after the third and seventh digits, writes the result
 * into the text and restores the cursor. The formatting flag stops the watcher from reacting to
 * that rewrite.
 */
package com.telriro.android.xiangmubangbang.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * Phone number field that shows the number in 3-4-4 groups ("138 1234 5678").
 * getPhoneText returns the number without the spaces.
 */
public class PhoneEditText extends AppCompatEditText {
    /**
     * True only while format replaces the text, so the nested afterTextChanged call does not
     * format again.
     */
    private boolean formatting;

    public PhoneEditText(@NonNull Context context) {
        this(context, null);
    }

    public PhoneEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PhoneEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_PHONE);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!formatting) {
                    format(s);
                }
            }
        });
    }

    public String getPhoneText() {
        Editable text = getText();
        return text == null ? "" : text.toString().replace(" ", "");
    }

    private void format(Editable s) {
        String digits = s.toString().replace(" ", "");
        StringBuilder grouped = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // There is no length limit here: digits past the eleventh just extend the last group,
            // so 12 digits give "138 1234 56789".
            if (i == 3 || i == 7) {
                grouped.append(' ');
            }
            grouped.append(digits.charAt(i));
        }
        // Text already in this form is left alone, so the cursor is not moved.
        if (grouped.toString().equals(s.toString())) {
            return;
        }
        // The cursor keeps its place among the digits, wherever the spaces move.
        int cursor = getSelectionEnd();
        // Counts the digits left of the cursor; with no selection (-1), all digits count, which
        // puts the cursor at the end.
        int digitsBeforeCursor = cursor < 0 ? digits.length() : s.subSequence(0, cursor).toString().replace(" ", "").length();
        formatting = true;
        s.replace(0, s.length(), grouped);
        formatting = false;
        // Adds one space for each group boundary passed. For example, 8 digits before the cursor
        // give 8 + 2 = 10, just after "138 1234 5", while exactly 3 digits stay at 3, before the
        // first space.
        int position = digitsBeforeCursor + (digitsBeforeCursor > 7 ? 2 : digitsBeforeCursor > 3 ? 1 : 0);
        setSelection(Math.min(position, s.length()));
    }
}
