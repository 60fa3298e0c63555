/*
 * Binds a layout rooted in a ConstraintLayout with two untyped Views, an ImageView, a TextView and
 * a ViewPager2. inflate inflates without attaching, attaches to the parent only when z is true,
 * and then calls bind. bind returns a binding only after all five children are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.telriro.android.xiangmubangbang.R;

public final class PagerLayoutBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View topView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final View separator;

    @NonNull
    public final TextView title;

    @NonNull
    public final ViewPager2 pager;

    /**
     * The parameter order matches bind's lookup order, so the first and third View arguments map
     * to topView and separator respectively.
     */
    public PagerLayoutBinding2(@NonNull ConstraintLayout rootView, @NonNull View view, @NonNull ImageView imageView, @NonNull View view2, @NonNull TextView textView, @NonNull ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.topView = view;
        this.image = imageView;
        this.separator = view2;
        this.title = textView;
        this.pager = viewPager2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PagerLayoutBinding2 inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static PagerLayoutBinding2 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // A true z with a null parent reaches viewGroup.addView and throws a NullPointerException,
        // so callers without a parent use the one-argument overload, which passes false.
        View inflate = layoutInflater.inflate(R.layout.p, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static PagerLayoutBinding2 bind(@NonNull View view) {
        // The chain checks the two plain Views, the ImageView, the TextView and the ViewPager2 in
        // that order. It stops at the first null and leaves id set to that child's id for the
        // message below.
        int id = R.id.k;
        View findChildViewById = ViewBindings.findChildViewById(view, id);
        if (findChildViewById != null) {
            id = R.id.n2;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.F4;
                View findChildViewById2 = ViewBindings.findChildViewById(view, id);
                if (findChildViewById2 != null) {
                    id = R.id.N6;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        id = R.id.w9;
                        ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, id);
                        if (viewPager2 != null) {
                            // The root is cast to ConstraintLayout, which holds only if this
                            // layout's top element is one.
                            return new PagerLayoutBinding2((ConstraintLayout) view, findChildViewById, imageView, findChildViewById2, textView, viewPager2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
