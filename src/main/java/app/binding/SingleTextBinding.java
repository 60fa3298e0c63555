/*
 * Binds a layout whose root is itself a single TextView, so there are no child lookups. The root
 * is cast and exposed both as rootView and as text.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telriro.android.xiangmubangbang.R;

public final class SingleTextBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView text;

    public SingleTextBinding(@NonNull TextView rootView, @NonNull TextView tabTextview) {
        this.rootView = rootView;
        this.text = tabTextview;
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static SingleTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SingleTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so the returned view is the TextView root itself. parent, if given,
        // only supplies layout params until addView runs.
        View root = inflater.inflate(R.layout.k1, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent fails on this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SingleTextBinding bind(@NonNull View rootView) {
        // A null argument fails here with the message "rootView" rather than later inside the cast
        // or constructor.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        TextView tabTextview = (TextView) rootView;
        // The same TextView object fills both fields, so changes made through text also show
        // through getRoot().
        return new SingleTextBinding(tabTextview, tabTextview);
    }
}
