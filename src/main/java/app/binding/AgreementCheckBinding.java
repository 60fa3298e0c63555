/*
 * Binds the agreement_check layout, a LinearLayout holding a check box and a clickable-span text
 * view, to typed final fields so callers don't repeat id lookups. Both inflate overloads end in
 * bind. bind looks up each required child, then builds the holder. If a child is missing, bind
 * throws an exception naming that resource id. getRoot returns the same LinearLayout that bind
 * received.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.ClickSpanTextView;
import com.telriro.android.xiangmubangbang.view.SmoothCheckBox;

public final class AgreementCheckBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SmoothCheckBox agreementBox;

  @NonNull
  public final ClickSpanTextView agreementText;

  public AgreementCheckBinding(@NonNull LinearLayout rootView,
      @NonNull SmoothCheckBox cbTosAgree, @NonNull ClickSpanTextView tvTosAgree) {
    this.rootView = rootView;
    this.agreementBox = cbTosAgree;
    this.agreementText = tvTosAgree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgreementCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgreementCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view; the attach happens just below.
    View root = inflater.inflate(R.layout.agreement_check, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgreementCheckBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order decides the reported id: if both views are missing, the message names
      // cb_tos_agree.
      id = R.id.cb_tos_agree;
      SmoothCheckBox cbTosAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbTosAgree == null) {
        break missingId;
      }

      id = R.id.tv_tos_agree;
      ClickSpanTextView tvTosAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvTosAgree == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new AgreementCheckBinding((LinearLayout) rootView, cbTosAgree, tvTosAgree);
    }
    // getResourceName yields the full package:id/name form, so the message points at the exact
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
