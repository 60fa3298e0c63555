/*
 * Binds R.layout.i1, which has a LinearLayout root, to a TagFlowLayout, a label and a divider.
 * inflate creates the tree and passes its root to bind. bind requires the three children by ID and
 * then builds the instance. getRoot returns the root for placing on screen.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.flowlayout.TagFlowLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TagFlowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TagFlowLayout tagLayout;

  @NonNull
  public final TextView label;

  /**
   * Plain View because the R.id.y9 lookup is not cast, so any view class fits.
   */
  @NonNull
  public final View divider;

  public TagFlowBinding(@NonNull LinearLayout rootView, @NonNull TagFlowLayout tagLayout,
      @NonNull TextView label, @NonNull View divider) {
    this.root = rootView;
    this.tagLayout = tagLayout;
    this.label = label;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TagFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root stays unattached with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the root while a non-null parent still sets its
    // layout params.
    View root = inflater.inflate(R.layout.i1, parent, false);
    // A true flag with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagFlowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.f1;
      TagFlowLayout tagLayout = (TagFlowLayout) ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      // R.id.i8 is also required by ClickSpanBinding, ProfileFormBinding and
      // ResizableImageBinding, so renaming it affects all of them.
      id = R.id.i8;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.y9;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new TagFlowBinding((LinearLayout) rootView, tagLayout, label, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
