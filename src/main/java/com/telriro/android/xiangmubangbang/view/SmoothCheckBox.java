/*
 * Draws a round check box from one value, progress, which runs from 0 to 1. The ring is always
 * drawn; above 0, a filled circle grows with progress and a white tick fades in. setChecked stores
 * the state, then either sets progress to its target at once or animates it there, and every
 * change invalidates the view so onDraw repaints. Taps go through the click listener set in the
 * constructor, which always animates; the Checkable setChecked never does.
 */
package com.telriro.android.xiangmubangbang.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Round check box: a grey ring when unchecked, a filled circle with a white tick when checked.
 * A tap toggles it.
 */
public class SmoothCheckBox extends View implements Checkable {
    private static final int COLOR_CHECKED = Color.parseColor("#1741B9");
    private static final int COLOR_UNCHECKED = Color.parseColor("#DFDFDF");
    private static final long ANIM_DURATION = 200;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tickPath = new Path();
    private boolean checked;
    // 0 shows the unchecked ring, 1 the full checked mark; values between are animation frames.
    private float progress;
    /**
     * The progress animation that is running, if any, kept so the next setChecked can cancel it
     * before it starts a new one.
     */
    private ValueAnimator animator;

    public SmoothCheckBox(@NonNull Context context) {
        this(context, null);
    }

    public SmoothCheckBox(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmoothCheckBox(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stroke widths are given in dp and multiplied by the density, so the ring and tick keep
        // the same physical thickness on any screen.
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(1.5f * density);
        ringPaint.setColor(COLOR_UNCHECKED);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(COLOR_CHECKED);
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setStrokeCap(Paint.Cap.ROUND);
        tickPaint.setStrokeJoin(Paint.Join.ROUND);
        tickPaint.setStrokeWidth(2f * density);
        tickPaint.setColor(Color.WHITE);
        setOnClickListener(v -> setChecked(!isChecked(), true));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The preferred size is a 20 dp square; resolveSize uses the parent's size under an
        // EXACTLY spec and caps the preferred size under AT_MOST.
        int size = Math.round(20 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        setChecked(checked, false);
    }

    /**
     * With animate, the mark grows in (or fades out) briefly instead of changing at once.
     */
    public void setChecked(boolean checked, boolean animate) {
        // The checked state changes at once, even when animated; only the drawing lags behind it.
        this.checked = checked;
        if (animator != null) {
            // Cancelling stops the old animation's updates so they cannot overwrite progress. The
            // new animation starts from wherever progress was left: unchecking at 0.4 animates
            // from 0.4 down to 0.
            animator.cancel();
            animator = null;
        }
        float target = checked ? 1f : 0f;
        // A view that is not in a window cannot show an animation, so progress jumps straight to
        // the target.
        if (animate && isAttachedToWindow()) {
            animator = ValueAnimator.ofFloat(progress, target);
            animator.setDuration(ANIM_DURATION);
            animator.addUpdateListener(a -> {
                progress = (float) a.getAnimatedValue();
                invalidate();
            });
            animator.start();
        } else {
            progress = target;
            invalidate();
        }
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The stroke width is taken off the radius so the ring's stroke stays inside the view: a
        // 40 px view with a 3 px stroke gives a radius of 17.
        float radius = Math.min(getWidth(), getHeight()) / 2f - ringPaint.getStrokeWidth();
        canvas.drawCircle(cx, cy, radius, ringPaint);
        // At 0 only the ring is drawn; there is no fill and no tick to show.
        if (progress <= 0f) {
            return;
        }
        canvas.drawCircle(cx, cy, radius * progress, fillPaint);
        tickPath.reset();
        // The tick's points are fractions of the radius, so the mark scales with the view's size.
        tickPath.moveTo(cx - radius * 0.45f, cy);
        tickPath.lineTo(cx - radius * 0.1f, cy + radius * 0.35f);
        tickPath.lineTo(cx + radius * 0.5f, cy - radius * 0.3f);
        // The tick's alpha follows progress: at 0.5 it is Math.round(127.5), which is 128 out of
        // 255.
        tickPaint.setAlpha(Math.round(255 * progress));
        canvas.drawPath(tickPath, tickPaint);
    }
}
