/*
 * Builds typed references to one inflated layout: inflate creates the view tree from R.layout.i0
 * and passes its root to bind. bind finds five required children by ID and hands them, with the
 * root, to the constructor. The resulting object keeps each view in a final public field, and
 * getRoot returns the ConstraintLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.ClickSpanTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ClickSpanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button button;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ClickSpanTextView spanText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Stores the views exactly as given. Only bind checks that each argument is non-null and of the
   * declared type, so a direct caller must keep that order and nullness itself.
   */
  public ClickSpanBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull FrameLayout frameLayout, @NonNull ClickSpanTextView spanText,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.root = rootView;
    this.button = button;
    this.frameLayout = frameLayout;
    this.spanText = spanText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ClickSpanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClickSpanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the parent supply layout params while
    // the root itself is returned. A true flag here would return the parent, and bind would then
    // treat the parent as the root.
    View root = inflater.inflate(R.layout.i0, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClickSpanBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.v;
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.l1;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.c5;
      ClickSpanTextView spanText = (ClickSpanTextView) ViewBindings.findChildViewById(rootView, id);
      if (spanText == null) {
        break missingId;
      }

      id = R.id.N5;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.i8;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root passed in is not a ConstraintLayout, even
      // if all five children were found.
      return new ClickSpanBinding((ConstraintLayout) rootView, button, frameLayout, spanText,
          titleText, subtitleText);
    }
    // id still holds the ID that failed the lookup, and getResourceName turns it into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
