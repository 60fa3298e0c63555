/*
 * A Glide target for the rounded-radius reload. The cropped, rounded drawable becomes the view's
 * background only if the view's background_tag still equals the tag recorded when the load began.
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

public class RadiusTarget extends CustomTarget<Drawable> {

    public final View view;
    public final String tag;
    public final RadiusLayoutListener outer;

    public RadiusTarget(final RadiusLayoutListener outer, final View view, final String tag){
        this.view = view;
        this.tag = tag;
        this.outer = outer;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        // Comparing tags drops results from an older call that finish after a newer one has
        // re-tagged the view. A missing or non-String tag makes this line fail.
        if(((String) view.getTag(R.id.background_tag)).equals(tag)) {
            view.setBackground(resource);
        }
    }

    /**
     * When the load is cleared, the background is left as it was instead of being reset to the
     * placeholder.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
