/*
 * Binds one layout whose LinearLayout root holds an icon, a scroll view, a SplitEditText, a
 * divider and three text views. Either inflate overload inflates the layout and passes its root to
 * bind, which finds each child by ID in declaration order. A missing child stops the lookup and
 * raises a NullPointerException that names it. Otherwise the binding is built with all seven
 * children plus the root, and those references are fixed for the life of the instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.king.view.splitedittext.SplitEditText;
import com.telriro.android.xiangmubangbang.R;

public final class EditNoteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SplitEditText editText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView countText;

  public EditNoteBinding(@NonNull LinearLayout root, @NonNull ImageView iconImage,
      @NonNull NestedScrollView scrollView, @NonNull SplitEditText editText,
      @NonNull View divider, @NonNull TextView titleText, @NonNull TextView hintText,
      @NonNull TextView countText) {
    this.root = root;
    this.iconImage = iconImage;
    this.scrollView = scrollView;
    this.editText = editText;
    this.divider = divider;
    this.titleText = titleText;
    this.hintText = hintText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static EditNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a root that has no container yet; it is equivalent to passing a null
    // parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root instead of the parent, which
    // bind needs because it casts that root to LinearLayout.
    View root = inflater.inflate(R.layout.w, parent, false);
    if (attachToParent) {
      // This step requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditNoteBinding bind(@NonNull View rootView) {
    // Look up each child; the first one missing is reported by its ID.
    int id;
    // The labeled block lets every lookup share one failure path: a break skips the constructor
    // call and falls through to the exception below, with id still set to the view that failed.
    missingId: {
      id = R.id.y1;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.o4;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.y4;
      // The SplitEditText is found the same way as the plain views; the lookup only returns it,
      // and nothing in bind configures it.
      SplitEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.F4;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.x6;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.d8;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.i8;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // Runs only when all seven lookups succeed. The root must be a LinearLayout, or this cast
      // throws.
      return new EditNoteBinding((LinearLayout) rootView, iconImage, scrollView, editText, divider,
          titleText, hintText, countText);
    }
    // For example, if the icon and scroll view are found but the edit text is not, id still holds
    // the edit text's ID, and that resource name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
