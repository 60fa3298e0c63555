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

import e.o0_2;
import e.q0_2;
import q2.b_2;
import q2.c_2;

/**
 * Holds the views of one inflated layout. Every field is final and set once, so a new view tree
 * needs a new binding.
 */
public final class ProjectDetailBinding implements b_2 {
  @o0_2
  public final ConstraintLayout rootView;

  @o0_2
  public final Button btnItem;

  @o0_2
  public final Button btnPlus;

  @o0_2
  public final LinearLayout buttons;

  @o0_2
  public final FrameLayout container;

  @o0_2
  public final NoScrollRecyclerView list;

  @o0_2
  public final TextView storeItemName;

  @o0_2
  public final TextView storeSegment;

  @o0_2
  public final TextView total;

  /**
   * Stores the views as given with no checks. Only bind guarantees that each one was found.
   */
  public ProjectDetailBinding(@o0_2 ConstraintLayout rootView, @o0_2 Button btnItem,
      @o0_2 Button btnPlus, @o0_2 LinearLayout buttons, @o0_2 FrameLayout container,
      @o0_2 NoScrollRecyclerView list, @o0_2 TextView storeItemName,
      @o0_2 TextView storeSegment, @o0_2 TextView total) {
    this.rootView = rootView;
    this.btnItem = btnItem;
    this.btnPlus = btnPlus;
    this.buttons = buttons;
    this.container = container;
    this.list = list;
    this.storeItemName = storeItemName;
    this.storeSegment = storeSegment;
    this.total = total;
  }

  @Override
  @o0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static ProjectDetailBinding inflate(@o0_2 LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ProjectDetailBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params for that parent without
    // adding the view. Attaching happens below, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.l0, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ProjectDetailBinding bind(@o0_2 View rootView) {
    // Looks up each required child in turn; the first missing one jumps to the error below.
    int id;
    missingId: {
      id = R.id.p;
      Button btnItem = c_2.a(rootView, id);
      if (btnItem == null) {
        break missingId;
      }

      id = R.id.t;
      Button btnPlus = c_2.a(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.h0;
      LinearLayout buttons = c_2.a(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.l1;
      FrameLayout container = c_2.a(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.A3;
      NoScrollRecyclerView list = c_2.a(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.k6;
      TextView storeItemName = c_2.a(rootView, id);
      if (storeItemName == null) {
        break missingId;
      }

      id = R.id.v7;
      TextView storeSegment = c_2.a(rootView, id);
      if (storeSegment == null) {
        break missingId;
      }

      id = R.id.i8;
      TextView total = c_2.a(rootView, id);
      if (total == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ProjectDetailBinding((ConstraintLayout) rootView, btnItem, btnPlus, buttons,
          container, list, storeItemName, storeSegment, total);
    }
    // id still holds the lookup that failed, so the message names only the first missing view.
    // Later ones stay unchecked until that one is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
