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

import e.o0_2;
import e.q0_2;
import q2.b_2;
import q2.c_2;

/**
 * Binds a LinearLayout root with eight required children, including a Space and a plain-View
 * toolbarBtnBar.
 */
public final class MineBinding implements b_2 {
  @o0_2
  public final LinearLayout rootView;

  @o0_2
  public final Button btnExit;

  @o0_2
  public final ImageView imgBtnEdit;

  @o0_2
  public final NestedScrollView scroll;

  @o0_2
  public final Space statusHeightHolder;

  @o0_2
  public final View toolbarBtnBar;

  @o0_2
  public final MineToolbar toolbarLayout;

  @o0_2
  public final TextView tvTitle;

  @o0_2
  public final TextView userName;

  /**
   * Stores the views without checking them. Only bind guarantees they were all found in rootView.
   */
  public MineBinding(@o0_2 LinearLayout rootView, @o0_2 Button btnExit,
      @o0_2 ImageView imgBtnEdit, @o0_2 NestedScrollView scroll,
      @o0_2 Space statusHeightHolder, @o0_2 View toolbarBtnBar,
      @o0_2 MineToolbar toolbarLayout, @o0_2 TextView tvTitle, @o0_2 TextView userName) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.imgBtnEdit = imgBtnEdit;
    this.scroll = scroll;
    this.statusHeightHolder = statusHeightHolder;
    this.toolbarBtnBar = toolbarBtnBar;
    this.toolbarLayout = toolbarLayout;
    this.tvTitle = tvTitle;
    this.userName = userName;
  }

  @Override
  @o0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static MineBinding inflate(@o0_2 LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @o0_2
  public static MineBinding inflate(@o0_2 LayoutInflater inflater, @q0_2 ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes the layout params. Attaching is done separately below, so bind
    // receives the layout root.
    View root = inflater.inflate(R.layout.M, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static MineBinding bind(@o0_2 View rootView) {
    // Looks up each required child in turn; the first missing one jumps to the error below.
    int id;
    missingId: {
      id = R.id.x;
      Button btnExit = c_2.a(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.W1;
      ImageView imgBtnEdit = c_2.a(rootView, id);
      if (imgBtnEdit == null) {
        break missingId;
      }

      id = R.id.o4;
      NestedScrollView scroll = c_2.a(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.x4;
      Space statusHeightHolder = c_2.a(rootView, id);
      if (statusHeightHolder == null) {
        break missingId;
      }

      id = R.id.F4;
      View toolbarBtnBar = c_2.a(rootView, id);
      if (toolbarBtnBar == null) {
        break missingId;
      }

      id = R.id.R4;
      MineToolbar toolbarLayout = c_2.a(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.N5;
      TextView tvTitle = c_2.a(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.i8;
      TextView userName = c_2.a(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new MineBinding((LinearLayout) rootView, btnExit, imgBtnEdit, scroll,
          statusHeightHolder, toolbarBtnBar, toolbarLayout, tvTitle, userName);
    }
    // id holds the first lookup that returned null. Later views are not checked once one is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
