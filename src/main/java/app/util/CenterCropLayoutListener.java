/*
 * A one-shot layout listener for the center-crop path: on the first layout change it loads the
 * drawable with CenterCrop at the view's new measured size. It hands the result to a
 * CenterCropTarget, which checks the tag.
 */
package app.util;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public class CenterCropLayoutListener implements View.OnLayoutChangeListener {

    public final View view;
    public final Drawable drawable;
    public final String tag;

    public CenterCropLayoutListener(View view, Drawable drawable, String tag) {
        this.view = view;
        this.drawable = drawable;
        this.tag = tag;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removing itself first makes the listener run once per registration. Otherwise every
        // later layout pass would start another Glide load.
        view.removeOnLayoutChangeListener(this);

        com.bumptech.glide.Glide.with(view).asDrawable().load(drawable).transform(new CenterCrop()).override(view.getMeasuredWidth(), view.getMeasuredHeight()).into(new CenterCropTarget(this, view, tag));
    }
}
