/*
 * Binds the toolbar_page layout to typed final fields. Its LinearLayout root holds a custom
 * toolbar, a submit button, two text inputs, a scroll container, a spacer, three text views and
 * two divider views. Both inflate overloads inflate without attaching, add the root to parent only
 * on request, then call bind. bind resolves eleven ids in a fixed order and returns a holder only
 * when every one is present. Otherwise it throws a NullPointerException naming the first missing
 * id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.MineToolbar;

public final class ToolbarPageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button submitButton;

  /**
   * Set from the et_name view.
   */
  @NonNull
  public final EditText nameInput;

  /**
   * Set from et_input through the constructor's etTel parameter.
   */
  @NonNull
  public final EditText emailInput;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Set from the top_space view.
   */
  @NonNull
  public final View headerDivider;

  @NonNull
  public final MineToolbar toolbar;

  /**
   * Set from the tv_detail view.
   */
  @NonNull
  public final TextView firstText;

  /**
   * Set from the tv_subtitle view.
   */
  @NonNull
  public final TextView secondText;

  /**
   * Set from the tv_label id, not a tv_title id.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  /**
   * Arguments are assigned positionally as bind passes them; same-typed parameters swapped by
   * mistake still compile but bind the wrong views.
   */
  public ToolbarPageBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etName, @NonNull EditText etTel, @NonNull NestedScrollView scrollView,
      @NonNull View topSpace, @NonNull MineToolbar toolbar, @NonNull TextView tvDetail,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle, @NonNull View viewLine1,
      @NonNull View viewLine2) {
    this.rootView = rootView;
    this.submitButton = btnSubmit;
    this.nameInput = etName;
    this.emailInput = etTel;
    this.scrollView = scrollView;
    this.headerDivider = topSpace;
    this.toolbar = toolbar;
    this.firstText = tvDetail;
    this.secondText = tvSubtitle;
    this.tvTitle = tvTitle;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, leaving the caller to place getRoot in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only provides layout params at this step.
    View root = inflater.inflate(R.layout.toolbar_page, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarPageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order fixes the reported id: with btn_submit and toolbar both missing, btn_submit
      // is named.
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etTel = ViewBindings.findChildViewById(rootView, id);
      if (etTel == null) {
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

      id = R.id.toolbar;
      // The view under toolbar must be a MineToolbar or subclass; otherwise this assignment throws
      // ClassCastException.
      MineToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      // Requires a LinearLayout root, or ClassCastException is thrown.
      return new ToolbarPageBinding((LinearLayout) rootView, btnSubmit, etName, etTel, scrollView,
          topSpace, toolbar, tvDetail, tvSubtitle, tvTitle, viewLine1, viewLine2);
    }
    // The resource name is resolved only after a lookup has failed, so the success path skips it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
