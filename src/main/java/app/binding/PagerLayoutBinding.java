package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.telriro.android.xiangmubangbang.R;

import e.o0_2;
import e.q0_2;
import q2.b_2;
import q2.c_2;

/**
 * Holds the views of a layout with a RelativeLayout root and a ViewPager. All fields are final.
 */
public final class PagerLayoutBinding implements b_2 {
  @o0_2
  public final RelativeLayout rootView;

  @o0_2
  public final TextView textView;

  @o0_2
  public final LinearLayout linearLayout;

  @o0_2
  public final ViewPager viewPager;

  public PagerLayoutBinding(@o0_2 RelativeLayout rootView, @o0_2 TextView textView,
      @o0_2 LinearLayout linearLayout, @o0_2 ViewPager viewPager) {
    this.rootView = rootView;
    this.textView = textView;
    this.linearLayout = linearLayout;
    this.viewPager = viewPager;
  }

  @Override
  @o0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static PagerLayoutBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static PagerLayoutBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent contributes only layout params. The addView below is
    // the only attach, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.m, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static PagerLayoutBinding bind(@o0_2 View rootView) {
    int id;
    // The three lookups run in field order. The first null ends the block, and id keeps its value
    // for the message.
    missingId: {
      id = R.id.D;
      TextView textView = (TextView) c_2.a(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.i3;
      LinearLayout linearLayout = (LinearLayout) c_2.a(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.A9;
      ViewPager viewPager = (ViewPager) c_2.a(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a RelativeLayout fails with
      // ClassCastException.
      return new PagerLayoutBinding((RelativeLayout) rootView, textView, linearLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
