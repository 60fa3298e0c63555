/*
 * Binds the R.layout.F layout, a LinearLayout root holding a RecyclerView, a SmartRefreshLayout, a
 * plain View and a MineToolbar. inflate creates the tree and hands it to bind. bind finds the four
 * children by id in order and throws naming the first missing id. Otherwise it returns a binding
 * whose fields all point into that tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.MineToolbar;

/**
 * Binding class for view.
 */
public final class MineListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * Typed only as View, so any widget class placed under id F4 satisfies the lookup.
     */
    @NonNull
    public final View dividerView;
    @NonNull
    public final MineToolbar toolbar;

    public MineListBinding(@NonNull LinearLayout rootLayout, @NonNull RecyclerView listView,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull View dividerView,
            @NonNull MineToolbar toolbar) {
        this.rootLayout = rootLayout;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
        this.dividerView = dividerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static MineListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // Attaching is left to the next line rather than the inflater, so attachToRoot true needs
        // a non-null viewGroup.
        View root = inflater.inflate(R.layout.F, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Setting id before each lookup keeps the failing id available after a break. If A3
            // and M3 resolve but F4 does not, the error names F4 and R4 is never searched.
            id = R.id.A3;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.M3;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.F4;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.R4;
            MineToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Only the root is cast here. Each child was cast to its declared local type when the
            // generic findChildViewById result was assigned, so a wrong widget class under an id
            // would already have thrown ClassCastException.
            return new MineListBinding((LinearLayout) rootView, listView, refreshLayout, dividerView,
                toolbar);
        }
        // getResourceName converts the id saved in id to its name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
