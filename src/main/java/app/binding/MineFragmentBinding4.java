/*
 * Holds typed references to the views of one inflated layout whose root is a LinearLayout,
 * including a nested binding for an included sub-layout. The inflate methods inflate the layout,
 * optionally attach it, and hand it to bind. bind looks up each required child by id in a fixed
 * order and exits to a single failure path at the first miss, which throws with the resource name.
 * For the included sub-layout, it finds that sub-layout's root and then passes it to
 * UserInfoBinding.bind. Only a fully resolved set of views reaches the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.MineToolbar;
import com.telriro.android.xiangmubangbang.view.NoScrollRecyclerView;
import com.telriro.android.xiangmubangbang.view.ShadowLayout;

/**
 * Every field is final and set once from bind's results. The binding keeps no other state.
 */
public final class MineFragmentBinding4 implements ViewBinding {
    /**
     * The root LinearLayout, returned by getRoot and obtained in bind by casting the view passed
     * in.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final CardView cardHeader;

    @NonNull
    public final ShadowLayout shadowPanel;

    /**
     * Not a view but the nested binding made from the included sub-layout's root. Callers reach
     * the sub-layout's children through it.
     */
    @NonNull
    public final UserInfoBinding includedBar;

    @NonNull
    public final LinearLayout linearBody;

    @NonNull
    public final RecyclerView recyclerList;

    /**
     * The declared type is the app's own NoScrollRecyclerView, so the child with this id must be
     * that class for the assignment in bind to hold.
     */
    @NonNull
    public final NoScrollRecyclerView recyclerGrid;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout relativePanel;

    @NonNull
    public final NestedScrollView scrollContent;

    @NonNull
    public final View dividerLine;

    @NonNull
    public final MineToolbar toolbar;

    @NonNull
    public final TextView textItem1;

    @NonNull
    public final TextView textItem2;

    @NonNull
    public final TextView textItem3;

    @NonNull
    public final TextView textItem4;

    @NonNull
    public final TextView textItem5;

    @NonNull
    public final TextView textItem6;

    @NonNull
    public final TextView textItem7;

    @NonNull
    public final TextView textItem8;

    @NonNull
    public final TextView textItem9;

    @NonNull
    public final TextView textItem10;

    @NonNull
    public final TextView textItem11;

