/*
 * A one-shot layout listener for the per-corner path. On the first layout change it reloads the
 * drawable with the given RoundedCornersTransformation at the view's measured size, and a
 * TransformTarget receives the result.
 */
package app.util;

import android.graphics.drawable.Drawable;
import android.view.View;

public class TransformLayoutListener implements View.OnLayoutChangeListener {
    public final View view;
    public final Drawable drawable;
    public final RoundedCornersTransformation transformation;
    public final String tag;

    public TransformLayoutListener(View view, Drawable drawable, RoundedCornersTransformation transformation, String tag) {
        this.view = view;
        this.drawable = drawable;
        this.transformation = transformation;
        this.tag = tag;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removing itself before loading ensures a single reload per registration, whatever number
        // of layout passes follow.
        view.removeOnLayoutChangeListener(this);

        // It reuses the transformation instance built by the caller, so the reload rounds the same
        // corners as the immediate load.
        com.bumptech.glide.Glide.with(view)
                .load(drawable)
                .transform(transformation)
                .override(view.getMeasuredWidth(), view.getMeasuredHeight())
                .into(new TransformTarget(this, view, tag));
    }
}
