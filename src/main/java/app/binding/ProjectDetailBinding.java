/*
 * Holds typed references to a ConstraintLayout-rooted layout with two Buttons, a LinearLayout, a
 * FrameLayout, a NoScrollRecyclerView and three TextViews, all required. Both inflate overloads
 * inflate the layout, optionally attach it to a parent, and hand the root to bind. bind checks the
 * eight ids in order and builds the object only when every one resolves; otherwise it throws a
 * NullPointerException naming the first id that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.NoScrollRecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProjectDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the Button under R.id.p, passed in as btnItem.
   */
  @NonNull
  public final Button firstButton;

  /**
   * Filled from the Button under R.id.t, passed in as btnPlus.
   */
  @NonNull
  public final Button secondButton;

  @NonNull
  public final LinearLayout buttons;

  /**
   * Filled from the FrameLayout under R.id.l1, passed in as container.
   */
  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Filled from R.id.A3, passed in as list.
   */
  @NonNull
  public final NoScrollRecyclerView itemList;

  @NonNull
  public final TextView storeItemName;

  @NonNull
  public final TextView storeSegment;

  @NonNull
  public final TextView total;

  public ProjectDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnItem,
      @NonNull Button btnPlus, @NonNull LinearLayout buttons, @NonNull FrameLayout container,
      @NonNull NoScrollRecyclerView list, @NonNull TextView storeItemName,
      @NonNull TextView storeSegment, @NonNull TextView total) {
    this.rootView = rootView;
    this.firstButton = btnItem;
    this.secondButton = btnPlus;
    this.buttons = buttons;
    this.contentFrame = container;
    this.itemList = list;
    this.storeItemName = storeItemName;
    this.storeSegment = storeSegment;
    this.total = total;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still gives the root parent-derived layout params;
    // addView below runs only when attachToParent is true and then requires a non-null parent.
    View root = inflater.inflate(R.layout.l0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one jumps to the error below.
    int id;
    missingId: {
      id = R.id.p;
      Button btnItem = ViewBindings.findChildViewById(rootView, id);
      if (btnItem == null) {
        break missingId;
      }

      id = R.id.t;
      Button btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.h0;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.l1;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.A3;
      NoScrollRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.k6;
      TextView storeItemName = ViewBindings.findChildViewById(rootView, id);
      if (storeItemName == null) {
        break missingId;
      }

      id = R.id.v7;
      TextView storeSegment = ViewBindings.findChildViewById(rootView, id);
      if (storeSegment == null) {
        break missingId;
      }

      // R.id.i8 is looked up by other bindings as well; the search runs only beneath this
      // rootView, so that sharing does not clash.
      id = R.id.i8;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new ProjectDetailBinding((ConstraintLayout) rootView, btnItem, btnPlus, buttons,
          container, list, storeItemName, storeSegment, total);
    }
    // id holds the lookup that just returned null, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
