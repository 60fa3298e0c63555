package app.util;

import android.graphics.drawable.Drawable;
import android.view.View;

import t6.f0_2;
import t6.m_2;

/**
 * One-shot listener for the rounded path. It loads with m_2 and f0_2, with the radius truncated to
 * int, for example 8.9f becomes 8.
 */
public class RadiusLayoutListener implements View.OnLayoutChangeListener {

    public final View view;
    public final Drawable drawable;
    public final float radius;
    public final String tag;

    public RadiusLayoutListener(View view, Drawable drawable, float radius, String tag) {
        this.view = view;
        this.drawable = drawable;
        this.radius = radius;
        this.tag = tag;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Unregisters before loading, so only the first layout change starts a load.
        view.removeOnLayoutChangeListener(this);

        com.bumptech.glide.Glide.with(view).h(drawable).Q0(new m_2(), new f0_2((int) radius)).x0(view.getMeasuredWidth(), view.getMeasuredHeight()).j1(new RadiusTarget(this, view, tag));
    }
}
