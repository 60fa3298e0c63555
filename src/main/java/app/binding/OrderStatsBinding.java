/*
 * Binds a layout with a LinearLayout root to five TextViews and one plain View found beneath it.
 * inflate creates the tree and hands it to bind. bind resolves each ID in turn and either returns
 * a binding holding all six references or throws on the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.android.xiangmubangbang.R;

public final class OrderStatsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView firstView;

    @NonNull
    public final TextView secondView;

    @NonNull
    public final TextView thirdView;

    @NonNull
    public final TextView fourthView;

    @NonNull
    public final TextView fifthView;

    @NonNull
    public final View dividerView;

    /**
     * Assigns the arguments in order, without checks. The five TextView parameters share a type,
     * so a swapped argument would still compile but would bind the wrong view.
     */
    public OrderStatsBinding(@NonNull LinearLayout rootView, @NonNull TextView firstView,
            @NonNull TextView secondView, @NonNull TextView thirdView,
            @NonNull TextView fourthView, @NonNull TextView fifthView,
            @NonNull View dividerView) {
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderStatsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached and without parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderStatsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only supplies LayoutParams here. With attachToParent true it must
        // be non-null, since it then receives addView before bind runs.
        View root = inflater.inflate(R.layout.j0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderStatsBinding bind(@NonNull View rootView) {
        // A missing child view leaves the block and its ID is reported below.
        int id;
        missingId: {
            // Lookup order is T4, U4, V4, h5, O7, U8. If several are missing, only the first in
            // this order appears in the exception.
            id = R.id.T4;
            TextView firstView = ViewBindings.findChildViewById(rootView, id);
            if (firstView == null) {
                break missingId;
            }

            id = R.id.U4;
            TextView secondView = ViewBindings.findChildViewById(rootView, id);
            if (secondView == null) {
                break missingId;
            }

            id = R.id.V4;
            TextView thirdView = ViewBindings.findChildViewById(rootView, id);
            if (thirdView == null) {
                break missingId;
            }

            id = R.id.h5;
            TextView fourthView = ViewBindings.findChildViewById(rootView, id);
            if (fourthView == null) {
                break missingId;
            }

            id = R.id.O7;
            TextView fifthView = ViewBindings.findChildViewById(rootView, id);
            if (fifthView == null) {
                break missingId;
            }

            id = R.id.U8;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            // The cast needs the inflated root to be a LinearLayout, or it throws
            // ClassCastException despite all lookups succeeding.
            return new OrderStatsBinding((LinearLayout) rootView, firstView, secondView, thirdView,
                    fourthView, fifthView, dividerView);
        }
        // Reports the resource name of the last ID tried, which is the one whose lookup returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
