/*
 * Binds a layout whose root is a ConstraintLayout and keeps final references to eight of its
 * descendant views, so callers reach them without repeated lookups. A caller either calls inflate,
 * which inflates R.layout.K0 and passes the root to bind, or calls bind on a view it already has.
 * bind looks up each ID in a fixed order and throws at the first one it cannot find. Otherwise it
 * casts the root and builds the binding, whose fields cannot be reassigned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.NiceImageView;

public final class AvatarProfileBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final NiceImageView avatar;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView publisherBadge;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView companyText;

    @NonNull
    public final TextView nicknameText;

    @NonNull
    public final View twodp;

    @NonNull
    public final View viewDp1111;

    /**
     * Stores each argument unchanged in the field at the same position. Argument names differ from
     * field names: itemOne goes to contentText, itemThree to publisherBadge, itemTwo to timeText,
     * itemVerticalOne to companyText and itemVerticalTwo to nicknameText. Callers must therefore
     * pass views in parameter order, not by field name.
     */
    public AvatarProfileBinding(@NonNull ConstraintLayout rootView, @NonNull NiceImageView avatarImage,
            @NonNull TextView itemOne, @NonNull TextView itemThree, @NonNull TextView itemTwo,
            @NonNull TextView itemVerticalOne, @NonNull TextView itemVerticalTwo, @NonNull View twodp,
            @NonNull View viewDp1111) {
        this.rootView = rootView;
        this.avatar = avatarImage;
        this.contentText = itemOne;
        this.publisherBadge = itemThree;
        this.timeText = itemTwo;
        this.companyText = itemVerticalOne;
        this.nicknameText = itemVerticalTwo;
        this.twodp = twodp;
        this.viewDp1111 = viewDp1111;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout that bind cast from its argument.
        return rootView;
    }

    @NonNull
    public static AvatarProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is left detached, and layout params declared on the root
        // element are not applied; the caller must add getRoot() to a view tree itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AvatarProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false even when attachToParent is true, because LayoutInflater would
        // then return the parent rather than the inflated root. Passing parent still lets the
        // root's layout params be generated for that container.
        View root = inflater.inflate(R.layout.K0, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvatarProfileBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes its ID into id before the lookup, so a break out of this labeled block
        // leaves id holding the first ID, in this order, that was not found.
        missingId: {
            id = R.id.C1;
            // ViewBindings.findChildViewById returns null when no view with this ID lies under
            // rootView, which sends control to the error path.
            NiceImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }
            id = R.id.s5;
            TextView itemOne = ViewBindings.findChildViewById(rootView, id);
            if (itemOne == null) {
                break missingId;
            }
            id = R.id.n7;
            TextView itemThree = ViewBindings.findChildViewById(rootView, id);
            if (itemThree == null) {
                break missingId;
            }
            id = R.id.W7;
            TextView itemTwo = ViewBindings.findChildViewById(rootView, id);
            if (itemTwo == null) {
                break missingId;
            }
            id = R.id.u8;
            TextView itemVerticalOne = ViewBindings.findChildViewById(rootView, id);
            if (itemVerticalOne == null) {
                break missingId;
            }
            id = R.id.v8;
            TextView itemVerticalTwo = ViewBindings.findChildViewById(rootView, id);
            if (itemVerticalTwo == null) {
                break missingId;
            }
            id = R.id.b9;
            View twodp = ViewBindings.findChildViewById(rootView, id);
            if (twodp == null) {
                break missingId;
            }
            id = R.id.c9;
            View viewDp1111 = ViewBindings.findChildViewById(rootView, id);
            if (viewDp1111 == null) {
                break missingId;
            }
            // The cast requires the view given to bind to be a ConstraintLayout. Any other root
            // type throws ClassCastException here, even after all eight lookups succeeded.
            return new AvatarProfileBinding((ConstraintLayout) rootView, avatarImage, itemOne, itemThree,
                    itemTwo, itemVerticalOne, itemVerticalTwo, twodp, viewDp1111);
        }
        // Example: if R.id.C1 is found but R.id.s5 is not, the block exits with id equal to
        // R.id.s5, and the message ends with that ID's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
