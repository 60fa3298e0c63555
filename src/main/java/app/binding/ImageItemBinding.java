/*
 * Wraps a layout whose root is itself a SmartImageView, so binding needs no child lookup and the
 * one inflated view fills both fields. inflate builds the view from R.layout.f1 and passes it to
 * bind, which checks it for null and casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.SmartImageView;

/**
 * Binding class for view.
 */
public final class ImageItemBinding implements ViewBinding {
    @NonNull
    public final SmartImageView rootView;
    /**
     * Same object as rootView, since bind passes the single view for both.
     */
    @NonNull
    public final SmartImageView imageView;

    public ImageItemBinding(@NonNull SmartImageView rootView,
            @NonNull SmartImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public SmartImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // Passing false means viewGroup only supplies layout parameters. When attaching is asked
        // for, the next line does it, and that needs a non-null viewGroup.
        View root = inflater.inflate(R.layout.f1, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the given view is not a SmartImageView.
        SmartImageView view = (SmartImageView) rootView;
        return new ImageItemBinding(view, view);
    }
}
