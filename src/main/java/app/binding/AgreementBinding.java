/*
 * Holds typed references to one inflated layout: a root LinearLayout with two buttons, a
 * NestedScrollView, a SpringBackLayout, a ClickSpanTextView and a title TextView. Callers can use
 * inflate, which builds the view tree and then delegates to bind, or they can call bind directly
 * on a tree they already have. bind resolves every child by id and either returns a fully
 * populated binding or throws, so every field of a returned instance is non-null. The instance
 * only keeps references and holds no state beyond the views themselves.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.ClickSpanTextView;
import com.telriro.android.xiangmubangbang.view.springback.SpringBackLayout;

public final class AgreementBinding
    implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SpringBackLayout springLayout;

  @NonNull
  public final ClickSpanTextView agreementText;

  @NonNull
  public final TextView titleText;

  /**
   * Stores the views exactly as passed; bind calls it only after all six lookups have succeeded.
   */
  public AgreementBinding(@NonNull LinearLayout rootView, @NonNull Button button1,
      @NonNull Button button2, @NonNull NestedScrollView scrollView,
      @NonNull SpringBackLayout springLayout, @NonNull ClickSpanTextView agreementText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.scrollView = scrollView;
    this.springLayout = springLayout;
    this.agreementText = agreementText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root is detached and gets no
    // layout params from a parent.
    return AgreementBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static AgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own top view rather than the parent, which the cast
    // in bind relies on; a given parent only supplies layout params.
    View root = inflater.inflate(R.layout.p0, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return AgreementBinding.bind(root);
  }

  @NonNull
  public static AgreementBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the error below names the first missing view.
    int id;
    // Any failed lookup breaks out of this block to the throw below; reaching the return means all
    // six views were found.
    missingId: {
      id = R.id.Q;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.d0;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.o4;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.A4;
      SpringBackLayout springLayout = ViewBindings.findChildViewById(rootView, id);
      if (springLayout == null) {
        break missingId;
      }

      id = R.id.U7;
      ClickSpanTextView agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      // R.id.i8 is also the id that ImagePairBinding and TagFlowBinding2 look up for their
      // TextView.
      id = R.id.i8;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast without a check, so a tree whose top view is not a LinearLayout fails
      // with ClassCastException here.
      return new AgreementBinding((LinearLayout) rootView, button1, button2, scrollView,
          springLayout, agreementText, titleText);
    }
    // Turns the numeric value left in id into its resource name, so a missing title view is
    // reported by name rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
