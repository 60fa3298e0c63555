package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.R.ResourceIds;
import com.telriro.android.xiangmubangbang.view.MineToolbar;

/**
 * View binding for a layout whose root is a {@link LinearLayout}.
 * The root view is available through {@link #getRoot()}.
 */
public final class ListPageBinding implements q2.b_2 {

    // root view (non-null)
    @e.o0_2
    public final LinearLayout rootLayout;

    @e.o0_2
    public final RecyclerView recyclerView;
    @e.o0_2
    public final SmartRefreshLayout refreshLayout;
    @e.o0_2
    public final View divider;
    @e.o0_2
    public final MineToolbar toolbar;

    public ListPageBinding(@e.o0_2 LinearLayout rootLayout, @e.o0_2 RecyclerView recyclerView, @e.o0_2 SmartRefreshLayout refreshLayout, @e.o0_2 View divider, @e.o0_2 MineToolbar toolbar) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.divider = divider;
        this.toolbar = toolbar;

    }

    @Override
    @e.o0_2
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Checks the recycler, refresh layout, divider and toolbar in that order. The first null ends
     * the chain, and its id is the one reported.
     */
    @e.o0_2
    public static ListPageBinding bind(@e.o0_2 View rootView2) {
        int id;
        id = ResourceIds.A3;
        RecyclerView recyclerView = q2.c_2.a(rootView2, id);
        if (recyclerView != null) {
            id = ResourceIds.M3;
            SmartRefreshLayout refreshLayout = q2.c_2.a(rootView2, id);
            if (refreshLayout != null) {
                id = ResourceIds.F4;
                View divider = q2.c_2.a(rootView2, id);
                if (divider != null) {
                    id = ResourceIds.R4;
                    MineToolbar toolbar = q2.c_2.a(rootView2, id);
                    if (toolbar != null) {
                        // The root must be a LinearLayout. This cast runs only once all four
                        // children are found.
                        return new ListPageBinding((LinearLayout) rootView2,
                            recyclerView, refreshLayout, divider,
                            toolbar);
                    }
                }
            }
        }
        // a required child view was not found; id holds the missing one
        String resourceName = rootView2.getResources().getResourceName(id);
        String missingId = "Missing required view with ID: ".concat(resourceName);
        // getResourceName throws Resources.NotFoundException if the id has no name. Otherwise the
        // message reads "package:id/entry".
        RuntimeException nullPointerException = new NullPointerException(missingId);
        throw nullPointerException;
    }

    @e.o0_2
    public static ListPageBinding inflate(@e.o0_2 LayoutInflater inflater) {
        return ListPageBinding.inflateWithParent(inflater, null, false);
    }

    @e.o0_2
    public static ListPageBinding inflateWithParent(@e.o0_2 LayoutInflater inflater, @e.q0_2 ViewGroup parentView, boolean attachToParent) {
        // Inflated unattached but with parentView, so the root's layout attributes still become
        // LayoutParams.
        View rootView = inflater.inflate(R.layout.f, parentView, false);
        if (attachToParent) {
            // Requires a non-null parentView when attaching. The view is added before bind, so a
            // bind failure leaves it in the parent.
            parentView.addView(rootView);
        }
        ListPageBinding viewBinding = bind(rootView);
        return viewBinding;
    }
}
