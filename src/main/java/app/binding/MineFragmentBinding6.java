/*
 * Binds a layout inflated from R.layout.S, rooted in a LinearLayout, to typed references for
 * fifteen required descendants: a Button, a NestedScrollView, a MineToolbar, eight TextViews and
 * four plain Views. The inflate overloads create the tree and pass it to bind. bind checks each id
 * in turn and stops at the first missing view, throwing with that view's resource name; if every
 * view is found, it passes them all to the constructor. Every field is final and set only there,
 * so each one keeps the view it was given for the binding's lifetime.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.MineToolbar;

public final class MineFragmentBinding6 implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View statusBar;

  @NonNull
  public final MineToolbar titleBar;

  @NonNull
  public final TextView dayCountText;

  @NonNull
  public final TextView endDateText;

  @NonNull
  public final TextView endWeekText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView couponText;

  @NonNull
  public final TextView startDateText;

  @NonNull
  public final TextView startWeekText;

  @NonNull
  public final View itemDivider1;

  @NonNull
  public final View endIndicator;

  @NonNull
  public final View startIndicator;

  /**
   * Parameter names do not match the fields they fill, so storage follows position only:
   * backButton goes to confirmButton, topDivider to statusBar, nameText to dayCountText, orderText
   * to startDateText, messageText to startWeekText, and itemDivider2 and itemDivider3 to
   * endIndicator and startIndicator.
   */
  public MineFragmentBinding6(@NonNull LinearLayout root, @NonNull Button backButton,
      @NonNull NestedScrollView scrollView, @NonNull View topDivider,
      @NonNull MineToolbar toolbar, @NonNull TextView nameText, @NonNull TextView phoneText,
      @NonNull TextView emailText, @NonNull TextView levelText, @NonNull TextView balanceText,
      @NonNull TextView couponText, @NonNull TextView orderText, @NonNull TextView messageText,
      @NonNull View itemDivider1, @NonNull View itemDivider2, @NonNull View itemDivider3) {
    this.root = root;
    this.confirmButton = backButton;
    this.scrollView = scrollView;
    this.statusBar = topDivider;
    this.titleBar = toolbar;
    this.dayCountText = nameText;
    this.endDateText = phoneText;
    this.endWeekText = emailText;
    this.levelText = levelText;
    this.balanceText = balanceText;
    this.couponText = couponText;
    this.startDateText = orderText;
    this.startWeekText = messageText;
    this.itemDivider1 = itemDivider1;
    this.endIndicator = itemDivider2;
    this.startIndicator = itemDivider3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MineFragmentBinding6 inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated detached and gets no layout params from a container;
    // the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentBinding6 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps inflation from attaching the root, so that the explicit addView below is
    // the only place it is attached, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.S, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentBinding6 bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      // Each lookup records its id first, so the error after the block reports exactly the view
      // that was missing and never a later one.
      id = R.id.w;
      Button backButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.o4;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.F4;
      // A plain View lookup needs no cast, so only a missing view can fail here; typed lookups
      // such as the Button above also throw ClassCastException if the id belongs to a view of
      // another type.
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.R4;
      MineToolbar toolbar = (MineToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.k6;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.y6;
      TextView phoneText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.z6;
      TextView emailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.Y7;
      TextView levelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.c8;
      TextView balanceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.i8;
      TextView couponText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (couponText == null) {
        break missingId;
      }

      id = R.id.R8;
      TextView orderText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderText == null) {
        break missingId;
      }

      id = R.id.S8;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.e9;
      View itemDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (itemDivider1 == null) {
        break missingId;
      }

      id = R.id.k9;
      View itemDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (itemDivider2 == null) {
        break missingId;
      }

      id = R.id.m9;
      View itemDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (itemDivider3 == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list exactly, because several of
      // the views share a type and a swap would still compile.
      return new MineFragmentBinding6((LinearLayout) rootView, backButton, scrollView, topDivider,
          toolbar, nameText, phoneText, emailText, levelText, balanceText, couponText, orderText,
          messageText, itemDivider1, itemDivider2, itemDivider3);
    }
    // This point is reached only through a break, so id is always one of the fifteen looked up
    // above; getResourceName turns that integer into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
