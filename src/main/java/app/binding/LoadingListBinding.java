/*
 * Binds a list screen: a LinearLayout root holding an inner LinearLayout, a ProgressBar, a
 * RecyclerView, an ImageView and a TextView, inflated from R.layout.e0. inflate produces the tree
 * and defers to bind. bind fetches the five children by id in a fixed order, casting each to its
 * expected widget type. It then either builds the binding from all of them or throws a
 * NullPointerException naming the first id it did not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.android.xiangmubangbang.R;

public final class LoadingListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final TextView textView21;

  public LoadingListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout4, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull ImageView imageView7,
      @NonNull TextView textView21) {
    this.rootView = rootView;
    this.linearLayout4 = linearLayout4;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.imageView7 = imageView7;
    this.textView21 = textView21;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; the caller adds getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here regardless of attachToParent; attaching happens in the next step
    // through addView, which throws NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.e0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each cast below throws ClassCastException if a view with that id exists but has another
      // type. That is a separate failure from the missing-view path.
      id = R.id.e3;
      LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.l3;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.m4;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.p5;
      ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      // textView21 here is a plain TextView, while ToolbarListBinding's leftTabText (bound from its
      // local textView21) is an AnimationTextView.
      id = R.id.W5;
      TextView textView21 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null views, so every field of the binding
      // is set.
      return new LoadingListBinding((LinearLayout) rootView, linearLayout4, progressBar,
          recyclerView, imageView7, textView21);
    }
    // For example, if R.id.e3, l3 and m4 resolve but R.id.p5 does not, id equals R.id.p5 at this
    // point, and its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
