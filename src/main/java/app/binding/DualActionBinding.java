/*
 * Binds a ConstraintLayout-rooted layout to final references to two buttons and two text views.
 * inflate inflates R.layout.k0 detached, optionally adds it to a parent, then delegates to bind.
 * bind resolves the four IDs in order and either builds the binding or throws for the first ID it
 * could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.android.xiangmubangbang.R;

public final class DualActionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    /**
     * Maps arguments by position: buttonOne to firstButton, buttonTwo to secondButton,
     * itemVerticalOne to firstText and itemVerticalTwo to secondText.
     */
    public DualActionBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonOne,
            @NonNull Button buttonTwo, @NonNull TextView itemVerticalOne, @NonNull TextView itemVerticalTwo) {
        this.rootView = rootView;
        this.firstButton = buttonOne;
        this.secondButton = buttonTwo;
        this.firstText = itemVerticalOne;
        this.secondText = itemVerticalTwo;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DualActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DualActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false so the inflated root, not the parent, is returned. A
        // true attachToParent then needs a non-null parent for the addView call.
        View root = inflater.inflate(R.layout.k0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DualActionBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block exits early at the first missing view. id keeps the last ID tried,
        // which is the one reported.
        missingId: {
            id = R.id.p;
            Button buttonOne = ViewBindings.findChildViewById(rootView, id);
            if (buttonOne == null) {
                break missingId;
            }
            id = R.id.w;
            Button buttonTwo = ViewBindings.findChildViewById(rootView, id);
            if (buttonTwo == null) {
                break missingId;
            }
            id = R.id.N5;
            TextView itemVerticalOne = ViewBindings.findChildViewById(rootView, id);
            if (itemVerticalOne == null) {
                break missingId;
            }
            id = R.id.i8;
            TextView itemVerticalTwo = ViewBindings.findChildViewById(rootView, id);
            if (itemVerticalTwo == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new DualActionBinding((ConstraintLayout) rootView, buttonOne, buttonTwo, itemVerticalOne,
                    itemVerticalTwo);
        }
        // Example: if R.id.p and R.id.w resolve but R.id.N5 does not, the message names the
        // resource for R.id.N5, and R.id.i8 is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
