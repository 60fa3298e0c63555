package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.SmartImageView;

import e.o0_2;
import e.q0_2;
import q2.b_2;
import q2.c_2;

/**
 * Holds the views of one inflated card layout. Every field is final and is set only by the
 * constructor.
 */
public final class ConstraintCardBinding implements b_2 {
  @o0_2
  public final ConstraintLayout rootView;

  @o0_2
  public final Button actionButton;

  @o0_2
  public final FrameLayout contentFrame;

  @o0_2
  public final SmartImageView image;

  @o0_2
  public final TextView title;

  public ConstraintCardBinding(@o0_2 ConstraintLayout rootView, @o0_2 Button actionButton,
      @o0_2 FrameLayout contentFrame, @o0_2 SmartImageView image, @o0_2 TextView title) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.contentFrame = contentFrame;
    this.image = image;
    this.title = title;
  }

  @Override
  @o0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static ConstraintCardBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ConstraintCardBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout params and the view is attached
    // at most once, by the step below.
    View root = inflater.inflate(R.layout.m0, parent, false);
    // When this is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ConstraintCardBinding bind(@o0_2 View rootView) {
    int id;
    // Lookups run in order and stop at the first null. id still holds that lookup's value, so the
    // message names only the first missing view.
    missingId: {
      id = R.id.W;
      Button actionButton = (Button) c_2.a(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.l1;
      FrameLayout contentFrame = (FrameLayout) c_2.a(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.Q1;
      SmartImageView image = (SmartImageView) c_2.a(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.i8;
      TextView title = (TextView) c_2.a(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new ConstraintCardBinding(root, actionButton, contentFrame, image, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
