/*
 * Binds a layout inflated from R.layout.r, rooted in a LinearLayout, to typed references for five
 * required children: an EditText, an ImageView, a plain View and two TextViews. inflate creates
 * the tree and delegates to bind. bind fetches each view by id in turn and throws at the first one
 * missing, so callers get either a complete binding or an exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.android.xiangmubangbang.R;

public final class SearchInputBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView sendText;

  /**
   * Arguments map to fields by position; hintText and sendText are both TextViews, so swapping
   * them would compile but bind the wrong views.
   */
  public SearchInputBinding(@NonNull LinearLayout root, @NonNull EditText inputEdit,
      @NonNull ImageView clearIcon, @NonNull View divider, @NonNull TextView hintText,
      @NonNull TextView sendText) {
    this.root = root;
    this.inputEdit = inputEdit;
    this.clearIcon = clearIcon;
    this.divider = divider;
    this.hintText = hintText;
    this.sendText = sendText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SearchInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params during inflation; attaching happens below, and a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.r, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchInputBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      // Setting id before every lookup means a break leaves it on the failing view; for example,
      // if U0 and y1 are found but F4 is not, the message names F4.
      id = R.id.U0;
      EditText inputEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.y1;
      ImageView clearIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.F4;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.u5;
      TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.i8;
      TextView sendText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sendText == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a LinearLayout; any other type throws
      // ClassCastException.
      return new SearchInputBinding((LinearLayout) rootView, inputEdit, clearIcon, divider,
          hintText, sendText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
