/*
 * Binds a LinearLayout-rooted layout containing an EditText, a TagFlowLayout, an ImageView, two
 * TextViews, and a plain View. inflate creates the tree and delegates to bind. bind resolves six
 * ids in order, throwing on the first one missing, then passes the views to the constructor. y1,
 * F4 and i8 are also ids used by MineFragmentBinding2.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.flowlayout.TagFlowLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** ViewBinding for R.layout.h */
public final class TagInputBinding implements ViewBinding {
  /**
   * The layout's top element; getRoot returns this, not the field named root.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText input;

  @NonNull
  public final TagFlowLayout tagLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView hint;

  /**
   * Holds the view found under R.id.F4, passed in as the divider argument; it is not the layout
   * root.
   */
  @NonNull
  public final View root;

  @NonNull
  public final TextView footerText;

  /**
   * The sixth parameter, divider, is stored in the field root; arguments are matched by position.
   */
  public TagInputBinding(@NonNull LinearLayout rootView, @NonNull EditText input,
      @NonNull TagFlowLayout tagLayout, @NonNull ImageView icon, @NonNull TextView hint,
      @NonNull View divider, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.input = input;
    this.tagLayout = tagLayout;
    this.icon = icon;
    this.hint = hint;
    this.root = divider;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attaching happens only through addView below when requested.
    View root = inflater.inflate(R.layout.h, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagInputBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.X0;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.j1;
      // A view under j1 that is not a TagFlowLayout throws ClassCastException here.
      TagFlowLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.y1;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.K1;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      // Any View class is accepted for F4, since the lookup is typed View.
      id = R.id.F4;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.i8;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root must be a LinearLayout for this
      // cast.
      return new TagInputBinding((LinearLayout) rootView, input, tagLayout, icon, hint, divider,
          footerText);
    }
    // id names the failed lookup; a missing K1 after X0, j1 and y1 were found reports R.id.K1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
