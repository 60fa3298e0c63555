/*
 * Wraps a layout made of a single LinearLayout and gives it two names: rootView for getRoot, and
 * content for callers that fill it. inflate works as in the other bindings, inflating detached and
 * attaching only when asked.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telriro.android.xiangmubangbang.R;

public final class LinearContainerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout content;

    public LinearContainerBinding(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2) {
        this.rootView = linearLayout;
        this.content = linearLayout2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LinearContainerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LinearContainerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.q0, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LinearContainerBinding bind(@NonNull View view) {
        // Nothing is looked up here; the only check is on the root, and a null view throws a
        // NullPointerException with the message "rootView".
        if (view != null) {
            LinearLayout linearLayout = (LinearLayout) view;
            // Both fields receive the same object, so changes made through content are changes to
            // the root.
            return new LinearContainerBinding(linearLayout, linearLayout);
        }
        throw new NullPointerException("rootView");
    }
}
