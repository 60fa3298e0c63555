/*
 * Toolbar with a title and two image buttons whose clicks are forwarded to one ToolbarListener.
 * The constructor reads the titleText attribute before calling setupViews, because setupViews
 * applies it to the title. An absent or empty attribute leaves the layout's own text in place.
 * image1 routes to close and image2 to onExtraClick, which does nothing unless the listener
 * overrides it. With no listener set, both clicks are ignored.
 */
package com.telriro.android.xiangmubangbang.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.telriro.android.xiangmubangbang.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.ImagePairBinding;

import listener.NoOpTouchListener;

public class MineToolbar extends FrameLayout {
    public final String titleText;
    public ImagePairBinding binding = null;
    public final Context context;
    public ToolbarListener listener;

    public MineToolbar(@NonNull Context context) {
        this(context, null);
    }

    public MineToolbar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineToolbar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.setBackgroundColor(Color.WHITE);
        // attrs may be null when the view is built from code, and the title then comes back null.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.a);
        titleText = typedArray.getString(R.styleable.a_titleText);
        // Recycled right away; the string already read from it stays valid.
        typedArray.recycle();

        setupViews();
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void setupViews() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The two-argument inflate attaches the layout directly into this view.
        binding = ImagePairBinding.inflate(inflater, this);

        binding.image1.setOnTouchListener(new NoOpTouchListener());
        binding.image1.setOnClickListener(v -> onCloseClicked(v));

        binding.image2.setOnTouchListener(new NoOpTouchListener());
        binding.image2.setOnClickListener(v -> onExtraClicked(v));

        if(!TextUtils.isEmpty(titleText)) {
            binding.text.setText(titleText);
        }

    }

    public final void onCloseClicked(View view) {
        if (listener != null) listener.close();
    }

    public final void onExtraClicked(View view) {
        if (listener != null) listener.onExtraClick();
    }

    public void showCloseButton() {
        // Makes image2 visible; its clicks go to onExtraClick, not to close.
        if (binding != null)
            binding.image2.setVisibility(VISIBLE);
    }

    public void setOnCloseClickListener(ToolbarListener onCloseClickListener) {
        this.listener = onCloseClickListener;
    }

    public void setTitle(String title) {
        if (binding != null) {
            binding.text.setText(title);
        }
    }

    public interface ToolbarListener {
        void close();

        /**
         * The empty default body lets callers implement only close.
         */
        default void onExtraClick() {
        }
    }
}
