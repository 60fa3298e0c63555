/*
 * Sets a view's background from a drawable through Glide, sized to the view's measured width and
 * height, with center-crop and a single radius, with no transform, or with per-corner rounding.
 * Each call registers a one-shot layout listener that starts the load again after the next layout.
 * If the view already has a size, the call also loads at once. Loads started by the listeners
 * deliver into target classes that apply the image only while the view's background_tag still
 * equals the tag passed in. For those results to land, callers must set that tag on the view as a
 * String.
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
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public class BackgroundLoader {

    /**
     * Only a radius whose int value is zero skips RoundedCorners; any other value is cast to int for RoundedCorners, so 12.7f
     * becomes 12 and 0.5f is treated as zero.
     */
    public static void setBackgroundWithRadius(final View view, Drawable drawable, float radius, final String tag) {
        if ((int) radius == 0) {
            // Loads the background again once the view has been laid out
            view.addOnLayoutChangeListener(new CenterCropLayoutListener(view, drawable, tag));

            // A view measured as 300x0 still loads here. A 0x0 view gets its background only from
            // the layout listener added above.
            if(view.getMeasuredWidth() != 0 || view.getMeasuredHeight() != 0) {
                // CenterCrop scales the drawable to fill the override size and crops whatever
                // overflows. asDrawable makes the result a Drawable that can be handed to
                // setBackground.
                com.bumptech.glide.Glide.with(view).asDrawable().load(drawable).transform(new CenterCrop()).override(view.getMeasuredWidth(), view.getMeasuredHeight()).into(new CustomTarget<Drawable>() {
                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // This immediate result is applied without comparing background_tag, so it
                        // lands even if the tag has changed since the call.
                        view.setBackground(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
            }
        } else {
            // The listener keeps the float radius and truncates it only when it builds its own
            // request.
            view.addOnLayoutChangeListener(new RadiusLayoutListener(view, drawable, radius, tag));

            if(view.getMeasuredWidth() != 0 || view.getMeasuredHeight() != 0) {
                // The crop is listed before RoundedCorners, so the corners are rounded on the
                // already cropped image that fills the view.
                com.bumptech.glide.Glide.with(view).load(drawable)
                        .transform(new CenterCrop(), new RoundedCorners((int) radius))
                        .override(view.getMeasuredWidth(), view.getMeasuredHeight())
                        .into(new CustomTarget<Drawable>() {
                            @Override
                            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                view.setBackground(resource);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }
                        });
            }
        }
    }

    /**
     * Only when all four corner values are exactly 0 does the plain path run. Any nonzero corner,
     * even 0.1f, goes through RoundedCornersTransformation. The corner values are passed on in the
     * order leftTop, leftBottom, rightTop, rightBottom.
     */
    public static void setBackgroundWithCorners(final View view, Drawable drawable, float layout_leftTop, float layout_leftBottom, float layout_rightTop, float layout_rightBottom, String tag) {
        if (layout_leftTop == 0 && layout_leftBottom == 0 && layout_rightTop == 0 && layout_rightBottom == 0) {
            // The plain path applies no crop, so the drawable is only scaled to the override size.
            view.addOnLayoutChangeListener(new PlainLayoutListener(view, drawable, tag));

            if(view.getMeasuredWidth() != 0 || view.getMeasuredHeight() != 0) {
                com.bumptech.glide.Glide.with(view)
                        .load(drawable)
                        .override(view.getMeasuredWidth(), view.getMeasuredHeight())
                        .into(new CustomTarget<Drawable>() {
                            @Override
                            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                view.setBackground(resource);
                           }
                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }
                        });
            }
        } else {
            // A single transformation instance serves both the immediate load below and the later
            // reload started by the listener.
            RoundedCornersTransformation transformation = new RoundedCornersTransformation(view.getContext(), layout_leftTop, layout_leftBottom, layout_rightTop, layout_rightBottom);
            view.addOnLayoutChangeListener(new TransformLayoutListener(view, drawable, transformation, tag));

            if(view.getMeasuredWidth() != 0 || view.getMeasuredHeight() != 0) {
                com.bumptech.glide.Glide.with(view)
                        .load(drawable)
                        .transform(transformation)
                        .override(view.getMeasuredWidth(), view.getMeasuredHeight())
                        .into(new CustomTarget<Drawable>() {
                            @Override
                            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                // Only applies the image if the view still expects this tag
                                if(((String) view.getTag(R.id.background_tag)).equals(tag)) {
                                    view.setBackground(resource);
                                }
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }
                        });
            }
        }
    }

}
