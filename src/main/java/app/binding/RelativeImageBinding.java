/*
 * Gives typed access to the views of R.layout.I1, which has a RelativeLayout root. inflate creates
 * the tree and delegates to bind, which requires five children by ID. The constructor then stores
 * those children in final fields. getRoot returns the root for display, and the fields stay fixed
 * after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.ResizableImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RelativeImageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView vipBadgeView;

  @NonNull
  public final ResizableImageView vipIconView;

  @NonNull
  public final TextView contactCountText;

  @NonNull
  public final TextView openVipView;

  @NonNull
  public final TextView vipActionText;

  /**
   * Parameter names differ from the field names: icon goes to vipBadgeView, photo to vipIconView,
   * firstText to contactCountText, secondText to openVipView and thirdText to vipActionText.
   * Position in the call, not name, decides where each view lands.
   */
  public RelativeImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull ResizableImageView photo, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText) {
    this.root = rootView;
    this.vipBadgeView = icon;
    this.vipIconView = photo;
    this.contactCountText = firstText;
    this.openVipView = secondText;
    this.vipActionText = thirdText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static RelativeImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelativeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the root itself while a non-null parent still
    // shapes its layout params.
    View root = inflater.inflate(R.layout.I1, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelativeImageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.b2;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.d2;
      // A view under R.id.d2 that is not a ResizableImageView causes a ClassCastException here,
      // not the missing-view path.
      ResizableImageView photo = (ResizableImageView) ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.J6;
      TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.p7;
      TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.q7;
      TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException for a root of another class.
      return new RelativeImageBinding((RelativeLayout) rootView, icon, photo, firstText, secondText,
          thirdText);
    }
    // getResourceName turns the failing ID held in id into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
