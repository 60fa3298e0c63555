/*
 * A one-shot layout listener for the untransformed path: on the first layout change it reloads the
 * drawable scaled to the view's measured size, with no crop or rounding. It hands the result to a
 * PlainTarget.
 */
package app.util;

import android.graphics.drawable.Drawable;
import android.view.View;

public class PlainLayoutListener implements View.OnLayoutChangeListener {

    public final View view;
    public final Drawable drawable;
    public final String tag;

    public PlainLayoutListener(View view, Drawable drawable, String tag) {
        this.view = view;
        this.drawable = drawable;
        this.tag = tag;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removing itself first means only the first layout change after registration starts a
        // load.
        view.removeOnLayoutChangeListener(this);

        // The load passes the view's size at the time of the layout change, so later resizes do
        // not reload the background.
        com.bumptech.glide.Glide.with(view).load(drawable).override(view.getMeasuredWidth(), view.getMeasuredHeight()).into(new PlainTarget(this, view, tag));
    }
}
