package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telriro.android.xiangmubangbang.R;

import e.o0_2;
import e.q0_2;
import q2.b_2;
import q2.c_2;

/**
 * ViewBinding for layout {@code R.layout.T0}.
 */
public final class ImageOnlyBinding2 implements b_2 {
    @o0_2
    public final LinearLayout root;

    @o0_2
    public final  ImageView imageView;

    public ImageOnlyBinding2(
        @o0_2 LinearLayout root,
        @o0_2 ImageView imageView
    ) {
        this.root = root;
        this.imageView = imageView;
    }

    @Override
    @o0_2
    public LinearLayout getRoot() {
        return root;
    }

    @o0_2
    public static ImageOnlyBinding2 inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0_2
    public static ImageOnlyBinding2 inflate(
        @o0_2 LayoutInflater inflater,
        @q0_2 ViewGroup parent,
        boolean attachToParent
    ) {
        // Layout params come from parent, and attaching happens only if attachToParent is true. In
        // that case parent must not be null.
        View root = inflater.inflate(R.layout.T0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0_2
    public static ImageOnlyBinding2 bind(@o0_2 View rootView) {
        // Only one view is required, so a single check replaces the labeled block. id stays at
        // hand for the message.
        int id = R.id.p2;
        ImageView imageView = (ImageView) c_2.a(rootView, id);
        if (imageView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // imageView is non-null here. The root cast throws ClassCastException if rootView is not a
        // LinearLayout.
        return new ImageOnlyBinding2((LinearLayout) rootView, imageView);
    }
}
