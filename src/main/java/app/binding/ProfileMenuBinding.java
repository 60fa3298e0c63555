/*
 * Binds the R.layout.E1 layout: a LinearLayout root with four ImageViews, two RelativeLayouts and
 * four TextViews. inflate builds the tree, and bind resolves the ten children by id in the order
 * E1, F1, G1, H1, Y3, Z3, j5, k5, q8, r8. bind stops at the first absent child with a
 * NullPointerException that names it. The constructor stores four of its parameters under fields
 * with different names, so each field's view is set by argument position, not by name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.android.xiangmubangbang.R;

/**
 * Binding class for view.
 */
public final class ProfileMenuBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView iconOne;
    @NonNull
    public final ImageView iconTwo;
    @NonNull
    public final ImageView iconThree;
    @NonNull
    public final ImageView iconFour;
    /**
     * Holds the view found under Y3, passed in as the constructor's rowOne.
     */
    @NonNull
    public final RelativeLayout publishButton;
    /**
     * Holds the view found under Z3, passed in as rowTwo.
     */
    @NonNull
    public final RelativeLayout topUpButton;
    /**
     * Holds the TextView found under j5, passed in as labelOne.
     */
    @NonNull
    public final TextView publishCountText;
    /**
     * Holds the TextView found under k5, passed in as labelTwo.
     */
    @NonNull
    public final TextView topCountText;
    @NonNull
    public final TextView labelThree;
    @NonNull
    public final TextView labelFour;

    /**
     * Argument order must match the assignments below. Swapping two arguments of the same type
     * still compiles but binds the wrong views.
     */
    public ProfileMenuBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView iconOne,
            @NonNull ImageView iconTwo, @NonNull ImageView iconThree,
            @NonNull ImageView iconFour, @NonNull RelativeLayout rowOne,
            @NonNull RelativeLayout rowTwo, @NonNull TextView labelOne,
            @NonNull TextView labelTwo, @NonNull TextView labelThree,
            @NonNull TextView labelFour) {
        this.rootLayout = rootLayout;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.publishButton = rowOne;
        this.topUpButton = rowTwo;
        this.publishCountText = labelOne;
        this.topCountText = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ProfileMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // The root is inflated detached. The next line adds it to viewGroup only on request, and
        // then viewGroup must be non-null.
        View root = inflater.inflate(R.layout.E1, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileMenuBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // id is overwritten before each lookup, so a break leaves it holding the id whose
            // lookup returned null.
            id = R.id.E1;
            ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
            if (iconOne == null) {
                break missingId;
            }

            id = R.id.F1;
            ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
            if (iconTwo == null) {
                break missingId;
            }

            id = R.id.G1;
            ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
            if (iconThree == null) {
                break missingId;
            }

            id = R.id.H1;
            ImageView iconFour = ViewBindings.findChildViewById(rootView, id);
            if (iconFour == null) {
                break missingId;
            }

            id = R.id.Y3;
            RelativeLayout rowOne = ViewBindings.findChildViewById(rootView, id);
            if (rowOne == null) {
                break missingId;
            }

            id = R.id.Z3;
            RelativeLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
            if (rowTwo == null) {
                break missingId;
            }

            id = R.id.j5;
            TextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = R.id.k5;
            TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = R.id.q8;
            TextView labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            id = R.id.r8;
            TextView labelFour = ViewBindings.findChildViewById(rootView, id);
            if (labelFour == null) {
                break missingId;
            }

            // Arguments follow the lookup order, which matches the constructor's parameter order.
            // The root must be a LinearLayout or the cast throws.
            return new ProfileMenuBinding((LinearLayout) rootView, iconOne, iconTwo, iconThree,
                iconFour, rowOne, rowTwo, labelOne, labelTwo, labelThree, labelFour);
        }
        // Reached only on a break; the numeric id becomes its resource name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
