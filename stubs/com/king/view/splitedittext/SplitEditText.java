// Stand-in for jenly1314's SplitEditText, com.king.view.splitedittext.SplitEditText (served only by
// JitPack): a code input of six boxes, one character each, that tells its listener of each change
// and when every box is filled.
package com.king.view.splitedittext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Keeps at most six characters through a length filter and hides the cursor; after each edit the
 * watcher reports the text and its length to the listener, and again as complete once six are
 * typed. onDraw replaces the normal text line with six rounded boxes, one character centred in
 * each, outlining the next empty box in the text colour while focused.
 */
public class SplitEditText extends EditText {

    private static final int BOX_COUNT = 6;

    private OnTextInputListener onTextInputListener;
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();

    public SplitEditText(Context context) {
        this(context, null);
    }

    public SplitEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public SplitEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(BOX_COUNT)});
        setCursorVisible(false);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onTextInputListener == null) {
                    return;
                }
                String text = s.toString();
                onTextInputListener.onTextInputChanged(text, text.length());
                if (text.length() == BOX_COUNT) {
                    onTextInputListener.onTextInputCompleted(text);
                }
            }
        });
    }

    public void setOnTextInputListener(OnTextInputListener listener) {
        this.onTextInputListener = listener;
    }

    /**
     * Draws the boxes and the typed characters in place of the plain text line.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float half = boxPaint.getStrokeWidth() / 2;
        float gap = getWidth() / (float) (BOX_COUNT * 5);
        float size = Math.min((getWidth() - gap * (BOX_COUNT - 1)) / BOX_COUNT, getHeight()) - 2 * half;
        float top = (getHeight() - size) / 2;
        Paint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        float baseline = top + size / 2 - (textPaint.descent() + textPaint.ascent()) / 2;
        CharSequence text = getText();
        for (int i = 0; i < BOX_COUNT; i++) {
            float left = half + i * (size + gap);
            box.set(left, top, left + size, top + size);
            boxPaint.setColor(i == text.length() && isFocused() ? getCurrentTextColor() : getCurrentHintTextColor());
            canvas.drawRoundRect(box, size / 8, size / 8, boxPaint);
            if (i < text.length()) {
                canvas.drawText(text, i, i + 1, box.centerX(), baseline, textPaint);
            }
        }
    }

    public interface OnTextInputListener {

        void onTextInputChanged(String text, int length);

        void onTextInputCompleted(String text);
    }
}
