/*
 * Wraps a layout whose root is a ConstraintLayout, giving typed access to four TextViews and one
 * plain View beneath it. inflate builds the tree and calls bind. bind fills a binding only when
 * every ID resolves and otherwise throws NullPointerException naming the first ID not found.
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

public final class ProfileCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView valueView;

    @NonNull
    public final TextView countView;

    @NonNull
    public final View dividerView;

    /**
     * Keeps the given references as they are. getRoot later returns the ConstraintLayout passed
     * here.
     */
    public ProfileCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleView,
            @NonNull TextView subtitleView, @NonNull TextView valueView,
            @NonNull TextView countView, @NonNull View dividerView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.countView = countView;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attachment, so the caller must add getRoot() to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached even when attachToParent is true. The explicit addView below then
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.J0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileCardBinding bind(@NonNull View rootView) {
        // A missing child view leaves the block and its ID is reported below.
        int id;
        missingId: {
            // Each lookup searches the root's descendants for the ID. The checks run in the order
            // B6, L7, W7, o8, e9, stopping at the first miss.
            id = R.id.B6;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.L7;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.W7;
            TextView valueView = ViewBindings.findChildViewById(rootView, id);
            if (valueView == null) {
                break missingId;
            }

            id = R.id.o8;
            TextView countView = ViewBindings.findChildViewById(rootView, id);
            if (countView == null) {
                break missingId;
            }

            // R.id.e9 is also looked up by MineFragmentBinding3. Each bind searches only under its
            // own root, so the two lookups do not affect each other.
            id = R.id.e9;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            // Requires a ConstraintLayout root, or it throws ClassCastException.
            return new ProfileCardBinding((ConstraintLayout) rootView, titleView, subtitleView,
                    valueView, countView, dividerView);
        }
        // Turns the failing ID into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
