/*
 * Gives typed handles for a LinearLayout tree that contains a ResizableImageView, a
 * NestedScrollView, a plain View and a MineToolbar. inflate produces an unattached tree,
 * optionally adds it to a parent, and delegates to bind. bind looks the four children up in order
 * and throws on the first one that is missing. The scroll view, divider and toolbar are found
 * through R.id.o4, R.id.F4 and R.id.R4, the same ids SettingsBinding looks up.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.MineToolbar;
import com.telriro.android.xiangmubangbang.view.ResizableImageView;

public final class MineHeaderBinding
    implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ResizableImageView headerImage;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View divider;

  @NonNull
  public final MineToolbar toolbar;

  /**
   * Fields are final and set once here, so a binding keeps pointing at the views found when it was
   * created.
   */
  public MineHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ResizableImageView headerImage, @NonNull NestedScrollView scrollView,
      @NonNull View divider, @NonNull MineToolbar toolbar) {
    this.rootView = rootView;
    this.headerImage = headerImage;
    this.scrollView = scrollView;
    this.divider = divider;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return MineHeaderBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static MineHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation makes root the layout's LinearLayout, which matches the cast in bind.
    View root = inflater.inflate(R.layout.o, parent, false);
    if (attachToParent) {
      // Throws here if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return MineHeaderBinding.bind(root);
  }

  @NonNull
  public static MineHeaderBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the error below names the first missing view.
    int id;
    // The order is headerImage, scrollView, divider, toolbar; the first null breaks out to the
    // throw.
    missingId: {
      id = R.id.r1;
      ResizableImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.o4;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.F4;
      // The lookup is typed as a plain View, so any view type carrying this id satisfies it.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.R4;
      MineToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only with all four views present; the cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new MineHeaderBinding((LinearLayout) rootView, headerImage, scrollView, divider,
          toolbar);
    }
    // Translates the id of the failing lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
