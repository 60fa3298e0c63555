/*
 * Binds a LinearLayout-rooted layout to six required descendants: three TextViews, a ProgressBar,
 * a RecyclerView and an ImageView. Control goes from inflate to inflateWithParent and then to
 * bind, which resolves the ids in a fixed order and builds the binding only if all are found. On
 * the first missing id, bind throws a NullPointerException carrying that id's resource name. The
 * binding only holds references; nothing in it updates the views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.R;

/**
 * View binding for a layout whose root is a {@link LinearLayout}.
 * The root view is available through {@link #getRoot()}.
 */
public final class ProgressListBinding implements ViewBinding {

    // root view (non-null)
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView textOne;
    @NonNull
    public final TextView textTwo;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView textThree;

    /**
     * The arguments are positional, and three share the type TextView, so bind must pass them in
     * exactly this order or the fields silently swap.
     */
    public ProgressListBinding(@NonNull LinearLayout rootLayout, @NonNull TextView textOne, @NonNull TextView textTwo, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView, @NonNull ImageView imageView, @NonNull TextView textThree) {
        this.rootLayout = rootLayout;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.imageView = imageView;
        this.textThree = textThree;

    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ProgressListBinding bind(@NonNull View rootView2) {
        // id always holds the lookup currently being tried, so the failure message names the view
        // that was not found.
        int id;
        // The lookup order is m, P, l3, l4, p5, W5; every step depends on all earlier ones
        // succeeding.
        id = R.id.m;
        TextView textOne = ViewBindings.findChildViewById(rootView2, id);
        if (textOne != null) {
            id = R.id.P;
            TextView textTwo = ViewBindings.findChildViewById(rootView2, id);
            if (textTwo != null) {
                id = R.id.l3;
                // A view of another type under l3 fails with ClassCastException at this
                // assignment, not with the missing-view exception.
                ProgressBar progressBar = ViewBindings.findChildViewById(rootView2, id);
                if (progressBar != null) {
                    id = R.id.l4;
                    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView2, id);
                    if (recyclerView != null) {
                        id = R.id.p5;
                        ImageView imageView = ViewBindings.findChildViewById(rootView2, id);
                        if (imageView != null) {
                            id = R.id.W5;
                            TextView textThree = ViewBindings.findChildViewById(rootView2, id);
                            if (textThree != null) {
                                // Reached only when all six lookups succeed; the root must be a
                                // LinearLayout, or the cast throws.
                                return new ProgressListBinding((LinearLayout) rootView2,
                                    textOne, textTwo, progressBar,
                                    recyclerView, imageView,
                                    textThree);
                            }
                        }
                    }
                }
            }
        }
        // a required child view was not found; id holds the missing one
        String resourceName = rootView2.getResources().getResourceName(id);
        // For example, if m, P and l3 resolve but l4 does not, id holds l4, the message names its
        // resource, and p5 and W5 are never searched.
        String missingId = "Missing required view with ID: ".concat(resourceName);
        RuntimeException nullPointerException = new NullPointerException(missingId);
        throw nullPointerException;
    }

    @NonNull
    public static ProgressListBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root's layout_ attributes are dropped, so the caller must set
        // layout params before adding it.
        return ProgressListBinding.inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ProgressListBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parentView, boolean attachToParent) {
        // Inflation never attaches; when attachToParent is true, the root is added with addView so
        // that bind still receives the root itself.
        View rootView = inflater.inflate(R.layout.g0, parentView, false);
        if (attachToParent) {
            parentView.addView(rootView);
        }
        ProgressListBinding viewBinding = bind(rootView);
        return viewBinding;
    }
}
