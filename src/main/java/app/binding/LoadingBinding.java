/*
 * Binds the R.layout.e1 layout, a LinearLayout root holding two ImageViews, a ProgressBar and a
 * TextView, to typed fields. inflate creates the view tree, may add it to a parent, then passes it
 * to bind. bind looks up each required child by id in a fixed order. It either builds the binding
 * or throws, naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
public final class LoadingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView messageText;

    public LoadingBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView iconImage,
            @NonNull ImageView closeImage, @NonNull ProgressBar progressBar,
            @NonNull TextView messageText) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.closeImage = closeImage;
        this.progressBar = progressBar;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // The inflater does not attach here; when asked, the next line adds the root. If
        // attachToRoot is true and viewGroup is null, that line throws NullPointerException.
        View root = inflater.inflate(R.layout.e1, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Each id is stored in id before its lookup, so after a break id still holds the one
            // that failed. For example, if l2 is found but o2 is not, the message names o2.
            id = R.id.l2;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.o2;
            ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.k3;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.N5;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a LinearLayout; any other type throws
            // ClassCastException.
            return new LoadingBinding((LinearLayout) rootView, iconImage, closeImage, progressBar,
                messageText);
        }
        // Reached only by a break. getResourceName turns the numeric id into its resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
