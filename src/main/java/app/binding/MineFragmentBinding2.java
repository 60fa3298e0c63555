/*
 * Binds a ConstraintLayout-rooted layout with sixteen child views: text and image views, a
 * NestedScrollView, a SpringBackLayout, a CardView, two MineItemView entries, plain View
 * references and a nested ConstraintLayout. Inflation and binding follow the same path as the
 * other bindings: inflate creates the tree, and bind resolves every id in a fixed sequence, then
 * passes the views to the constructor. Several ids here (o4, F4, y1, i8) are also looked up in
 * PublishPageBinding or TagInputBinding, so renaming one of them in a layout affects more than one
 * binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.MineItemView;
import com.telriro.android.xiangmubangbang.view.springback.SpringBackLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** ViewBinding for R.layout.H */
public final class MineFragmentBinding2 implements ViewBinding {
  /**
   * Cast from the inflated root in bind; the layout's top element must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SpringBackLayout springBack;

  /**
   * Typed as plain View, so any widget class under R.id.F4 is accepted; the same id is bound as
   * divider in PublishPageBinding.
   */
  @NonNull
  public final View header;

  @NonNull
  public final CardView card;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  /**
   * rowOne and rowTwo are plain View as well, so no class check is made for W8 and e9.
   */
  @NonNull
  public final View rowOne;

  @NonNull
  public final View rowTwo;

  /**
   * itemOne and itemTwo must be MineItemView instances; another class under o9 or p9 throws
   * ClassCastException during bind.
   */
  @NonNull
  public final MineItemView itemOne;

  @NonNull
  public final MineItemView itemTwo;

  /**
   * A nested ConstraintLayout found by id D9, distinct from rootView, which is the layout's top
   * element.
   */
  @NonNull
  public final ConstraintLayout footer;

  /**
   * Arguments are positional and many share types, such as four TextView and three View
   * parameters; bind must pass them in exactly this order, or labels and rows swap silently.
   */
  public MineFragmentBinding2(@NonNull ConstraintLayout rootView, @NonNull TextView nameText,
      @NonNull ImageView avatar, @NonNull NestedScrollView scrollView,
      @NonNull SpringBackLayout springBack, @NonNull View header, @NonNull CardView card,
      @NonNull View divider, @NonNull TextView labelOne, @NonNull TextView labelTwo,
      @NonNull TextView labelThree, @NonNull TextView labelFour, @NonNull View rowOne,
      @NonNull View rowTwo, @NonNull MineItemView itemOne, @NonNull MineItemView itemTwo,
      @NonNull ConstraintLayout footer) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.avatar = avatar;
    this.scrollView = scrollView;
    this.springBack = springBack;
    this.header = header;
    this.card = card;
    this.divider = divider;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.itemOne = itemOne;
    this.itemTwo = itemTwo;
    this.footer = footer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is the layout's own; parent, if given, only
    // supplies layout params unless attachToParent adds it.
    View root = inflater.inflate(R.layout.H, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentBinding2 bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    missingId: {
      // The sixteen lookups below run top to bottom; only the first failure is reported, so a
      // layout missing both s and D9 reports s.
      id = R.id.s;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.y1;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.o4;
      // A view under o4 that is not a NestedScrollView fails here with ClassCastException, not
      // with the missing-view message.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.z4;
      SpringBackLayout springBack = ViewBindings.findChildViewById(rootView, id);
      if (springBack == null) {
        break missingId;
      }

      id = R.id.F4;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.Q4;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.S4;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.k6;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.C6;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.G6;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.i8;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.W8;
      View rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = R.id.e9;
      View rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = R.id.o9;
      MineItemView itemOne = ViewBindings.findChildViewById(rootView, id);
      if (itemOne == null) {
        break missingId;
      }

      id = R.id.p9;
      MineItemView itemTwo = ViewBindings.findChildViewById(rootView, id);
      if (itemTwo == null) {
        break missingId;
      }

      id = R.id.D9;
      ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the root cast happens here, after all children
      // were checked.
      return new MineFragmentBinding2((ConstraintLayout) rootView, nameText, avatar, scrollView, springBack, header, card, divider, labelOne, labelTwo, labelThree, labelFour, rowOne, rowTwo, itemOne, itemTwo, footer);
    }
    // Turns the numeric id of the failed lookup into its resource name; for example, a missing p9
    // after o9 was found reports R.id.p9.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
