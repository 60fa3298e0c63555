/*
 * Binds a LinearLayout-rooted layout to final references to two text views. inflate inflates
 * R.layout.K1 detached, optionally adds it to a parent, and calls bind. bind finds the two views
 * in order and either builds the binding or throws a NullPointerException naming the first missing
 * ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.android.xiangmubangbang.R;

public final class TwoTextBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tabCenter;

    @NonNull
    public final TextView tabProject;

    /**
     * Stores the two text views in the fields of the same names. The root is kept so getRoot() can
     * return it.
     */
    public TwoTextBinding(@NonNull LinearLayout rootView, @NonNull TextView tabCenter,
            @NonNull TextView tabProject) {
        this.rootView = rootView;
        this.tabCenter = tabCenter;
        this.tabProject = tabProject;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TwoTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the returned root is detached, and layout params declared on the root
        // element are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TwoTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the inflater returns this layout's root and not the parent. A
        // true attachToParent then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.K1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TwoTextBinding bind(@NonNull View rootView) {
        int id;
        // id holds the ID being looked up, so breaking out reports whichever of the two was absent
        // first.
        missingId: {
            id = R.id.o6;
            TextView tabCenter = ViewBindings.findChildViewById(rootView, id);
            if (tabCenter == null) {
                break missingId;
            }
            id = R.id.u7;
            TextView tabProject = ViewBindings.findChildViewById(rootView, id);
            if (tabProject == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new TwoTextBinding((LinearLayout) rootView, tabCenter, tabProject);
        }
        // Example: if R.id.o6 is found and R.id.u7 is not, the exception message ends with the
        // resource name of R.id.u7.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
