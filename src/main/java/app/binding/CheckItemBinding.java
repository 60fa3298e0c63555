/*
 * Holds typed references to a layout whose ConstraintLayout root contains a SmoothCheckBox and a
 * TextView. Both inflate overloads build the view tree and pass its root to bind. bind looks up
 * each child by id in a fixed order and creates the binding only when every lookup succeeds;
 * otherwise it throws, naming the first id that was not found.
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

/** ViewBinding for R.layout.H0 */
public final class CheckItemBinding implements ViewBinding {
  /**
   * getRoot returns this same instance; bind casts the inflated root to ConstraintLayout, so a
   * layout with another root type fails there with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SmoothCheckBox checkBox;

  @NonNull
  public final TextView label;

  public CheckItemBinding(@NonNull ConstraintLayout rootView, @NonNull SmoothCheckBox checkBox,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a non-null parent with attachToRoot false still lets the parent supply layout
    // params; attaching is then done separately below.
    View root = inflater.inflate(R.layout.H0, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.v3;
      // findChildViewById is generic, so a view of another class under this id fails with
      // ClassCastException at the assignment, not with the missing-view error.
      SmoothCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.x6;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new CheckItemBinding((ConstraintLayout) rootView, checkBox, label);
    }
    // After a break, id still holds the lookup that failed. For example, if v3 resolves but x6
    // does not, the message carries the resource name of R.id.x6.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
