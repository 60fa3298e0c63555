package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.R.ResourceIds;
import com.telriro.android.xiangmubangbang.view.MineToolbar;

/**
 * View binding for a layout whose root is a {@link LinearLayout}.
 * The root view is available through {@link #getRoot()}.
 */
public final class ListPageWithStatsBinding implements q2.b_2 {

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
    @e.o0_2
    public final TextView textOne;
    @e.o0_2
    public final TextView textTwo;
    @e.o0_2
    public final TextView textThree;
    @e.o0_2
    public final TextView textFour;
    @e.o0_2
    public final TextView textFive;
    @e.o0_2
    public final View footerView;

    /**
     * Stores the views as given. Only bind guarantees that all ten children are present.
     */
    public ListPageWithStatsBinding(@e.o0_2 LinearLayout rootLayout, @e.o0_2 RecyclerView recyclerView, @e.o0_2 SmartRefreshLayout refreshLayout, @e.o0_2 View divider, @e.o0_2 MineToolbar toolbar, @e.o0_2 TextView textOne, @e.o0_2 TextView textTwo, @e.o0_2 TextView textThree, @e.o0_2 TextView textFour, @e.o0_2 TextView textFive, @e.o0_2 View footerView) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.divider = divider;
        this.toolbar = toolbar;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.footerView = footerView;

    }

    @Override
    @e.o0_2
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * The first four lookups use the same ids, in the same order, as ListPageBinding.bind. The
     * five text views and the footer follow. Any null result ends the chain.
     */
    @e.o0_2
    public static ListPageWithStatsBinding bind(@e.o0_2 View rootView2) {
        // id always holds the last id tried, and the error below relies on that to name the
        // missing view.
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
                        id = ResourceIds.b6;
                        TextView textOne = q2.c_2.a(rootView2, id);
                        if (textOne != null) {
                            id = ResourceIds.l7;
                            TextView textTwo = q2.c_2.a(rootView2, id);
                            if (textTwo != null) {
                                id = ResourceIds.m7;
                                TextView textThree = q2.c_2.a(rootView2, id);
                                if (textThree != null) {
                                    id = ResourceIds.l8;
                                    TextView textFour = q2.c_2.a(rootView2, id);
                                    if (textFour != null) {
                                        id = ResourceIds.m8;
                                        TextView textFive = q2.c_2.a(rootView2, id);
                                        if (textFive != null) {
                                            id = ResourceIds.x9;
                                            View footerView = q2.c_2.a(rootView2, id);
                                            if (footerView != null) {
                                                // The cast runs only after all ten children are
                                                // found. A root that is not a LinearLayout throws
                                                // ClassCastException here.
                                                return new ListPageWithStatsBinding((LinearLayout) rootView2,
                                                    recyclerView, refreshLayout, divider,
                                                    toolbar, textOne, textTwo, textThree,
                                                    textFour, textFive,
                                                    footerView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // a required child view was not found; id holds the missing one
        String resourceName = rootView2.getResources().getResourceName(id);
        String missingId = "Missing required view with ID: ".concat(resourceName);
        // The message names the first missing view in lookup order, even if later ones are missing
        // too.
        RuntimeException nullPointerException = new NullPointerException(missingId);
        throw nullPointerException;
    }

    @e.o0_2
    public static ListPageWithStatsBinding inflate(@e.o0_2 LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes yield no LayoutParams until it is
        // added somewhere.
        return ListPageWithStatsBinding.inflateWithParent(inflater, null, false);
    }

    @e.o0_2
    public static ListPageWithStatsBinding inflateWithParent(@e.o0_2 LayoutInflater inflater, @e.q0_2 ViewGroup parentView, boolean attachToParent) {
        // attachToRoot is always false here. Attaching happens separately below, so bind always
        // receives the inflated root itself.
        View rootView = inflater.inflate(R.layout.G, parentView, false);
        if (attachToParent) {
            // parentView must be non-null when attachToParent is true. The view is added before
            // binding, so a failing bind leaves it attached.
            parentView.addView(rootView);
        }
        ListPageWithStatsBinding viewBinding = bind(rootView);
        return viewBinding;
    }
}
