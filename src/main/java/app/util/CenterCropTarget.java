/*
 * A Glide target for the center-crop reload. When the image is ready, it becomes the view's
 * background only if the view's background_tag still matches the tag captured when the load
 * started.
 */
package app.util;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.telriro.android.xiangmubangbang.R;

import com.bumptech.glide.request.target.CustomTarget;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.request.transition.Transition;

public class CenterCropTarget extends CustomTarget<Drawable> {

    public final View view;
    public final String tag;
    public final CenterCropLayoutListener outer;

    public CenterCropTarget(final CenterCropLayoutListener outer, final View view, final String tag) {
        this.view = view;
        this.tag = tag;
        this.outer = outer;
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        // If the view was given another tag after this load began, the result is stale and is
        // dropped. getTag must return a String here, or the cast and equals call fail.
        if(((String) view.getTag(R.id.background_tag)).equals(tag)) {
            view.setBackground(resource);
        }
    }

    /**
     * When the load is cleared, the current background is left in place.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
