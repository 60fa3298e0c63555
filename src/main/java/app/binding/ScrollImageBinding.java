/*
 * Collects five views of a LinearLayout-rooted layout: an ImageView, a NoScrollRecyclerView, a
 * NestedScrollView, a plain View and a TextView. The inflate overloads build the tree and pass it
 * to bind. bind resolves the children one after another in field order and constructs the binding
 * only once every lookup has succeeded. The first failed lookup stops the chain and becomes a
 * NullPointerException naming that view's resource.
 */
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollImageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final NoScrollRecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Typed only as View, so bind accepts any view class under this id without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView textView;

  public ScrollImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull NoScrollRecyclerView recyclerView, @NonNull NestedScrollView scrollView,
      @NonNull View divider, @NonNull TextView textView) {
    this.rootView = rootView;
    this.icon = imageView;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.divider = divider;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only, and addView attaches when asked. A null parent with
    // attachToParent true therefore throws there.
    View root = inflater.inflate(R.layout.N, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.y1;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.A3;
      // The cast throws ClassCastException if the view under this id is of another class. That
      // error is reported differently from a missing view.
      NoScrollRecyclerView recyclerView = (NoScrollRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.o4;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.F4;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.i8;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ScrollImageBinding((LinearLayout) rootView, imageView, recyclerView, scrollView,
          divider, textView);
    }
    // If the ImageView and NoScrollRecyclerView were found but R.id.o4 was not, id still holds
    // R.id.o4 here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
