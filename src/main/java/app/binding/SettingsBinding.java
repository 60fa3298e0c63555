/*
 * Binds a LinearLayout tree with 23 child views. These are a Button, two ConstraintLayouts, a
 * SwitchButton, an EditText, a NiceImageView, two ImageViews, two NoScrollRecyclerViews, a
 * NestedScrollView, two plain Views, a MineToolbar and nine TextViews. inflate builds the tree
 * detached, optionally attaches it, then calls bind, which resolves the children one at a time and
 * returns only when all 23 exist. Each lookup overwrites id before it is tested, so a failure
 * reports exactly the first missing child in that order. The scroll view, first divider and
 * toolbar use the same ids as in MineHeaderBinding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.MineToolbar;
import com.telriro.android.xiangmubangbang.view.NiceImageView;
import com.telriro.android.xiangmubangbang.view.NoScrollRecyclerView;
import com.telriro.android.xiangmubangbang.view.SwitchButton;

public final class SettingsBinding
    implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final EditText editText;

  @NonNull
  public final NiceImageView avatar;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final NoScrollRecyclerView list1;

  @NonNull
  public final NoScrollRecyclerView list2;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final View divider1;

  @NonNull
  public final MineToolbar toolbar;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  @NonNull
  public final TextView text7;

  @NonNull
  public final TextView text8;

  @NonNull
  public final TextView text9;

  @NonNull
  public final View divider2;

  /**
   * Takes the root plus the 23 children in the order bind resolves them; swapping two arguments of
   * the same type, such as text3 and text4, would still compile but bind the wrong views to those
   * fields.
   */
  public SettingsBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull ConstraintLayout itemLayout, @NonNull SwitchButton switchButton,
      @NonNull EditText editText, @NonNull NiceImageView avatar, @NonNull ImageView icon1,
      @NonNull ImageView icon2, @NonNull NoScrollRecyclerView list1,
      @NonNull NoScrollRecyclerView list2, @NonNull NestedScrollView scrollView,
      @NonNull ConstraintLayout layout2, @NonNull View divider1, @NonNull MineToolbar toolbar,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text3,
      @NonNull TextView text4, @NonNull TextView text5, @NonNull TextView text6,
      @NonNull TextView text7, @NonNull TextView text8, @NonNull TextView text9,
      @NonNull View divider2) {
    this.rootView = rootView;
    this.button = button;
    this.itemLayout = itemLayout;
    this.switchButton = switchButton;
    this.editText = editText;
    this.avatar = avatar;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.list1 = list1;
    this.list2 = list2;
    this.scrollView = scrollView;
    this.layout2 = layout2;
    this.divider1 = divider1;
    this.toolbar = toolbar;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.text8 = text8;
    this.text9 = text9;
    this.divider2 = divider2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no layout params from one.
    return SettingsBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout's LinearLayout, which bind casts; attaching here
    // would return parent instead.
    View root = inflater.inflate(R.layout.P, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return SettingsBinding.bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the error below names the first missing view.
    int id;
    // Any break skips the constructor call and jumps to the error path after the block.
    missingId: {
      id = R.id.t;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.k0;
      // itemLayout and layout2 are both ConstraintLayouts, so only their ids, R.id.k0 and R.id.t4,
      // decide which field gets which view.
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.v0;
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.V0;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.P1;
      NiceImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.R1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.S1;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.F3;
      // list1 and list2 also share a type; R.id.F3 and R.id.G3 decide which list lands in which
      // field.
      NoScrollRecyclerView list1 = ViewBindings.findChildViewById(rootView, id);
      if (list1 == null) {
        break missingId;
      }

      id = R.id.G3;
      NoScrollRecyclerView list2 = ViewBindings.findChildViewById(rootView, id);
      if (list2 == null) {
        break missingId;
      }

      id = R.id.o4;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.t4;
      ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.F4;
      // Typed as a plain View, so any view carrying this id satisfies the lookup; the same holds
      // for divider2.
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.R4;
      MineToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.B5;
      // The nine TextViews text1 to text9 are told apart only by their ids; the field numbers
      // follow the lookup order.
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.I5;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.M5;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.c6;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.t6;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.Z6;
      TextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.a7;
      TextView text7 = ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      id = R.id.h7;
      TextView text8 = ViewBindings.findChildViewById(rootView, id);
      if (text8 == null) {
        break missingId;
      }

      id = R.id.D7;
      TextView text9 = ViewBindings.findChildViewById(rootView, id);
      if (text9 == null) {
        break missingId;
      }

      id = R.id.a9;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      // All 23 children were found; the root is cast unchecked and throws ClassCastException if it
      // is not a LinearLayout.
      return new SettingsBinding((LinearLayout) rootView, button, itemLayout, switchButton,
          editText, avatar, icon1, icon2, list1, list2, scrollView, layout2, divider1, toolbar,
          text1, text2, text3, text4, text5, text6, text7, text8, text9, divider2);
    }
    // id still holds the failing lookup's id: for example, if text5 is missing, every lookup up to
    // text4 succeeded and id is R.id.t6.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
