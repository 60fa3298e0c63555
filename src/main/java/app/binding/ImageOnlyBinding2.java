/*
 * Binds layout R.layout.T0, a LinearLayout root that must contain one ImageView with id R.id.p2.
 * inflate builds the tree and passes it to bind, which returns the binding or throws naming the
 * missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telriro.android.xiangmubangbang.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for layout {@code R.layout.T0}.
 */
public final class ImageOnlyBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final  ImageView imageView;

    public ImageOnlyBinding2(
        @NonNull LinearLayout root,
        @NonNull ImageView imageView
    ) {
        this.root = root;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImageOnlyBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageOnlyBinding2 inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Attach is forced false so the inflated root, not parent, is returned. It is added to
        // parent only on request, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.T0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageOnlyBinding2 bind(@NonNull View rootView) {
        // With a single required child no labeled block is used: a null lookup throws at once with
        // the resource name of R.id.p2.
        int id = R.id.p2;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // rootView must be a LinearLayout, or this cast throws ClassCastException.
        return new ImageOnlyBinding2((LinearLayout) rootView, imageView);
    }
}
