/*
 * Binds the R.layout.F0 layout, whose FrameLayout root contains another FrameLayout, a
 * LinearLayout, a RecyclerView, a SmartRefreshLayout and two TextViews. inflate creates the tree,
 * adds it to viewGroup only when attachToRoot is true, and passes it to bind. bind searches for
 * the six children in a fixed order. The first absent child ends the search with a
 * NullPointerException carrying its resource name; otherwise every field refers to a view in the
 * same tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telriro.android.xiangmubangbang.R;

/**
 * Binding class for view.
 */
public final class RefreshListBinding4 implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    /**
     * A different view from rootLayout: it is a descendant found under b1, because the lookup only
     * searches below rootView.
     */
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final TextView footerText;

    public RefreshListBinding4(@NonNull FrameLayout rootLayout, @NonNull FrameLayout contentFrame,
            @NonNull LinearLayout headerLayout, @NonNull RecyclerView listView,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView emptyText,
            @NonNull TextView footerText) {
        this.rootLayout = rootLayout;
        this.contentFrame = contentFrame;
        this.headerLayout = headerLayout;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RefreshListBinding4 inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root gets no parent layout parameters and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefreshListBinding4 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // The third argument stays false even when attachToRoot is true. The addView below does
        // the attaching and throws NullPointerException if viewGroup is null.
        View root = inflater.inflate(R.layout.F0, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshListBinding4 bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Setting id before each search lets the code after the block report the right id. For
            // example, a layout missing both N3 and K7 reports N3, the first in this order.
            id = R.id.b1;
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            id = R.id.x2;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.z3;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.N3;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.J7;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.K7;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // The FrameLayout cast throws ClassCastException if the layout's top element is of
            // another type.
            return new RefreshListBinding4((FrameLayout) rootView, contentFrame, headerLayout,
                listView, refreshLayout, emptyText, footerText);
        }
        // getResourceName maps the saved id to its name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
