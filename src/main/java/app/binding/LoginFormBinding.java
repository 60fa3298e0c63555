/*
 * Binds the R.layout.f0 layout: a LinearLayout root with a title TextView, an EditText, a
 * ProgressBar, an ImageView and two more TextViews. inflate makes the view tree, adds it to
 * viewGroup only when attachToRoot is true, and always returns bind's result. bind resolves the
 * six children in a fixed order and throws on the first that is absent, so a returned binding has
 * every field filled.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.android.xiangmubangbang.R;

/**
 * Binding class for view.
 */
public final class LoginFormBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final EditText inputText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final TextView hintText;

    public LoginFormBinding(@NonNull LinearLayout rootLayout, @NonNull TextView titleText,
            @NonNull EditText inputText, @NonNull ProgressBar progressBar,
            @NonNull ImageView iconImage, @NonNull TextView actionText,
            @NonNull TextView hintText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.inputText = inputText;
        this.progressBar = progressBar;
        this.iconImage = iconImage;
        this.actionText = actionText;
        this.hintText = hintText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LoginFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // Here viewGroup only provides layout parameters. A null viewGroup is allowed unless
        // attachToRoot is true, in which case the following addView throws NullPointerException.
        View root = inflater.inflate(R.layout.f0, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginFormBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The lookup order W, H0, m3, p5, P5, i8 decides which id an error reports when
            // several are missing. Only the first one met is named.
            id = R.id.W;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.H0;
            EditText inputText = ViewBindings.findChildViewById(rootView, id);
            if (inputText == null) {
                break missingId;
            }

            id = R.id.m3;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.p5;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.P5;
            TextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            id = R.id.i8;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            // Casts the root to LinearLayout. A layout with another top element throws
            // ClassCastException here rather than the missing-view error.
            return new LoginFormBinding((LinearLayout) rootView, titleText, inputText, progressBar,
                iconImage, actionText, hintText);
        }
        // Only reached through a break. The resource name, in package:type/entry form, makes the
        // exception message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
