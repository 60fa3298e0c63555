/*
 * Binds a LinearLayout root inflated from layout W to twelve child views: an ImageView, a
 * NestedScrollView, a MineToolbar, two ClickSpanTextViews, four TextViews and three plain Views.
 * inflate builds the tree, adds it to parent only when attachToParent is true, and passes the root
 * to bind. bind resolves twelve ids, from J1 to y9, in field order. It constructs the binding only
 * when every lookup succeeds, and otherwise throws with the resource name of the first id that
 * failed. The constructor stores the views as given and checks nothing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.ClickSpanTextView;
import com.telriro.android.xiangmubangbang.view.MineToolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollDetailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * header, divider and footer are typed as plain View, so any class under F4, e9 or y9 is
     * accepted; only absence fails bind.
     */
    @NonNull
    public final View header;

    @NonNull
    public final MineToolbar toolbar;

    /**
     * contentText and descriptionText are declared as ClickSpanTextView, so the views under c5 and
     * e6 must be that class or a subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ClickSpanTextView contentText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final ClickSpanTextView descriptionText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final View divider;

    @NonNull
    public final View footer;

    public ScrollDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
            @NonNull NestedScrollView scrollView, @NonNull View header,
            @NonNull MineToolbar toolbar, @NonNull ClickSpanTextView contentText,
            @NonNull TextView nameText, @NonNull TextView phoneText,
            @NonNull ClickSpanTextView descriptionText, @NonNull TextView priceText,
            @NonNull TextView countText, @NonNull View divider, @NonNull View footer) {
        this.rootView = rootView;
        this.image = image;
        this.scrollView = scrollView;
        this.header = header;
        this.toolbar = toolbar;
        this.contentText = contentText;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.descriptionText = descriptionText;
        this.priceText = priceText;
        this.countText = countText;
        this.divider = divider;
        this.footer = footer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScrollDetailBinding bind(@NonNull View rootView) {
        // Set before each of the twelve lookups. If, say, the first four resolve but c5 does not,
        // the block exits with id equal to R.id.c5, and the seven lookups after it never run.
        int id;
        // Left with the id of the first view that is missing.
        missingId: {
            id = R.id.J1;
            // findChildViewById returns null when rootView is not a ViewGroup, so such a root
            // fails right here with J1's name.
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.o4;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.F4;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.R4;
            MineToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.c5;
            ClickSpanTextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.n5;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.z5;
            TextView phoneText = ViewBindings.findChildViewById(rootView, id);
            if (phoneText == null) {
                break missingId;
            }

            id = R.id.e6;
            ClickSpanTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.k7;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.x8;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.e9;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.y9;
            View footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            // Reached only after all twelve lookups succeed; the cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new ScrollDetailBinding((LinearLayout) rootView, image, scrollView, header,
                    toolbar, contentText, nameText, phoneText, descriptionText, priceText,
                    countText, divider, footer);
        }
        // Builds the message from the fixed prefix and the resource name of the id left by the
        // failed step.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ScrollDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root without container layout params and unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params at this step; attaching is done by the explicit
        // addView, so bind still receives the inflated root.
        View root = inflater.inflate(R.layout.W, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
