package com.telriro.android.xiangmubangbang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Banner that shows its child views one at a time and, once started, moves on to the next one
 * every few seconds, back to the first after the last.
 */
public class BannerView extends ViewFlipper {
    private static final int INTERVAL_MS = 3000;

    public BannerView(@NonNull Context context) {
        this(context, null);
    }

    public BannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL_MS);
    }

    /**
     * Starts the automatic turning.
     */
    public void start() {
        startFlipping();
    }
}
