/*
 * Binds a layout whose root is a LinearLayout and holds final references to ten descendants,
 * including a toolbar, a scroll container, an image and three text views. inflate inflates
 * R.layout.L without attaching, optionally adds the root to a parent, and hands it to bind. bind
 * resolves each ID in a fixed order, stops at the first one absent, and reports that ID's resource
 * name in a NullPointerException. When every view is found, it casts the root and passes the views
 * to the constructor positionally.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.MineToolbar;

public final class ImageSpaceBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final ImageView imageport;

    @NonNull
    public final RelativeLayout parentX;

    @NonNull
    public final NestedScrollView scrollView3;

    @NonNull
    public final Space space1;

    /**
     * Filled from the lookup of R.id.F4, which the constructor receives as twodp.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final MineToolbar toolbar;

    @NonNull
    public final TextView typeX1;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView typeX3;

    /**
     * Argument and field names differ for buttonX (button), twodp (divider), typeToolBar (toolbar)
     * and typeX2 (subtitleText). Keep the argument order in step with the call in bind.
     */
    public ImageSpaceBinding(@NonNull LinearLayout rootView, @NonNull Button buttonX,
            @NonNull ImageView imageport, @NonNull RelativeLayout parentX,
            @NonNull NestedScrollView scrollView3, @NonNull Space space1, @NonNull View twodp,
            @NonNull MineToolbar typeToolBar, @NonNull TextView typeX1, @NonNull TextView typeX2,
            @NonNull TextView typeX3) {
        this.rootView = rootView;
        this.button = buttonX;
        this.imageport = imageport;
        this.parentX = parentX;
        this.scrollView3 = scrollView3;
        this.space1 = space1;
        this.divider = twodp;
        this.toolbar = typeToolBar;
        this.typeX1 = typeX1;
        this.subtitleText = typeX2;
        this.typeX3 = typeX3;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageSpaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so the inflater returns the layout's own root, while parent, if given,
        // still supplies its layout params.
        View root = inflater.inflate(R.layout.L, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; a null parent fails here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageSpaceBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so breaking out of this block leaves the failing ID in it
        // for the message below.
        missingId: {
            id = R.id.x;
            Button buttonX = ViewBindings.findChildViewById(rootView, id);
            if (buttonX == null) {
                break missingId;
            }
            id = R.id.W1;
            ImageView imageport = ViewBindings.findChildViewById(rootView, id);
            if (imageport == null) {
                break missingId;
            }
            id = R.id.T3;
            RelativeLayout parentX = ViewBindings.findChildViewById(rootView, id);
            if (parentX == null) {
                break missingId;
            }
            id = R.id.o4;
            NestedScrollView scrollView3 = ViewBindings.findChildViewById(rootView, id);
            if (scrollView3 == null) {
                break missingId;
            }
            id = R.id.x4;
            Space space1 = ViewBindings.findChildViewById(rootView, id);
            if (space1 == null) {
                break missingId;
            }
            id = R.id.F4;
            View twodp = ViewBindings.findChildViewById(rootView, id);
            if (twodp == null) {
                break missingId;
            }
            id = R.id.R4;
            MineToolbar typeToolBar = ViewBindings.findChildViewById(rootView, id);
            if (typeToolBar == null) {
                break missingId;
            }
            // R.id.N5, R.id.o4, R.id.F4 and R.id.R4 are also looked up by other bindings. Each
            // bind searches only under the root it is given, so the shared IDs do not collide.
            id = R.id.N5;
            TextView typeX1 = ViewBindings.findChildViewById(rootView, id);
            if (typeX1 == null) {
                break missingId;
            }
            id = R.id.j7;
            TextView typeX2 = ViewBindings.findChildViewById(rootView, id);
            if (typeX2 == null) {
                break missingId;
            }
            id = R.id.i8;
            TextView typeX3 = ViewBindings.findChildViewById(rootView, id);
            if (typeX3 == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or this cast throws ClassCastException after all
            // ten lookups have succeeded.
            return new ImageSpaceBinding((LinearLayout) rootView, buttonX, imageport, parentX,
                    scrollView3, space1, twodp, typeToolBar, typeX1, typeX2, typeX3);
        }
        // Example: if every lookup succeeds up to R.id.R4 but R.id.N5 is absent, the exception
        // message ends with the resource name of R.id.N5.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
