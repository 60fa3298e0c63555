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

import e.o0_2;
import e.q0_2;
import q2.b_2;
import q2.c_2;

/**
 * ViewBinding for layout {@code R.layout.s0}.
 */
public final class ConstraintPanelBinding implements b_2 {
    /**
     * Each public field is assigned exactly once by the constructor. A field is never null when
     * the binding comes from bind, because bind throws before construction if any lookup comes
     * back null.
     */
    @o0_2
    public final  ConstraintLayout root;

    @o0_2
    public final  Button button;

    @o0_2
    public final  CheckBox checkBox;

    @o0_2
    public final  FrameLayout frameLayout;

    @o0_2
    public final  TextView textView1;

    @o0_2
    public final  TextView textView2;

    @o0_2
    public final  TextView textView3;

    @o0_2
    public final  TextView textView4;

    public ConstraintPanelBinding(
        @o0_2 ConstraintLayout root,
        @o0_2 Button button,
        @o0_2 CheckBox checkBox,
        @o0_2 FrameLayout frameLayout,
        @o0_2 TextView textView1,
        @o0_2 TextView textView2,
        @o0_2 TextView textView3,
        @o0_2 TextView textView4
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
    @o0_2
    public ConstraintLayout getRoot() {
        return root;
    }

    @o0_2
    public static ConstraintPanelBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0_2
    public static ConstraintPanelBinding inflate(
        @o0_2 LayoutInflater inflater,
        @q0_2 ViewGroup parent,
        boolean attachToParent
    ) {
        // Passing parent with attach set to false lets the inflater build the root's layout params
        // from parent without adding it. The add happens below only when asked. If attachToParent
        // is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.s0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0_2
    public static ConstraintPanelBinding bind(@o0_2 View rootView) {
        int id;
        // id always holds the id of the lookup in progress. When any step breaks out of this
        // block, the message below names that view. Checks run in the order listed and stop at the
        // first missing one.
        missingId: {
            id = R.id.t;
            Button button = (Button) c_2.a(rootView, id);
            if (button == null) {
                break missingId;
            }
            id = R.id.r0;
            CheckBox checkBox = (CheckBox) c_2.a(rootView, id);
            if (checkBox == null) {
                break missingId;
            }
            id = R.id.l1;
            FrameLayout frameLayout = (FrameLayout) c_2.a(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }
            id = R.id.M6;
            TextView textView1 = (TextView) c_2.a(rootView, id);
            if (textView1 == null) {
                break missingId;
            }
            id = R.id.p7;
            TextView textView2 = (TextView) c_2.a(rootView, id);
            if (textView2 == null) {
                break missingId;
            }
            id = R.id.e8;
            TextView textView3 = (TextView) c_2.a(rootView, id);
            if (textView3 == null) {
                break missingId;
            }
            id = R.id.i8;
            TextView textView4 = (TextView) c_2.a(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            // This cast throws ClassCastException if rootView is not a ConstraintLayout, for
            // example a view that was not inflated from R.layout.s0.
            return new ConstraintPanelBinding((ConstraintLayout) rootView, button, checkBox,
                frameLayout, textView1, textView2, textView3, textView4);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
