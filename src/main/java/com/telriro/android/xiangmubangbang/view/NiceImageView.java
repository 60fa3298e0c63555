package com.telriro.android.xiangmubangbang.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view for avatars and covers. Callers use only the ImageView API on it.
 */
public class NiceImageView extends AppCompatImageView {

    public NiceImageView(@NonNull Context context) {
        this(context, null);
    }

    public NiceImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NiceImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
