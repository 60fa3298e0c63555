/*
 * Draws an outline around the image while the view is selected, and sizes the view so its height
 * follows the drawable's aspect ratio at the measured width. The paint is set up once in the
 * constructors, and only its color changes on each draw.
 */
package com.telriro.android.xiangmubangbang.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.util.ScreenUtils;

public class StrokeImageView extends ImageView {
    public Paint strokePaint = new Paint();

    public StrokeImageView(Context context) {
        super(context);
        initPaint(context);
    }

    public StrokeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(context);
    }

    /**
     * Both constructors call this before any draw, so onDraw can rely on anti-aliasing, stroke
     * style and a 2dp width converted to pixels already being set.
     */
    public final void initPaint(Context context) {
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(Color.parseColor("#E74A55"));
        strokePaint.setStrokeWidth(ScreenUtils.dp2px(context, 2.0F));
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The color is reset on every draw because one paint serves both states; when not selected
        // the rectangle is drawn fully transparent, leaving no visible border.
        if (isSelected()) {
            // draw outer rect
            strokePaint.setColor(Color.parseColor("#E74A55"));
            canvas.drawRect(new RectF(0, 0, getWidth(), getHeight()), strokePaint);
        } else {
            strokePaint.setColor(Color.TRANSPARENT);
            canvas.drawRect(new RectF(0, 0, getWidth(), getHeight()), strokePaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();
        if (d != null) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Height scales with the drawable's aspect ratio and is rounded up: a 300px width with
            // a 400x200 drawable gives 150px. The height spec is not consulted here.
            int height = (int) Math.ceil((float) width * (float) d.getIntrinsicHeight() / (float) d.getIntrinsicWidth());
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

}
