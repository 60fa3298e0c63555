/*
 * TextView that lets ClickableSpans handle taps through LinkMovementMethod while showing the
 * tapped span in a pressed color as long as the finger is down. On ACTION_DOWN, onTouchEvent finds
 * the span under the finger and lays a pressedColor ForegroundColorSpan over its range. On
 * ACTION_UP or ACTION_CANCEL it lays a linkColor span over the same range, using the clickedSpans
 * remembered from the down event. dispatchTouchEvent turns a finger leaving the bounds into a
 * single ACTION_CANCEL, so the color is restored even when no UP arrives inside. recolorSpans
 * resets every clickable range to linkColor whenever the view's visibility changes.
 */
package com.telriro.android.xiangmubangbang.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.telriro.android.xiangmubangbang.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 可以监听Span点击的TextView
 *
 */
public class ClickSpanTextView extends AppCompatTextView {
    /**
     * Holds resolved color ints, not resource ids; setLinkColors converts ids into these values.
     */
    public int linkColor;
    public int pressedColor;
    public Context context;
    /**
     * Spans found under the last ACTION_DOWN; they are kept until the next DOWN so that UP or
     * CANCEL can restore the same range.
     */
    public ClickableSpan[] clickedSpans;
    /**
     * Set once a synthetic cancel has been sent for the current trip outside the bounds, and
     * cleared as soon as an event lands inside again.
     */
    public boolean cancelSent;

    public ClickSpanTextView(@NonNull Context context) {
        this(context, null);
    }

    public ClickSpanTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClickSpanTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.linkColor = ContextCompat.getColor(context, R.color.m);
        this.pressedColor = ContextCompat.getColor(this.context, R.color.n);

        setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the selection tint from LinkMovementMethod, so the
        // ForegroundColorSpans are the only press feedback.
        setHighlightColor(Color.TRANSPARENT);
        setFocusable(false);
        recolorSpans();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        int width = getWidth();
        int height = getHeight();
        // 触点移出视图时只发送一次取消事件
        if (x <= 0 || y <= 0 || x >= width || y >= height) {
            if (!cancelSent) {
                MotionEvent cancel = MotionEvent.obtain(event);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.dispatchTouchEvent(cancel);
                cancelSent = true;
            }
            // After the one cancel, events outside the bounds are not passed on, so a release
            // outside never reaches the movement method.
            return false;
        }
        cancelSent = false;
        return super.dispatchTouchEvent(event);
    }

    /**
     * 设置Span的颜色
     *
     * @param linkColor    未点击时的颜色资源
     * @param pressedColor 点击时的颜色资源
     */
    public void setLinkColors(int linkColor, int pressedColor) {
        // Only stores the colors; spans already on screen keep their current color until the next
        // touch or visibility change.
        this.linkColor = ContextCompat.getColor(context, linkColor);
        this.pressedColor = ContextCompat.getColor(context, pressedColor);
    }

    /**
     * view重新显示时，恢复Span的文字颜色
     */
    public final void recolorSpans() {
        SpannableString s = (SpannableString) getText();
        int length = getText().length();
        ClickableSpan[] spans = s.getSpans(0, length, ClickableSpan.class);
        for (ClickableSpan span : spans) {
            int spanStart = s.getSpanStart(span);
            int spanEnd = s.getSpanEnd(span);
            // Adds another span on top of the range instead of removing the previous
            // ForegroundColorSpan.
            s.setSpan(new ForegroundColorSpan(linkColor), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // super runs first so that LinkMovementMethod still sees every event and fires the span's
        // onClick on release.
        super.onTouchEvent(event);
        // 当前text不是Spannable则不做处理
        if (!(getText() instanceof Spannable)) {
            return false;
        }

        Spannable spannable = (Spannable) getText();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                int x = (int) event.getX();
                int y = (int) event.getY();

                // 计算按下位置的文字offset
                Layout layout = getLayout();
                // Maps the touch point to a character offset; a point past the end of a line maps
                // to the nearest offset on that line.
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                // Only the first matching span is recolored, even if several cover this offset.
                clickedSpans = spannable.getSpans(off, off, ClickableSpan.class);
                if (clickedSpans != null && clickedSpans.length > 0) {

                    int spanStart = spannable.getSpanStart(clickedSpans[0]);
                    int spanEnd = spannable.getSpanEnd(clickedSpans[0]);
                    // A span that has been removed reports -1 for its bounds, and such a press is
                    // left alone.
                    if (spanStart < 0 || spanEnd < 0 || spanEnd < spanStart) {
                        return false;
                    }

                    // 设置点击时的颜色
                    spannable.setSpan(new ForegroundColorSpan(pressedColor), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Returning true on DOWN keeps the rest of the gesture coming to this view, so
                    // the UP can restore the color.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (clickedSpans != null && clickedSpans.length > 0) {
                    int spanStart = spannable.getSpanStart(clickedSpans[0]);
                    int spanEnd = spannable.getSpanEnd(clickedSpans[0]);
                    if (spanStart < 0 || spanEnd < 0 || spanEnd < spanStart) {
                        return false;
                    }

                    // 恢复为未点击时的颜色
                    spannable.setSpan(new ForegroundColorSpan(linkColor), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    return true;
                }
                break;
            default:
                break;
        }

        // Presses that miss every span return false, which lets the parent take the gesture.
        return false;
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Restores linkColor in case the view was hidden while a span was still showing
        // pressedColor.
        recolorSpans();
    }
}
