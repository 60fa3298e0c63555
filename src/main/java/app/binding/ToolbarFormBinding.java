/*
 * Binds a LinearLayout-rooted form layout to final references to eleven descendants: a button, two
 * EditText fields, a scroll container, a toolbar, three text views and three plain views. inflate
 * inflates R.layout.K detached, optionally adds the root to a parent, and delegates to bind. bind
 * resolves the IDs in a fixed order and throws for the first missing one. Otherwise it casts the
 * root and builds the binding positionally.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.MineToolbar;

public final class ToolbarFormBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Filled from R.id.x, the same ID the image space binding uses for its button, looked up under
     * this layout's own root.
     */
    @NonNull
    public final Button submitButton;

    @NonNull
    public final EditText emailInput;

    @NonNull
    public final EditText passwordInput;

    @NonNull
    public final NestedScrollView nestedScrollV;

    @NonNull
    public final View firstDivider;

    @NonNull
    public final MineToolbar toolbar;

    @NonNull
    public final TextView typeX1;

    @NonNull
    public final TextView typeX2;

    @NonNull
    public final TextView typeX3;

    @NonNull
    public final View viewEmpty1;

    @NonNull
    public final View viewEmpty2;

    /**
     * Maps by position: buttonX to submitButton, edtEmpty1 to emailInput, edtEmpty2 to
     * passwordInput, twodp to firstDivider and typeToolBar to toolbar. The rest keep their names.
     */
    public ToolbarFormBinding(@NonNull LinearLayout rootView, @NonNull Button buttonX, @NonNull EditText edtEmpty1,
            @NonNull EditText edtEmpty2, @NonNull NestedScrollView nestedScrollV, @NonNull View twodp,
            @NonNull MineToolbar typeToolBar, @NonNull TextView typeX1, @NonNull TextView typeX2,
            @NonNull TextView typeX3, @NonNull View viewEmpty1, @NonNull View viewEmpty2) {
        this.rootView = rootView;
        this.submitButton = buttonX;
        this.emailInput = edtEmpty1;
        this.passwordInput = edtEmpty2;
        this.nestedScrollV = nestedScrollV;
        this.firstDivider = twodp;
        this.toolbar = typeToolBar;
        this.typeX1 = typeX1;
        this.typeX2 = typeX2;
        this.typeX3 = typeX3;
        this.viewEmpty1 = viewEmpty1;
        this.viewEmpty2 = viewEmpty2;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root is returned detached, and layout params declared on the root
        // element are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the form's root and not the parent. Any
        // attaching happens next.
        View root = inflater.inflate(R.layout.K, parent, false);
        if (attachToParent) {
            // Only runs when attachToParent is true, which requires parent to be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarFormBinding bind(@NonNull View rootView) {
        int id;
        // Each step records its ID before the lookup, so a break leaves the first missing ID in
        // id.
        missingId: {
            id = R.id.x;
            Button buttonX = ViewBindings.findChildViewById(rootView, id);
            if (buttonX == null) {
                break missingId;
            }
            id = R.id.K0;
            // ViewBindings.findChildViewById returns null when this ID is not under rootView. It
            // also has no check that the EditText the caller expects is the view actually found.
            EditText edtEmpty1 = ViewBindings.findChildViewById(rootView, id);
            if (edtEmpty1 == null) {
                break missingId;
            }
            id = R.id.N0;
            EditText edtEmpty2 = ViewBindings.findChildViewById(rootView, id);
            if (edtEmpty2 == null) {
                break missingId;
            }
            id = R.id.o4;
            NestedScrollView nestedScrollV = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollV == null) {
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
            id = R.id.N5;
            TextView typeX1 = ViewBindings.findChildViewById(rootView, id);
            if (typeX1 == null) {
                break missingId;
            }
            id = R.id.e8;
            TextView typeX2 = ViewBindings.findChildViewById(rootView, id);
            if (typeX2 == null) {
                break missingId;
            }
            id = R.id.i8;
            TextView typeX3 = ViewBindings.findChildViewById(rootView, id);
            if (typeX3 == null) {
                break missingId;
            }
            id = R.id.f9;
            // viewEmpty1 and viewEmpty2 are the last lookups, so they are reached only after all
            // nine earlier views resolved.
            View viewEmpty1 = ViewBindings.findChildViewById(rootView, id);
            if (viewEmpty1 == null) {
                break missingId;
            }
            id = R.id.g9;
            View viewEmpty2 = ViewBindings.findChildViewById(rootView, id);
            if (viewEmpty2 == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ToolbarFormBinding((LinearLayout) rootView, buttonX, edtEmpty1, edtEmpty2, nestedScrollV,
                    twodp, typeToolBar, typeX1, typeX2, typeX3, viewEmpty1, viewEmpty2);
        }
        // Example: if R.id.K0 resolves but R.id.N0 does not, the message ends with the resource
        // name for R.id.N0.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
