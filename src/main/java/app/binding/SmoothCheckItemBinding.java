/*
 * Binds a check-box row whose root is a ConstraintLayout containing a SmoothCheckBox and a
 * TextView. inflate and bind follow the pattern used throughout this package: inflate detached,
 * attach only when z is true, then resolve the children, throwing a NullPointerException that
 * names the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.SmoothCheckBox;

public final class SmoothCheckItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SmoothCheckBox checkBox;

    @NonNull
    public final TextView label;

    /**
     * Refers to the root itself; bind passes the same ConstraintLayout for both rootView and
     * content.
     */
    @NonNull
    public final ConstraintLayout content;

    public SmoothCheckItemBinding(@NonNull ConstraintLayout constraintLayout, @NonNull SmoothCheckBox smoothCheckBox, @NonNull TextView textView, @NonNull ConstraintLayout constraintLayout2) {
        this.rootView = constraintLayout;
        this.checkBox = smoothCheckBox;
        this.label = textView;
        this.content = constraintLayout2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SmoothCheckItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static SmoothCheckItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.Q0, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static SmoothCheckItemBinding bind(@NonNull View view) {
        // Only two children are looked up, the SmoothCheckBox first. If it is missing, the
        // TextView is never searched and the message names R.id.t0.
        int id = R.id.t0;
        SmoothCheckBox smoothCheckBox = (SmoothCheckBox) ViewBindings.findChildViewById(view, id);
        if (smoothCheckBox != null) {
            id = R.id.i8;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                // The cast happens once and its result fills both the root and content arguments,
                // so a root that is not a ConstraintLayout fails here with a ClassCastException.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                return new SmoothCheckItemBinding(constraintLayout, smoothCheckBox, textView, constraintLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
