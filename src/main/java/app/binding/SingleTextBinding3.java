/*
 * Binds layout R.layout.s1, whose root is itself the single TextView. bind does no child lookup
 * and stores the same object as both root and textView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telriro.android.xiangmubangbang.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding for layout {@code R.layout.s1}.
 */
public final class SingleTextBinding3 implements ViewBinding {
    @NonNull
    public final  TextView root;

    @NonNull
    public final  TextView textView;

    public SingleTextBinding3(
        @NonNull TextView root,
        @NonNull TextView textView
    ) {
        this.root = root;
        this.textView = textView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return root;
    }

    @NonNull
    public static SingleTextBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SingleTextBinding3 inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Attach is forced false so the returned view is the TextView itself rather than parent;
        // attaching happens through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.s1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SingleTextBinding3 bind(@NonNull View rootView) {
        // Casting null would succeed silently, so this check is what keeps a binding with null
        // fields from being built.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No id lookup is done: rootView must itself be a TextView, or the cast throws
        // ClassCastException.
        TextView tv = (TextView) rootView;

        // root and textView reference one object, so changes made through either act on the same
        // view.
        return new SingleTextBinding3((TextView) rootView, tv);
    }
}
