/*
 * Binds layout R.layout.S1, whose views are inflated into a parent the caller supplies. inflate
 * therefore requires a parent, inflates the layout into it and runs bind on that parent, so the
 * binding's root is the parent itself. bind then finds a ResizableImageView and two TextViews by
 * id and throws on the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.ResizableImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for layout {@code R.layout.S1}.
 */
public final class ResizableImageBinding2 implements ViewBinding {
    /**
     * Typed as View and stored without a cast, so whatever view bind receives becomes the root;
     * after inflate it is the parent.
     */
    @NonNull
    public final  View root;

    @NonNull
    public final  ResizableImageView resizableImageView;

    @NonNull
    public final  TextView textView1;

    @NonNull
    public final  TextView textView2;

    public ResizableImageBinding2(
        @NonNull View root,
        @NonNull ResizableImageView resizableImageView,
        @NonNull TextView textView1,
        @NonNull TextView textView2
    ) {
        this.root = root;
        this.resizableImageView = resizableImageView;
        this.textView1 = textView1;
        this.textView2 = textView2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * No overload without a parent is offered: this layout is only inflated attached to a
     * container.
     */
    @NonNull
    public static ResizableImageBinding2 inflate(
        @NonNull LayoutInflater inflater,
        @NonNull ViewGroup parent
    ) {
        // This explicit check makes a null parent fail with the message "parent" before any
        // inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // The two-argument inflate attaches the inflated views to parent, which is why bind
        // searches parent for the three ids.
        inflater.inflate(R.layout.S1, parent);
        return bind(parent);
    }

    @NonNull
    public static ResizableImageBinding2 bind(@NonNull View rootView) {
        int id;
        // If R.id.Y1 and R.id.d6 resolve but R.id.e8 does not, id still holds R.id.e8 when the
        // block is left, and the message names it.
        missingId: {
            id = R.id.Y1;
            ResizableImageView resizableImageView = (ResizableImageView) ViewBindings.findChildViewById(rootView, id);
            if (resizableImageView == null) {
                break missingId;
            }
            id = R.id.d6;
            TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }
            id = R.id.e8;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            // No cast is applied to rootView, so this binding accepts any view type as root.
            return new ResizableImageBinding2(rootView, resizableImageView, textView1, textView2);
        }
        // Reached only through a break out of missingId.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
