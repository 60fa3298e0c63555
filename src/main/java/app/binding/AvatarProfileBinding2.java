/*
 * Gives callers typed, final references to an image view and five text views inside one layout
 * tree whose root is a ConstraintLayout. Both inflate overloads build layout V0, add it to the
 * parent only when asked, and pass the new root to bind. bind resolves C1, x5, x6, A6, W7 and v8
 * in that order. It returns a binding only when every one is found, and otherwise throws naming
 * the first id that failed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.NiceImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AvatarProfileBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final NiceImageView avatar;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView statusText;

    /**
     * Stores the views exactly as passed and checks nothing itself; only bind ensures that each
     * argument came from a successful lookup.
     */
    public AvatarProfileBinding2(@NonNull ConstraintLayout rootView,
            @NonNull NiceImageView avatar, @NonNull TextView nameText,
            @NonNull TextView phoneText, @NonNull TextView addressText,
            @NonNull TextView timeText, @NonNull TextView statusText) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.addressText = addressText;
        this.timeText = timeText;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AvatarProfileBinding2 bind(@NonNull View rootView) {
        // Each step writes id before its lookup, so a break leaves the failing id behind. For
        // example, if C1 and x5 resolve but x6 does not, the block exits with id equal to R.id.x6,
        // and A6, W7 and v8 are never searched.
        int id;
        // Left with the id of the first view that is missing.
        missingId: {
            id = R.id.C1;
            NiceImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.x5;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.x6;
            TextView phoneText = ViewBindings.findChildViewById(rootView, id);
            if (phoneText == null) {
                break missingId;
            }

            id = R.id.A6;
            TextView addressText = ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
                break missingId;
            }

            id = R.id.W7;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.v8;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed; the cast throws ClassCastException if
            // bind was given a root that is not a ConstraintLayout.
            return new AvatarProfileBinding2((ConstraintLayout) rootView, avatar, nameText,
                    phoneText, addressText, timeText, statusText);
        }
        // The label and this local share a name, which Java allows because labels have their own
        // namespace; getResourceName maps the numeric id back to its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static AvatarProfileBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AvatarProfileBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params suited to
        // parent without adding the view, so the add below follows only the caller's flag.
        View root = inflater.inflate(R.layout.V0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
