package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telriro.android.xiangmubangbang.R;

import e.o0_2;
import e.q0_2;
import q2.b_2;
import q2.c_2;

/**
 * Holds the views of one inflated list layout. The fields are final and are set only by the
 * constructor.
 */
public final class RecyclerListBinding implements b_2 {
  @o0_2
  public final LinearLayout rootView;

  @o0_2
  public final RecyclerView recyclerView;

  @o0_2
  public final RelativeLayout relativeLayout;

  @o0_2
  public final TextView textView;

  public RecyclerListBinding(@o0_2 LinearLayout rootView, @o0_2 RecyclerView recyclerView,
      @o0_2 RelativeLayout relativeLayout, @o0_2 TextView textView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.relativeLayout = relativeLayout;
    this.textView = textView;
  }

  @Override
  @o0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static RecyclerListBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static RecyclerListBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout params while attachToRoot stays false, so the only
    // attach is the explicit one below.
    View root = inflater.inflate(R.layout.M0, parent, false);
    // Requires a non-null parent when true, because a null parent here throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static RecyclerListBinding bind(@o0_2 View rootView) {
    int id;
    // A failed lookup breaks out with id still set to that lookup, so the thrown message names the
    // first absent view.
    missingId: {
      id = R.id.k2;
      RecyclerView recyclerView = (RecyclerView) c_2.a(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.e4;
      RelativeLayout relativeLayout = (RelativeLayout) c_2.a(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.W7;
      TextView textView = (TextView) c_2.a(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or the cast throws ClassCastException.
      return new RecyclerListBinding((LinearLayout) rootView, recyclerView, relativeLayout, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
