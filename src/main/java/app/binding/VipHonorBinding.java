/*
 * Exposes a layout of six VipItemHonorView children and a BannerView under a ConstraintLayout
 * root. inflate creates the view without attaching it, adds it to the parent only when z is true,
 * and passes it to bind. bind returns a binding only after every child has been found, and the
 * constructor then stores them in final fields that the binding never refreshes.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.BannerView;
import com.telriro.android.xiangmubangbang.view.VipItemHonorView;

/**
 * Six honor views and a banner under a ConstraintLayout root. The field order follows the lookup
 * order in bind, from the first id to the last.
 */
public final class VipHonorBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Holds the VipItemHonorView found under R.id.K2, the first of the six honor lookups.
     */
    @NonNull
    public final VipItemHonorView infoView;

    @NonNull
    public final VipItemHonorView secondHonor;

    @NonNull
    public final VipItemHonorView thirdHonor;

    @NonNull
    public final VipItemHonorView fourthHonor;

    @NonNull
    public final VipItemHonorView fifthHonor;

    @NonNull
    public final VipItemHonorView sixthHonor;

    /**
     * Found under R.id.vip_banner, the last id checked, so a missing banner is reported only after
     * all six honor views have been found.
     */
    @NonNull
    public final BannerView banner;

    /**
     * Stores its arguments without checks; callers outside bind must supply non-null views in the
     * order bind uses.
     */
    public VipHonorBinding(@NonNull ConstraintLayout constraintLayout, @NonNull VipItemHonorView vipItemHonorView, @NonNull VipItemHonorView vipItemHonorView2, @NonNull VipItemHonorView vipItemHonorView3, @NonNull VipItemHonorView vipItemHonorView4, @NonNull VipItemHonorView vipItemHonorView5, @NonNull VipItemHonorView vipItemHonorView6, @NonNull BannerView banner) {
        this.rootView = constraintLayout;
        this.infoView = vipItemHonorView;
        this.secondHonor = vipItemHonorView2;
        this.thirdHonor = vipItemHonorView3;
        this.fourthHonor = vipItemHonorView4;
        this.fifthHonor = vipItemHonorView5;
        this.sixthHonor = vipItemHonorView6;
        this.banner = banner;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static VipHonorBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static VipHonorBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot stays false, so the parent contributes only layout parameters. When z is
        // true, the explicit addView attaches the root, and a null parent at that point throws a
        // NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.Q1, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static VipHonorBinding bind(@NonNull View view) {
        // All seven views are required. A missing one stops the chain, and the exception reports
        // that id through getResourceName.
        int id = R.id.K2;
        // Each honor view is cast to VipItemHonorView, so a view of another class under one of
        // these ids ends bind with a ClassCastException instead of the missing-view message.
        VipItemHonorView vipItemHonorView = (VipItemHonorView) ViewBindings.findChildViewById(view, id);
        if (vipItemHonorView != null) {
            id = R.id.L2;
            VipItemHonorView vipItemHonorView2 = (VipItemHonorView) ViewBindings.findChildViewById(view, id);
            if (vipItemHonorView2 != null) {
                id = R.id.M2;
                VipItemHonorView vipItemHonorView3 = (VipItemHonorView) ViewBindings.findChildViewById(view, id);
                if (vipItemHonorView3 != null) {
                    id = R.id.N2;
                    VipItemHonorView vipItemHonorView4 = (VipItemHonorView) ViewBindings.findChildViewById(view, id);
                    if (vipItemHonorView4 != null) {
                        id = R.id.O2;
                        VipItemHonorView vipItemHonorView5 = (VipItemHonorView) ViewBindings.findChildViewById(view, id);
                        if (vipItemHonorView5 != null) {
                            id = R.id.P2;
                            VipItemHonorView vipItemHonorView6 = (VipItemHonorView) ViewBindings.findChildViewById(view, id);
                            if (vipItemHonorView6 != null) {
                                id = R.id.vip_banner;
                                BannerView banner = (BannerView) ViewBindings.findChildViewById(view, id);
                                if (banner != null) {
                                // The root is cast to ConstraintLayout only after all seven
                                // children are found, so a root of another class fails here rather
                                // than earlier.
                                return new VipHonorBinding((ConstraintLayout) view, vipItemHonorView, vipItemHonorView2, vipItemHonorView3, vipItemHonorView4, vipItemHonorView5, vipItemHonorView6, banner);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the first five honor views are found and the one under R.id.P2 is not,
        // id holds R.id.P2 and its resolved resource name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
