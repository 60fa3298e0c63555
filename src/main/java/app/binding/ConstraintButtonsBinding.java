/*
 * Binds a ConstraintLayout root from layout v0 to two buttons and two text views. inflate builds
 * the tree, adds it to the parent only when asked, and passes the root to bind. bind resolves p,
 * I, N5 and i8 in order, then either constructs the binding or throws naming the first id it could
 * not find. It matches ConstraintTitleBinding except for the layout inflated and the id behind
 * secondButton.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telriro.android.xiangmubangbang.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConstraintButtonsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    public ConstraintButtonsBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
            @NonNull Button secondButton, @NonNull TextView titleText,
            @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.button = button;
        this.secondButton = secondButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConstraintButtonsBinding bind(@NonNull View rootView) {
        int id;
        // Left with the id of the first view that is missing.
        missingId: {
            id = R.id.p;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.I;
            Button secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = R.id.N5;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.i8;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // Reached only when all four views exist; the cast throws ClassCastException if the
            // root passed in is not a ConstraintLayout.
            return new ConstraintButtonsBinding((ConstraintLayout) rootView, button, secondButton,
                    titleText, subtitleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ConstraintButtonsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root carries no container layout params and stays detached
        // until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConstraintButtonsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params here; attaching is left to the explicit addView, so
        // bind always gets the inflated root.
        View root = inflater.inflate(R.layout.v0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
