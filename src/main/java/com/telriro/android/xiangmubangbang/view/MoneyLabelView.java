/*
 * Paints a small light-gray triangle that points up from the bottom edge of a white view, at a
 * horizontal position tied to the screen width. onSizeChanged rebuilds the path from the new
 * height and onDraw only fills it, so nothing shows before the first size is known.
 */
package com.telriro.android.xiangmubangbang.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.ScreenUtils;

public class MoneyLabelView extends View {
    public Paint paint = new Paint();
    public Path path = new Path();
    public float arrowWidth;
    public Context context;

    public MoneyLabelView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public MoneyLabelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public MoneyLabelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public final void initView() {
        this.setBackgroundColor(Color.WHITE);
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#F6F7FB"));
        paint.setStyle(Paint.Style.FILL);
        arrowWidth = ScreenUtils.dp2px(context, 8);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Uses the screen width, not the view's width: on a 1080 px screen the triangle starts at
        // x = 194.4, and with an arrowWidth of 24 px its apex is at 218.4 and its base ends at
        // 242.4.
        float startX = ScreenUtils.getScreenWidth(context) * 0.18f;
        path.reset();
        path.moveTo(startX, h);
        path.lineTo(startX + arrowWidth, 0);
        path.lineTo(startX + arrowWidth + arrowWidth, h);
        path.close();
    }
}
