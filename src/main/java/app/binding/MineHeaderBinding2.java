/*
 * Binds a layout rooted in a LinearLayout with two Buttons, an ImageView, a NestedScrollView, a
 * Space, an untyped View, a MineToolbar and two TextViews. inflate produces a detached view,
 * optionally attaches it, and passes it to bind, which resolves every child before the constructor
 * runs. The constructor copies its ten arguments into final fields in the order bind finds them,
 * with the root first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.MineToolbar;

public final class MineHeaderBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button editButton;

    @NonNull
    public final Button finishButton;

    @NonNull
    public final ImageView image;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final Space spacer;

    @NonNull
    public final View statusBar;

    @NonNull
    public final MineToolbar titleBar;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView levelText;

    public MineHeaderBinding2(@NonNull LinearLayout linearLayout, @NonNull Button button, @NonNull Button button2, @NonNull ImageView imageView, @NonNull NestedScrollView nestedScrollView, @NonNull Space space, @NonNull View view, @NonNull MineToolbar mineToolbar, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = linearLayout;
        this.editButton = button;
        this.finishButton = button2;
        this.image = imageView;
        this.scrollView = nestedScrollView;
        this.spacer = space;
        this.statusBar = view;
        this.titleBar = mineToolbar;
        this.nameText = textView;
        this.levelText = textView2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MineHeaderBinding2 inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static MineHeaderBinding2 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The inflated root is the view bind receives, so the LinearLayout cast in bind succeeds
        // only if this layout's top element is a LinearLayout.
        View inflate = layoutInflater.inflate(R.layout.R, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static MineHeaderBinding2 bind(@NonNull View view) {
        // Nine lookups run in sequence, with id tracking the current step. If, say, the Buttons
        // under R.id.x and R.id.C are found but the ImageView is not, id is R.id.W1 when the throw
        // runs.
        int id = R.id.x;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.C;
            Button button2 = (Button) ViewBindings.findChildViewById(view, id);
            if (button2 != null) {
                id = R.id.W1;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = R.id.o4;
                    NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, id);
                    if (nestedScrollView != null) {
                        id = R.id.x4;
                        // A Space child is required like any other: if the layout lacks it, bind
                        // throws even though a Space draws nothing.
                        Space space = (Space) ViewBindings.findChildViewById(view, id);
                        if (space != null) {
                            id = R.id.F4;
                            // Kept as a plain View with no cast. The same id serves as a plain
                            // View in two other bindings in this package, each scoped to its own
                            // root.
                            View findChildViewById = ViewBindings.findChildViewById(view, id);
                            if (findChildViewById != null) {
                                id = R.id.R4;
                                MineToolbar mineToolbar = (MineToolbar) ViewBindings.findChildViewById(view, id);
                                if (mineToolbar != null) {
                                    id = R.id.N5;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView != null) {
                                        id = R.id.i8;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (textView2 != null) {
                                            return new MineHeaderBinding2((LinearLayout) view, button, button2, imageView, nestedScrollView, space, findChildViewById, mineToolbar, textView, textView2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message carries the resolved resource name of the first id that returned null; later
        // ids in the chain are never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
