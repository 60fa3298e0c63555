/*
 * Binds layout R.layout.T: a LinearLayout root with an EditText, two TagFlowLayouts, three
 * ImageViews, a ConstraintLayout, a NestedScrollView, a plain View and two TextViews. inflate
 * creates the tree and hands it to bind, which can also be used on its own for an existing tree.
 * bind checks eleven ids in a fixed order and leaves the labeled block on the first null lookup,
 * throwing a NullPointerException with that id's resource name. Otherwise it passes the eleven
 * views plus the root to the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.flowlayout.TagFlowLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for layout {@code R.layout.T}.
 */
public final class TagSearchBinding implements ViewBinding {
    @NonNull
    public final  LinearLayout root;

    /**
     * Filled from the EditText found under R.id.W0, held in bind by a local named textView1.
     */
    @NonNull
    public final  EditText editText;

    /**
     * tagFlowLayout1 comes from R.id.g1 and tagFlowLayout2 from R.id.h1, matched only by argument
     * position.
     */
    @NonNull
    public final TagFlowLayout tagFlowLayout1;

    @NonNull
    public final TagFlowLayout tagFlowLayout2;

    /**
     * imageView1, imageView2 and imageView3 come from R.id.o1, R.id.y1 and R.id.z1, in that order.
     */
    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView3;

    /**
     * Filled from R.id.h4, held in bind by a local named container.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Stored without a cast, so any view with id R.id.F4 fills it; the same id fills the view
     * field of MineFragmentBinding7.
     */
    @NonNull
    public final View view;

    /**
     * textView1 receives the lookup of R.id.z7 and textView2 that of R.id.A7. In bind those locals
     * are named textView2 and textView3, so the names are offset by one.
     */
    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    public TagSearchBinding(
            @NonNull LinearLayout root,
            @NonNull EditText editText,
            @NonNull TagFlowLayout tagFlowLayout1,
            @NonNull TagFlowLayout tagFlowLayout2,
            @NonNull ImageView imageView1,
            @NonNull ImageView imageView2,
            @NonNull ImageView imageView3,
            @NonNull ConstraintLayout constraintLayout,
            @NonNull NestedScrollView scrollView,
            @NonNull View view,
            @NonNull TextView textView1,
            @NonNull TextView textView2
    ) {
        this.root = root;
        this.editText = editText;
        this.tagFlowLayout1 = tagFlowLayout1;
        this.tagFlowLayout2 = tagFlowLayout2;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.constraintLayout = constraintLayout;
        this.scrollView = scrollView;
        this.view = view;
        this.textView1 = textView1;
        this.textView2 = textView2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static TagSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TagSearchBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Attach is forced false so inflate returns the layout's LinearLayout root, which bind can
        // cast; addView attaches it afterwards if asked.
        View root = inflater.inflate(R.layout.T, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TagSearchBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before searching. With R.id.W0 through R.id.o4 present but R.id.F4
        // absent, the break leaves id at R.id.F4, and the remaining two ids are never searched.
        missingId: {
            id = R.id.W0;
            EditText textView1 = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }
            id = R.id.g1;
            TagFlowLayout flowLayout1 = (TagFlowLayout) ViewBindings.findChildViewById(rootView, id);
            if (flowLayout1 == null) {
                break missingId;
            }
            id = R.id.h1;
            TagFlowLayout flowLayout2 = (TagFlowLayout) ViewBindings.findChildViewById(rootView, id);
            if (flowLayout2 == null) {
                break missingId;
            }
            id = R.id.o1;
            ImageView imageView1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView1 == null) {
                break missingId;
            }
            id = R.id.y1;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }
            id = R.id.z1;
            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }
            id = R.id.h4;
            ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.o4;
            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.F4;
            View View = ViewBindings.findChildViewById(rootView, id);
            if (View == null) {
                break missingId;
            }
            id = R.id.z7;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }
            id = R.id.A7;
            TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            // Arguments are positional: the three ImageViews, the two TagFlowLayouts and the two
            // TextViews share types. Swapping any of them here would still compile and bind the
            // wrong views.
            return new TagSearchBinding((LinearLayout) rootView, textView1, flowLayout1, flowLayout2,
                    imageView1, imageView2, imageView3, container, scrollView, View, textView2, textView3);
        }
        // Reached only through a break out of missingId; id holds the first lookup that returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
