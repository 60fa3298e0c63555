/*
 * Wraps an inflated layout whose root is a FrameLayout and that contains one ResizableImageView.
 * inflate produces the root and passes it to bind. bind looks up the image view by ID and throws
 * if it is absent, so a binding made by bind always carries both views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.ResizableImageView;

public final class ImageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ResizableImageView imageView;

  public ImageBinding(@NonNull FrameLayout rootView, @NonNull ResizableImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so that the root view itself is returned; adding it to parent happens as
    // a separate step.
    View root = inflater.inflate(R.layout.B1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageBinding bind(@NonNull View rootView) {
    // With a single required child, one if replaces the labeled block used for longer lists, and a
    // missing view is still reported by its resource name.
    int id = R.id.B1;
    ResizableImageView imageView = ViewBindings.findChildViewById(rootView, id);
    if (imageView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the root to be a FrameLayout, or it throws ClassCastException.
    return new ImageBinding((FrameLayout) rootView, imageView);
  }
}
