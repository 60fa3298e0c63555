/*
 * Inflates or wraps a layout whose root is a LinearLayout and holds typed references to twelve
 * views found beneath it, one of which is wrapped again by a nested UserInfoBinding. Both inflate
 * overloads end in bind. bind looks up every required child by ID in a fixed order and builds the
 * instance only when all of them are found. All fields are final and set once in the constructor,
 * so a binding stays tied to the single view tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.MineToolbar;
import com.telriro.android.xiangmubangbang.view.NoScrollRecyclerView;
import com.telriro.android.xiangmubangbang.view.ShadowLayout;

public final class MineFragmentBinding3 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final ShadowLayout shadowLayout;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ConstraintLayout constraintLayout;

    /**
     * Holds a separate binding over the subtree found under R.id.y2, so the views of that subtree
     * are reached as userInfo's own fields rather than directly from this class.
     */
    @NonNull
    public final UserInfoBinding userInfo;

    @NonNull
    public final NoScrollRecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final View headerView;

    @NonNull
    public final MineToolbar toolbar;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final View footerView;

    public MineFragmentBinding3(@NonNull LinearLayout rootView, @NonNull Button button,
            @NonNull ShadowLayout shadowLayout, @NonNull FrameLayout frameLayout,
            @NonNull ImageView imageView, @NonNull ConstraintLayout constraintLayout,
            @NonNull UserInfoBinding userInfo, @NonNull NoScrollRecyclerView recyclerView,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull View headerView,
            @NonNull MineToolbar toolbar, @NonNull TextView titleView, @NonNull View footerView) {
        this.rootView = rootView;
        this.button = button;
        this.shadowLayout = shadowLayout;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.constraintLayout = constraintLayout;
        this.userInfo = userInfo;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.headerView = headerView;
        this.toolbar = toolbar;
        this.titleView = titleView;
        this.footerView = footerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the top of the bound tree. When inflate was called with attachToParent false,
        // this is the view the caller still has to place in a container.
        return rootView;
    }

    @NonNull
    public static MineFragmentBinding3 inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false, so the root gets no parent-derived layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineFragmentBinding3 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so the parent only supplies LayoutParams, and
        // the add is done explicitly below. When attachToParent is true, parent must be non-null
        // because addView is then called on it.
        View root = inflater.inflate(R.layout.J, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView. If a required child is missing, the exception is thrown
        // after the root has already been added to parent.
        return bind(root);
    }

    @NonNull
    public static MineFragmentBinding3 bind(@NonNull View rootView) {
        // A missing child view leaves the block and its ID is reported below.
        int id;
        // IDs are checked top to bottom. The first one that findChildViewById cannot find among
        // the root's descendants is the one reported, and the IDs after it are never examined.
        missingId: {
            id = R.id.z;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.m0;
            ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
            if (shadowLayout == null) {
                break missingId;
            }

            id = R.id.m1;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.x1;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.v2;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.y2;
            View userInfo = ViewBindings.findChildViewById(rootView, id);
            if (userInfo == null) {
                break missingId;
            }
            // The nested bind runs at once on the found child. If that child lacks one of its own
            // required views, the exception names an ID from UserInfoBinding's list, and the
            // lookups from R.id.D3 onward never run.
            UserInfoBinding binding_userInfo = UserInfoBinding.bind(userInfo);

            id = R.id.D3;
            NoScrollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.M3;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.F4;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.R4;
            MineToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.l6;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.e9;
            View footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout. Any other root type throws
            // ClassCastException here even when every child was found.
            return new MineFragmentBinding3((LinearLayout) rootView, button, shadowLayout,
                    frameLayout, imageView, constraintLayout, binding_userInfo, recyclerView,
                    refreshLayout, headerView, toolbar, titleView, footerView);
        }
        // id still holds the ID of the failing lookup. getResourceName turns it into the
        // package:type/entry form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
