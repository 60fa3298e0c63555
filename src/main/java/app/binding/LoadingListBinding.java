package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telriro.android.xiangmubangbang.R;

/**
 * Binds layout e0: a nested LinearLayout, a ProgressBar, a RecyclerView, an ImageView and a
 * TextView, all required.
 */
public final class LoadingListBinding implements q2.b_2 {
  @e.o0_2
  public final LinearLayout rootView;

  @e.o0_2
  public final LinearLayout linearLayout4;

  @e.o0_2
  public final ProgressBar progressBar;

  @e.o0_2
  public final RecyclerView recyclerView;

  @e.o0_2
  public final ImageView imageView7;

  @e.o0_2
  public final TextView textView21;

  public LoadingListBinding(@e.o0_2 LinearLayout rootView,
      @e.o0_2 LinearLayout linearLayout4, @e.o0_2 ProgressBar progressBar,
      @e.o0_2 RecyclerView recyclerView, @e.o0_2 ImageView imageView7,
      @e.o0_2 TextView textView21) {
    this.rootView = rootView;
    this.linearLayout4 = linearLayout4;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.imageView7 = imageView7;
    this.textView21 = textView21;
  }

  @Override
  @e.o0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @e.o0_2
  public static LoadingListBinding inflate(@e.o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @e.o0_2
  public static LoadingListBinding inflate(@e.o0_2 LayoutInflater inflater,
      @e.q0_2 ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params without attaching. With attachToParent true the
    // parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.e0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @e.o0_2
  public static LoadingListBinding bind(@e.o0_2 View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.Id.e3;
      LinearLayout linearLayout4 = (LinearLayout) q2.c_2.a(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.Id.l3;
      ProgressBar progressBar = (ProgressBar) q2.c_2.a(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // This list uses id m4, not the A3 id of the other list bindings, so the two ids cannot be
      // swapped between layouts.
      id = R.Id.m4;
      RecyclerView recyclerView = (RecyclerView) q2.c_2.a(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.Id.p5;
      ImageView imageView7 = (ImageView) q2.c_2.a(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      // textView21 here is a plain TextView, while ToolbarListBinding's field of the same name is
      // an AnimationTextView.
      id = R.Id.W5;
      TextView textView21 = (TextView) q2.c_2.a(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      return new LoadingListBinding((LinearLayout) rootView, linearLayout4, progressBar,
          recyclerView, imageView7, textView21);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
