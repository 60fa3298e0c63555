/*
 * Draws a horizontal rule: a #ECECEC band that fills the full height and is inset on the left and
 * right by the dimension resource. The band sits on a white background, so the inset margins show
 * white.
 */
package com.telriro.android.xiangmubangbang.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.telriro.android.xiangmubangbang.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DividerView extends View {
    public Paint paint = new Paint();
    public float inset = 0f;

    public DividerView(Context context) {
        this(context, null);
    }

    public DividerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DividerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.WHITE);
        inset = getResources().getDimension(R.dimen.G0);
        paint.setColor(Color.parseColor("#ECECEC"));
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        // With a width of 360 px and an inset of 16 px, the band spans x = 16 to 344.
        RectF rectF = new RectF(inset, 0, getWidth() - inset, getHeight());
        canvas.drawRect(rectF, paint);
    }
}
