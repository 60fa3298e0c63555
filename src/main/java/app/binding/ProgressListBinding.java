package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.R.ResourceIds;

/**
 * View binding for a layout whose root is a {@link LinearLayout}.
 * The root view is available through {@link #getRoot()}.
 */
public final class ProgressListBinding implements q2.b_2 {

    // root view (non-null)
    @e.o0_2
    public final LinearLayout rootLayout;

    @e.o0_2
    public final TextView textOne;
    @e.o0_2
    public final TextView textTwo;
    @e.o0_2
    public final ProgressBar progressBar;
    @e.o0_2
    public final RecyclerView recyclerView;
    @e.o0_2
    public final ImageView imageView;
    @e.o0_2
    public final TextView textThree;

    /**
     * Stores the views as given. Only bind guarantees that every child is present.
     */
    public ProgressListBinding(@e.o0_2 LinearLayout rootLayout, @e.o0_2 TextView textOne, @e.o0_2 TextView textTwo, @e.o0_2 ProgressBar progressBar, @e.o0_2 RecyclerView recyclerView, @e.o0_2 ImageView imageView, @e.o0_2 TextView textThree) {
        this.rootLayout = rootLayout;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.imageView = imageView;
        this.textThree = textThree;

    }

    @Override
    @e.o0_2
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Looks up two text views, the progress bar, the recycler, the image and a third text view, in
     * that order. The first null stops the chain.
     */
    @e.o0_2
    public static ProgressListBinding bind(@e.o0_2 View rootView2) {
        int id;
        // id is updated before each lookup, so after any failure it holds exactly the id that came
        // back null.
        id = ResourceIds.m;
        TextView textOne = q2.c_2.a(rootView2, id);
        if (textOne != null) {
            id = ResourceIds.P;
            TextView textTwo = q2.c_2.a(rootView2, id);
            if (textTwo != null) {
                id = ResourceIds.l3;
                ProgressBar progressBar = q2.c_2.a(rootView2, id);
                if (progressBar != null) {
                    id = ResourceIds.l4;
                    RecyclerView recyclerView = q2.c_2.a(rootView2, id);
                    if (recyclerView != null) {
                        id = ResourceIds.p5;
                        ImageView imageView = q2.c_2.a(rootView2, id);
                        if (imageView != null) {
                            id = ResourceIds.W5;
                            TextView textThree = q2.c_2.a(rootView2, id);
                            if (textThree != null) {
                                // The root must be a LinearLayout. The cast runs only after all
                                // six children are found, so a missing child is reported first.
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
        String missingId = "Missing required view with ID: ".concat(resourceName);
        // This is a NullPointerException carrying the resource name, in the form package:id/entry.
        RuntimeException nullPointerException = new NullPointerException(missingId);
        throw nullPointerException;
    }

    @e.o0_2
    public static ProgressListBinding inflate(@e.o0_2 LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into LayoutParams.
        return ProgressListBinding.inflateWithParent(inflater, null, false);
    }

    @e.o0_2
    public static ProgressListBinding inflateWithParent(@e.o0_2 LayoutInflater inflater, @e.q0_2 ViewGroup parentView, boolean attachToParent) {
        // parentView is passed only so LayoutParams can be built from the root's attributes. The
        // view is not attached here.
        View rootView = inflater.inflate(R.layout.g0, parentView, false);
        if (attachToParent) {
            // A null parentView with attachToParent true throws here. The view is attached before
            // bind runs.
            parentView.addView(rootView);
        }
        ProgressListBinding viewBinding = bind(rootView);
        return viewBinding;
    }
}
