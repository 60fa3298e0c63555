package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telriro.android.xiangmubangbang.R;

import e.o0_2;
import e.q0_2;
import q2.b_2;
import q2.c_2;

/**
 * Binding for a LinearLayout root holding two required text views.
 */
public final class TextPairBinding implements b_2 {
  @o0_2
  public final LinearLayout rootView;

  @o0_2
  public final TextView firstText;

  @o0_2
  public final TextView secondText;

  public TextPairBinding(@o0_2 LinearLayout rootView, @o0_2 TextView firstText,
      @o0_2 TextView secondText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @o0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static TextPairBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static TextPairBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Detached inflate. The attach happens below only when asked for, and then parent must not be
    // null.
    View root = inflater.inflate(R.layout.n0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static TextPairBinding bind(@o0_2 View rootView) {
    int id;
    // Breaking out keeps id at the failed lookup, so the message names the view that is absent.
    missingId: {
      id = R.id.h5;
      TextView firstText = (TextView) c_2.a(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.U5;
      TextView secondText = (TextView) c_2.a(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException here.
      return new TextPairBinding((LinearLayout) rootView, firstText, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
