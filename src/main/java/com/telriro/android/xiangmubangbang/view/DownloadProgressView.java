/*
 * Draws a horizontal download bar with the current percent written over it. setPercent stores the
 * value and invalidates the view. onDraw then paints a half-transparent full-width track, a solid
 * progress line proportional to percent, and the caption centered on both axes. onSizeChanged sets
 * both line thicknesses to the view height and may shrink the caption, so the bar only looks right
 * once layout has run.
 */
package com.telriro.android.xiangmubangbang.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.telriro.android.xiangmubangbang.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.ScreenUtils;

public class DownloadProgressView extends View {
    public final Paint trackPaint = new Paint();
    public final Paint progressPaint = new Paint();
    /**
     * Not clamped to 0 to 100; setPercent stores whatever value it receives.
     */
    public int percent = 0;
    public Paint textPaint = new Paint();

    public DownloadProgressView(Context context) {
        super(context);
        initPaints(context);
    }

    public DownloadProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    public DownloadProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
    }

    public final void initPaints(Context context) {
        trackPaint.setAntiAlias(true);
        trackPaint.setColor(ContextCompat.getColor(context, R.color.H));
        // An alpha of 125 out of 255 leaves the track at roughly half opacity under the solid
        // progress line.
        trackPaint.setAlpha(125);
        trackPaint.setStyle(Paint.Style.FILL);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);

        progressPaint.setAntiAlias(true);
        progressPaint.setColor(ContextCompat.getColor(context, R.color.H));
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(ScreenUtils.sp2px(context, 12));
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);

        // track
        canvas.drawLine(0, getHeight() / 2f, getWidth(), getHeight() / 2F, trackPaint);
        // progress
        float stopX = getWidth() * percent / 100f;
        canvas.drawLine(0, getHeight() / 2f, stopX, getHeight() / 2F, progressPaint);

        String content = "下载中" + percent + "%";
        float centerX = getWidth() / 2f;
        float textWidth = textPaint.measureText(content, 0, content.length());

        float textX = centerX - (textWidth / 2);
        Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
        // Shifts from the vertical center to the baseline: with top -20 and bottom 5 the offset is
        // 12.5 - 5 = 7.5, so the baseline sits 7.5 px below center.
        float offsetY = ((fontMetricsInt.bottom - fontMetricsInt.top) / 2f) - fontMetricsInt.bottom;
        canvas.drawText(content
                , textX
                , getHeight() / 2F + offsetY
                , textPaint);

    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A stroke as thick as the view turns each drawLine into a bar that fills the height.
        trackPaint.setStrokeWidth(h);
        progressPaint.setStrokeWidth(h);

        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float fontHeight = fontMetrics.descent - fontMetrics.ascent;
        // Drops the text from 12 sp to 10 sp when it is taller than the view; the size is never
        // raised again on a later, larger size.
        if (fontHeight > h) {
            textPaint.setTextSize(ScreenUtils.sp2px(getContext(), 10));
        }
    }

    public void setPercent(int percent) {
        this.percent = percent;
        invalidate();
    }
}
