/*
 * Binds a screen holding a MineToolbar, two AnimationTextView controls, a SmartRefreshLayout, a
 * RecyclerView and two plain Views under a LinearLayout root from R.layout.E. inflate builds the
 * tree and bind fetches the seven children by id in constructor order. The binding is constructed
 * only after all seven are found. Otherwise the id of the first absent view is turned into a
 * resource name and thrown in a NullPointerException. Several of these ids (A3, M3, F4, R4) are
 * the same constants that other bindings in this package look up.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.AnimationTextView;
import com.telriro.android.xiangmubangbang.view.MineToolbar;

public final class ToolbarListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Typed as View and bound without a cast from R.id.F4, through the forbiddenView parameter.
   */
  @NonNull
  public final View overlayView;

  @NonNull
  public final MineToolbar toolbar;

  /**
   * Receives the constructor's textView21 parameter, found under R.id.b8; rightTabText receives
   * textView22, found under R.id.p8.
   */
  @NonNull
  public final AnimationTextView leftTabText;

  @NonNull
  public final AnimationTextView rightTabText;

  /**
   * Bound from R.id.x9 without a cast, so any view type with that id satisfies the lookup.
   */
  @NonNull
  public final View view;

  /**
   * Both AnimationTextView parameters have the same type, so the compiler cannot catch them being
   * swapped; bind passes the R.id.b8 view first.
   */
  public ToolbarListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull View forbiddenView, @NonNull MineToolbar mineToolbar,
      @NonNull AnimationTextView textView21, @NonNull AnimationTextView textView22,
      @NonNull View view) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = smartRefreshLayout;
    this.overlayView = forbiddenView;
    this.toolbar = mineToolbar;
    this.leftTabText = textView21;
    this.rightTabText = textView22;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same detached-inflate pattern as the other bindings: the parent gives layout params only,
    // and attaching with attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.E, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.A3;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.M3;
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.F4;
      View forbiddenView = ViewBindings.findChildViewById(rootView, id);
      if (forbiddenView == null) {
        break missingId;
      }

      id = R.id.R4;
      MineToolbar mineToolbar = (MineToolbar) ViewBindings.findChildViewById(rootView, id);
      if (mineToolbar == null) {
        break missingId;
      }

      id = R.id.b8;
      // The cast to AnimationTextView throws ClassCastException if the view under R.id.b8 is a
      // plain TextView or some other type.
      AnimationTextView textView21 = (AnimationTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.p8;
      AnimationTextView textView22 = (AnimationTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.x9;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root cast requires a LinearLayout.
      return new ToolbarListBinding((LinearLayout) rootView, recyclerView, smartRefreshLayout,
          forbiddenView, mineToolbar, textView21, textView22, view);
    }
    // For example, if R.id.A3 through R.id.b8 resolve but R.id.p8 does not, id equals R.id.p8 here
    // and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
