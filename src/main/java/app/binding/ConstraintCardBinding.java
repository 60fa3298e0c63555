package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telriro.android.xiangmubangbang.R;

/**
 * Binds layout D1, whose root is a ConstraintLayout rather than the LinearLayout used by the
 * sibling bindings. Two images and two text views are required.
 */
public final class ConstraintCardBinding implements q2.b_2 {
  @e.o0_2
  public final ConstraintLayout rootView;

  @e.o0_2
  public final ImageView imageView;

  @e.o0_2
  public final ImageView imageView3;

  @e.o0_2
  public final TextView textView12;

  @e.o0_2
  public final TextView textView13;

  public ConstraintCardBinding(@e.o0_2 ConstraintLayout rootView,
      @e.o0_2 ImageView imageView, @e.o0_2 ImageView imageView3,
      @e.o0_2 TextView textView12, @e.o0_2 TextView textView13) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageView3 = imageView3;
    this.textView12 = textView12;
    this.textView13 = textView13;
  }

  @Override
  @e.o0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @e.o0_2
  public static ConstraintCardBinding inflate(@e.o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @e.o0_2
  public static ConstraintCardBinding inflate(@e.o0_2 LayoutInflater inflater,
      @e.q0_2 ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. A true attachToParent with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.D1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @e.o0_2
  public static ConstraintCardBinding bind(@e.o0_2 View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.Id.w1;
      ImageView imageView = (ImageView) q2.c_2.a(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.Id.D1;
      ImageView imageView3 = (ImageView) q2.c_2.a(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.Id.k6;
      TextView textView12 = (TextView) q2.c_2.a(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.Id.o8;
      TextView textView13 = (TextView) q2.c_2.a(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      // A ConstraintLayout root is expected; any other root type throws ClassCastException.
      return new ConstraintCardBinding((ConstraintLayout) rootView, imageView, imageView3, textView12,
          textView13);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
