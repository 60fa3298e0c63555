/*
 * Binds layout R.layout.s: a LinearLayout root with a RecyclerView, a SmartRefreshLayout, a plain
 * View and a MineToolbar, each found by id among the root's descendants. inflate creates the tree
 * and hands it to bind; bind can also be used directly on a tree inflated elsewhere. The four
 * lookups run in a fixed order. The first one that returns null stops the build with a
 * NullPointerException naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.MineToolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for layout {@code R.layout.s}.
 */
public final class MineFragmentBinding7 implements ViewBinding {
    @NonNull
    public final  LinearLayout root;

    @NonNull
    public final  RecyclerView recyclerView;

    @NonNull
    public final  SmartRefreshLayout refreshLayout;

    /**
     * Filled from the lookup of R.id.F4 in bind, kept as a plain View.
     */
    @NonNull
    public final  View view;

    @NonNull
    public final  MineToolbar toolbar;

    public MineFragmentBinding7(
        @NonNull LinearLayout root,
        @NonNull RecyclerView recyclerRecyclerView,
        @NonNull SmartRefreshLayout refreshLayout,
        @NonNull View view,
        @NonNull MineToolbar toolbar
    ) {
        this.root = root;
        this.recyclerView = recyclerRecyclerView;
        this.refreshLayout = refreshLayout;
        this.view = view;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static MineFragmentBinding7 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineFragmentBinding7 inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Attach is forced false so inflate returns the layout's own root, which bind casts to
        // LinearLayout; attaching is done by addView afterwards.
        View root = inflater.inflate(R.layout.s, parent, false);
        // When this is true, parent must be non-null or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineFragmentBinding7 bind(@NonNull View rootView) {
        int id;
        // Leaving the block by break jumps to the shared error path with id set to the lookup that
        // failed. For example, a tree holding R.id.A3 but not R.id.M3 yields a message with the
        // resource name of R.id.M3.
        missingId: {
            id = R.id.A3;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.M3;
           SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = R.id.F4;
            // Unlike the other lookups there is no cast, so any view class carrying R.id.F4 is
            // accepted.
            View View = ViewBindings.findChildViewById(rootView, id);
            if (View == null) {
                break missingId;
            }
            id = R.id.R4;
            MineToolbar toolbar = (MineToolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // rootView must be a LinearLayout; otherwise this cast throws ClassCastException after
            // all four children were found.
            return new MineFragmentBinding7((LinearLayout)rootView, recyclerView, refreshLayout, View, toolbar);
        }
        // Reached only through a break; id still holds the failing lookup's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
