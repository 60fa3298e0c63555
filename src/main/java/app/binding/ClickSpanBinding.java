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

import e.o0_2;
import e.q0_2;
import q2.b_2;
import q2.c_2;

/**
 * Holds the views of one inflated layout. The fields are final and non-null when built through
 * bind.
 */
public final class ClickSpanBinding implements b_2 {
  @o0_2
  public final ConstraintLayout root;

  @o0_2
  public final Button button;

  @o0_2
  public final FrameLayout frameLayout;

  @o0_2
  public final ClickSpanTextView spanText;

  @o0_2
  public final TextView titleText;

  @o0_2
  public final TextView subtitleText;

  /**
   * Stores the views unchecked, so only bind guarantees they belong together.
   */
  public ClickSpanBinding(@o0_2 ConstraintLayout rootView, @o0_2 Button button,
      @o0_2 FrameLayout frameLayout, @o0_2 ClickSpanTextView spanText,
      @o0_2 TextView titleText, @o0_2 TextView subtitleText) {
    this.root = rootView;
    this.button = button;
    this.frameLayout = frameLayout;
    this.spanText = spanText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @o0_2
  public ConstraintLayout getRoot() {
    return root;
  }

  @o0_2
  public static ClickSpanBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ClickSpanBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // The inflater would return the parent if attached here, so attaching is done by hand below
    // and bind receives the new root.
    View root = inflater.inflate(R.layout.i0, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ClickSpanBinding bind(@o0_2 View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.v;
      Button button = (Button) c_2.a(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.l1;
      FrameLayout frameLayout = (FrameLayout) c_2.a(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.c5;
      // A child with this id but a different class throws ClassCastException, which is not
      // reported as missing.
      ClickSpanTextView spanText = (ClickSpanTextView) c_2.a(rootView, id);
      if (spanText == null) {
        break missingId;
      }

      id = R.id.N5;
      TextView titleText = (TextView) c_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.i8;
      TextView subtitleText = (TextView) c_2.a(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast only after all the lookups succeed.
      return new ClickSpanBinding((ConstraintLayout) rootView, button, frameLayout, spanText,
          titleText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
