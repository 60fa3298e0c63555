package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telriro.android.xiangmubangbang.R;

import e.o0_2;
import e.q0_2;
import q2.b_2;
import q2.c_2;

/**
 * Holds the views of one inflated layout. Every field is set once in the constructor, and none is
 * null when the object comes from bind.
 */
public final class ScrollButtonsBinding implements b_2 {
  @o0_2
  public final ScrollView root;

  @o0_2
  public final Button firstButton;

  @o0_2
  public final Button secondButton;

  @o0_2
  public final Button thirdButton;

  @o0_2
  public final Button fourthButton;

  @o0_2
  public final LinearLayout layout;

  @o0_2
  public final TextView firstText;

  @o0_2
  public final TextView secondText;

  @o0_2
  public final TextView thirdText;

  @o0_2
  public final TextView fourthText;

  public ScrollButtonsBinding(@o0_2 ScrollView rootView, @o0_2 Button firstButton,
      @o0_2 Button secondButton, @o0_2 Button thirdButton, @o0_2 Button fourthButton,
      @o0_2 LinearLayout layout, @o0_2 TextView firstText, @o0_2 TextView secondText,
      @o0_2 TextView thirdText, @o0_2 TextView fourthText) {
    // No checks happen here. A direct caller must pass the matching views, because only bind
    // verifies that they exist.
    this.root = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.layout = layout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  @Override
  @o0_2
  public ScrollView getRoot() {
    return root;
  }

  @o0_2
  public static ScrollButtonsBinding inflate(@o0_2 LayoutInflater inflater) {
    // Without a parent, the root's layout attributes are not resolved against any container, so
    // its own width and height settings can be lost.
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ScrollButtonsBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, because passing true would make the inflater return the parent
    // instead of the new root, and bind would then search the wrong view. The parent is still
    // passed so the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.I, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ScrollButtonsBinding bind(@o0_2 View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.E;
      Button firstButton = (Button) c_2.a(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.F;
      Button secondButton = (Button) c_2.a(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.G;
      Button thirdButton = (Button) c_2.a(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.H;
      Button fourthButton = (Button) c_2.a(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      id = R.id.J2;
      LinearLayout layout = (LinearLayout) c_2.a(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.m5;
      TextView firstText = (TextView) c_2.a(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.f6;
      TextView secondText = (TextView) c_2.a(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.y7;
      TextView thirdText = (TextView) c_2.a(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.P7;
      TextView fourthText = (TextView) c_2.a(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root of another type throws
      // ClassCastException instead of the missing-view error.
      return new ScrollButtonsBinding((ScrollView) rootView, firstButton, secondButton,
          thirdButton, fourthButton, layout, firstText, secondText, thirdText, fourthText);
    }
    // This is reached only through a break, so id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
