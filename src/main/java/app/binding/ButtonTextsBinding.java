/*
 * Binds a button and two text views that layout U1 places directly into an existing parent.
 * inflate adds the layout's content to parent and then calls bind on parent itself, so rootView
 * and getRoot are that parent rather than a newly created view. bind resolves z, q5 and r5 in
 * order and throws naming the first that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.telriro.android.xiangmubangbang.R;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonTextsBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final Button collectButton;

    @NonNull
    public final TextView contactButton;

    @NonNull
    public final TextView messageButton;

    /**
     * Arguments map in order: button to collectButton, firstText to contactButton and secondText
     * to messageButton.
     */
    public ButtonTextsBinding(@NonNull View rootView, @NonNull Button button,
            @NonNull TextView firstText, @NonNull TextView secondText) {
        this.rootView = rootView;
        this.collectButton = button;
        this.contactButton = firstText;
        this.messageButton = secondText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonTextsBinding bind(@NonNull View rootView) {
        int id;
        // Left with the id of the first view that is missing.
        missingId: {
            id = R.id.z;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.q5;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.r5;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            return new ButtonTextsBinding(rootView, button, firstText, secondText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ButtonTextsBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Fails at once with the argument name, because the inflated views go into parent and bind
        // then searches it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches what it builds to a non-null parent, which is why no
        // addView follows.
        inflater.inflate(R.layout.U1, parent);
        return bind(parent);
    }
}
