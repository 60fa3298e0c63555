/*
 * Wraps layout u in a binding that holds only its LinearLayout root, with no child views to look
 * up. inflate builds the tree, adds it to parent only when asked, and binds the root, so bind just
 * rejects null and casts.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.telriro.android.xiangmubangbang.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class LinearBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public LinearBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LinearBinding bind(@NonNull View rootView) {
        // With no ids to resolve, a null root is the only input this bind rejects before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the given view is not a LinearLayout.
        return new LinearBinding((LinearLayout) rootView);
    }

    @NonNull
    public static LinearBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinearBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.u, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
