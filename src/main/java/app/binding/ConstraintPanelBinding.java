/*
 * Holds typed references to the views of layout R.layout.s0: a ConstraintLayout root, a Button, a
 * CheckBox, a FrameLayout and four TextViews. Both inflate overloads end in bind, which also works
 * on a tree inflated elsewhere. bind checks seven child ids in a fixed order and either builds the
 * binding or throws on the first id it cannot find. Every field is final and set once by the
 * constructor, so a binding stays tied to the tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telriro.android.xiangmubangbang.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for layout {@code R.layout.s0}.
 */
public final class ConstraintPanelBinding implements ViewBinding {
    /**
     * getRoot returns this field, which is the same object bind received, cast to
     * ConstraintLayout.
     */
    @NonNull
    public final  ConstraintLayout root;

    @NonNull
    public final  Button button;

    @NonNull
    public final  CheckBox checkBox;

    @NonNull
    public final  FrameLayout frameLayout;

    @NonNull
    public final  TextView textView1;

    @NonNull
    public final  TextView textView2;

    @NonNull
    public final  TextView textView3;

    @NonNull
    public final  TextView textView4;

    public ConstraintPanelBinding(
        @NonNull ConstraintLayout root,
        @NonNull Button button,
        @NonNull CheckBox checkBox,
        @NonNull FrameLayout frameLayout,
        @NonNull TextView textView1,
        @NonNull TextView textView2,
        @NonNull TextView textView3,
        @NonNull TextView textView4
    ) {
        this.root = root;
        this.button = button;
        this.checkBox = checkBox;
        this.frameLayout = frameLayout;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ConstraintPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, so the
        // root's layout_* attributes are not applied and it is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConstraintPanelBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The parent is passed but attach is forced to false. The inflater can then build layout
        // params from parent and still return the inflated root. With true it would return parent
        // instead.
        View root = inflater.inflate(R.layout.s0, parent, false);
        // A true attachToParent needs a non-null parent; otherwise addView is called on null and
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConstraintPanelBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break leaves id at the first id that
        // was not found. For example, if R.id.t and R.id.r0 resolve but R.id.l1 does not, the
        // message carries the resource name of R.id.l1.
        missingId: {
            id = R.id.t;
            Button button = (Button) ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            id = R.id.r0;
            CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }
            id = R.id.l1;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }
            id = R.id.M6;
            TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }
            id = R.id.p7;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }
            id = R.id.e8;
            TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }
            id = R.id.i8;
            TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout; any other type throws ClassCastException here,
            // after all seven children were found.
            return new ConstraintPanelBinding((ConstraintLayout) rootView, button, checkBox,
                frameLayout, textView1, textView2, textView3, textView4);
        }
        // Reached only through a break. getResourceName turns the int id into its
        // package:type/name text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
