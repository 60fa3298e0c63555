/*
 * Wraps an inflated layout whose root is a FrameLayout and keeps direct references to two required
 * descendants: a FrameLayout and a SmartImageView. inflate delegates to inflateWithParent, which
 * inflates the layout, optionally adds it to a parent and then calls bind. bind can also be called
 * on its own for a view inflated elsewhere. Once built, a binding never changes and holds nothing
 * beyond these view references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.SmartImageView;

/**
 * View binding for a layout whose root is a {@link FrameLayout}.
 * The root view is available through {@link #getRoot()}.
 */
public final class ImageCardBinding implements ViewBinding {

    // root view (non-null)
    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final FrameLayout imageFrame;
    @NonNull
    public final SmartImageView smartImage;

    /**
     * Stores the views exactly as given, with no checks; only bind guarantees that none is null
     * and that all come from the same tree.
     */
    public ImageCardBinding(@NonNull FrameLayout rootFrame, @NonNull FrameLayout imageFrame, @NonNull SmartImageView smartImage) {
        this.rootFrame = rootFrame;
        this.imageFrame = imageFrame;
        this.smartImage = smartImage;

    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootFrame;
    }

    @NonNull
    public static ImageCardBinding bind(@NonNull View rootView2) {
        int id;
        id = R.id.y1;
        // findChildViewById searches all descendants of rootView2, so the image frame need not be
        // a direct child of the root.
        FrameLayout imageFrame = ViewBindings.findChildViewById(rootView2, id);
        if (imageFrame != null) {
            id = R.id.M1;
            SmartImageView smartImage = ViewBindings.findChildViewById(rootView2, id);
            if (smartImage != null) {
                // The root is cast rather than looked up, so a root that is not a FrameLayout
                // fails here with ClassCastException even when both children were found.
                return new ImageCardBinding((FrameLayout) rootView2,
                    imageFrame, smartImage);
            }
        }
        // a required child view was not found; id holds the missing one
        String resourceName = rootView2.getResources().getResourceName(id);
        // If y1 is found but M1 is not, id still holds M1, so the message names M1's resource, in
        // the package:type/entry form that getResourceName returns.
        String missingId = "Missing required view with ID: ".concat(resourceName);
        RuntimeException nullPointerException = new NullPointerException(missingId);
        throw nullPointerException;
    }

    @NonNull
    public static ImageCardBinding inflate(@NonNull LayoutInflater inflater) {
        return ImageCardBinding.inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ImageCardBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parentView, boolean attachToParent) {
        // false is always passed for attaching so that inflate returns the layout root itself; a
        // non-null parent still supplies layout params, and any attaching is done by addView
        // afterwards.
        View rootView = inflater.inflate(R.layout.g1, parentView, false);
        if (attachToParent) {
            parentView.addView(rootView);
        }
        ImageCardBinding viewBinding = bind(rootView);
        return viewBinding;
    }
}
