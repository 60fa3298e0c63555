/*
 * Binds the phone_login layout to typed fields. Its LinearLayout root holds two buttons, an
 * agreement view, a phone input, a logo image, a scroll container, a spacer, three text views and
 * a divider line. Callers use either inflate overload or bind an already inflated view, and every
 * path reaches bind, which resolves eleven child ids in sequence. On success the holder's fields
 * are final and non-null. Otherwise the first unresolved id stops the scan and is reported in a
 * NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.AgreementView;
import com.telriro.android.xiangmubangbang.view.PhoneEditText;

public final class PhoneLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Set from the btn_primary view via the constructor's loginBtn parameter.
   */
  @NonNull
  public final Button secondButton;

  /**
   * Set from the btn_secondary view via the registerBtn parameter.
   */
  @NonNull
  public final Button firstButton;

  @NonNull
  public final AgreementView agreementView;

  @NonNull
  public final PhoneEditText phoneInput;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Holds the view found under top_space.
   */
  @NonNull
  public final View spacerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvToOther;

  /**
   * Set from the tv_label id.
   */
  @NonNull
  public final TextView tvToRegister;

  /**
   * Set from the view_line id.
   */
  @NonNull
  public final View viewLine2;

  /**
   * Arguments are stored as given, in the positional order bind passes them; swapping two
   * arguments of the same type still compiles but binds the wrong views.
   */
  public PhoneLoginBinding(@NonNull LinearLayout rootView, @NonNull Button loginBtn,
      @NonNull Button registerBtn, @NonNull AgreementView cvAgreement,
      @NonNull PhoneEditText etPhone, @NonNull ImageView ivLogo, @NonNull NestedScrollView scrollView,
      @NonNull View topSpace, @NonNull TextView tvTitle, @NonNull TextView tvToOther,
      @NonNull TextView tvToRegister, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.secondButton = loginBtn;
    this.firstButton = registerBtn;
    this.agreementView = cvAgreement;
    this.phoneInput = etPhone;
    this.avatarImage = ivLogo;
    this.scrollView = scrollView;
    this.spacerView = topSpace;
    this.titleText = tvTitle;
    this.tvToOther = tvToOther;
    this.tvToRegister = tvToRegister;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must add getRoot to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done separately below.
    View root = inflater.inflate(R.layout.phone_login, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order sets which id is reported: if et_phone and tv_title are both absent, the message
      // names et_phone, since it is checked first.
      id = R.id.btn_primary;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.btn_secondary;
      Button registerBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerBtn == null) {
        break missingId;
      }

      id = R.id.cv_agreement;
      AgreementView cvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cvAgreement == null) {
        break missingId;
      }

      id = R.id.et_phone;
      // The view under et_phone must be a PhoneEditText or subclass; a plain EditText there makes
      // this assignment throw ClassCastException.
      PhoneEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.top_space;
      View topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_to_other;
      TextView tvToOther = ViewBindings.findChildViewById(rootView, id);
      if (tvToOther == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvToRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvToRegister == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other type throws ClassCastException here.
      return new PhoneLoginBinding((LinearLayout) rootView, loginBtn, registerBtn, cvAgreement,
          etPhone, ivLogo, scrollView, topSpace, tvTitle, tvToOther, tvToRegister, viewLine2);
    }
    // The full package:id/name string is built only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
