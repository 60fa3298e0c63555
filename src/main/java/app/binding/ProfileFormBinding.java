package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.AnimationAgeTextView;
import com.telriro.android.xiangmubangbang.view.NiceImageView;
import com.telriro.android.xiangmubangbang.view.RadioGroupView;
import com.telriro.android.xiangmubangbang.view.flowlayout.TagFlowLayout;

import e.o0_2;
import e.q0_2;
import q2.b_2;
import q2.c_2;

/**
 * Holds the nineteen views of one inflated layout. Every field is final and non-null when created
 * by bind.
 */
public final class ProfileFormBinding implements b_2 {
  @o0_2
  public final LinearLayout root;

  @o0_2
  public final Button button;

  @o0_2
  public final EditText input;

  @o0_2
  public final TagFlowLayout tagLayout;

  @o0_2
  public final ImageView icon;

  @o0_2
  public final NiceImageView avatar;

  @o0_2
  public final NestedScrollView scrollView;

  @o0_2
  public final RadioGroupView radioGroup;

  @o0_2
  public final View firstDivider;

  @o0_2
  public final TextView label;

  @o0_2
  public final AnimationAgeTextView ageText;

  @o0_2
  public final TextView nameText;

  @o0_2
  public final TextView infoText;

  @o0_2
  public final TextView contentText;

  @o0_2
  public final TextView firstValueText;

  @o0_2
  public final TextView secondValueText;

  @o0_2
  public final View secondDivider;

  @o0_2
  public final View thirdDivider;

  @o0_2
  public final View fourthDivider;

  /**
   * Views are stored without checks. The argument order must match the field order, because
   * several parameters share a type and a swap would not fail to compile.
   */
  public ProfileFormBinding(@o0_2 LinearLayout rootView, @o0_2 Button button,
      @o0_2 EditText input, @o0_2 TagFlowLayout tagLayout, @o0_2 ImageView icon,
      @o0_2 NiceImageView avatar, @o0_2 NestedScrollView scrollView,
      @o0_2 RadioGroupView radioGroup, @o0_2 View firstDivider, @o0_2 TextView label,
      @o0_2 AnimationAgeTextView ageText, @o0_2 TextView nameText,
      @o0_2 TextView infoText, @o0_2 TextView contentText,
      @o0_2 TextView firstValueText, @o0_2 TextView secondValueText,
      @o0_2 View secondDivider, @o0_2 View thirdDivider, @o0_2 View fourthDivider) {
    this.root = rootView;
    this.button = button;
    this.input = input;
    this.tagLayout = tagLayout;
    this.icon = icon;
    this.avatar = avatar;
    this.scrollView = scrollView;
    this.radioGroup = radioGroup;
    this.firstDivider = firstDivider;
    this.label = label;
    this.ageText = ageText;
    this.nameText = nameText;
    this.infoText = infoText;
    this.contentText = contentText;
    this.firstValueText = firstValueText;
    this.secondValueText = secondValueText;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
    this.fourthDivider = fourthDivider;
  }

  @Override
  @o0_2
  public LinearLayout getRoot() {
    return root;
  }

  @o0_2
  public static ProfileFormBinding inflate(@o0_2 LayoutInflater inflater) {
    // With no parent, the root's own layout attributes have no container to be resolved against.
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ProfileFormBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root that bind expects. Passing true
    // would return the parent.
    View root = inflater.inflate(R.layout.i, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first absent view, so one error names only one id
   * even when several are missing.
   */
  @o0_2
  public static ProfileFormBinding bind(@o0_2 View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.v;
      Button button = (Button) c_2.a(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.O0;
      // Each typed child is cast directly. A view with the right id but another class throws
      // ClassCastException, not the missing-view error.
      EditText input = (EditText) c_2.a(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.i1;
      TagFlowLayout tagLayout = (TagFlowLayout) c_2.a(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.y1;
      ImageView icon = (ImageView) c_2.a(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.C1;
      NiceImageView avatar = (NiceImageView) c_2.a(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.o4;
      NestedScrollView scrollView = (NestedScrollView) c_2.a(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.u4;
      RadioGroupView radioGroup = (RadioGroupView) c_2.a(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.F4;
      // Divider children are kept as plain View, so their class is never checked.
      View firstDivider = c_2.a(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.a5;
      TextView label = (TextView) c_2.a(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.b5;
      AnimationAgeTextView ageText = (AnimationAgeTextView) c_2.a(rootView, id);
      if (ageText == null) {
        break missingId;
      }

      id = R.id.j6;
      TextView nameText = (TextView) c_2.a(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.x6;
      TextView infoText = (TextView) c_2.a(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.I6;
      TextView contentText = (TextView) c_2.a(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.E7;
      TextView firstValueText = (TextView) c_2.a(rootView, id);
      if (firstValueText == null) {
        break missingId;
      }

      id = R.id.i8;
      TextView secondValueText = (TextView) c_2.a(rootView, id);
      if (secondValueText == null) {
        break missingId;
      }

      id = R.id.f9;
      View secondDivider = c_2.a(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.i9;
      View thirdDivider = c_2.a(rootView, id);
      if (thirdDivider == null) {
        break missingId;
      }

      id = R.id.l9;
      View fourthDivider = c_2.a(rootView, id);
      if (fourthDivider == null) {
        break missingId;
      }

      // The root cast runs only after all eighteen children are found. A root that is not a
      // LinearLayout throws ClassCastException.
      return new ProfileFormBinding((LinearLayout) rootView, button, input, tagLayout, icon, avatar,
          scrollView, radioGroup, firstDivider, label, ageText, nameText, infoText, contentText,
          firstValueText, secondValueText, secondDivider, thirdDivider, fourthDivider);
    }
    // This is reached only through a break, so id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
