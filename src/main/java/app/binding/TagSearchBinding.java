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

import e.o0_2;
import e.q0_2;
import q2.b_2;
import q2.c_2;

/**
 * ViewBinding for layout {@code R.layout.T}.
 */
public final class TagSearchBinding implements b_2 {
    @o0_2
    public final  LinearLayout root;

    @o0_2
    public final  EditText editText;

    @o0_2
    public final TagFlowLayout tagFlowLayout1;

    @o0_2
    public final TagFlowLayout tagFlowLayout2;

    @o0_2
    public final ImageView imageView1;

    @o0_2
    public final ImageView imageView2;

    @o0_2
    public final ImageView imageView3;

    @o0_2
    public final ConstraintLayout constraintLayout;

    @o0_2
    public final NestedScrollView scrollView;

    @o0_2
    public final View view;

    @o0_2
    public final TextView textView1;

    @o0_2
    public final TextView textView2;

    public TagSearchBinding(
            @o0_2 LinearLayout root,
            @o0_2 EditText editText,
            @o0_2 TagFlowLayout tagFlowLayout1,
            @o0_2 TagFlowLayout tagFlowLayout2,
            @o0_2 ImageView imageView1,
            @o0_2 ImageView imageView2,
            @o0_2 ImageView imageView3,
            @o0_2 ConstraintLayout constraintLayout,
            @o0_2 NestedScrollView scrollView,
            @o0_2 View view,
            @o0_2 TextView textView1,
            @o0_2 TextView textView2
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
    @o0_2
    public LinearLayout getRoot() {
        return root;
    }

    @o0_2
    public static TagSearchBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0_2
    public static TagSearchBinding inflate(
            @o0_2 LayoutInflater inflater,
            @q0_2 ViewGroup parent,
            boolean attachToParent
    ) {
        // The root receives parent's layout params without being attached. It is added only when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.T, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0_2
    public static TagSearchBinding bind(@o0_2 View rootView) {
        int id;
        // id follows the lookup in progress, so the exception after this block names the first of
        // the eleven required views found missing.
        missingId: {
            id = R.id.W0;
            // The EditText under W0 is held in a local named textView1 and ends up in the editText
            // field. Local names in this method do not match the field names.
            EditText textView1 = (EditText) c_2.a(rootView, id);
            if (textView1 == null) {
                break missingId;
            }
            id = R.id.g1;
            TagFlowLayout flowLayout1 = (TagFlowLayout) c_2.a(rootView, id);
            if (flowLayout1 == null) {
                break missingId;
            }
            id = R.id.h1;
            TagFlowLayout flowLayout2 = (TagFlowLayout) c_2.a(rootView, id);
            if (flowLayout2 == null) {
                break missingId;
            }
            id = R.id.o1;
            ImageView imageView1 = (ImageView) c_2.a(rootView, id);
            if (imageView1 == null) {
                break missingId;
            }
            id = R.id.y1;
            ImageView imageView2 = (ImageView) c_2.a(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }
            id = R.id.z1;
            ImageView imageView3 = (ImageView) c_2.a(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }
            id = R.id.h4;
            ConstraintLayout container = (ConstraintLayout) c_2.a(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.o4;
            NestedScrollView scrollView = (NestedScrollView) c_2.a(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            // F4 is looked up without a cast, so any view class there satisfies the view field.
            id = R.id.F4;
            View View = c_2.a(rootView, id);
            if (View == null) {
                break missingId;
            }
            // The locals textView2 and textView3 are passed as the fields textView1 and textView2
            // respectively.
            id = R.id.z7;
            TextView textView2 = (TextView) c_2.a(rootView, id);
            if (textView2 == null) {
                break missingId;
            }
            id = R.id.A7;
            TextView textView3 = (TextView) c_2.a(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            // Arguments are positional. Three ImageViews and two TagFlowLayouts share types, so a
            // swap compiles and binds the wrong views. The root cast throws ClassCastException
            // unless the root is a LinearLayout.
            return new TagSearchBinding((LinearLayout) rootView, textView1, flowLayout1, flowLayout2,
                    imageView1, imageView2, imageView3, container, scrollView, View, textView2, textView3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
