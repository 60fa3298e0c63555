/*
 * Binds a layout inflated from R.layout.r0, whose top view is a ConstraintLayout, to typed
 * references for eighteen required descendants. Among them are containers (a FrameLayout, three
 * LinearLayouts and a nested ConstraintLayout), custom SmartImageView and NoScrollRecyclerView
 * widgets, a Space, eleven TextViews and a plain View. The inflate overloads create the tree and
 * hand it to bind. bind fetches each view by id in declaration order and throws with the resource
 * name of the first one absent, so a constructed binding holds only non-null views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.NoScrollRecyclerView;
import com.telriro.android.xiangmubangbang.view.SmartImageView;

public final class ProjectDetailBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final SmartImageView avatarImage;

  @NonNull
  public final NoScrollRecyclerView recyclerView;

  @NonNull
  public final LinearLayout headerLayout;

  /**
   * This ConstraintLayout is looked up as a descendant and is separate from root, which is the
   * tree's top view and is never fetched by id.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final View divider;

  /**
   * The nineteen parameters follow the field declaration order one to one; many share the TextView
   * or LinearLayout type, so a swapped argument would compile and bind the wrong view.
   */
  public ProjectDetailBinding2(@NonNull ConstraintLayout root,
      @NonNull FrameLayout frameLayout, @NonNull SmartImageView avatarImage,
      @NonNull NoScrollRecyclerView recyclerView, @NonNull LinearLayout headerLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull Space spacer,
      @NonNull TextView titleText, @NonNull TextView priceText, @NonNull TextView timeText,
      @NonNull TextView nameText, @NonNull TextView countText,
      @NonNull LinearLayout tagLayout, @NonNull TextView descText,
      @NonNull TextView addressText, @NonNull TextView statusText,
      @NonNull LinearLayout actionLayout, @NonNull TextView moreText, @NonNull View divider) {
    this.root = root;
    this.frameLayout = frameLayout;
    this.avatarImage = avatarImage;
    this.recyclerView = recyclerView;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.spacer = spacer;
    this.titleText = titleText;
    this.priceText = priceText;
    this.timeText = timeText;
    this.nameText = nameText;
    this.countText = countText;
    this.tagLayout = tagLayout;
    this.descText = descText;
    this.addressText = addressText;
    this.statusText = statusText;
    this.actionLayout = actionLayout;
    this.moreText = moreText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProjectDetailBinding2 inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created detached and without parent-derived layout
    // params, and the caller has to place it in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectDetailBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent only supplies layout params, and a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.r0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectDetailBinding2 bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it still names the view that was
      // missing; for example, if l1 and Q1 are found but L3 is not, the message reports L3.
      id = R.id.l1;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.Q1;
      SmartImageView avatarImage = (SmartImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.L3;
      // The cast needs the view under this id to be a NoScrollRecyclerView; a different class
      // there throws ClassCastException instead of the missing-view error.
      NoScrollRecyclerView recyclerView = (NoScrollRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.g4;
      LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.i4;
      // Lookups search below the root, so a view nested inside any of these containers is still
      // found by its id alone.
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.w4;
      Space spacer = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.X5;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.P6;
      TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.Q6;
      TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.R6;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.S6;
      TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.Y6;
      LinearLayout tagLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.v7;
      TextView descText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.w7;
      TextView addressText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      // The same id i8 is looked up by other bindings too; each search is limited to its own
      // rootView, so reuse across layouts does not clash.
      id = R.id.i8;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.I8;
      LinearLayout actionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.P8;
      TextView moreText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.e9;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root cast needs the layout's top view to be a ConstraintLayout, matching getRoot's
      // return type.
      return new ProjectDetailBinding2((ConstraintLayout) rootView, frameLayout, avatarImage,
          recyclerView, headerLayout, contentLayout, spacer, titleText, priceText, timeText,
          nameText, countText, tagLayout, descText, addressText, statusText, actionLayout,
          moreText, divider);
    }
    // Reached only through a break, which happens after id is set, so the message always names a
    // real id from the lookups above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
