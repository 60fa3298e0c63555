/*
 * Wraps a text label with an arrow icon that rotates to show an expanded or collapsed state. Each
 * constructor calls initView itself instead of chaining, so inflation happens once per instance
 * whichever constructor runs. expand and collapse each build a fresh 300 ms rotation animator that
 * always starts from a fixed angle. Calling the same one twice therefore snaps the arrow back to
 * its start angle before it animates again.
 */
package com.telriro.android.xiangmubangbang.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.PathInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.StringUtils;

import app.binding.ImageTextBinding;

public class AnimationAgeTextView extends FrameLayout {
    public ImageView arrowView;
    public TextView textView;
    public static final long DURATION_MS = 300;
    public final Context context;
    /**
     * Cubic curve with control points (0.25, 0.45) and (0.3, 1): the rotation starts quickly and
     * eases into the end angle.
     */
    public final PathInterpolator interpolator = new PathInterpolator(0.25f, 0.45f, 0.3f, 1f);

    public AnimationAgeTextView(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public AnimationAgeTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public AnimationAgeTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public void expand() {
        if (arrowView == null) return;
        // Turns the arrow from upside down (-180 degrees) back to 0; collapse runs the reverse
        // range.
        ObjectAnimator animator = ObjectAnimator.ofFloat(arrowView, "rotation", -180f, 0f);
        animator.setDuration(DURATION_MS);
        animator.setInterpolator(interpolator);
        animator.start();
    }

    public void collapse() {
        if (arrowView == null) return;
        ObjectAnimator animator = ObjectAnimator.ofFloat(arrowView, "rotation", 0f, -180f);
        animator.setDuration(DURATION_MS);
        animator.setInterpolator(interpolator);
        animator.start();
    }

    public final void initView() {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated with no parent, so the root's XML layout params are not applied; addView gives
        // it the FrameLayout defaults instead.
        ImageTextBinding imageTextView = ImageTextBinding.inflate(layoutInflater
                , null
                , false);

        textView = imageTextView.tvText;
        arrowView = imageTextView.ivIcon;
        this.addView(imageTextView.getRoot());
    }

    public String getText() {
        return textView.getText().toString();
    }

    public void setTxt(String txt) {
        textView.setText(StringUtils.nullToEmpty(txt));
    }
}
