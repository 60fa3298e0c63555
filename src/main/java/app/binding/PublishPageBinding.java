/*
 * Binds a LinearLayout-rooted page holding a Button, a CardView, an EditText, two
 * NoScrollRecyclerView lists, a NestedScrollView, a plain View, and a MineToolbar. inflate creates
 * the tree and calls bind. bind looks up the eight children in a fixed order and throws on the
 * first one missing. The ids o4 and F4 are also looked up by MineFragmentBinding2, where F4 is
 * bound as header rather than divider.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.MineToolbar;
import com.telriro.android.xiangmubangbang.view.NoScrollRecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** ViewBinding for R.layout.g */
public final class PublishPageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed Button; a plain TextView under R.id.t would fail the cast during bind.
   */
  @NonNull
  public final Button submitButton;

  @NonNull
  public final CardView card;

  @NonNull
  public final EditText input;

  /**
   * list (A3) and secondList (F3) share a type, so only their ids tell them apart.
   */
  @NonNull
  public final NoScrollRecyclerView list;

  @NonNull
  public final NoScrollRecyclerView secondList;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Plain View, so any widget class under F4 passes the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final MineToolbar toolbar;

  /**
   * Positional arguments: list and secondList have the same type, so swapping them in bind would
   * compile and go unnoticed.
   */
  public PublishPageBinding(@NonNull LinearLayout rootView, @NonNull Button submitButton,
      @NonNull CardView card, @NonNull EditText input, @NonNull NoScrollRecyclerView list,
      @NonNull NoScrollRecyclerView secondList, @NonNull NestedScrollView scrollView,
      @NonNull View divider, @NonNull MineToolbar toolbar) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.card = card;
    this.input = input;
    this.list = list;
    this.secondList = secondList;
    this.scrollView = scrollView;
    this.divider = divider;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind sees the page's own LinearLayout root.
    View root = inflater.inflate(R.layout.g, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishPageBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    missingId: {
      // Lookups run in field order; the first null result ends the block and is reported.
      id = R.id.t;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.j0;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.G0;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.A3;
      // A view under A3 that is not a NoScrollRecyclerView throws ClassCastException at this
      // assignment.
      NoScrollRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.F3;
      NoScrollRecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      id = R.id.o4;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.F4;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.R4;
      MineToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast requires the page's top element to be a LinearLayout.
      return new PublishPageBinding((LinearLayout) rootView, submitButton, card, input, list,
          secondList, scrollView, divider, toolbar);
    }
    // For example, if R4 is absent while the seven earlier lookups succeed, the message names
    // R.id.R4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
