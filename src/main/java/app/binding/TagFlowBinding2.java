/*
 * Gives typed handles on a LinearLayout holding a TagFlowLayout and a title TextView. inflate
 * creates the tree detached, optionally attaches it, then delegates to bind. bind finds the tag
 * layout first and then the title, and throws naming whichever is missing first. The title id
 * R.id.i8 is also looked up by AgreementBinding and ImagePairBinding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.flowlayout.TagFlowLayout;

public final class TagFlowBinding2
    implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TagFlowLayout tagLayout;

  @NonNull
  public final TextView titleText;

  public TagFlowBinding2(@NonNull LinearLayout rootView, @NonNull TagFlowLayout tagLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.tagLayout = tagLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagFlowBinding2 inflate(@NonNull LayoutInflater inflater) {
    return TagFlowBinding2.inflate(inflater, null, false);
  }

  @NonNull
  public static TagFlowBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation makes root the LinearLayout itself, matching the cast in bind.
    View root = inflater.inflate(R.layout.o1, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return TagFlowBinding2.bind(root);
  }

  @NonNull
  public static TagFlowBinding2 bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the error below names the first missing view.
    int id;
    missingId: {
      id = R.id.f1;
      TagFlowLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.i8;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Both children were found; the cast throws ClassCastException for a root that is not a
      // LinearLayout.
      return new TagFlowBinding2((LinearLayout) rootView, tagLayout, titleText);
    }
    // Reports the resource name of the failing id, for example the name of R.id.f1 when the tag
    // layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
