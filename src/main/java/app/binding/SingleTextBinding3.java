package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telriro.android.xiangmubangbang.R;

import e.o0_2;
import e.q0_2;
import q2.b_2;

/**
 * ViewBinding for layout {@code R.layout.s1}.
 */
public final class SingleTextBinding3 implements b_2 {
    @o0_2
    public final  TextView root;

    @o0_2
    public final  TextView textView;

    public SingleTextBinding3(
        @o0_2 TextView root,
        @o0_2 TextView textView
    ) {
        this.root = root;
        this.textView = textView;
    }

    @Override
    @o0_2
    public TextView getRoot() {
        return root;
    }

    @o0_2
    public static SingleTextBinding3 inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0_2
    public static SingleTextBinding3 inflate(
        @o0_2 LayoutInflater inflater,
        @q0_2 ViewGroup parent,
        boolean attachToParent
    ) {
        // With attach set to false, the root gets parent's layout params but stays detached unless
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.s1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0_2
    public static SingleTextBinding3 bind(@o0_2 View rootView) {
        // Casting null succeeds in Java. Without this check, a null rootView would produce a
        // binding whose fields are both null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView tv = (TextView) rootView;

        // root and textView are the same TextView object. Both casts throw ClassCastException if
        // rootView is not a TextView.
        return new SingleTextBinding3((TextView) rootView, tv);
    }
}
