/*
 * Binds a FrameLayout root inflated from layout V to two buttons, an EditText, two text views and
 * a plain View. inflate builds the tree and optionally attaches it. bind then resolves p, Y, A0,
 * V7, i8 and e9 in that order. It constructs the binding only when all six exist and otherwise
 * throws naming the first id it could not find. The constructor stores what bind found and adds no
 * checks of its own.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.telriro.android.xiangmubangbang.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FrameEditBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final EditText editText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Declared as plain View, so whatever class sits under e9 is accepted; only its absence makes
     * bind fail.
     */
    @NonNull
    public final View divider;

    public FrameEditBinding(@NonNull FrameLayout rootView, @NonNull Button button,
            @NonNull Button secondButton, @NonNull EditText editText,
            @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull View divider) {
        this.rootView = rootView;
        this.button = button;
        this.secondButton = secondButton;
        this.editText = editText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameEditBinding bind(@NonNull View rootView) {
        int id;
        // Left with the id of the first view that is missing.
        missingId: {
            // id is rewritten before each lookup; if A0 is absent, the exit leaves id as R.id.A0,
            // and V7, i8 and e9 are not searched.
            id = R.id.p;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.Y;
            Button secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = R.id.A0;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.V7;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.i8;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.e9;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // Reached only with all six views found; the cast requires the root to be a
            // FrameLayout and throws ClassCastException otherwise.
            return new FrameEditBinding((FrameLayout) rootView, button, secondButton, editText,
                    titleText, subtitleText, divider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FrameEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the root gets no container layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only informs layout params here; the add happens below, and only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.V, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
