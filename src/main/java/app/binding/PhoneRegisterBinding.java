/*
 * Binds the phone_register layout's LinearLayout root and thirteen children to final typed fields.
 * The children include two buttons, an agreement view, a plain code input, a phone input and two
 * divider lines. Both inflate overloads inflate detached, attach when asked, and pass the root to
 * bind. bind resolves each id in a fixed order and builds the holder only after all thirteen are
 * found. Otherwise it throws with the first missing resource name. Fields keep the views for the
 * binding's lifetime and are never reassigned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

public final class PhoneRegisterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Set from the btn_primary view through the addBtn parameter.
   */
  @NonNull
  public final Button firstButton;

  /**
   * Set from the btn_secondary view through the confirmBtn parameter.
   */
  @NonNull
  public final Button secondButton;

  @NonNull
  public final AgreementView agreementView;

  /**
   * Set from et_input, looked up as a plain EditText rather than a PhoneEditText.
   */
  @NonNull
  public final EditText codeInput;

  @NonNull
  public final PhoneEditText phoneInput;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View spacerView;

  @NonNull
  public final TextView titleText;

  /**
   * Set from the tv_to_other view.
   */
  @NonNull
  public final TextView tvToPhone;

  /**
   * Set from the tv_label view.
   */
  @NonNull
  public final TextView tvToPhoneRegister;

  /**
   * Set from view_line1; viewLine2 comes from view_line2.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  /**
   * Arguments are assigned in the order bind supplies them; several share a type, so a swapped
   * pair compiles but binds the wrong views.
   */
  public PhoneRegisterBinding(@NonNull LinearLayout rootView, @NonNull Button addBtn,
      @NonNull Button confirmBtn, @NonNull AgreementView cvAgreement,
      @NonNull EditText etAuthCode, @NonNull PhoneEditText etPhone, @NonNull ImageView ivLogo,
      @NonNull NestedScrollView scrollView, @NonNull View topSpace, @NonNull TextView tvTitle,
      @NonNull TextView tvToPhone, @NonNull TextView tvToPhoneRegister, @NonNull View viewLine1,
      @NonNull View viewLine2) {
    this.rootView = rootView;
    this.firstButton = addBtn;
    this.secondButton = confirmBtn;
    this.agreementView = cvAgreement;
    this.codeInput = etAuthCode;
    this.phoneInput = etPhone;
    this.avatarImage = ivLogo;
    this.scrollView = scrollView;
    this.spacerView = topSpace;
    this.titleText = tvTitle;
    this.tvToPhone = tvToPhone;
    this.tvToPhoneRegister = tvToPhoneRegister;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is added to any view
    // group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached while passing parent lets parent shape the root's layout params before
    // any attach.
    View root = inflater.inflate(R.layout.phone_register, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or NullPointerException follows.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneRegisterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // If btn_secondary and view_line2 are both absent, btn_secondary is reported because it is
      // checked earlier.
      id = R.id.btn_primary;
      Button addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.btn_secondary;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.cv_agreement;
      AgreementView cvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cvAgreement == null) {
        break missingId;
      }

      id = R.id.et_input;
      // The lookup's generic type is EditText, so the view under et_input must be an EditText or
      // subclass, or this assignment throws ClassCastException.
      EditText etAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (etAuthCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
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
      TextView tvToPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvToPhone == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvToPhoneRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvToPhoneRegister == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; anything else throws ClassCastException.
      return new PhoneRegisterBinding((LinearLayout) rootView, addBtn, confirmBtn, cvAgreement,
          etAuthCode, etPhone, ivLogo, scrollView, topSpace, tvTitle, tvToPhone, tvToPhoneRegister,
          viewLine1, viewLine2);
    }
    // The message carries the package:id/name string of the first id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
