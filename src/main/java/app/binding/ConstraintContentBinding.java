/*
 * Builds a typed holder of thirty view references for one inflated layout whose root is a
 * ConstraintLayout, so callers can reach each child without their own lookups. Either inflate
 * method inflates the layout, attaches it to a parent if asked, and then calls bind. bind looks up
 * each required child by resource id in a fixed order, stops at the first one it cannot find, and
 * throws with that id's resource name. Only when every lookup succeeds does it call the
 * constructor, which just stores the references. After that the binding has no mutable state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.android.xiangmubangbang.R;

/**
 * Instances come only from the constructor. Every field is final and set once, so a binding always
 * refers to the view tree it was built from.
 */
public final class ConstraintContentBinding implements ViewBinding {
    /**
     * The layout's root itself; getRoot returns it, and bind casts the passed root view to this
     * type.
     */
    @NonNull
    public final ConstraintLayout constraintRoot;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final FrameLayout frameTop;

    @NonNull
    public final FrameLayout frameBottom;

    @NonNull
    public final HorizontalScrollView scrollTabs;

    @NonNull
    public final ImageView imageBack;

    @NonNull
    public final ImageView imageShare;

    @NonNull
    public final ImageView imageFilter;

    @NonNull
    public final ImageView imageSort;

    @NonNull
    public final ImageView imageClose;

    /**
     * Each of the eight row layouts is a required lookup in bind. A layout lacking any one of them
     * makes bind throw rather than leave the field null.
     */
    @NonNull
    public final LinearLayout rowLayout1;

    @NonNull
    public final LinearLayout rowLayout2;

    @NonNull
    public final LinearLayout rowLayout3;

    @NonNull
    public final LinearLayout rowLayout4;

    @NonNull
    public final LinearLayout rowLayout5;

    @NonNull
    public final LinearLayout rowLayout6;

    @NonNull
    public final LinearLayout rowLayout7;

    @NonNull
    public final LinearLayout rowLayout8;

    @NonNull
    public final RecyclerView listPrimary;

    @NonNull
    public final RecyclerView listSecondary;

    /**
     * Typed as plain View, so the child with this id may be any view class; no narrower cast is
     * done.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final FrameLayout frameExtra;

    @NonNull
    public final TextView textLabel1;

    @NonNull
    public final TextView textLabel2;

    @NonNull
    public final TextView textLabel3;

    @NonNull
    public final TextView textLabel4;

    @NonNull
    public final TextView textLabel5;

    @NonNull
    public final TextView textLabel6;

    @NonNull
    public final TextView textLabel7;

    @NonNull
    public final TextView textLabel8;

    /**
     * Stores the given references without any checks. bind passes them by position, and many
     * neighbouring parameters share a type, such as the eight TextViews. If the order changes here
     * but not at the call in bind, views are swapped silently and the compiler does not catch it.
     */
    public ConstraintContentBinding(@NonNull ConstraintLayout constraintRoot,
            @NonNull EditText searchInput, @NonNull FrameLayout frameTop,
            @NonNull FrameLayout frameBottom, @NonNull HorizontalScrollView scrollTabs,
            @NonNull ImageView imageBack, @NonNull ImageView imageShare,
            @NonNull ImageView imageFilter, @NonNull ImageView imageSort,
            @NonNull ImageView imageClose, @NonNull LinearLayout rowLayout1,
            @NonNull LinearLayout rowLayout2, @NonNull LinearLayout rowLayout3,
            @NonNull LinearLayout rowLayout4, @NonNull LinearLayout rowLayout5,
            @NonNull LinearLayout rowLayout6, @NonNull LinearLayout rowLayout7,
            @NonNull LinearLayout rowLayout8, @NonNull RecyclerView listPrimary,
            @NonNull RecyclerView listSecondary, @NonNull View divider,
            @NonNull FrameLayout frameExtra, @NonNull TextView textLabel1,
            @NonNull TextView textLabel2, @NonNull TextView textLabel3,
            @NonNull TextView textLabel4, @NonNull TextView textLabel5,
            @NonNull TextView textLabel6, @NonNull TextView textLabel7,
            @NonNull TextView textLabel8) {
        this.constraintRoot = constraintRoot;
        this.searchInput = searchInput;
        this.frameTop = frameTop;
        this.frameBottom = frameBottom;
        this.scrollTabs = scrollTabs;
        this.imageBack = imageBack;
        this.imageShare = imageShare;
        this.imageFilter = imageFilter;
        this.imageSort = imageSort;
        this.imageClose = imageClose;
        this.rowLayout1 = rowLayout1;
        this.rowLayout2 = rowLayout2;
        this.rowLayout3 = rowLayout3;
        this.rowLayout4 = rowLayout4;
        this.rowLayout5 = rowLayout5;
        this.rowLayout6 = rowLayout6;
        this.rowLayout7 = rowLayout7;
        this.rowLayout8 = rowLayout8;
        this.listPrimary = listPrimary;
        this.listSecondary = listSecondary;
        this.divider = divider;
        this.frameExtra = frameExtra;
        this.textLabel1 = textLabel1;
        this.textLabel2 = textLabel2;
        this.textLabel3 = textLabel3;
        this.textLabel4 = textLabel4;
        this.textLabel5 = textLabel5;
        this.textLabel6 = textLabel6;
        this.textLabel7 = textLabel7;
        this.textLabel8 = textLabel8;
    }

