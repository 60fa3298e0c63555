/*
 * Binds four TextViews of layout R.layout.c1, under a ConstraintLayout root, into one object whose
 * fields never change. inflate builds the tree and attaches it only on request. bind finds each
 * TextView by id in a fixed order and throws a NullPointerException naming the first id it cannot
 * find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.android.xiangmubangbang.R;

public final class StatsLayoutBinding implements ViewBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  /**
   * All four parameters are TextViews, so only their position maps them to fields: textView10 to
   * textOne, textView4 to textTwo, total to textThree and unTotal to textFour.
   */
  public StatsLayoutBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull TextView textView10, @NonNull TextView textView4, @NonNull TextView total,
      @NonNull TextView unTotal) {
    this.rootView = rootView;
    this.textOne = textView10;
    this.textTwo = textView4;
    this.textThree = total;
    this.textFour = unTotal;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; a given parent only supplies its layout
    // params.
    View root = inflater.inflate(R.layout.c1, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatsLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    // If R.id.X7 is absent, id stays R.id.X7 at the break, R.id.a8 is never searched, and the
    // error names R.id.X7's resource.
    missingId: {
      id = R.id.l5;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.N5;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.X7;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.a8;
      TextView unTotal = ViewBindings.findChildViewById(rootView, id);
      if (unTotal == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all four lookups succeed; a root of another
      // class throws ClassCastException.
      return new StatsLayoutBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          textView10, textView4, total, unTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
