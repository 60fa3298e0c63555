/*
 * Binds nine child views of layout R.layout.c to final fields of one object whose root is a
 * LinearLayout. inflate builds the tree, attaches it to the parent only on request, and passes the
 * root to bind. bind finds each view by id in a fixed order and hands them to the constructor. If
 * any id is not found, no binding is made and a NullPointerException names the first missing
 * resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.ClickSpanTextView;
import com.telriro.android.xiangmubangbang.view.MineToolbar;
import com.telriro.android.xiangmubangbang.view.NoScrollRecyclerView;

public final class MineFragmentBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so a layout with a different root class throws
   * ClassCastException after all lookups succeed.
   */
  @NonNull
  public final android.widget.LinearLayout rootView;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final Button statusContact;

  @NonNull
  public final CardView card;

  @NonNull
  public final NoScrollRecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView2;

  @NonNull
  public final View statusbar;

  @NonNull
  public final MineToolbar header;

  @NonNull
  public final ClickSpanTextView descrip;

  @NonNull
  public final TextView webView2;

  /**
   * Stores its arguments without lookups or checks; the two Buttons are told apart only by
   * position, so swapping button2 and button3 would compile yet swap btnPay and statusContact.
   */
  public MineFragmentBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull Button button2, @NonNull Button button3, @NonNull CardView card,
      @NonNull NoScrollRecyclerView recyclerView, @NonNull NestedScrollView scrollView2,
      @NonNull View view, @NonNull MineToolbar view1, @NonNull ClickSpanTextView webView,
      @NonNull TextView webView2) {
    this.rootView = rootView;
    this.btnPay = button2;
    this.statusContact = button3;
    this.card = card;
    this.recyclerView = recyclerView;
    this.scrollView2 = scrollView2;
    this.statusbar = view;
    this.header = view1;
    this.descrip = webView;
    this.webView2 = webView2;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than the parent; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.c, parent, false);
    // Requires a non-null parent when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    // If R.id.A3 is missing, lookups stop there with id still equal to R.id.A3, so R.id.o4 and
    // later ids are never searched and the message names R.id.A3's resource.
    missingId: {
      id = R.id.o;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.y;
      Button button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.j0;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.A3;
      // A view of a class other than NoScrollRecyclerView at this id throws ClassCastException on
      // assignment, not the missing-view error below.
      NoScrollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.o4;
      NestedScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.F4;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.R4;
      MineToolbar view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.f8;
      ClickSpanTextView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.i8;
      TextView webView2 = ViewBindings.findChildViewById(rootView, id);
      if (webView2 == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views; the argument order must follow
      // the constructor's parameter order.
      return new MineFragmentBinding((android.widget.LinearLayout) rootView, button2, button3, card,
          recyclerView, scrollView2, view, view1, webView, webView2);
    }
    // getResourceName converts the last id tried into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