    /**
     * Satisfies the ViewBinding contract by returning the root passed in as the first constructor
     * argument.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return constraintRoot;
    }

    /**
     * Inflates with no parent, so the inflater has no parent layout params to apply. The returned
     * root stays detached until the caller adds it somewhere.
     */
    @NonNull
    public static ConstraintContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConstraintContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. A non-null parent still supplies layout params to the
        // new root, and the result is the inflated root itself, not the parent, which is what bind
        // needs.
        View root = inflater.inflate(R.layout.n, parent, false);
        // When attachToParent is true, parent must be non-null; the addView call below would throw
        // on null.
        if (attachToParent) {
            parent.addView(root);
        }
        // Throws NullPointerException from bind if the inflated layout lacks any required child
        // id.
        return bind(root);
    }

    /**
     * Turns an already inflated view tree into a binding, or throws. The root must be a
     * ConstraintLayout because of the cast at the end. The children are found with
     * ViewBindings.findChildViewById, which returns null on a miss instead of throwing.
     */
    @NonNull
    public static ConstraintContentBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block with its id.
        int id;
        // On the success path, control leaves this labeled block only through the return inside
        // it. Any break lands on the failure code after the block, with id still holding the value
        // that failed.
        missingId: {
            // The id is set before each lookup so that it names the failing view after a break. A
            // new lookup added without its own assignment would report the previous view's id in
            // the error.
            id = R.id.T0;
            // findChildViewById searches the children of rootView rather than rootView itself. So
            // a required id that sits only on the root would count as missing.
            EditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.a1;
            FrameLayout frameTop = ViewBindings.findChildViewById(rootView, id);
            if (frameTop == null) {
                break missingId;
            }

            id = R.id.c1;
            FrameLayout frameBottom = ViewBindings.findChildViewById(rootView, id);
            if (frameBottom == null) {
                break missingId;
            }

            id = R.id.q1;
            HorizontalScrollView scrollTabs = ViewBindings.findChildViewById(rootView, id);
            if (scrollTabs == null) {
                break missingId;
            }

            id = R.id.n2;
            ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
            if (imageBack == null) {
                break missingId;
            }

            id = R.id.q2;
            ImageView imageShare = ViewBindings.findChildViewById(rootView, id);
            if (imageShare == null) {
                break missingId;
            }

            id = R.id.s2;
            ImageView imageFilter = ViewBindings.findChildViewById(rootView, id);
            if (imageFilter == null) {
                break missingId;
            }

            id = R.id.t2;
            ImageView imageSort = ViewBindings.findChildViewById(rootView, id);
            if (imageSort == null) {
                break missingId;
            }

            id = R.id.u2;
            ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
            if (imageClose == null) {
                break missingId;
            }

            id = R.id.A2;
            LinearLayout rowLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (rowLayout1 == null) {
                break missingId;
            }

            id = R.id.B2;
            LinearLayout rowLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (rowLayout2 == null) {
                break missingId;
            }

            id = R.id.G2;
            LinearLayout rowLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (rowLayout3 == null) {
                break missingId;
            }

            id = R.id.H2;
            LinearLayout rowLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (rowLayout4 == null) {
                break missingId;
            }

            id = R.id.I2;
            LinearLayout rowLayout5 = ViewBindings.findChildViewById(rootView, id);
            if (rowLayout5 == null) {
                break missingId;
            }

            id = R.id.S2;
            LinearLayout rowLayout6 = ViewBindings.findChildViewById(rootView, id);
            if (rowLayout6 == null) {
                break missingId;
            }

            id = R.id.d3;
            LinearLayout rowLayout7 = ViewBindings.findChildViewById(rootView, id);
            if (rowLayout7 == null) {
                break missingId;
            }

            id = R.id.g3;
            LinearLayout rowLayout8 = ViewBindings.findChildViewById(rootView, id);
            if (rowLayout8 == null) {
                break missingId;
            }

            id = R.id.j4;
            RecyclerView listPrimary = ViewBindings.findChildViewById(rootView, id);
            if (listPrimary == null) {
                break missingId;
            }

            id = R.id.k4;
            RecyclerView listSecondary = ViewBindings.findChildViewById(rootView, id);
            if (listSecondary == null) {
                break missingId;
            }

            id = R.id.F4;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.R4;
            FrameLayout frameExtra = ViewBindings.findChildViewById(rootView, id);
            if (frameExtra == null) {
                break missingId;
            }

            id = R.id.v5;
            TextView textLabel1 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel1 == null) {
                break missingId;
            }

            id = R.id.X6;
            TextView textLabel2 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel2 == null) {
                break missingId;
            }

            id = R.id.G7;
            TextView textLabel3 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel3 == null) {
                break missingId;
            }

            id = R.id.H7;
            TextView textLabel4 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel4 == null) {
                break missingId;
            }

            id = R.id.N7;
            TextView textLabel5 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel5 == null) {
                break missingId;
            }

            id = R.id.T7;
            TextView textLabel6 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel6 == null) {
                break missingId;
            }

            id = R.id.i8;
            TextView textLabel7 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel7 == null) {
                break missingId;
            }

            id = R.id.G8;
            TextView textLabel8 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel8 == null) {
                break missingId;
            }

            // All twenty-nine lookups succeeded at this point. The cast throws ClassCastException
            // if the root is not a ConstraintLayout, and the argument order must match the
            // constructor's parameter order exactly.
            return new ConstraintContentBinding((ConstraintLayout) rootView, searchInput, frameTop,
                    frameBottom, scrollTabs, imageBack, imageShare, imageFilter, imageSort,
                    imageClose, rowLayout1, rowLayout2, rowLayout3, rowLayout4, rowLayout5,
                    rowLayout6, rowLayout7, rowLayout8, listPrimary, listSecondary, divider,
                    frameExtra, textLabel1, textLabel2, textLabel3, textLabel4, textLabel5,
                    textLabel6, textLabel7, textLabel8);
        }
        // This is reached only through a break. getResourceName gives the full name in the
        // package:type/entry form. Because lookups run top to bottom, if both the first and the
        // last child are missing, only the first one's name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure is signalled by throwing rather than returning null, so the inflate methods and
        // every caller of bind either get a complete binding or an exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
