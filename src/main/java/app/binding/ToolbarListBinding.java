package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.AnimationTextView;
import com.telriro.android.xiangmubangbang.view.MineToolbar;

/**
 * Binds layout E: a RecyclerView inside a SmartRefreshLayout, a MineToolbar, two AnimationTextView
 * labels and two plain views. All eight views must be present.
 */
public final class ToolbarListBinding implements q2.b_2 {
  @e.o0_2
  public final LinearLayout rootView;

  @e.o0_2
  public final RecyclerView recyclerView;

  @e.o0_2
  public final SmartRefreshLayout smartRefreshLayout;

  @e.o0_2
  public final View forbiddenView;

  @e.o0_2
  public final MineToolbar mineToolbar;

  @e.o0_2
  public final AnimationTextView textView21;

  @e.o0_2
  public final AnimationTextView textView22;

  @e.o0_2
  public final View view;

  public ToolbarListBinding(@e.o0_2 LinearLayout rootView,
      @e.o0_2 RecyclerView recyclerView, @e.o0_2 SmartRefreshLayout smartRefreshLayout,
      @e.o0_2 View forbiddenView, @e.o0_2 MineToolbar mineToolbar,
      @e.o0_2 AnimationTextView textView21, @e.o0_2 AnimationTextView textView22,
      @e.o0_2 View view) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.forbiddenView = forbiddenView;
    this.mineToolbar = mineToolbar;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.view = view;
  }

  @Override
  @e.o0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @e.o0_2
  public static ToolbarListBinding inflate(@e.o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @e.o0_2
  public static ToolbarListBinding inflate(@e.o0_2 LayoutInflater inflater,
      @e.q0_2 ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. addView below runs just when attachToParent is
    // true, and then the parent must not be null.
    View root = inflater.inflate(R.layout.E, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @e.o0_2
  public static ToolbarListBinding bind(@e.o0_2 View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The A3 and M3 ids are shared with RefreshListBinding3. Renaming either id in this layout
      // while keeping it in the other leaves this lookup returning null.
      id = R.Id.A3;
      RecyclerView recyclerView = (RecyclerView) q2.c_2.a(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.Id.M3;
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) q2.c_2.a(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.Id.F4;
      View forbiddenView = q2.c_2.a(rootView, id);
      if (forbiddenView == null) {
        break missingId;
      }

      id = R.Id.R4;
      MineToolbar mineToolbar = (MineToolbar) q2.c_2.a(rootView, id);
      if (mineToolbar == null) {
        break missingId;
      }

      id = R.Id.b8;
      AnimationTextView textView21 = (AnimationTextView) q2.c_2.a(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.Id.p8;
      AnimationTextView textView22 = (AnimationTextView) q2.c_2.a(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.Id.x9;
      // Uncast like forbiddenView, so any View subtype with id x9 is accepted.
      View view = q2.c_2.a(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ToolbarListBinding((LinearLayout) rootView, recyclerView, smartRefreshLayout,
          forbiddenView, mineToolbar, textView21, textView22, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first absent view, because later lookups were never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
