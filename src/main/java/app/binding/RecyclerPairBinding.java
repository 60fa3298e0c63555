/*
 * Binds a layout whose ConstraintLayout root holds a frame container, two NoScrollRecyclerViews, a
 * text view and an overlay view. The inflate overloads inflate the layout and pass its root to
 * bind. bind looks up the five children in a fixed order and constructs the binding only if all
 * are found. Otherwise it throws a NullPointerException naming the first missing ID. The two
 * recyclers are looked up by different IDs and stored in separate fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.NoScrollRecyclerView;

public final class RecyclerPairBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final NoScrollRecyclerView firstRecycler;

  @NonNull
  public final NoScrollRecyclerView secondRecycler;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final View overlayView;

  public RecyclerPairBinding(@NonNull ConstraintLayout root,
      @NonNull FrameLayout containerLayout, @NonNull NoScrollRecyclerView firstRecycler,
      @NonNull NoScrollRecyclerView secondRecycler, @NonNull TextView emptyText,
      @NonNull View overlayView) {
    this.root = root;
    this.containerLayout = containerLayout;
    this.firstRecycler = firstRecycler;
    this.secondRecycler = secondRecycler;
    this.emptyText = emptyText;
    this.overlayView = overlayView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RecyclerPairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the result is the layout root itself; a non-null parent
    // only provides layout parameters here.
    View root = inflater.inflate(R.layout.x0, parent, false);
    if (attachToParent) {
      // Needs a non-null parent, because attachToParent true with a null parent fails on this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerPairBinding bind(@NonNull View rootView) {
    // Look up each child; the first one missing is reported by its ID.
    int id;
    // Each step records its ID before searching, so a break carries the first absent child to the
    // exception below; the later children are not searched.
    missingId: {
      id = R.id.l1;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.E3;
      NoScrollRecyclerView firstRecycler = ViewBindings.findChildViewById(rootView, id);
      if (firstRecycler == null) {
        break missingId;
      }

      id = R.id.H3;
      NoScrollRecyclerView secondRecycler = ViewBindings.findChildViewById(rootView, id);
      if (secondRecycler == null) {
        break missingId;
      }

      id = R.id.i8;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.e9;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      // All five children were found; the cast still requires the view passed to bind to be a
      // ConstraintLayout.
      return new RecyclerPairBinding((ConstraintLayout) rootView, containerLayout, firstRecycler,
          secondRecycler, emptyText, overlayView);
    }
    // The resource name, not the raw integer, goes into the message, so the failure names the
    // layout's missing ID directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
