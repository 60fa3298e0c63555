package app.util;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * One-shot listener for the rounded path. It loads with CenterCrop and RoundedCorners, with the radius truncated to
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

        com.bumptech.glide.Glide.with(view).load(drawable).transform(new CenterCrop(), new RoundedCorners((int) radius)).override(view.getMeasuredWidth(), view.getMeasuredHeight()).into(new RadiusTarget(this, view, tag));
    }
}
