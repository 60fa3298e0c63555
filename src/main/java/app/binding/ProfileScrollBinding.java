/*
 * Resolves eleven required children of a LinearLayout-rooted layout into final fields: a Button, a
 * CardView, a NoScrollRecyclerView, a NestedScrollView, a plain View, a MineToolbar, four
 * TextViews and a ClickSpanTextView. inflate creates the root and hands it to bind. bind looks
 * each child up by ID, throws on the first one missing, and otherwise passes them all to the
 * constructor. Several parameter names differ from the field names they fill, so the mapping is by
 * position.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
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

public final class ProfileScrollBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final NoScrollRecyclerView listView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View statusbar;

  @NonNull
  public final MineToolbar header;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final ClickSpanTextView descrip;

  /**
   * Argument order follows the lookup order in bind. Four parameters are TextViews, so a caller
   * using this constructor directly must keep that order or the views are swapped silently.
   */
  public ProfileScrollBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton,
      @NonNull CardView cardView, @NonNull NoScrollRecyclerView listView,
      @NonNull NestedScrollView scrollView, @NonNull View separator, @NonNull MineToolbar toolbar,
      @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull TextView priceView,
      @NonNull TextView descriptionView, @NonNull ClickSpanTextView linkTextView) {
    this.rootView = rootView;
    // Parameters map to fields of other names: actionButton to btnPay, separator to statusbar,
    // toolbar to header, titleView to tvGoodsName, priceView to tvGoodsPrice and linkTextView to
    // descrip.
    this.btnPay = actionButton;
    this.cardView = cardView;
    this.listView = listView;
    this.scrollView = scrollView;
    this.statusbar = separator;
    this.header = toolbar;
    this.tvGoodsName = titleView;
    this.subtitleView = subtitleView;
    this.tvGoodsPrice = priceView;
    this.descriptionView = descriptionView;
    this.descrip = linkTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout's own root, which bind then casts to
    // LinearLayout; attaching to parent is done by hand below.
    View root = inflater.inflate(R.layout.b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileScrollBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the code after the block can report which ID was not found.
    int id;
    // The eleven lookups run in constructor order; the first null breaks to the exception, and
    // later IDs are not checked.
    missingId: {
      id = R.id.o;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.j0;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.A3;
      NoScrollRecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.o4;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.F4;
      // Looked up as a plain View, so any view type with this ID satisfies the lookup.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.R4;
      MineToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.B6;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.C6;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.K6;
      TextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.o7;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.f8;
      ClickSpanTextView linkTextView = ViewBindings.findChildViewById(rootView, id);
      if (linkTextView == null) {
        break missingId;
      }

      // The root is cast, not looked up: a root that is not a LinearLayout throws
      // ClassCastException here even when all eleven children were found.
      return new ProfileScrollBinding((LinearLayout) rootView, actionButton, cardView, listView,
          scrollView, separator, toolbar, titleView, subtitleView, priceView, descriptionView,
          linkTextView);
    }
    // Converts the ID of the failed lookup into its resource name, so the message reads as a name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
