/*
 * Connects the pay-type dialog layout to typed fields. inflate builds the view tree without
 * attaching it, bind finds each required child by id in a fixed order, and the constructor stores
 * them. bind throws NullPointerException naming the first id it cannot find, so a layout lacking
 * any of the eight children fails when the binding is made rather than at first use.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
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
 * ViewBinding for layout {@code R.layout.dialog_pay}: the pay-type dialog with a dimmed frame, two
 * rows each holding a check box, the title and amount texts and the confirm button.
 */
public final class CheckItemBinding2 implements ViewBinding {
    /**
     * The same object passed to bind as rootView, kept with its LinearLayout type.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Button button;

    @NonNull
    public final SmoothCheckBox checkBox1;

    @NonNull
    public final SmoothCheckBox checkBox2;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final RelativeLayout row1;

    @NonNull
    public final RelativeLayout row2;

    @NonNull
    public final TextView text3;

    @NonNull
    public final TextView text4;

    /**
     * Checks nothing itself. bind passes the views in this order, and swapping the two
     * SmoothCheckBox, RelativeLayout or TextView arguments would still compile.
     */
    public CheckItemBinding2(
            @NonNull LinearLayout root,
            @NonNull Button button,
            @NonNull SmoothCheckBox checkBox1,
            @NonNull SmoothCheckBox checkBox2,
            @NonNull FrameLayout frame,
            @NonNull RelativeLayout row1,
            @NonNull RelativeLayout row2,
            @NonNull TextView text3,
            @NonNull TextView text4
    ) {
        this.root = root;
        this.button = button;
        this.checkBox1 = checkBox1;
        this.checkBox2 = checkBox2;
        this.frame = frame;
        this.row1 = row1;
        this.row2 = row2;
        this.text3 = text3;
        this.text4 = text4;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static CheckItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a container, and attachToParent
        // false keeps addView from running on null.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckItemBinding2 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // parent supplies layout params only. The view is attached only when attachToParent is
        // true, which then needs a non-null parent or addView throws.
        View root = inflater.inflate(R.layout.dialog_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so with attachToParent true a missing child throws while
        // the root is already in parent.
        return bind(root);
    }

    @NonNull
    public static CheckItemBinding2 bind(@NonNull View rootView) {
        int id;
        // id holds the current lookup, so a break names the first absent view.
        missingId: {
            id = R.id.pay_button;
            // findChildViewById infers its return type, so a view of another class under this id
            // throws ClassCastException instead of breaking out.
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            id = R.id.pay_check_box1;
            SmoothCheckBox checkBox1 = ViewBindings.findChildViewById(rootView, id);
            if (checkBox1 == null) {
                break missingId;
            }
            id = R.id.pay_check_box2;
            SmoothCheckBox checkBox2 = ViewBindings.findChildViewById(rootView, id);
            if (checkBox2 == null) {
                break missingId;
            }
            id = R.id.pay_frame;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }
            id = R.id.pay_row1;
            RelativeLayout row1 = ViewBindings.findChildViewById(rootView, id);
            if (row1 == null) {
                break missingId;
            }
            id = R.id.pay_row2;
            RelativeLayout row2 = ViewBindings.findChildViewById(rootView, id);
            if (row2 == null) {
                break missingId;
            }
            id = R.id.pay_text3;
            TextView text3 = ViewBindings.findChildViewById(rootView, id);
            if (text3 == null) {
                break missingId;
            }
            // This is the last lookup; reaching the return below means all eight children were
            // found.
            id = R.id.pay_text4;
            TextView text4 = ViewBindings.findChildViewById(rootView, id);
            if (text4 == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new CheckItemBinding2((LinearLayout) rootView, button, checkBox1, checkBox2,
                    frame, row1, row2, text3, text4);
        }
        // getResourceName gives the id in its package:type/name form, used only for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
