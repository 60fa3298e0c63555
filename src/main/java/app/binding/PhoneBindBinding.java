/*
 * Gives typed access to the views of a layout whose root is a LinearLayout, including two custom
 * view types from the app's view package. The inflate overloads create the root and pass it to
 * bind, which checks eleven child IDs in a fixed order. All of them must be present; otherwise
 * bind throws NullPointerException with the resource name of the first one missing. Instances only
 * store references and add no behavior of their own.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.MineToolbar;
import com.telriro.android.xiangmubangbang.view.PhoneEditText;

public final class PhoneBindBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final PhoneEditText phoneEdit;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Held as a plain View, so any view type with this ID is accepted. The same goes for the two
   * divider fields.
   */
  @NonNull
  public final View contentView;

  @NonNull
  public final MineToolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  public PhoneBindBinding(@NonNull LinearLayout rootView, @NonNull Button confirmButton,
      @NonNull EditText codeEdit, @NonNull PhoneEditText phoneEdit,
      @NonNull NestedScrollView scrollView, @NonNull View contentView,
      @NonNull MineToolbar toolbar, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView hintText,
      @NonNull View dividerTop, @NonNull View dividerBottom) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.codeEdit = codeEdit;
    this.phoneEdit = phoneEdit;
    this.scrollView = scrollView;
    this.contentView = contentView;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it shapes the root's layout params, but the view is attached only by
    // addView below. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.Z, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneBindBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // DialogConfirmBinding uses this same ID for its button. The search is limited to this root,
      // so each layout finds its own view.
      id = R.id.w;
      Button confirmButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.I0;
      EditText codeEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.Q0;
      // This cast to PhoneEditText, like the later MineToolbar cast, throws ClassCastException if
      // the view with this ID has some other class.
      PhoneEditText phoneEdit = (PhoneEditText) ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.o4;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.F4;
      // No cast is needed here because the field type is View, but a null result still counts as
      // missing.
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.R4;
      MineToolbar toolbar = (MineToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.a6;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.S6;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.i8;
      TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.f9;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.g9;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      // Reached only after all eleven views are found; the root itself must be a LinearLayout.
      return new PhoneBindBinding((LinearLayout) rootView, confirmButton, codeEdit, phoneEdit,
          scrollView, contentView, toolbar, titleText, subtitleText, hintText, dividerTop,
          dividerBottom);
    }
    // The reported name belongs to the last ID tried, which is the first missing view in the order
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
