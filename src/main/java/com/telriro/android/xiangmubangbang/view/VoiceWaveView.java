/*
 * Draws a small voice-level indicator made of three rounded bars, centred in the view, whose
 * heights loop between a quarter of the view height and its full height. startWaveAnimation()
 * creates one repeating animator per bar. Each animator writes its value into barHeights and
 * invalidates the view, and onDraw() reads barHeights to lay out the bars. stopWaveAnimation()
 * cancels the animators and parks every bar at 40% of the height. It also runs on detach, so the
 * infinite animators do not outlive the window.
 */
package com.telriro.android.xiangmubangbang.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.util.Arrays;

public class VoiceWaveView extends View {
    public static final int barCount = 3;
    public static final long animationDuration = 380;
    /**
     * Delay between the starts of successive bars: bar 0 starts at once, bar 1 after 120 ms and
     * bar 2 after 240 ms, so the bars move out of phase.
     */
    public static final long staggerDelay = 120;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float barWidth, barSpacing;
    public final RectF rect = new RectF();
    /**
     * Heights in pixels, written by the animators or by stopWaveAnimation() and read by onDraw();
     * onDraw() draws a 0 entry at 40% of the view height.
     */
    public final float[] barHeights = new float[barCount];
    public final ValueAnimator[] animators = new ValueAnimator[barCount];

    public VoiceWaveView(Context context) {
        super(context);
        init();
    }

    public VoiceWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public final void init() {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.GRAY);

        float density = getResources().getDisplayMetrics().density;
        barWidth = 3.5f * density;
        barSpacing = 3f * density;

        Arrays.fill(barHeights, 0f);
    }

    public boolean isAnimating() {
        // Only the first bar's animator is checked, because start and stop always set or clear all
        // three together.
        return animators[0] != null && animators[0].isRunning();
    }

    public final void updateBarHeight(int index, ValueAnimator anim) {
        barHeights[index] = (float) anim.getAnimatedValue();
        invalidate();
    }

    public void startWaveAnimation() {
        // Any earlier animators are cancelled first, so two sets never write to barHeights at the
        // same time.
        stopWaveAnimation();

        // Before layout getHeight() is 0, so a 20 dp fallback is used; for example, at a height of
        // 80 px the bars swing between 20 px and 80 px.
        int maxHeight = getHeight() > 0 ? getHeight() : (int) (20 * getResources().getDisplayMetrics().density);
        float minHeight = maxHeight * 0.25f;

        for (int i = 0; i < barCount; i++) {
            final int index = i;
            ValueAnimator animator = ValueAnimator.ofFloat(minHeight, maxHeight);
            animator.setDuration(animationDuration);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.REVERSE); // 往复
            animator.setInterpolator(new android.view.animation.AccelerateDecelerateInterpolator());
            animator.setStartDelay(i * staggerDelay);
            // index is a per-iteration copy, so each listener updates only its own bar.
            animator.addUpdateListener(a -> updateBarHeight(index, a));
            animator.start();
            animators[i] = animator;
        }
    }

    public void stopWaveAnimation() {
        for (int i = 0; i < barCount; i++) {
            if (animators[i] != null) {
                animators[i].cancel();
                animators[i] = null;
            }
        }
        // 停止时给一个稳定高度
        int h = getHeight() > 0 ? getHeight() : (int) (20 * getResources().getDisplayMetrics().density);
        Arrays.fill(barHeights, h * 0.4f);
        invalidate();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopWaveAnimation();
    }

    @Override
    public void onDraw(Canvas canvas) {
        int height = getHeight();
        // Using half the bar width as the corner radius makes both ends of each bar fully round.
        float radius = barWidth / 2f;

        // At density 2 the group is 3 × 7 + 2 × 6 = 33 px wide, so in a 100 px wide view startX is
        // 33.5 and the group is centred.
        float totalWidth = barCount * barWidth + (barCount - 1) * barSpacing;
        float startX = (getWidth() - totalWidth) / 2f;

        for (int i = 0; i < barCount; i++) {
            float h = barHeights[i] > 0 ? barHeights[i] : height * 0.4f;
            float left = startX + i * (barWidth + barSpacing);
            // Each bar is centred vertically, growing equally up and down.
            float top = (height - h) / 2f;

            rect.set(left, top, left + barWidth, top + h);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }

    public void setBarColor(int color) {
        paint.setColor(color);
        invalidate();
    }
}
