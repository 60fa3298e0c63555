package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.SmoothCheckBox;

import e.o0_2;
import e.q0_2;
import q2.b_2;
import q2.c_2;

/**
 * Binds a check box row in which rootView and container hold the same ConstraintLayout.
 */
public final class CheckBoxItemBinding implements b_2 {
  @o0_2
  public final ConstraintLayout rootView;

  @o0_2
  public final SmoothCheckBox checkBox;

  @o0_2
  public final TextView textView;

  @o0_2
  public final ConstraintLayout container;

  public CheckBoxItemBinding(@o0_2 ConstraintLayout rootView, @o0_2 SmoothCheckBox checkBox,
      @o0_2 TextView textView, @o0_2 ConstraintLayout container) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.textView = textView;
    this.container = container;
  }

  @Override
  @o0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static CheckBoxItemBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static CheckBoxItemBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the row is added at most once, by the step below. attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.N0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static CheckBoxItemBinding bind(@o0_2 View rootView) {
    int id;
    // The check box is looked up before the text view, so when both are absent the message names
    // the check box id.
    missingId: {
      id = R.id.t0;
      SmoothCheckBox checkBox = (SmoothCheckBox) c_2.a(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.i8;
      TextView textView = (TextView) c_2.a(rootView, id);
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
