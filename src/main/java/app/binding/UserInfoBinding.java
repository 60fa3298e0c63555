/*
 * Binds a ConstraintLayout-rooted layout to seven views found by ID beneath it, and also exposes
 * the root under a second field. It is used both on its own through inflate and from
 * MineFragmentBinding3, whose bind passes an already inflated child view into this bind. Lookups
 * run in a fixed order. The first missing ID aborts with a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.NiceImageView;

public final class UserInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView editButton;

    @NonNull
    public final NiceImageView avatarImage;

    @NonNull
    public final ImageView authIcon;

    @NonNull
    public final ImageView vipIcon;

    @NonNull
    public final TextView companyText;

    @NonNull
    public final TextView nicknameText;

    @NonNull
    public final TextView positionText;

    /**
     * Set from the root itself, so userLayout and rootView refer to the same object.
     */
    @NonNull
    public final ConstraintLayout userLayout;

    /**
     * Parameter names differ from the field names they fill, so follow the assignments below
     * rather than the parameter names.
     */
    public UserInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatarView,
            @NonNull NiceImageView avatarImage, @NonNull ImageView badgeView,
            @NonNull ImageView iconView, @NonNull TextView nameView, @NonNull TextView phoneView,
            @NonNull TextView addressView, @NonNull ConstraintLayout detailLayout) {
        this.rootView = rootView;
        // editButton receives the avatarView argument, which bind finds under R.id.w1.
        this.editButton = avatarView;
        this.avatarImage = avatarImage;
        this.authIcon = badgeView;
        this.vipIcon = iconView;
        // companyText receives the nameView argument, found under R.id.x5.
        this.companyText = nameView;
        // The assignments here do not follow parameter order. nicknameText takes the seventh view
        // argument (R.id.v8) and positionText takes the sixth (R.id.y5).
        this.nicknameText = addressView;
        this.positionText = phoneView;
        this.userLayout = detailLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, leaving the returned root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams. The addView below needs it non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.J1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserInfoBinding bind(@NonNull View rootView) {
        // A missing child view leaves the block and its ID is reported below.
        int id;
        missingId: {
            // When this bind is called from MineFragmentBinding3, an exception from this block
            // reports an ID from this list, not one of the outer layout's.
            id = R.id.w1;
            ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            // R.id.C1 also names a NiceImageView in PublishProjectBinding. This lookup stays
            // within this root.
            id = R.id.C1;
            NiceImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.R1;
            ImageView badgeView = ViewBindings.findChildViewById(rootView, id);
            if (badgeView == null) {
                break missingId;
            }

            id = R.id.c2;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.x5;
            TextView nameView = ViewBindings.findChildViewById(rootView, id);
            if (nameView == null) {
                break missingId;
            }

            id = R.id.y5;
            TextView phoneView = ViewBindings.findChildViewById(rootView, id);
            if (phoneView == null) {
                break missingId;
            }

            id = R.id.v8;
            TextView addressView = ViewBindings.findChildViewById(rootView, id);
            if (addressView == null) {
                break missingId;
            }

            // findChildViewById skips the view it is given, so the root is taken directly for
            // detailLayout. The cast throws ClassCastException if the root is not a
            // ConstraintLayout.
            ConstraintLayout detailLayout = (ConstraintLayout) rootView;

            // The first and last view arguments are the same root object.
            return new UserInfoBinding((ConstraintLayout) rootView, avatarView, avatarImage,
                    badgeView, iconView, nameView, phoneView, addressView, detailLayout);
        }
        // id holds the last ID tried, and its resource name becomes part of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
