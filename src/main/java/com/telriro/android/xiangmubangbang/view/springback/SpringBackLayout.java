/*
 * Decides in onInterceptTouchEvent whether a vertical drag belongs to the child or to this layout,
 * moves the layout's own scroll offset in onTouchEvent, and animates that offset back to 0 on
 * release. The layout takes over when the drag passes the touch slop toward an edge the child
 * cannot scroll past, or at once when a new touch lands while the layout is still displaced. Both
 * methods share the touch fields. Every change to the offset, each frame of the spring included,
 * reaches the listener through onScrollChanged.
 */
package com.telriro.android.xiangmubangbang.view.springback;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds one scrolling child and lets the page be pulled past its top or bottom edge: once the
 * child cannot scroll further in the drag direction, this layout itself scrolls (with
 * resistance), and on release it springs back to 0. Its own scroll offset is reported to the
 * listener: below 0 while pulled down, above 0 while pulled up.
 */
public class SpringBackLayout extends FrameLayout {

    public interface OnScrollListener {
        /**
         * This layout's own scroll offset changed by (dx, dy); read it with getScrollY().
         */
        void onScrolled(SpringBackLayout layout, int dx, int dy);

        /**
         * The pull was released at offset old and springs back to output (0).
         */
        void onSpringBack(int output, int old, boolean isSpringBack);
    }

    private static final float RESISTANCE = 0.5f;

    /**
     * The distance in pixels a finger must move from where it went down before the move can count
     * as a pull.
     */
    private final int touchSlop;
    private OnScrollListener onScrollListener;
    private float lastY;
    private float downY;
    private boolean dragging;
    private ValueAnimator springAnimator;

    public SpringBackLayout(@NonNull Context context) {
        this(context, null);
    }

    public SpringBackLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpringBackLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.onScrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScrolled(this, l - oldl, t - oldt);
        }
    }

    private View target() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                lastY = downY;
                // A touch that lands while the layout is still displaced, for example during the
                // spring, takes over at once and cancels the spring so it does not fight the
                // finger.
                dragging = getScrollY() != 0;
                if (dragging && springAnimator != null) {
                    springAnimator.cancel();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // The distance is measured from the down point, not from the last event, so
                // several small moves add up until they pass the slop.
                float dy = ev.getY() - downY;
                if (!dragging && Math.abs(dy) > touchSlop) {
                    View target = target();
                    // With no child, both edges count as reached, so a drag either way pulls the
                    // layout.
                    boolean atTop = target == null || !target.canScrollVertically(-1);
                    boolean atBottom = target == null || !target.canScrollVertically(1);
                    // A positive dy means the finger moves down, which pulls the page down only
                    // while the child is at its top; a negative dy needs the child at its bottom.
                    if ((dy > 0 && atTop) || (dy < 0 && atBottom)) {
                        dragging = true;
                        // lastY is reset here so the layout starts moving from this point instead
                        // of jumping by the slop already travelled.
                        lastY = ev.getY();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        // Returning true takes the rest of the gesture from the child and sends it to
        // onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // This is reached when no child took the down event; returning true keeps the rest
                // of the gesture coming here.
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float y = ev.getY();
                // The finger's movement is halved and reversed: a 30 px move down gives
                // Math.round(-15), which is -15, so getScrollY goes below 0. lastY moves on every
                // event, so any part lost to rounding is not carried over.
                int delta = Math.round((lastY - y) * RESISTANCE);
                lastY = y;
                if (delta != 0) {
                    scrollBy(0, delta);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                springBack();
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void springBack() {
        // With the offset already at 0 there is nothing to spring back, and the listener is not
        // called.
        final int old = getScrollY();
        if (old == 0) {
            return;
        }
        if (onScrollListener != null) {
            // The listener is told once, before the animation starts, with the target 0 and the
            // starting offset.
            onScrollListener.onSpringBack(0, old, true);
        }
        springAnimator = ValueAnimator.ofInt(old, 0);
        springAnimator.setDuration(300);
        springAnimator.setInterpolator(new DecelerateInterpolator());
        // Each frame passes through scrollTo, and so through onScrollChanged to the listener's
        // onScrolled.
        springAnimator.addUpdateListener(a -> scrollTo(0, (int) a.getAnimatedValue()));
        springAnimator.start();
    }
}
