/*
 * Binds layout R.layout.a0, a LinearLayout root with sixteen required children: a Button, a
 * SwitchButton, three RelativeLayout sections, a NestedScrollView, a MineToolbar, seven TextViews
 * and two plain Views. Both inflate overloads build the tree and pass it to bind. Callers with an
 * existing tree call bind themselves. bind walks the ids in field order, and the first id not
 * found ends the walk with a NullPointerException that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.MineToolbar;
import com.telriro.android.xiangmubangbang.view.SwitchButton;

/**
 * A view binding class for the layout resource R.layout.a0.
 */
public final class MineSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final Button button;

  @NonNull
  public final SwitchButton switchButton;

  /**
   * firstSection, secondSection and thirdSection come from ids W3, b4 and d4, in that order.
   */
  @NonNull
  public final RelativeLayout firstSection;

  @NonNull
  public final RelativeLayout secondSection;

  @NonNull
  public final RelativeLayout thirdSection;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * divider and footerDivider accept any View class, since they are looked up as View.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final MineToolbar toolbar;

  /**
   * label1 to label7 map to ids W4, w5, S5, V5, S6, t8 and x8 respectively.
   */
  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label5;

  @NonNull
  public final TextView label6;

  @NonNull
  public final TextView label7;

  @NonNull
  public final View footerDivider;

  /**
   * Seventeen parameters, root first. Their order must match the constructor call in bind: several
   * share the TextView or RelativeLayout type, so a swap would still compile.
   */
  public MineSettingsBinding(@NonNull LinearLayout rootLayout, @NonNull Button button,
      @NonNull SwitchButton switchButton, @NonNull RelativeLayout firstSection,
      @NonNull RelativeLayout secondSection, @NonNull RelativeLayout thirdSection,
      @NonNull NestedScrollView scrollView, @NonNull View divider,
      @NonNull MineToolbar toolbar, @NonNull TextView label1, @NonNull TextView label2,
      @NonNull TextView label3, @NonNull TextView label4, @NonNull TextView label5,
      @NonNull TextView label6, @NonNull TextView label7, @NonNull View footerDivider) {
    this.rootLayout = rootLayout;
    this.button = button;
    this.switchButton = switchButton;
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.thirdSection = thirdSection;
    this.scrollView = scrollView;
    this.divider = divider;
    this.toolbar = toolbar;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.footerDivider = footerDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MineSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params that match the
    // parent. addView runs only when attachToParent is true, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.a0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is overwritten before each lookup, so a break leaves it on the failing view. If N, w0 and
    // W3 are found but b4 is absent, id is R.id.b4 and no later id is searched.
    missingId: {
      id = R.id.N;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.w0;
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.W3;
      RelativeLayout firstSection = ViewBindings.findChildViewById(rootView, id);
      if (firstSection == null) {
        break missingId;
      }

      id = R.id.b4;
      RelativeLayout secondSection = ViewBindings.findChildViewById(rootView, id);
      if (secondSection == null) {
        break missingId;
      }

      id = R.id.d4;
      RelativeLayout thirdSection = ViewBindings.findChildViewById(rootView, id);
      if (thirdSection == null) {
        break missingId;
      }

      // o4, F4 and R4 are also used by MineDetailBinding, and F4 and R4 by ToolbarBinding. Each
      // lookup searches only below this rootView.
      id = R.id.o4;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.F4;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.R4;
      MineToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.W4;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.w5;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.S5;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.V5;
      TextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.S6;
      TextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.t8;
      TextView label6 = ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      id = R.id.x8;
      TextView label7 = ViewBindings.findChildViewById(rootView, id);
      if (label7 == null) {
        break missingId;
      }

      id = R.id.v9;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned views. A root that is not a LinearLayout
      // fails this cast with ClassCastException.
      return new MineSettingsBinding((LinearLayout) rootView, button, switchButton, firstSection,
          secondSection, thirdSection, scrollView, divider, toolbar, label1, label2, label3, label4,
          label5, label6, label7, footerDivider);
    }
    // The message carries the resource name rather than the raw integer, so the missing child can
    // be identified in a crash report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
