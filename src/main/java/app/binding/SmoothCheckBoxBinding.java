package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.SmoothCheckBox;

import e.o0_2;
import e.q0_2;
import q2.b_2;
import q2.c_2;

/**
 * ViewBinding for layout {@code R.layout.t0}.
 */
public final class SmoothCheckBoxBinding implements b_2 {
    /**
     * Every field is set once in the constructor and is never null when the binding comes from
     * bind.
     */
    @o0_2
    public final  LinearLayout root;

    @o0_2
    public final  Button button;

    @o0_2
    public final  SmoothCheckBox checkBox1;

    @o0_2
    public final  SmoothCheckBox checkBox2;

    @o0_2
    public final RelativeLayout relativeLayout1;

    @o0_2
    public final RelativeLayout relativeLayout2;

    @o0_2
    public final TextView textView;

    public SmoothCheckBoxBinding(
            @o0_2 LinearLayout root,
            @o0_2 Button button,
            @o0_2 SmoothCheckBox checkBox1,
            @o0_2 SmoothCheckBox checkBox2,
            @o0_2 RelativeLayout relativeLayout1,
            @o0_2 RelativeLayout relativeLayout2,
            @o0_2 TextView textView
    ) {
        this.root = root;
        this.button = button;
        this.checkBox1 = checkBox1;
        this.checkBox2 = checkBox2;
        this.relativeLayout1 = relativeLayout1;
        this.relativeLayout2 = relativeLayout2;
        this.textView = textView;
    }

    @Override
    @o0_2
    public LinearLayout getRoot() {
        return root;
    }

    @o0_2
    public static SmoothCheckBoxBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0_2
    public static SmoothCheckBoxBinding inflate(
            @o0_2 LayoutInflater inflater,
            @q0_2 ViewGroup parent,
            boolean attachToParent
    ) {
        // parent supplies layout params only. The view is attached only when attachToParent is
        // true, which then needs a non-null parent or addView throws.
        View root = inflater.inflate(R.layout.t0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0_2
    public static SmoothCheckBoxBinding bind(@o0_2 View rootView) {
        int id;
        // id holds the current lookup, so a break names the first absent view in the order w, w3,
        // x3, S3, X3, i8.
        missingId: {
            id = R.id.w;
            Button button = (Button) c_2.a(rootView, id);
            if (button == null) {
                break missingId;
            }
            id = R.id.w3;
            // This cast throws ClassCastException if the view under w3 is not a SmoothCheckBox.
            // The same applies to x3 below.
            SmoothCheckBox checkBox1 = (SmoothCheckBox) c_2.a(rootView, id);
            if (checkBox1 == null) {
                break missingId;
            }
            id = R.id.x3;
            SmoothCheckBox checkBox2 = (SmoothCheckBox) c_2.a(rootView, id);
            if (checkBox2 == null) {
                break missingId;
            }
            id = R.id.S3;
            RelativeLayout relativeLayout1 = (RelativeLayout) c_2.a(rootView, id);
            if (relativeLayout1 == null) {
                break missingId;
            }
            id = R.id.X3;
            RelativeLayout relativeLayout2 = (RelativeLayout) c_2.a(rootView, id);
            if (relativeLayout2 == null) {
                break missingId;
            }
            id = R.id.i8;
            TextView textView = (TextView) c_2.a(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // Positional arguments: the two SmoothCheckBoxes and the two RelativeLayouts are each
            // the same type, so swapping either pair compiles but binds them reversed.
            return new SmoothCheckBoxBinding((LinearLayout) rootView, button, checkBox1, checkBox2,
                    relativeLayout1, relativeLayout2, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
