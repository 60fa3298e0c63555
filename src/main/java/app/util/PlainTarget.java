/*
 * A Glide target for the untransformed reload. It sets the loaded drawable as the view's
 * background only while the view's background_tag equals the tag given at construction.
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

public class PlainTarget extends CustomTarget<Drawable> {

    public final View view;
    public final String tag;
    public final PlainLayoutListener outer;

    public PlainTarget(final PlainLayoutListener outer, final View view, final String tag){
        this.view = view;
        this.tag = tag;
        this.outer = outer;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

        // A tag mismatch means a newer background request now owns the view, so this result is
        // ignored. The tag must be a non-null String for the cast and comparison.
        if(((String) view.getTag(R.id.background_tag)).equals(tag)) {
            view.setBackground(resource);
        }
    }

    /**
     * When the load is cleared, nothing is reset, so the view keeps the last background applied.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
