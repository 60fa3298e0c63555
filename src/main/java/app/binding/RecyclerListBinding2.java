/*
 * Binds a LinearLayout root inflated from layout V1 to two text views, a NoScrollRecyclerView and
 * a plain View. inflate builds the tree, optionally attaches it to parent, and calls bind. bind
 * resolves t, V, J3 and X8 in order and constructs the binding only when all four exist; otherwise
 * it throws naming the first id it could not find. The constructor only stores references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.NoScrollRecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerListBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final NoScrollRecyclerView recyclerView;

    /**
     * Typed as plain View, so any view class under X8 satisfies bind.
     */
    @NonNull
    public final View footer;

    public RecyclerListBinding2(@NonNull LinearLayout rootView, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull NoScrollRecyclerView recyclerView,
            @NonNull View footer) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.recyclerView = recyclerView;
        this.footer = footer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerListBinding2 bind(@NonNull View rootView) {
        int id;
        // Left with the id of the first view that is missing.
        missingId: {
            // id is updated before each lookup; if t is absent, the exit reports t, and V, J3 and
            // X8 are never searched.
            id = R.id.t;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.V;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.J3;
            // The assignment casts the found view to NoScrollRecyclerView, so a view of another
            // class under J3 throws ClassCastException here instead of being reported by name.
            NoScrollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.X8;
            View footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed; the cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new RecyclerListBinding2((LinearLayout) rootView, titleText, subtitleText,
                    recyclerView, footer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RecyclerListBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerListBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent shapes layout params only; attaching happens below and only when the caller asks
        // for it.
        View root = inflater.inflate(R.layout.V1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
