/*
 * Binds a layout inflated from R.layout.R1 to typed references for its five required child views,
 * kept in public final fields under a ConstraintLayout root. Callers either inflate, which builds
 * the view tree and then calls bind, or call bind on a tree they already have. bind looks up each
 * child by id in a fixed order and throws at the first one that is absent, so a returned binding
 * never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.NiceImageView;

public final class AvatarCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final NiceImageView avatar;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView expiryText;

  @NonNull
  public final TextView countText;

  /**
   * Arguments are stored by position, not by name: the fourth becomes nicknameText and the fifth
   * becomes expiryText, so callers must keep this order.
   */
  public AvatarCardBinding(@NonNull ConstraintLayout root,
      @NonNull NiceImageView avatarImage, @NonNull ImageView badgeIcon,
      @NonNull TextView nameText, @NonNull TextView subtitleText,
      @NonNull TextView countText) {
    this.root = root;
    this.avatar = avatarImage;
    this.badgeImage = badgeIcon;
    this.nicknameText = nameText;
    this.expiryText = subtitleText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AvatarCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it, while attaching is always
    // left to the step below; a true attachToParent needs a non-null parent because addView is
    // called on it.
    View root = inflater.inflate(R.layout.R1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarCardBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed; for
      // example, if C1 is found but c2 is not, the message names c2.
      id = R.id.C1;
      NiceImageView avatarImage = (NiceImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.c2;
      ImageView badgeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.v8;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.D8;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.E8;
      TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout; any other type throws
      // ClassCastException rather than the NullPointerException below.
      return new AvatarCardBinding((ConstraintLayout) rootView, avatarImage, badgeIcon, nameText,
          subtitleText, countText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
