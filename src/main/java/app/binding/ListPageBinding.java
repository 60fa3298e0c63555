/*
 * Binds a LinearLayout-rooted page layout to four required descendants: a RecyclerView, a
 * SmartRefreshLayout, a plain View and a MineToolbar. inflate and inflateWithParent produce the
 * root view and pass it to bind. bind resolves each id in turn and either builds the binding or
 * throws, naming the first id it could not find. All fields are final and set only in the
 * constructor, so a binding reflects the view tree as it was at bind time.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
public final class ListPageBinding implements ViewBinding {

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

    /**
     * The arguments are positional and are stored without checks; the order in which bind passes
     * them must match this parameter list.
     */
    public ListPageBinding(@NonNull LinearLayout rootLayout, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout, @NonNull View divider, @NonNull MineToolbar toolbar) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.divider = divider;
        this.toolbar = toolbar;

    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ListPageBinding bind(@NonNull View rootView2) {
        // id is reassigned before every lookup, so when the chain stops it still names the lookup
        // that returned null.
        int id;
        // Lookups run in the fixed order A3, M3, F4, R4; the first null ends the chain, so only
        // the earliest missing view is reported even when several are absent.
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
                        // A root that is not a LinearLayout throws ClassCastException here, after
                        // all four children have been found.
                        return new ListPageBinding((LinearLayout) rootView2,
                            recyclerView, refreshLayout, divider,
                            toolbar);
                    }
                }
            }
        }
        // a required child view was not found; id holds the missing one
        String resourceName = rootView2.getResources().getResourceName(id);
        // For example, if A3 and M3 resolve but F4 does not, the exception names F4's resource and
        // R4 is never searched.
        String missingId = "Missing required view with ID: ".concat(resourceName);
        RuntimeException nullPointerException = new NullPointerException(missingId);
        throw nullPointerException;
    }

    @NonNull
    public static ListPageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater ignores the root element's layout_ attributes, so the
        // caller must set layout params before adding the root anywhere.
        return ListPageBinding.inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ListPageBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parentView, boolean attachToParent) {
        // The parent is used only for layout params here; adding the view is left to the addView
        // call below, so bind always receives the inflated root.
        View rootView = inflater.inflate(R.layout.f, parentView, false);
        if (attachToParent) {
            parentView.addView(rootView);
        }
        ListPageBinding viewBinding = bind(rootView);
        return viewBinding;
    }
}
