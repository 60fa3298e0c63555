package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.flowlayout.TagFlowLayout;

import e.o0_2;
import e.q0_2;
import q2.b_2;
import q2.c_2;

/**
 * Holds the views of one inflated layout, all non-null when created by bind.
 */
public final class TagFlowBinding implements b_2 {
  @o0_2
  public final LinearLayout root;

  @o0_2
  public final TagFlowLayout tagLayout;

  @o0_2
  public final TextView label;

  @o0_2
  public final View divider;

  public TagFlowBinding(@o0_2 LinearLayout rootView, @o0_2 TagFlowLayout tagLayout,
      @o0_2 TextView label, @o0_2 View divider) {
    this.root = rootView;
    this.tagLayout = tagLayout;
    this.label = label;
    this.divider = divider;
  }

  @Override
  @o0_2
  public LinearLayout getRoot() {
    return root;
  }

  @o0_2
  public static TagFlowBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static TagFlowBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the new root, not the parent, is returned and bound.
    View root = inflater.inflate(R.layout.i1, parent, false);
    if (attachToParent) {
      // With attachToParent true and no parent, this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static TagFlowBinding bind(@o0_2 View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.f1;
      TagFlowLayout tagLayout = (TagFlowLayout) c_2.a(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.i8;
      TextView label = (TextView) c_2.a(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.y9;
      // This child is kept as a plain View, so no cast can fail for it.
      View divider = c_2.a(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after every child has
      // been found.
      return new TagFlowBinding((LinearLayout) rootView, tagLayout, label, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
