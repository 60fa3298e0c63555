package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telriro.android.xiangmubangbang.R;

import e.o0_2;
import e.q0_2;
import q2.b_2;

/**
 * Binding whose layout root is itself the only view, so no child lookups are needed.
 */
public final class TextViewBinding implements b_2 {
  @o0_2
  public final TextView rootView;

  public TextViewBinding(@o0_2 TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @o0_2
  public TextView getRoot() {
    return rootView;
  }

  @o0_2
  public static TextViewBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static TextViewBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.n1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static TextViewBinding bind(@o0_2 View rootView) {
    // With no lookups to fail, a null root is the only missing-view case, and it is reported
    // directly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    return new TextViewBinding((TextView) rootView);
  }
}
