/*
 * Binds a LinearLayout-rooted layout to final references to nineteen descendant views: a button, a
 * card, two tag flow layouts, an image, a recycler view, a scroll container, a plain view, a
 * toolbar and ten text views. inflate inflates R.layout.k detached, optionally adds the root to a
 * parent, and passes it to bind. bind resolves the nineteen IDs in a fixed order. On the first one
 * missing it throws a NullPointerException naming that ID's resource. Otherwise it casts the root
 * and calls the constructor with the views in positional order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.MineToolbar;
import com.telriro.android.xiangmubangbang.view.NiceImageView;
import com.telriro.android.xiangmubangbang.view.NoScrollRecyclerView;
import com.telriro.android.xiangmubangbang.view.flowlayout.TagFlowLayout;

public final class ProfileScrollBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final CardView cardBase;

    @NonNull
    public final TagFlowLayout tagLayoutOne;

    @NonNull
    public final TagFlowLayout tagLayoutTwo;

    @NonNull
    public final NiceImageView avatar;

    @NonNull
    public final NoScrollRecyclerView recyclerView;

    /**
     * Filled from R.id.o4. The field keeps the constructor parameter's name as spelled.
     */
    @NonNull
    public final NestedScrollView nestSrcollV;

    @NonNull
    public final View divider;

    @NonNull
    public final MineToolbar toolbar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView countText;

    /**
     * The only typeX text view whose field keeps its parameter name; it comes from R.id.f8.
     */
    @NonNull
    public final TextView typeX8;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView footerText;

    /**
     * Arguments map to fields by position, not by name. flowlayout goes to tagLayoutOne,
     * flowlayoutBase to tagLayoutTwo, imageView to avatar, listSearchEngine to recyclerView and
     * oneDp to divider. typeX1 through typeX7 go to titleText, subtitleText, detailText,
     * statusText, priceText, dateText and countText, and typeY1 and typeY2 go to descriptionText
     * and footerText. Swapping two TextView arguments of the same type compiles but binds the
     * wrong views.
     */
    public ProfileScrollBinding2(@NonNull LinearLayout rootView, @NonNull Button buttonBase,
            @NonNull CardView cardBase, @NonNull TagFlowLayout flowlayout,
            @NonNull TagFlowLayout flowlayoutBase, @NonNull NiceImageView imageView,
            @NonNull NoScrollRecyclerView listSearchEngine, @NonNull NestedScrollView nestSrcollV,
            @NonNull View oneDp, @NonNull MineToolbar typeToolBar, @NonNull TextView typeX1,
            @NonNull TextView typeX2, @NonNull TextView typeX3, @NonNull TextView typeX4,
            @NonNull TextView typeX5, @NonNull TextView typeX6, @NonNull TextView typeX7,
            @NonNull TextView typeX8, @NonNull TextView typeY1, @NonNull TextView typeY2) {
        this.rootView = rootView;
        this.button = buttonBase;
        this.cardBase = cardBase;
        this.tagLayoutOne = flowlayout;
        this.tagLayoutTwo = flowlayoutBase;
        this.avatar = imageView;
        this.recyclerView = listSearchEngine;
        this.nestSrcollV = nestSrcollV;
        this.divider = oneDp;
        this.toolbar = typeToolBar;
        this.titleText = typeX1;
        this.subtitleText = typeX2;
        this.detailText = typeX3;
        this.statusText = typeX4;
        this.priceText = typeX5;
        this.dateText = typeX6;
        this.countText = typeX7;
        this.typeX8 = typeX8;
        this.descriptionText = typeY1;
        this.footerText = typeY2;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the LinearLayout that bind cast from the view it was given.
        return rootView;
    }

    @NonNull
    public static ProfileScrollBinding2 inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root stays detached and layout params declared on the root
        // element are not applied until a caller adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileScrollBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so this call returns the inflated root rather than the parent.
        // Attaching is done separately below.
        View root = inflater.inflate(R.layout.k, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileScrollBinding2 bind(@NonNull View rootView) {
        int id;
        // Every lookup assigns id first, so leaving this labeled block early keeps the ID that
        // failed. The lookups after it are skipped.
        missingId: {
            id = R.id.v;
            Button buttonBase = ViewBindings.findChildViewById(rootView, id);
            if (buttonBase == null) {
                break missingId;
            }
            id = R.id.j0;
            CardView cardBase = ViewBindings.findChildViewById(rootView, id);
            if (cardBase == null) {
                break missingId;
            }
            id = R.id.i1;
            TagFlowLayout flowlayout = ViewBindings.findChildViewById(rootView, id);
            if (flowlayout == null) {
                break missingId;
            }
            id = R.id.k1;
            TagFlowLayout flowlayoutBase = ViewBindings.findChildViewById(rootView, id);
            if (flowlayoutBase == null) {
                break missingId;
            }
            // R.id.C1 is also the image lookup in the avatar profile binding; here it must resolve
            // to a NiceImageView under this root.
            id = R.id.C1;
            NiceImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.F3;
            NoScrollRecyclerView listSearchEngine = ViewBindings.findChildViewById(rootView, id);
            if (listSearchEngine == null) {
                break missingId;
            }
            id = R.id.o4;
            NestedScrollView nestSrcollV = ViewBindings.findChildViewById(rootView, id);
            if (nestSrcollV == null) {
                break missingId;
            }
            id = R.id.F4;
            View oneDp = ViewBindings.findChildViewById(rootView, id);
            if (oneDp == null) {
                break missingId;
            }
            id = R.id.R4;
            MineToolbar typeToolBar = ViewBindings.findChildViewById(rootView, id);
            if (typeToolBar == null) {
                break missingId;
            }
            id = R.id.b5;
            // The Res-suffixed locals hold the text views until the constructor call. They are
            // assigned in order to the typeX and typeY parameters.
            TextView typeX1Res = ViewBindings.findChildViewById(rootView, id);
            if (typeX1Res == null) {
                break missingId;
            }
            id = R.id.C5;
            TextView typeX2Res = ViewBindings.findChildViewById(rootView, id);
            if (typeX2Res == null) {
                break missingId;
            }
            id = R.id.D5;
            TextView typeX3Res = ViewBindings.findChildViewById(rootView, id);
            if (typeX3Res == null) {
                break missingId;
            }
            id = R.id.I6;
            TextView typeX4Res = ViewBindings.findChildViewById(rootView, id);
            if (typeX4Res == null) {
                break missingId;
            }
            id = R.id.V6;
            TextView typeX5Res = ViewBindings.findChildViewById(rootView, id);
            if (typeX5Res == null) {
                break missingId;
            }
            id = R.id.W6;
            TextView typeX6Res = ViewBindings.findChildViewById(rootView, id);
            if (typeX6Res == null) {
                break missingId;
            }
            id = R.id.F7;
            TextView typeX7Res = ViewBindings.findChildViewById(rootView, id);
            if (typeX7Res == null) {
                break missingId;
            }
            id = R.id.f8;
            TextView typeX8Res = ViewBindings.findChildViewById(rootView, id);
            if (typeX8Res == null) {
                break missingId;
            }
            id = R.id.O8;
            TextView typeY1Res = ViewBindings.findChildViewById(rootView, id);
            if (typeY1Res == null) {
                break missingId;
            }
            id = R.id.Q8;
            TextView typeY2Res = ViewBindings.findChildViewById(rootView, id);
            if (typeY2Res == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or this cast throws ClassCastException. The
            // argument list must stay in the constructor's parameter order, because it is
            // positional.
            return new ProfileScrollBinding2((LinearLayout) rootView, buttonBase, cardBase, flowlayout,
                    flowlayoutBase, imageView, listSearchEngine, nestSrcollV, oneDp, typeToolBar,
                    typeX1Res, typeX2Res, typeX3Res, typeX4Res, typeX5Res, typeX6Res, typeX7Res,
                    typeX8Res, typeY1Res, typeY2Res);
        }
        // Example: with the first fifteen views present and R.id.F7 absent, id equals R.id.F7 at
        // the break, and the message ends with its resource name. R.id.f8, R.id.O8 and R.id.Q8 are
        // not looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
