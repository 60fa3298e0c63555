/*
 * Binds a LinearLayout-rooted list page that has ten required descendants. They are a
 * RecyclerView, a SmartRefreshLayout, a divider View, a MineToolbar, five TextViews and a footer
 * View. inflate routes through inflateWithParent, which inflates the layout, optionally adds it to
 * a parent and calls bind. bind looks up every id in a fixed order and constructs the binding only
 * when all ten are present; otherwise it throws a NullPointerException carrying the missing id's
 * resource name. The first four ids and their order are the same as in ListPageBinding's bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.MineToolbar;

/**
 * View binding for a layout whose root is a {@link LinearLayout}.
 * The root view is available through {@link #getRoot()}.
 */
public final class ListPageWithStatsBinding implements ViewBinding {

    // root view (non-null)
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final MineToolbar toolbar;
    @NonNull
    public final TextView textOne;
    @NonNull
    public final TextView textTwo;
    @NonNull
    public final TextView textThree;
    @NonNull
    public final TextView textFour;
    @NonNull
    public final TextView textFive;
    @NonNull
    public final View footerView;

    /**
     * The eleven arguments are positional; because five share the type TextView, a reordered call
     * in bind would compile and silently swap which text view each field refers to.
     */
    public ListPageWithStatsBinding(@NonNull LinearLayout rootLayout, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout, @NonNull View divider, @NonNull MineToolbar toolbar, @NonNull TextView textOne, @NonNull TextView textTwo, @NonNull TextView textThree, @NonNull TextView textFour, @NonNull TextView textFive, @NonNull View footerView) {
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
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ListPageWithStatsBinding bind(@NonNull View rootView2) {
        // id tracks the current lookup so that the failure path after the nested ifs knows which
        // resource to name.
        int id;
        // The chain is A3, M3, F4, R4, b6, l7, m7, l8, m8, x9; each step runs only if every
        // earlier one succeeded.
        id = R.id.A3;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView2, id);
        if (recyclerView != null) {
            id = R.id.M3;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView2, id);
            if (refreshLayout != null) {
                id = R.id.F4;
                View divider = ViewBindings.findChildViewById(rootView2, id);
                if (divider != null) {
                    id = R.id.R4;
                    MineToolbar toolbar = ViewBindings.findChildViewById(rootView2, id);
                    if (toolbar != null) {
                        // findChildViewById is generic and returns whatever type is inferred from
                        // the assignment, so a view of the wrong type under this id raises
                        // ClassCastException here instead of returning null.
                        id = R.id.b6;
                        TextView textOne = ViewBindings.findChildViewById(rootView2, id);
                        if (textOne != null) {
                            id = R.id.l7;
                            TextView textTwo = ViewBindings.findChildViewById(rootView2, id);
                            if (textTwo != null) {
                                id = R.id.m7;
                                TextView textThree = ViewBindings.findChildViewById(rootView2, id);
                                if (textThree != null) {
                                    id = R.id.l8;
                                    TextView textFour = ViewBindings.findChildViewById(rootView2, id);
                                    if (textFour != null) {
                                        id = R.id.m8;
                                        TextView textFive = ViewBindings.findChildViewById(rootView2, id);
                                        if (textFive != null) {
                                            // The footer is typed as plain View, so any view type
                                            // under x9 is accepted.
                                            id = R.id.x9;
                                            View footerView = ViewBindings.findChildViewById(rootView2, id);
                                            if (footerView != null) {
                                                // Reached only after all ten lookups return
                                                // non-null; casting the root to LinearLayout is the
                                                // last check.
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
        // For example, if the first nine ids resolve and x9 does not, id still holds x9 and the
        // message names x9's resource.
        String missingId = "Missing required view with ID: ".concat(resourceName);
        RuntimeException nullPointerException = new NullPointerException(missingId);
        throw nullPointerException;
    }

    @NonNull
    public static ListPageWithStatsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root's layout_ attributes are not applied and the
        // view is not attached.
        return ListPageWithStatsBinding.inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ListPageWithStatsBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parentView, boolean attachToParent) {
        // attachToParent is never forwarded to inflate; attaching happens through addView so that
        // inflate returns the layout root, which is what bind needs.
        View rootView = inflater.inflate(R.layout.G, parentView, false);
        if (attachToParent) {
            parentView.addView(rootView);
        }
        ListPageWithStatsBinding viewBinding = bind(rootView);
        return viewBinding;
    }
}
