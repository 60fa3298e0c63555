/*
 * Binds a layout rooted in a LinearLayout that holds two Buttons, a NoScrollRecyclerView, a
 * NestedScrollView, an untyped View, a MineToolbar and three TextViews, all reached as final
 * fields. Callers get an instance through inflate, which inflates detached and may then attach to
 * the given parent, or through bind on an existing view. bind checks nine children in one nested
 * chain and builds the binding only when all are present; the constructor itself does no checking.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.MineToolbar;
import com.telriro.android.xiangmubangbang.view.NoScrollRecyclerView;

public final class MineFragmentBinding5 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final NoScrollRecyclerView list;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final View divider;

    @NonNull
    public final MineToolbar toolbar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView countText;

    /**
     * Takes the root and the nine children in the order bind finds them. It stores them without
     * checking, so a direct caller must pass the matching views.
     */
    public MineFragmentBinding5(@NonNull LinearLayout linearLayout, @NonNull Button button, @NonNull Button button2, @NonNull NoScrollRecyclerView noScrollRecyclerView, @NonNull NestedScrollView nestedScrollView, @NonNull View view, @NonNull MineToolbar mineToolbar, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = linearLayout;
        this.firstButton = button;
        this.secondButton = button2;
        this.list = noScrollRecyclerView;
        this.scrollView = nestedScrollView;
        this.divider = view;
        this.toolbar = mineToolbar;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.countText = textView3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MineFragmentBinding5 inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static MineFragmentBinding5 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passing the parent while attachToRoot is false lets the inflater build layout parameters
        // for the parent's type, so the root keeps the sizes set in the layout even when z is
        // false.
        View inflate = layoutInflater.inflate(R.layout.Q, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static MineFragmentBinding5 bind(@NonNull View view) {
        // Each step reassigns id and goes one level deeper only on success. The lookups are scoped
        // to this root, so ids that other bindings here also use, such as R.id.C, R.id.o4, R.id.F4
        // and R.id.R4, resolve within this layout only.
        int id = R.id.u;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.C;
            Button button2 = (Button) ViewBindings.findChildViewById(view, id);
            if (button2 != null) {
                id = R.id.F3;
                NoScrollRecyclerView noScrollRecyclerView = (NoScrollRecyclerView) ViewBindings.findChildViewById(view, id);
                if (noScrollRecyclerView != null) {
                    id = R.id.o4;
                    NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, id);
                    if (nestedScrollView != null) {
                        id = R.id.F4;
                        // This child is kept as a plain View, so any view class under this id
                        // passes; only the typed lookups can fail with a ClassCastException.
                        View findChildViewById = ViewBindings.findChildViewById(view, id);
                        if (findChildViewById != null) {
                            id = R.id.R4;
                            MineToolbar mineToolbar = (MineToolbar) ViewBindings.findChildViewById(view, id);
                            if (mineToolbar != null) {
                                id = R.id.Z6;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView != null) {
                                    id = R.id.b7;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView2 != null) {
                                        id = R.id.f7;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (textView3 != null) {
                                            return new MineFragmentBinding5((LinearLayout) view, button, button2, noScrollRecyclerView, nestedScrollView, findChildViewById, mineToolbar, textView, textView2, textView3);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed level. getResourceName gives the full name in the form
        // package:id/entry, so the message identifies the missing id rather than a bare integer.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
