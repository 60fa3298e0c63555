/*
 * Binds a settings-style layout whose LinearLayout root holds a switch, a NoScrollRecyclerView, a
 * content layout, a scroll view, a divider and a toolbar. The inflate overloads create the view
 * tree and call bind, which finds the six children by ID in declaration order. The first lookup
 * that returns null ends the search and throws a NullPointerException carrying that view's
 * resource name. A returned binding therefore has every reference filled and fixed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.MineToolbar;
import com.telriro.android.xiangmubangbang.view.NoScrollRecyclerView;
import com.telriro.android.xiangmubangbang.view.SwitchButton;

public final class MineSettingsBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final NoScrollRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View divider;

  @NonNull
  public final MineToolbar toolbar;

  public MineSettingsBinding2(@NonNull LinearLayout root, @NonNull SwitchButton switchButton,
      @NonNull NoScrollRecyclerView recyclerView, @NonNull RelativeLayout contentLayout,
      @NonNull NestedScrollView scrollView, @NonNull View divider,
      @NonNull MineToolbar toolbar) {
    this.root = root;
    this.switchButton = switchButton;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.divider = divider;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MineSettingsBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent layout parameters; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineSettingsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout's own root, which bind
    // requires; any attaching happens in the step below.
    View root = inflater.inflate(R.layout.X, parent, false);
    if (attachToParent) {
      // Called directly on parent, so attachToParent true with a null parent fails here before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineSettingsBinding2 bind(@NonNull View rootView) {
    // Look up each child; the first one missing is reported by its ID.
    int id;
    // Lookups stop at the first missing view, so a layout that lacks several children reports only
    // the earliest one in this order.
    missingId: {
      id = R.id.w0;
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.A3;
      NoScrollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.b4;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.o4;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The divider is typed as a plain View, so this lookup succeeds for any view class carrying
      // this ID.
      id = R.id.F4;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.R4;
      MineToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all six
      // lookups have already succeeded.
      return new MineSettingsBinding2((LinearLayout) rootView, switchButton, recyclerView,
          contentLayout, scrollView, divider, toolbar);
    }
    // Only the break path reaches here; the resource name makes the message point at the exact ID
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
