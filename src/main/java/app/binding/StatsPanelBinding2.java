/*
 * Binds a layout inflated from R.layout.r1, rooted in a LinearLayout, to four required TextViews
 * held in final fields. The inflate overloads build the tree and pass it to bind. bind looks up
 * each TextView by id and either returns a full binding or throws, naming the first id it could
 * not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.android.xiangmubangbang.R;

public final class StatsPanelBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final TextView footerText;

  /**
   * The four TextViews are stored in argument order; because they share a type, a swapped argument
   * still compiles, so callers must keep this order.
   */
  public StatsPanelBinding2(@NonNull LinearLayout root, @NonNull TextView labelText,
      @NonNull TextView valueText, @NonNull TextView unitText,
      @NonNull TextView footerText) {
    this.root = root;
    this.labelText = labelText;
    this.valueText = valueText;
    this.unitText = unitText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static StatsPanelBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatsPanelBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflation from attaching, and the explicit addView attaches only when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.r1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatsPanelBinding2 bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      // id is updated before each lookup so the error reports the exact view missing; for example,
      // if O and x6 resolve but W7 does not, the message names W7.
      id = R.id.O;
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.x6;
      TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.W7;
      TextView unitText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      id = R.id.i8;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // This point is reached only when all four lookups succeed; a root that is not a
      // LinearLayout throws ClassCastException here.
      return new StatsPanelBinding2((LinearLayout) rootView, labelText, valueText, unitText,
          footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
