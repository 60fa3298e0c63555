/*
 * Binds a scrolling form: a MineToolbar, a NestedScrollView, six EditText inputs, four
 * LinearLayout rows, two SmoothCheckBox controls, three TextViews, a Button and a plain View, all
 * under a LinearLayout root inflated from R.layout.d. bind resolves the nineteen children one at a
 * time, in the same order the constructor takes them, and builds the binding only when every
 * lookup succeeds. The first absent id ends the search and is reported by resource name in a
 * NullPointerException. The public final fields keep the same view references for the life of the
 * binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.MineToolbar;
import com.telriro.android.xiangmubangbang.view.SmoothCheckBox;

public final class FormBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as a TextView, not a Button. It is looked up under R.id.n and received through the
   * etMessage constructor parameter.
   */
  @NonNull
  public final TextView submitButton;

  /**
   * The only Button in the form, passed in as btnSubmit and found under R.id.s.
   */
  @NonNull
  public final Button confirmButton;

  /**
   * nameInput through addressInput receive, in order, the etName, etPhone, etEmail, etPassword,
   * etVerificationCode and etSummary parameters, found under R.id.B0, C0, D0, E0, F0 and M0.
   */
  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final EditText addressInput;

  /**
   * rowOne to rowFour come from layRow1 to layRow4, looked up under R.id.C2, D2, r3 and s3.
   */
  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final LinearLayout rowFour;

  /**
   * Bound from R.id.t3; noticeCheckBox below comes from R.id.u3. Both are the project's
   * SmoothCheckBox type, not a platform CheckBox.
   */
  @NonNull
  public final SmoothCheckBox agreeCheckBox;

  @NonNull
  public final SmoothCheckBox noticeCheckBox;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Held as a plain View with no cast, so any widget type under R.id.F4 is accepted; it arrives
   * through the forbiddenView parameter.
   */
  @NonNull
  public final View divider;

  /**
   * Looked up under R.id.R4, the same id constant that WebPageBinding and ToolbarListBinding use
   * for their toolbar.
   */
  @NonNull
  public final MineToolbar toolbar;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView tvTerm;

  /**
   * Parameter names differ from field names, so the mapping depends only on position. Swapping two
   * arguments of the same type, such as two EditTexts, would still compile but would bind the
   * wrong views to the fields.
   */
  public FormBinding2(@NonNull LinearLayout rootView, @NonNull TextView etMessage,
      @NonNull Button btnSubmit, @NonNull EditText etName, @NonNull EditText etPhone,
      @NonNull EditText etEmail, @NonNull EditText etPassword,
      @NonNull EditText etVerificationCode, @NonNull EditText etSummary,
      @NonNull LinearLayout layRow1, @NonNull LinearLayout layRow2,
      @NonNull LinearLayout layRow3, @NonNull LinearLayout layRow4,
      @NonNull SmoothCheckBox smoothCheckBox1, @NonNull SmoothCheckBox smoothCheckBox2,
      @NonNull NestedScrollView nestedScrollView, @NonNull View forbiddenView,
      @NonNull MineToolbar mineToolbar, @NonNull TextView tvHintInfo,
      @NonNull TextView tvTerm) {
    this.rootView = rootView;
    this.submitButton = etMessage;
    this.confirmButton = btnSubmit;
    this.nameInput = etName;
    this.phoneInput = etPhone;
    this.emailInput = etEmail;
    this.passwordInput = etPassword;
    this.codeInput = etVerificationCode;
    this.addressInput = etSummary;
    this.rowOne = layRow1;
    this.rowTwo = layRow2;
    this.rowThree = layRow3;
    this.rowFour = layRow4;
    this.agreeCheckBox = smoothCheckBox1;
    this.noticeCheckBox = smoothCheckBox2;
    this.nestedScrollView = nestedScrollView;
    this.divider = forbiddenView;
    this.toolbar = mineToolbar;
    this.hintText = tvHintInfo;
    this.tvTerm = tvTerm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. addView runs only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormBinding2 bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in constructor-parameter order, so when several views are missing, the
      // earliest one here is reported. For example, with both R.id.s and R.id.d5 absent, the error
      // names the R.id.s resource.
      id = R.id.n;
      TextView etMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.s;
      Button btnSubmit = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.B0;
      EditText etName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.C0;
      EditText etPhone = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.D0;
      EditText etEmail = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.E0;
      EditText etPassword = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.F0;
      EditText etVerificationCode = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.M0;
      EditText etSummary = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etSummary == null) {
        break missingId;
      }

      id = R.id.C2;
      LinearLayout layRow1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layRow1 == null) {
        break missingId;
      }

      id = R.id.D2;
      LinearLayout layRow2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layRow2 == null) {
        break missingId;
      }

      id = R.id.r3;
      LinearLayout layRow3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layRow3 == null) {
        break missingId;
      }

      id = R.id.s3;
      LinearLayout layRow4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layRow4 == null) {
        break missingId;
      }

      id = R.id.t3;
      SmoothCheckBox smoothCheckBox1 = (SmoothCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (smoothCheckBox1 == null) {
        break missingId;
      }

      id = R.id.u3;
      SmoothCheckBox smoothCheckBox2 = (SmoothCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (smoothCheckBox2 == null) {
        break missingId;
      }

      id = R.id.o4;
      NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.F4;
      // This lookup has no cast, unlike its neighbours, because the receiving field is typed as
      // View.
      View forbiddenView = ViewBindings.findChildViewById(rootView, id);
      if (forbiddenView == null) {
        break missingId;
      }

      id = R.id.R4;
      MineToolbar mineToolbar = (MineToolbar) ViewBindings.findChildViewById(rootView, id);
      if (mineToolbar == null) {
        break missingId;
      }

      id = R.id.d5;
      TextView tvHintInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHintInfo == null) {
        break missingId;
      }

      id = R.id.G6;
      TextView tvTerm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTerm == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout fails with ClassCastException if the inflated layout's
      // root is another type.
      return new FormBinding2((LinearLayout) rootView, etMessage, btnSubmit, etName, etPhone,
          etEmail, etPassword, etVerificationCode, etSummary, layRow1, layRow2, layRow3, layRow4,
          smoothCheckBox1, smoothCheckBox2, nestedScrollView, forbiddenView, mineToolbar, tvHintInfo,
          tvTerm);
    }
    // Converts id into its full resource name so the failure message shows a name rather than a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
