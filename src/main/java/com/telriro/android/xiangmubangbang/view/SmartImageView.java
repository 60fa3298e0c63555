package com.telriro.android.xiangmubangbang.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view for picked and loaded pictures (media grid cells, cards). Images are loaded into it
 * by ImageLoader and Glide like into any ImageView.
 */
public class SmartImageView extends AppCompatImageView {

    public SmartImageView(@NonNull Context context) {
        this(context, null);
    }

    public SmartImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
