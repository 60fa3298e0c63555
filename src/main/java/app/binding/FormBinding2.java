package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.MineToolbar;
import com.telriro.android.xiangmubangbang.view.SmoothCheckBox;

/**
 * Binds layout d, which has nineteen required views: six EditText inputs, four row containers, two
 * SmoothCheckBox views, a NestedScrollView, the toolbar and several labels. Field order matches
 * the lookup order in bind.
 */
public final class FormBinding2 implements q2.b_2 {
  @e.o0_2
  public final LinearLayout rootView;

  /**
   * Typed as TextView, unlike the EditText fields that follow, so the layout element only needs to
   * be a TextView.
   */
  @e.o0_2
  public final TextView etMessage;

  @e.o0_2
  public final Button btnSubmit;

  @e.o0_2
  public final EditText etName;

  @e.o0_2
  public final EditText etPhone;

  @e.o0_2
  public final EditText etEmail;

  @e.o0_2
  public final EditText etPassword;

  @e.o0_2
  public final EditText etVerificationCode;

  @e.o0_2
  public final EditText etSummary;

  @e.o0_2
  public final LinearLayout layRow1;

  @e.o0_2
  public final LinearLayout layRow2;

  @e.o0_2
  public final LinearLayout layRow3;

  @e.o0_2
  public final LinearLayout layRow4;

  @e.o0_2
  public final SmoothCheckBox smoothCheckBox1;

  @e.o0_2
  public final SmoothCheckBox smoothCheckBox2;

  @e.o0_2
  public final NestedScrollView nestedScrollView;

  @e.o0_2
  public final View forbiddenView;

  @e.o0_2
  public final MineToolbar mineToolbar;

  @e.o0_2
  public final TextView tvHintInfo;

  @e.o0_2
  public final TextView tvTerm;

  /**
   * Stores the views as given without checking any argument, so only bind guarantees they are
   * non-null.
   */
  public FormBinding2(@e.o0_2 LinearLayout rootView, @e.o0_2 TextView etMessage,
      @e.o0_2 Button btnSubmit, @e.o0_2 EditText etName, @e.o0_2 EditText etPhone,
      @e.o0_2 EditText etEmail, @e.o0_2 EditText etPassword,
      @e.o0_2 EditText etVerificationCode, @e.o0_2 EditText etSummary,
      @e.o0_2 LinearLayout layRow1, @e.o0_2 LinearLayout layRow2,
      @e.o0_2 LinearLayout layRow3, @e.o0_2 LinearLayout layRow4,
      @e.o0_2 SmoothCheckBox smoothCheckBox1, @e.o0_2 SmoothCheckBox smoothCheckBox2,
      @e.o0_2 NestedScrollView nestedScrollView, @e.o0_2 View forbiddenView,
      @e.o0_2 MineToolbar mineToolbar, @e.o0_2 TextView tvHintInfo,
      @e.o0_2 TextView tvTerm) {
    this.rootView = rootView;
    this.etMessage = etMessage;
    this.btnSubmit = btnSubmit;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.etVerificationCode = etVerificationCode;
    this.etSummary = etSummary;
    this.layRow1 = layRow1;
    this.layRow2 = layRow2;
    this.layRow3 = layRow3;
    this.layRow4 = layRow4;
    this.smoothCheckBox1 = smoothCheckBox1;
    this.smoothCheckBox2 = smoothCheckBox2;
    this.nestedScrollView = nestedScrollView;
    this.forbiddenView = forbiddenView;
    this.mineToolbar = mineToolbar;
    this.tvHintInfo = tvHintInfo;
    this.tvTerm = tvTerm;
  }

  @Override
  @e.o0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @e.o0_2
  public static FormBinding2 inflate(@e.o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @e.o0_2
  public static FormBinding2 inflate(@e.o0_2 LayoutInflater inflater,
      @e.q0_2 ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching keeps layout params from the parent. The
    // attachment below requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @e.o0_2
  public static FormBinding2 bind(@e.o0_2 View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // With nineteen lookups in sequence, only the first null one is reported. Adding that view may
    // expose the next missing id on the following run.
    missingId: {
      id = R.Id.n;
      TextView etMessage = (TextView) q2.c_2.a(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.Id.s;
      Button btnSubmit = (Button) q2.c_2.a(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.Id.B0;
      EditText etName = (EditText) q2.c_2.a(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.Id.C0;
      EditText etPhone = (EditText) q2.c_2.a(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.Id.D0;
      EditText etEmail = (EditText) q2.c_2.a(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.Id.E0;
      EditText etPassword = (EditText) q2.c_2.a(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.Id.F0;
      EditText etVerificationCode = (EditText) q2.c_2.a(rootView, id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.Id.M0;
      EditText etSummary = (EditText) q2.c_2.a(rootView, id);
      if (etSummary == null) {
        break missingId;
      }

      id = R.Id.C2;
      LinearLayout layRow1 = (LinearLayout) q2.c_2.a(rootView, id);
      if (layRow1 == null) {
        break missingId;
      }

      id = R.Id.D2;
      LinearLayout layRow2 = (LinearLayout) q2.c_2.a(rootView, id);
      if (layRow2 == null) {
        break missingId;
      }

      id = R.Id.r3;
      LinearLayout layRow3 = (LinearLayout) q2.c_2.a(rootView, id);
      if (layRow3 == null) {
        break missingId;
      }

      id = R.Id.s3;
      LinearLayout layRow4 = (LinearLayout) q2.c_2.a(rootView, id);
      if (layRow4 == null) {
        break missingId;
      }

      id = R.Id.t3;
      SmoothCheckBox smoothCheckBox1 = (SmoothCheckBox) q2.c_2.a(rootView, id);
      if (smoothCheckBox1 == null) {
        break missingId;
      }

      id = R.Id.u3;
      SmoothCheckBox smoothCheckBox2 = (SmoothCheckBox) q2.c_2.a(rootView, id);
      if (smoothCheckBox2 == null) {
        break missingId;
      }

      id = R.Id.o4;
      NestedScrollView nestedScrollView = (NestedScrollView) q2.c_2.a(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // No cast here, so any View type satisfies this lookup. The same F4 and R4 ids are also
      // expected in the web page and toolbar list layouts.
      id = R.Id.F4;
      View forbiddenView = q2.c_2.a(rootView, id);
      if (forbiddenView == null) {
        break missingId;
      }

      id = R.Id.R4;
      MineToolbar mineToolbar = (MineToolbar) q2.c_2.a(rootView, id);
      if (mineToolbar == null) {
        break missingId;
      }

      id = R.Id.d5;
      TextView tvHintInfo = (TextView) q2.c_2.a(rootView, id);
      if (tvHintInfo == null) {
        break missingId;
      }

      id = R.Id.G6;
      TextView tvTerm = (TextView) q2.c_2.a(rootView, id);
      if (tvTerm == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameter order. Several neighbours share a
      // type, so a swap would still compile.
      return new FormBinding2((LinearLayout) rootView, etMessage, btnSubmit, etName, etPhone,
          etEmail, etPassword, etVerificationCode, etSummary, layRow1, layRow2, layRow3, layRow4,
          smoothCheckBox1, smoothCheckBox2, nestedScrollView, forbiddenView, mineToolbar, tvHintInfo,
          tvTerm);
    }
    // Thrown as NullPointerException carrying the resource name, so the message points to the
    // layout id that has to be added.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
