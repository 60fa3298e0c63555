/*
 * A Glide target for the per-corner reload. The transformed drawable becomes the view's background
 * only if the view's background_tag still matches the tag captured when this target was created.
 */
package app.util;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import com.telriro.android.xiangmubangbang.R;

import com.bumptech.glide.request.target.CustomTarget;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import com.bumptech.glide.request.transition.Transition;

public class TransformTarget extends CustomTarget<Drawable> {

    public final View view;
    public final String tag;
    public final TransformLayoutListener outer;

    public TransformTarget(final TransformLayoutListener outer, final View view, final String tag) {
        this.view = view;
        this.tag = tag;
        this.outer = outer;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        // A later call that re-tags the view makes this result stale, and it is skipped. The tag
        // must be a non-null String here.
        if (((String) view.getTag(R.id.background_tag)).equals(tag)) {
            view.setBackground(resource);
        }
    }

    /**
     * When the load is cleared, the existing background is kept rather than replaced with the
     * placeholder.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
