/*
 * Extends the zoomable photo view with one optional listener that sees each MotionEvent in
 * dispatchTouchEvent before the normal dispatch runs, so a caller can watch gestures without
 * consuming them.
 */
package com.telriro.android.xiangmubangbang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.luck.picture.lib.photoview.PhotoView;

/**
 * Zoomable photo of the image preview pager that also reports every touch event it receives,
 * before zooming and panning handle it.
 */
public class PreviewPhotoView extends PhotoView {

    public interface OnDispatchTouchListener {
        void onDispatchTouch(MotionEvent event);
    }

    private OnDispatchTouchListener onDispatchTouchListener;

    public PreviewPhotoView(@NonNull Context context) {
        this(context, null);
    }

    public PreviewPhotoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PreviewPhotoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Passing null stops the reports, and only one listener is held, so setting a new one replaces
     * the old.
     */
    public void setOnDispatchTouchListener(@Nullable OnDispatchTouchListener listener) {
        this.onDispatchTouchListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (onDispatchTouchListener != null) {
            onDispatchTouchListener.onDispatchTouch(event);
        }
        // The listener cannot stop an event, since it returns nothing and the superclass still
        // handles every event.
        return super.dispatchTouchEvent(event);
    }
}
