package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.MineToolbar;

import e.o0_2;
import e.q0_2;
import q2.b_2;
import q2.c_2;

/**
 * ViewBinding for layout {@code R.layout.s}.
 */
public final class MineFragmentBinding7 implements b_2 {
    @o0_2
    public final  LinearLayout root;

    @o0_2
    public final  RecyclerView recyclerView;

    @o0_2
    public final  SmartRefreshLayout refreshLayout;

    @o0_2
    public final  View view;

    @o0_2
    public final  MineToolbar toolbar;

    public MineFragmentBinding7(
        @o0_2 LinearLayout root,
        @o0_2 RecyclerView recyclerRecyclerView,
        @o0_2 SmartRefreshLayout refreshLayout,
        @o0_2 View view,
        @o0_2 MineToolbar toolbar
    ) {
        this.root = root;
        this.recyclerView = recyclerRecyclerView;
        this.refreshLayout = refreshLayout;
        this.view = view;
        this.toolbar = toolbar;
    }

    @Override
    @o0_2
    public LinearLayout getRoot() {
        return root;
    }

    @o0_2
    public static MineFragmentBinding7 inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0_2
    public static MineFragmentBinding7 inflate(
        @o0_2 LayoutInflater inflater,
        @q0_2 ViewGroup parent,
        boolean attachToParent
    ) {
        // The root gets layout params from parent but is added only when attachToParent is true.
        // Passing true with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.s, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0_2
    public static MineFragmentBinding7 bind(@o0_2 View rootView) {
        int id;
        // id follows each lookup, so a break reports the first missing view in this order: A3, M3,
        // F4, R4.
        missingId: {
            id = R.id.A3;
            RecyclerView recyclerView = (RecyclerView) c_2.a(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.M3;
           SmartRefreshLayout refreshLayout = (SmartRefreshLayout) c_2.a(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = R.id.F4;
            // There is no cast here. The view field is declared as plain View, so any view class
            // under F4 is accepted and only its absence fails.
            View View = c_2.a(rootView, id);
            if (View == null) {
                break missingId;
            }
            id = R.id.R4;
            // The cast throws ClassCastException if the view under R4 is not a MineToolbar.
            MineToolbar toolbar = (MineToolbar) c_2.a(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Arguments are positional and must follow the constructor's order. This cast throws
            // if the layout's root is not a LinearLayout.
            return new MineFragmentBinding7((LinearLayout)rootView, recyclerView, refreshLayout, View, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
