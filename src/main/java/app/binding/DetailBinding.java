/*
 * Holds typed references to the views of one inflated layout whose root is a ConstraintLayout:
 * fourteen TextViews and two plain Views. Callers either use an inflate overload, which inflates
 * the layout and hands its root to bind, or call bind directly on a root they already have. bind
 * resolves each child by resource ID in a fixed order and builds the binding only when all sixteen
 * are found; otherwise it throws before any object is made. As a result, an instance returned by
 * bind never holds a null field. The fields are final and set once, by the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.android.xiangmubangbang.R;

public final class DetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView amountView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final TextView addressView;

  @NonNull
  public final TextView phoneView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView emailView;

  @NonNull
  public final TextView noteView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView typeView;

  @NonNull
  public final TextView categoryView;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  /**
   * Stores the given views as they are, with no checks. Only bind guarantees that each argument is
   * a view that was actually found.
   */
  public DetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull TextView dateView, @NonNull TextView statusView,
      @NonNull TextView amountView, @NonNull TextView countView, @NonNull TextView addressView,
      @NonNull TextView phoneView, @NonNull TextView nameView, @NonNull TextView emailView,
      @NonNull TextView noteView, @NonNull TextView timeView, @NonNull TextView typeView,
      @NonNull TextView categoryView, @NonNull View dividerTop, @NonNull View dividerBottom) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.dateView = dateView;
    this.statusView = statusView;
    this.amountView = amountView;
    this.countView = countView;
    this.addressView = addressView;
    this.phoneView = phoneView;
    this.nameView = nameView;
    this.emailView = emailView;
    this.noteView = noteView;
    this.timeView = timeView;
    this.typeView = typeView;
    this.categoryView = categoryView;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }

  /**
   * Returns the same ConstraintLayout the constructor received; bind supplies it by casting the
   * inflated or given root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and false, so the root is left detached
   * and gets no layout params from a parent.
   */
  @NonNull
  public static DetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so LayoutInflater returns the inflated root rather than the
    // parent. A non-null parent is still used to build the root's layout params. Attaching is done
    // by hand below, and bind receives the inflated root in both cases.
    View root = inflater.inflate(R.layout.b1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress, so after a break it holds the ID of the view that
    // was missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; reaching the return
    // means every lookup succeeded. Lookups run in constructor-parameter order, so when several
    // views are missing only the first one in that order is reported and later IDs are never
    // checked.
    missingId: {
      id = R.id.q;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.r;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.A;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.B;
      TextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.S;
      TextView amountView = ViewBindings.findChildViewById(rootView, id);
      if (amountView == null) {
        break missingId;
      }

      id = R.id.T;
      TextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.U;
      TextView addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.a0;
      TextView phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }

      id = R.id.t5;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.p6;
      TextView emailView = ViewBindings.findChildViewById(rootView, id);
      if (emailView == null) {
        break missingId;
      }

      id = R.id.c7;
      TextView noteView = ViewBindings.findChildViewById(rootView, id);
      if (noteView == null) {
        break missingId;
      }

      id = R.id.d7;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.g7;
      TextView typeView = ViewBindings.findChildViewById(rootView, id);
      if (typeView == null) {
        break missingId;
      }

      id = R.id.M7;
      TextView categoryView = ViewBindings.findChildViewById(rootView, id);
      if (categoryView == null) {
        break missingId;
      }

      id = R.id.j9;
      // Fetched as a plain View, so any view type carrying this ID satisfies the lookup; the same
      // holds for the next one.
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.n9;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      // Argument order here must match the constructor's parameter order. Fourteen parameters
      // share the TextView type, so a swap would compile and silently bind the wrong views.
      return new DetailBinding((ConstraintLayout) rootView, titleView, subtitleView, dateView,
          statusView, amountView, countView, addressView, phoneView, nameView, emailView, noteView,
          timeView, typeView, categoryView, dividerTop, dividerBottom);
    }
    // Turns the numeric ID left in id into its resource name for the message. For example, if the
    // first lookup succeeds and the second fails, the message names the second ID, not a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
