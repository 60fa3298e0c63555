/*
 * Pairs a label with an arrow image that rotates on expand and collapse, and switches the label
 * between dark and light gray to show a selected state. Every constructor runs initView directly,
 * so the arrow and text fields are assigned before any public method can be called. expand and
 * collapse create a new 300 ms animator on each call. They use fixed start and end angles rather
 * than reading the arrow's current rotation.
 */
package com.telriro.android.xiangmubangbang.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.PathInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.ImageTextBinding2;

public class AnimationTextView extends FrameLayout {

    public ImageView arrowView;
    public TextView textView;
    public static final long DURATION_MS = 300;
    public final Context context;
    public final PathInterpolator interpolator = new PathInterpolator(0.25f, 0.45f, 0.3f, 1f);

    public AnimationTextView(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public AnimationTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public AnimationTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public void expand() {
        if (arrowView == null) return;
        // Rotation goes from -180 to 0; calling this twice restarts from -180 instead of staying
        // at 0.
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
        // No parent is passed, so the root's layout params from XML are dropped and addView
        // applies the FrameLayout's defaults.
        ImageTextBinding2 view = ImageTextBinding2.inflate(layoutInflater
                , null
                , false);

        textView = view.text;
        arrowView = view.image;
        this.addView(view.getRoot());
    }

    /**
     * true gives #333333 and false gives #999999.
     */
    public void setTxtColorChecked(boolean ischeck) {
        if (ischeck) {
            textView.setTextColor(Color.parseColor("#333333"));
        } else {
            textView.setTextColor(Color.parseColor("#999999"));
        }
    }

    public void setTxtLabel(String label) {
        // Null or empty labels are ignored, so the previous text stays instead of being cleared.
        if (!TextUtils.isEmpty(label))
            textView.setText(label);
    }
}
