/*
 * A FrameLayout that raises itself by 4 dp when constructed, so the system draws an elevation
 * shadow from the view's outline, which normally follows its background.
 */
package com.telriro.android.xiangmubangbang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Frame that casts a soft shadow around its background (a raised card).
 */
public class ShadowLayout extends FrameLayout {

    public ShadowLayout(@NonNull Context context) {
        this(context, null);
    }

    public ShadowLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Elevation is set in pixels, so 4 dp is scaled by the screen density: at density 2 this
        // is 8 px.
        setElevation(4 * getResources().getDisplayMetrics().density);
    }
}
