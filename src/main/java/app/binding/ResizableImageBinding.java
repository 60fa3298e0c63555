package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.ResizableImageView;

import e.o0_2;
import e.q0_2;
import q2.b_2;
import q2.c_2;

/**
 * Holds the views of one inflated layout, all non-null when built through bind.
 */
public final class ResizableImageBinding implements b_2 {
  @o0_2
  public final ConstraintLayout root;

  @o0_2
  public final ResizableImageView image;

  @o0_2
  public final TextView firstText;

  @o0_2
  public final TextView secondText;

  @o0_2
  public final TextView thirdText;

  @o0_2
  public final View divider;

  /**
   * There is no validation here. The caller supplies views that bind would otherwise have checked.
   */
  public ResizableImageBinding(@o0_2 ConstraintLayout rootView,
      @o0_2 ResizableImageView image, @o0_2 TextView firstText, @o0_2 TextView secondText,
      @o0_2 TextView thirdText, @o0_2 View divider) {
    this.root = rootView;
    this.image = image;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.divider = divider;
  }

  @Override
  @o0_2
  public ConstraintLayout getRoot() {
    return root;
  }

  @o0_2
  public static ResizableImageBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ResizableImageBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root. The parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.I0, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ResizableImageBinding bind(@o0_2 View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.Z1;
      ResizableImageView image = (ResizableImageView) c_2.a(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.B6;
      TextView firstText = (TextView) c_2.a(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.W7;
      TextView secondText = (TextView) c_2.a(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.i8;
      TextView thirdText = (TextView) c_2.a(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.e9;
      // This child is kept as a plain View, so any widget class with this id is accepted without a
      // cast.
      View divider = c_2.a(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root cast comes last. A root of another type throws ClassCastException, not the
      // missing-view error.
      return new ResizableImageBinding((ConstraintLayout) rootView, image, firstText, secondText,
          thirdText, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
