package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.R.ResourceIds;
import com.telriro.android.xiangmubangbang.view.SmartImageView;

/**
 * View binding for a layout whose root is a {@link FrameLayout}.
 * The root view is available through {@link #getRoot()}.
 */
public final class ImageCardBinding implements q2.b_2 {

    // root view (non-null)
    @e.o0_2
    public final FrameLayout rootFrame;

    @e.o0_2
    public final FrameLayout imageFrame;
    @e.o0_2
    public final SmartImageView smartImage;

    public ImageCardBinding(@e.o0_2 FrameLayout rootFrame, @e.o0_2 FrameLayout imageFrame, @e.o0_2 SmartImageView smartImage) {
        this.rootFrame = rootFrame;
        this.imageFrame = imageFrame;
        this.smartImage = smartImage;

    }

    @Override
    @e.o0_2
    public FrameLayout getRoot() {
        return rootFrame;
    }

    /**
     * Checks the inner frame first, then the image. The first null ends the chain, and its id is
     * reported.
     */
    @e.o0_2
    public static ImageCardBinding bind(@e.o0_2 View rootView2) {
        int id;
        id = ResourceIds.y1;
        FrameLayout imageFrame = q2.c_2.a(rootView2, id);
        if (imageFrame != null) {
            id = ResourceIds.M1;
            SmartImageView smartImage = q2.c_2.a(rootView2, id);
            if (smartImage != null) {
                // The root must be a FrameLayout. The cast runs only once both children are found.
                return new ImageCardBinding((FrameLayout) rootView2,
                    imageFrame, smartImage);
            }
        }
        // a required child view was not found; id holds the missing one
        String resourceName = rootView2.getResources().getResourceName(id);
        String missingId = "Missing required view with ID: ".concat(resourceName);
        RuntimeException nullPointerException = new NullPointerException(missingId);
        throw nullPointerException;
    }

    @e.o0_2
    public static ImageCardBinding inflate(@e.o0_2 LayoutInflater inflater) {
        return ImageCardBinding.inflateWithParent(inflater, null, false);
    }

    @e.o0_2
    public static ImageCardBinding inflateWithParent(@e.o0_2 LayoutInflater inflater, @e.q0_2 ViewGroup parentView, boolean attachToParent) {
        // Inflated unattached, with parentView so the root's layout attributes become
        // LayoutParams.
        View rootView = inflater.inflate(R.layout.g1, parentView, false);
        if (attachToParent) {
            // parentView must be non-null when attaching. The view is added before bind, so a bind
            // failure leaves it attached.
            parentView.addView(rootView);
        }
        ImageCardBinding viewBinding = bind(rootView);
        return viewBinding;
    }
}