    /**
     * Stores references only. bind passes them by position, and eleven of them are consecutive
     * TextViews. Reordering parameters here without changing the call in bind would swap views
     * with no compile error.
     */
    public MineFragmentBinding4(@NonNull LinearLayout rootLayout,
            @NonNull LinearLayout contentLayout, @NonNull CardView cardHeader,
            @NonNull ShadowLayout shadowPanel, @NonNull UserInfoBinding includedBar,
            @NonNull LinearLayout linearBody, @NonNull RecyclerView recyclerList,
            @NonNull NoScrollRecyclerView recyclerGrid,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RelativeLayout relativePanel, @NonNull NestedScrollView scrollContent,
            @NonNull View dividerLine, @NonNull MineToolbar toolbar,
            @NonNull TextView textItem1, @NonNull TextView textItem2,
            @NonNull TextView textItem3, @NonNull TextView textItem4,
            @NonNull TextView textItem5, @NonNull TextView textItem6,
            @NonNull TextView textItem7, @NonNull TextView textItem8,
            @NonNull TextView textItem9, @NonNull TextView textItem10,
            @NonNull TextView textItem11) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.cardHeader = cardHeader;
        this.shadowPanel = shadowPanel;
        this.includedBar = includedBar;
        this.linearBody = linearBody;
        this.recyclerList = recyclerList;
        this.recyclerGrid = recyclerGrid;
        this.refreshLayout = refreshLayout;
        this.relativePanel = relativePanel;
        this.scrollContent = scrollContent;
        this.dividerLine = dividerLine;
        this.toolbar = toolbar;
        this.textItem1 = textItem1;
        this.textItem2 = textItem2;
        this.textItem3 = textItem3;
        this.textItem4 = textItem4;
        this.textItem5 = textItem5;
        this.textItem6 = textItem6;
        this.textItem7 = textItem7;
        this.textItem8 = textItem8;
        this.textItem9 = textItem9;
        this.textItem10 = textItem10;
        this.textItem11 = textItem11;
    }

    /**
     * Returns the root LinearLayout, as the ViewBinding contract requires.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Delegates with no parent and no attachment. The result is a detached tree that the caller
     * must add to a container.
     */
    @NonNull
    public static MineFragmentBinding4 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineFragmentBinding4 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent. The inflated root, not the parent, is returned for bind.
        View root = inflater.inflate(R.layout.O, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the tree for every required child and builds the binding, or throws
     * NullPointerException naming the first missing id. The root must be a LinearLayout for the
     * final cast.
     */
    @NonNull
    public static MineFragmentBinding4 bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block with its id.
        int id;
        // A break from any check below jumps past the return to the failure lines. id then holds
        // the id that was being looked up.
        missingId: {
            // Each lookup first stores its id so the failure message names the right view. Any new
            // lookup must keep this pattern.
            id = R.id.l;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.j0;
            CardView cardHeader = ViewBindings.findChildViewById(rootView, id);
            if (cardHeader == null) {
                break missingId;
            }

            id = R.id.m0;
            ShadowLayout shadowPanel = ViewBindings.findChildViewById(rootView, id);
            if (shadowPanel == null) {
                break missingId;
            }

            id = R.id.y2;
            // The included layout's root is fetched as a plain View. Its absence fails like any
            // other required child before any nested binding is attempted.
            View includedBar = ViewBindings.findChildViewById(rootView, id);
            if (includedBar == null) {
                break missingId;
            }
            // The nested binding is built right after its root is found, in the middle of the
            // sequence. Any failure inside UserInfoBinding.bind comes from that method, not from
            // the labeled block here.
            UserInfoBinding binding_includedBar = UserInfoBinding.bind(includedBar);

            id = R.id.Q2;
            LinearLayout linearBody = ViewBindings.findChildViewById(rootView, id);
            if (linearBody == null) {
                break missingId;
            }

            id = R.id.C3;
            RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
            if (recyclerList == null) {
                break missingId;
            }

            id = R.id.F3;
            NoScrollRecyclerView recyclerGrid = ViewBindings.findChildViewById(rootView, id);
            if (recyclerGrid == null) {
                break missingId;
            }

            id = R.id.M3;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.c4;
            RelativeLayout relativePanel = ViewBindings.findChildViewById(rootView, id);
            if (relativePanel == null) {
                break missingId;
            }

            id = R.id.o4;
            NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
            if (scrollContent == null) {
                break missingId;
            }

            // Typed as plain View, so any view class with this id satisfies the lookup.
            id = R.id.F4;
            View dividerLine = ViewBindings.findChildViewById(rootView, id);
            if (dividerLine == null) {
                break missingId;
            }

            id = R.id.R4;
            // MineToolbar is an app view type. The lookup only succeeds in the sense of a typed
            // assignment if the child with this id is that class.
            MineToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.Z4;
            TextView textItem1 = ViewBindings.findChildViewById(rootView, id);
            if (textItem1 == null) {
                break missingId;
            }

            id = R.id.t5;
            TextView textItem2 = ViewBindings.findChildViewById(rootView, id);
            if (textItem2 == null) {
                break missingId;
            }

            id = R.id.n6;
            TextView textItem3 = ViewBindings.findChildViewById(rootView, id);
            if (textItem3 == null) {
                break missingId;
            }

            id = R.id.T6;
            TextView textItem4 = ViewBindings.findChildViewById(rootView, id);
            if (textItem4 == null) {
                break missingId;
            }

            id = R.id.Z6;
            TextView textItem5 = ViewBindings.findChildViewById(rootView, id);
            if (textItem5 == null) {
                break missingId;
            }

            id = R.id.b7;
            TextView textItem6 = ViewBindings.findChildViewById(rootView, id);
            if (textItem6 == null) {
                break missingId;
            }

            id = R.id.f7;
            TextView textItem7 = ViewBindings.findChildViewById(rootView, id);
            if (textItem7 == null) {
                break missingId;
            }

            id = R.id.r7;
            TextView textItem8 = ViewBindings.findChildViewById(rootView, id);
            if (textItem8 == null) {
                break missingId;
            }

            id = R.id.s7;
            TextView textItem9 = ViewBindings.findChildViewById(rootView, id);
            if (textItem9 == null) {
                break missingId;
            }

            id = R.id.t7;
            TextView textItem10 = ViewBindings.findChildViewById(rootView, id);
            if (textItem10 == null) {
                break missingId;
            }

            id = R.id.y8;
            TextView textItem11 = ViewBindings.findChildViewById(rootView, id);
            if (textItem11 == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded. The root cast throws ClassCastException if
            // the layout's root is not a LinearLayout, and the arguments must follow the
            // constructor's order.
            return new MineFragmentBinding4((LinearLayout) rootView, contentLayout, cardHeader,
                    shadowPanel, binding_includedBar, linearBody, recyclerList, recyclerGrid,
                    refreshLayout, relativePanel, scrollContent, dividerLine, toolbar, textItem1,
                    textItem2, textItem3, textItem4, textItem5, textItem6, textItem7, textItem8,
                    textItem9, textItem10, textItem11);
        }
        // Runs only after a break. For example, if the card and a later text view are both
        // missing, the card's resource name is reported because its lookup comes first.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means inflate never returns a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
