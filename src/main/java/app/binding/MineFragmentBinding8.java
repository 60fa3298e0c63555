/*
 * Binds the invitation poster layout to fifteen typed fields. inflate builds the view tree
 * detached, bind looks up fourteen required children by id under the root, and the constructor
 * stores them with the root. The first absent id ends the lookups and is thrown as a
 * NullPointerException carrying that view's resource name. A layout change that drops or renames
 * any of these views therefore fails when the binding is made.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.MineToolbar;
import com.telriro.android.xiangmubangbang.view.NiceImageView;
import com.telriro.android.xiangmubangbang.view.ResizableImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for layout {@code R.layout.invite_poster}: the invitation poster page. The scroll
 * view holds the poster (background photo, avatar, nickname, code text and QR image); below it are
 * three template buttons and the share and save actions.
 */
public final class MineFragmentBinding8 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NiceImageView avatar;

  @NonNull
  public final TextView button1;

  @NonNull
  public final TextView button2;

  @NonNull
  public final TextView button3;

  /**
   * Typed as plain View, so any view class under poster_divider passes the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ResizableImageView photo;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView text1;

  @NonNull
  public final ImageView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  @NonNull
  public final MineToolbar toolbar;

  /**
   * Makes no checks. Eight of the parameters are TextView, so swapping two of them compiles and
   * binds the wrong views; argument order must follow bind's return call.
   */
  public MineFragmentBinding8(@NonNull LinearLayout rootView,
      @NonNull NiceImageView avatar,
      @NonNull TextView button1,
      @NonNull TextView button2,
      @NonNull TextView button3,
      @NonNull View divider,
      @NonNull ResizableImageView photo,
      @NonNull NestedScrollView scrollView,
      @NonNull TextView text1,
      @NonNull ImageView text2,
      @NonNull TextView text3,
      @NonNull TextView text4,
      @NonNull TextView text5,
      @NonNull TextView text6,
      @NonNull MineToolbar toolbar) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.divider = divider;
    this.photo = photo;
    this.scrollView = scrollView;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentBinding8 inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root has no container layout params and is never
    // added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentBinding8 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate in which the parent only supplies layout params. The parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.invite_poster, parent, false);
    if (attachToParent) {
      // Runs before bind, so if a child is missing, the root is already in parent when the
      // NullPointerException is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentBinding8 bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress for the error message after the block.
    int id;
    // Lookups run in field order; the message names the first missing view.
    missingId: {
      id = R.id.poster_avatar;
      // findChildViewById searches below the root and infers this type, so a view of another class
      // under the id throws ClassCastException instead of the missing-view message.
      NiceImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // The three template buttons are looked up as TextView, so any TextView subclass, Button
      // included, passes.
      id = R.id.poster_button1;
      TextView button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.poster_button2;
      TextView button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.poster_button3;
      TextView button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.poster_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.poster_photo;
      ResizableImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      // The scroll view is found the same way as the views it holds, since each lookup searches
      // everything below the root.
      id = R.id.poster_scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.poster_text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.poster_text2;
      // Expects an ImageView like the field; a TextView left under poster_text2 would throw
      // ClassCastException here.
      ImageView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.poster_text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.poster_text4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.poster_text5;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.poster_text6;
      TextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.poster_toolbar;
      // This is the last lookup. Getting past it means all fourteen children were found, and the
      // root cast below is the only step left that can fail.
      MineToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new MineFragmentBinding8((LinearLayout) rootView, avatar, button1, button2, button3,
          divider, photo, scrollView, text1, text2, text3, text4, text5, text6, toolbar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
