/*
 * Wraps an inflated list-item layout whose root is a ConstraintLayout holding a SmoothCheckBox and
 * a TextView, so callers reach those views through fields instead of repeated lookups. Both
 * inflate overloads create the view tree and hand it to bind. bind resolves each required child by
 * id and builds the binding. Callers that already own a view tree can call bind directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.SmoothCheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CheckBoxItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SmoothCheckBox checkBox;

  @NonNull
  public final TextView label;

  /**
   * Refers to the same object as rootView, because bind passes the root for both constructor
   * arguments.
   */
  @NonNull
  public final ConstraintLayout container;

  public CheckBoxItemBinding(@NonNull ConstraintLayout rootView, @NonNull SmoothCheckBox checkBox,
      @NonNull TextView textView, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.label = textView;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckBoxItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckBoxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params for the root, and
    // attaching is left to the next step. parent must therefore be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.N0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckBoxItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.t0;
      SmoothCheckBox checkBox = (SmoothCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.i8;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root layout is also exposed as the container view.
      ConstraintLayout container = (ConstraintLayout) rootView;
      return new CheckBoxItemBinding(container, checkBox, textView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
