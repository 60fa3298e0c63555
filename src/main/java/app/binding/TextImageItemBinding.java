package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telriro.android.xiangmubangbang.R;

/**
 * Binds layout d1, a LinearLayout row holding one TextView and one ImageView; both are required.
 */
public final class TextImageItemBinding implements q2.b_2 {
  @e.o0_2
  public final LinearLayout rootView;

  @e.o0_2
  public final TextView textView4;

  @e.o0_2
  public final ImageView imageView9;

  public TextImageItemBinding(@e.o0_2 LinearLayout rootView,
      @e.o0_2 TextView textView4, @e.o0_2 ImageView imageView9) {
    this.rootView = rootView;
    this.textView4 = textView4;
    this.imageView9 = imageView9;
  }

  @Override
  @e.o0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @e.o0_2
  public static TextImageItemBinding inflate(@e.o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @e.o0_2
  public static TextImageItemBinding inflate(@e.o0_2 LayoutInflater inflater,
      @e.q0_2 ViewGroup parent, boolean attachToParent) {
    // The row is inflated against the parent for layout params but added only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.d1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @e.o0_2
  public static TextImageItemBinding bind(@e.o0_2 View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.Id.N5;
      TextView textView4 = (TextView) q2.c_2.a(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.Id.T5;
      ImageView imageView9 = (ImageView) q2.c_2.a(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      return new TextImageItemBinding((LinearLayout) rootView, textView4, imageView9);
    }
    // Reached only through a break, so id holds the identifier of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
