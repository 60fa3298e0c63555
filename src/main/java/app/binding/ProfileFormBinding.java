/*
 * Maps the layout R.layout.i onto nineteen typed view references. inflate builds the tree, and
 * bind looks up eighteen children by ID in a fixed order. The constructor then stores those
 * children with the LinearLayout root. A caller runs inflate or bind once and then reads the final
 * fields, and getRoot gives back the root for placing on screen. Binding stops with a
 * NullPointerException naming the first child ID that is absent.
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

import androidx.core.widget.NestedScrollView;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.AnimationAgeTextView;
import com.telriro.android.xiangmubangbang.view.NiceImageView;
import com.telriro.android.xiangmubangbang.view.RadioGroupView;
import com.telriro.android.xiangmubangbang.view.flowlayout.TagFlowLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileFormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Button button;

  @NonNull
  public final EditText input;

  @NonNull
  public final TagFlowLayout tagLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final NiceImageView avatar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RadioGroupView radioGroup;

  /**
   * Typed as plain View because bind does no cast for R.id.F4, so a view of any class under that
   * ID fits.
   */
  @NonNull
  public final View firstDivider;

  @NonNull
  public final TextView label;

  @NonNull
  public final AnimationAgeTextView ageText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView firstValueText;

  @NonNull
  public final TextView secondValueText;

  /**
   * Like the other divider fields, this comes from an uncast lookup, here of R.id.f9.
   */
  @NonNull
  public final View secondDivider;

  @NonNull
  public final View thirdDivider;

  @NonNull
  public final View fourthDivider;

  /**
   * Argument order must match the call at the end of bind. Many parameters share the type TextView
   * or View, so swapping two of them still compiles but binds the wrong views.
   */
  public ProfileFormBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull EditText input, @NonNull TagFlowLayout tagLayout, @NonNull ImageView icon,
      @NonNull NiceImageView avatar, @NonNull NestedScrollView scrollView,
      @NonNull RadioGroupView radioGroup, @NonNull View firstDivider, @NonNull TextView label,
      @NonNull AnimationAgeTextView ageText, @NonNull TextView nameText,
      @NonNull TextView infoText, @NonNull TextView contentText,
      @NonNull TextView firstValueText, @NonNull TextView secondValueText,
      @NonNull View secondDivider, @NonNull View thirdDivider, @NonNull View fourthDivider) {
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
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProfileFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false here with a non-null parent still gives the root proper layout params, and it
    // makes inflate return the root rather than the parent.
    View root = inflater.inflate(R.layout.i, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFormBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // This order decides which ID is reported when several are missing. For example, if both
      // R.id.v and R.id.O0 are absent, only R.id.v appears in the message.
      id = R.id.v;
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.O0;
      EditText input = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.i1;
      TagFlowLayout tagLayout = (TagFlowLayout) ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.y1;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.C1;
      NiceImageView avatar = (NiceImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.o4;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.u4;
      RadioGroupView radioGroup = (RadioGroupView) ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.F4;
      // No cast is applied, so any view class under R.id.F4 is accepted. The same holds for
      // R.id.f9, R.id.i9 and R.id.l9 below.
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.a5;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.b5;
      // The cast throws ClassCastException if the view under R.id.b5 is not an
      // AnimationAgeTextView. A missing view instead leads to the NullPointerException path.
      AnimationAgeTextView ageText = (AnimationAgeTextView) ViewBindings.findChildViewById(rootView, id);
      if (ageText == null) {
        break missingId;
      }

      id = R.id.j6;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.x6;
      TextView infoText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.I6;
      TextView contentText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.E7;
      TextView firstValueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstValueText == null) {
        break missingId;
      }

      // The ID resource R.id.i8 is also required by ClickSpanBinding, ResizableImageBinding and
      // TagFlowBinding, so renaming it affects all four bindings.
      id = R.id.i8;
      TextView secondValueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondValueText == null) {
        break missingId;
      }

      id = R.id.f9;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.i9;
      View thirdDivider = ViewBindings.findChildViewById(rootView, id);
      if (thirdDivider == null) {
        break missingId;
      }

      id = R.id.l9;
      View fourthDivider = ViewBindings.findChildViewById(rootView, id);
      if (fourthDivider == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed. The LinearLayout cast fails with
      // ClassCastException if the root has another class.
      return new ProfileFormBinding((LinearLayout) rootView, button, input, tagLayout, icon, avatar,
          scrollView, radioGroup, firstDivider, label, ageText, nameText, infoText, contentText,
          firstValueText, secondValueText, secondDivider, thirdDivider, fourthDivider);
    }
    // id still holds the last ID tried, which is the one that failed. getResourceName then yields
    // a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
