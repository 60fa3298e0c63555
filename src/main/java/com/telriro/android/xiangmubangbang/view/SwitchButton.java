package com.telriro.android.xiangmubangbang.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * On/off switch: a rounded track, coloured when on and grey when off, with a white knob at the
 * right (on) or left (off) end. A tap toggles it unless setButtonEnable(false) was called; then
 * the switch ignores touches, taps reach the row around it, and only setChecked changes it.
 */
public class SwitchButton extends View implements Checkable {
    private static final int COLOR_ON = Color.parseColor("#1741B9");
    private static final int COLOR_OFF = Color.parseColor("#E5E5E5");

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint knobPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF trackRect = new RectF();
    private boolean checked;
    private boolean buttonEnable = true;

    public SwitchButton(@NonNull Context context) {
        this(context, null);
    }

    public SwitchButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        knobPaint.setColor(Color.WHITE);
        setOnClickListener(v -> {
            if (buttonEnable) {
                toggle();
            }
        });
    }

    /**
     * false leaves the switch to its owner: it no longer takes taps and only setChecked turns it.
     */
    public void setButtonEnable(boolean enable) {
        this.buttonEnable = enable;
        setClickable(enable);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize(Math.round(44 * density), widthMeasureSpec),
                resolveSize(Math.round(26 * density), heightMeasureSpec));
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            invalidate();
        }
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight();
        float radius = height / 2f;
        trackRect.set(0, 0, getWidth(), height);
        trackPaint.setColor(checked ? COLOR_ON : COLOR_OFF);
        canvas.drawRoundRect(trackRect, radius, radius, trackPaint);
        float inset = 2 * getResources().getDisplayMetrics().density;
        float knobX = checked ? getWidth() - radius : radius;
        canvas.drawCircle(knobX, radius, radius - inset, knobPaint);
    }
}
