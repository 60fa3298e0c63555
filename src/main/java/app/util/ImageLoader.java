/*
 * Static wrappers that load images into an ImageView through Glide from a URL, resource id or
 * file. The URL variants differ in how they handle an empty URL and which drawables they show
 * while loading or on error. Every request uses the application context, so it is tied to the
 * application rather than to any one screen.
 */
package app.util;

import android.text.TextUtils;
import android.widget.ImageView;

import com.telriro.android.xiangmubangbang.BaseApplication;
import com.telriro.android.xiangmubangbang.R;

import java.io.File;

public class ImageLoader {
    public static void loadUrl(String url, ImageView imageView) {
        // An empty or null URL returns early, so the view keeps whatever image it already shows.
        if(TextUtils.isEmpty(url)) {
            return;
        }

        com.bumptech.glide.Glide.with(BaseApplication.getContext()).load(url).into(imageView);
    }

    public static void loadWithPlaceholder(String url, ImageView imageView) {
        if(TextUtils.isEmpty(url)) {
            // Unlike the other URL loaders, an empty URL here still replaces the current image,
            // with the default drawable.
            com.bumptech.glide.Glide.with(BaseApplication.getContext()).load(R.drawable.image_default).into(imageView);
        } else {
            // The same default drawable serves as both the loading placeholder and the error
            // image.
            com.bumptech.glide.Glide.with(BaseApplication.getContext()).load(url).placeholder(R.drawable.image_default).error(R.drawable.image_default).into(imageView);
        }
    }

    public static void loadWithErrorPlaceholder(String url, ImageView imageView) {
        if(TextUtils.isEmpty(url)) {
            return;
        }

        // Empty input is skipped as in loadUrl. A non-empty URL shows separate drawables while
        // loading and on failure.
        com.bumptech.glide.Glide.with(BaseApplication.getContext()).load(url).placeholder(R.drawable.image_placeholder).error(R.drawable.image_error).into(imageView);
    }

    public static void loadResource(int resource, ImageView imageView) {
        com.bumptech.glide.Glide.with(BaseApplication.getContext()).load(resource).into(imageView);
    }

    public static void loadFile(String filePath, ImageView imageView) {
        // The path is wrapped in a File, so it must be a local filesystem path, not a URI string.
        com.bumptech.glide.Glide.with(BaseApplication.getContext()).load(new File(filePath)).into(imageView);
    }
}
