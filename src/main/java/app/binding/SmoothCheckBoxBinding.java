/*
 * Binds layout R.layout.t0: a LinearLayout root with a Button, two SmoothCheckBoxes, two
 * RelativeLayouts and a TextView. inflate builds the tree and passes it to bind; bind may also be
 * called on a tree inflated elsewhere. bind looks up six ids in a fixed order and stops at the
 * first missing one with a NullPointerException naming it, so a binding is only returned when all
 * six are present.
 */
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for layout {@code R.layout.t0}.
 */
public final class SmoothCheckBoxBinding implements ViewBinding {
    @NonNull
    public final  LinearLayout root;

    @NonNull
    public final  Button button;

    /**
     * checkBox1 holds the view found under R.id.w3 and checkBox2 the one under R.id.x3; both share
     * a type, so only argument order in bind keeps them apart.
     */
    @NonNull
    public final  SmoothCheckBox checkBox1;

    @NonNull
    public final  SmoothCheckBox checkBox2;

    /**
     * relativeLayout1 comes from R.id.S3 and relativeLayout2 from R.id.X3, matched by position in
     * the constructor call.
     */
    @NonNull
    public final RelativeLayout relativeLayout1;

    @NonNull
    public final RelativeLayout relativeLayout2;

    @NonNull
    public final TextView textView;

    public SmoothCheckBoxBinding(
            @NonNull LinearLayout root,
            @NonNull Button button,
            @NonNull SmoothCheckBox checkBox1,
            @NonNull SmoothCheckBox checkBox2,
            @NonNull RelativeLayout relativeLayout1,
            @NonNull RelativeLayout relativeLayout2,
            @NonNull TextView textView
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
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SmoothCheckBoxBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root's layout_* attributes have no container to resolve against and
        // are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SmoothCheckBoxBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Attach is forced false so the inflated LinearLayout is returned rather than parent;
        // attaching is done by addView when requested.
        View root = inflater.inflate(R.layout.t0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SmoothCheckBoxBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search, so a break leaves it at the failing lookup. For example,
        // with R.id.w and R.id.w3 found but R.id.x3 absent, the message names R.id.x3.
        missingId: {
            id = R.id.w;
            Button button = (Button) ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            id = R.id.w3;
            SmoothCheckBox checkBox1 = (SmoothCheckBox) ViewBindings.findChildViewById(rootView, id);
            if (checkBox1 == null) {
                break missingId;
            }
            id = R.id.x3;
            SmoothCheckBox checkBox2 = (SmoothCheckBox) ViewBindings.findChildViewById(rootView, id);
            if (checkBox2 == null) {
                break missingId;
            }
            id = R.id.S3;
            RelativeLayout relativeLayout1 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout1 == null) {
                break missingId;
            }
            id = R.id.X3;
            RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout2 == null) {
                break missingId;
            }
            // R.id.i8 is also bound in ConstraintPanelBinding. Ids are searched within one tree,
            // so the same id in two layouts does not conflict.
            id = R.id.i8;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // rootView must be a LinearLayout; the cast throws ClassCastException otherwise.
            return new SmoothCheckBoxBinding((LinearLayout) rootView, button, checkBox1, checkBox2,
                    relativeLayout1, relativeLayout2, textView);
        }
        // Reached only through a break; getResourceName gives the readable name of the failing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
