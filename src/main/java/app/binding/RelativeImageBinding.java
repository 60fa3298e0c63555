package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.ResizableImageView;

import e.o0_2;
import e.q0_2;
import q2.b_2;
import q2.c_2;

/**
 * Holds the views of one inflated layout, each non-null when built through bind.
 */
public final class RelativeImageBinding implements b_2 {
  @o0_2
  public final RelativeLayout root;

  @o0_2
  public final ImageView icon;

  @o0_2
  public final ResizableImageView photo;

  @o0_2
  public final TextView firstText;

  @o0_2
  public final TextView secondText;

  @o0_2
  public final TextView thirdText;

  /**
   * References are stored as given. Only bind checks that they exist.
   */
  public RelativeImageBinding(@o0_2 RelativeLayout rootView, @o0_2 ImageView icon,
      @o0_2 ResizableImageView photo, @o0_2 TextView firstText,
      @o0_2 TextView secondText, @o0_2 TextView thirdText) {
    this.root = rootView;
    this.icon = icon;
    this.photo = photo;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @o0_2
  public RelativeLayout getRoot() {
    return root;
  }

  @o0_2
  public static RelativeImageBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static RelativeImageBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Attaching here would make the inflater return the parent, so the root is added by hand
    // below. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.I1, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static RelativeImageBinding bind(@o0_2 View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.b2;
      ImageView icon = (ImageView) c_2.a(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.d2;
      // A view with this id of another class throws ClassCastException instead of the missing-view
      // error.
      ResizableImageView photo = (ResizableImageView) c_2.a(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.J6;
      TextView firstText = (TextView) c_2.a(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.p7;
      TextView secondText = (TextView) c_2.a(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.q7;
      TextView thirdText = (TextView) c_2.a(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // The root cast happens only after all five children are found. A root of another type
      // throws ClassCastException.
      return new RelativeImageBinding((RelativeLayout) rootView, icon, photo, firstText, secondText,
          thirdText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
