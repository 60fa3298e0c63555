/*
 * Holds direct references to the children of an item layout rooted in a LinearLayout: an EditText,
 * a TextView and an untyped View. Both inflate overloads end in the three-argument one, which
 * inflates, optionally attaches, then passes the view to bind. bind can also be called alone on a
 * view inflated elsewhere. The fields are set once in the constructor and never looked up again.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.android.xiangmubangbang.R;

public final class EditTextItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText input;

    @NonNull
    public final TextView hint;

    @NonNull
    public final View divider;

    public EditTextItemBinding(@NonNull LinearLayout linearLayout, @NonNull EditText editText, @NonNull TextView textView, @NonNull View view) {
        this.rootView = linearLayout;
        this.input = editText;
        this.hint = textView;
        this.divider = view;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static EditTextItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static EditTextItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is passed as false even when z is true, so the parent only lends layout
        // parameters. Attaching is done by the addView below, which needs a non-null parent
        // whenever z is true.
        View inflate = layoutInflater.inflate(R.layout.q, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static EditTextItemBinding bind(@NonNull View view) {
        // id is updated before each lookup, so if one returns null the throw at the end names the
        // first missing child; for example, a found EditText but a missing TextView leaves id at
        // R.id.B7.
        int id = R.id.A0;
        EditText editText = (EditText) ViewBindings.findChildViewById(view, id);
        if (editText != null) {
            id = R.id.B7;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.d9;
                View findChildViewById = ViewBindings.findChildViewById(view, id);
                if (findChildViewById != null) {
                    return new EditTextItemBinding((LinearLayout) view, editText, textView, findChildViewById);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
