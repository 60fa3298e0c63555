/*
 * Holds typed references to the views of one layout whose root is a LinearLayout: the root plus
 * eight required children, each found by resource id. Callers either inflate the layout through an
 * inflate overload, which always ends in bind, or call bind on a view they already have. bind
 * resolves every child before it builds the object, so a returned instance has no null fields. A
 * missing child stops binding with a NullPointerException that names that child's resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.MineToolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MineBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView imgBtnEdit;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final Space statusHeightHolder;

  @NonNull
  public final View separator;

  @NonNull
  public final MineToolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView userName;

  public MineBinding(@NonNull LinearLayout rootView, @NonNull Button btnExit,
      @NonNull ImageView imgBtnEdit, @NonNull NestedScrollView scroll,
      @NonNull Space statusHeightHolder, @NonNull View toolbarBtnBar,
      @NonNull MineToolbar toolbarLayout, @NonNull TextView tvTitle, @NonNull TextView userName) {
    this.rootView = rootView;
    this.actionButton = btnExit;
    this.imgBtnEdit = imgBtnEdit;
    this.scroll = scroll;
    this.statusHeightHolder = statusHeightHolder;
    this.separator = toolbarBtnBar;
    this.toolbar = toolbarLayout;
    this.tvTitle = tvTitle;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater derive layout params from parent
    // while the attach happens in the next step; when attachToParent is true, parent must not be
    // null or addView throws.
    View root = inflater.inflate(R.layout.M, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one jumps to the error below.
    int id;
    missingId: {
      id = R.id.x;
      Button btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.W1;
      ImageView imgBtnEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnEdit == null) {
        break missingId;
      }

      id = R.id.o4;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.x4;
      Space statusHeightHolder = ViewBindings.findChildViewById(rootView, id);
      if (statusHeightHolder == null) {
        break missingId;
      }

      id = R.id.F4;
      View toolbarBtnBar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBtnBar == null) {
        break missingId;
      }

      id = R.id.R4;
      MineToolbar toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.N5;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.i8;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast runs only after all eight children are found, so a root that is not a
      // LinearLayout fails here with ClassCastException.
      return new MineBinding((LinearLayout) rootView, btnExit, imgBtnEdit, scroll,
          statusHeightHolder, toolbarBtnBar, toolbarLayout, tvTitle, userName);
    }
    // id still holds the lookup that failed: if R.id.W1 is absent, id was set to R.id.W1 just
    // before the break, so that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
