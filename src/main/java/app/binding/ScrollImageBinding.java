package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.NoScrollRecyclerView;

import e.o0_2;
import e.q0_2;
import q2.b_2;
import q2.c_2;

/**
 * Holds six views of a scrolling layout. All are required, so bind never returns a partly filled
 * binding.
 */
public final class ScrollImageBinding implements b_2 {
  @o0_2
  public final LinearLayout rootView;

  @o0_2
  public final ImageView imageView;

  @o0_2
  public final NoScrollRecyclerView recyclerView;

  @o0_2
  public final NestedScrollView scrollView;

  @o0_2
  public final View divider;

  @o0_2
  public final TextView textView;

  public ScrollImageBinding(@o0_2 LinearLayout rootView, @o0_2 ImageView imageView,
      @o0_2 NoScrollRecyclerView recyclerView, @o0_2 NestedScrollView scrollView,
      @o0_2 View divider, @o0_2 TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.divider = divider;
    this.textView = textView;
  }

  @Override
  @o0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static ScrollImageBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ScrollImageBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the view is added at most once. With attachToParent true, a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.N, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ScrollImageBinding bind(@o0_2 View rootView) {
    int id;
    // Five lookups run in order. A null at any step breaks out with id naming that view, and the
    // later lookups are not tried.
    missingId: {
      id = R.id.y1;
      ImageView imageView = (ImageView) c_2.a(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.A3;
      NoScrollRecyclerView recyclerView = (NoScrollRecyclerView) c_2.a(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.o4;
      NestedScrollView scrollView = (NestedScrollView) c_2.a(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.F4;
      // Kept as a plain View with no cast, so the concrete type of this view is not fixed.
      View divider = c_2.a(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.i8;
      TextView textView = (TextView) c_2.a(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a LinearLayout.
      return new ScrollImageBinding((LinearLayout) rootView, imageView, recyclerView, scrollView,
          divider, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
