package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.ResizableImageView;

import e.o0_2;
import q2.b_2;
import q2.c_2;

/**
 * ViewBinding for layout {@code R.layout.S1}.
 */
public final class ResizableImageBinding2 implements b_2 {
    @o0_2
    public final  View root;

    @o0_2
    public final  ResizableImageView resizableImageView;

    @o0_2
    public final  TextView textView1;

    @o0_2
    public final  TextView textView2;

    public ResizableImageBinding2(
        @o0_2 View root,
        @o0_2 ResizableImageView resizableImageView,
        @o0_2 TextView textView1,
        @o0_2 TextView textView2
    ) {
        this.root = root;
        this.resizableImageView = resizableImageView;
        this.textView1 = textView1;
        this.textView2 = textView2;
    }

    @Override
    @o0_2
    public View getRoot() {
        return root;
    }

    @o0_2
    public static ResizableImageBinding2 inflate(
        @o0_2 LayoutInflater inflater,
        @o0_2 ViewGroup parent
    ) {
        // This layout is always inflated into a container, so parent is required and there is no
        // attach flag.
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // The two-argument inflate attaches the layout's views to parent and returns parent. The
        // binding's root is therefore the caller's container, and bind searches from it.
        inflater.inflate(R.layout.S1, parent);
        return bind(parent);
    }

    @o0_2
    public static ResizableImageBinding2 bind(@o0_2 View rootView) {
        int id;
        missingId: {
            id = R.id.Y1;
            ResizableImageView resizableImageView = (ResizableImageView) c_2.a(rootView, id);
            if (resizableImageView == null) {
                break missingId;
            }
            id = R.id.d6;
            TextView textView1 = (TextView) c_2.a(rootView, id);
            if (textView1 == null) {
                break missingId;
            }
            id = R.id.e8;
            TextView textView2 = (TextView) c_2.a(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            // rootView is stored uncast, because the root is whatever container the caller
            // supplied rather than a view from R.layout.S1.
            return new ResizableImageBinding2(rootView, resizableImageView, textView1, textView2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
