/*
 * Maps the profile layout to typed fields: a ConstraintLayout root, a NiceImageView avatar and
 * seven text views. inflate builds the tree and hands its root to bind, which looks up all eight
 * children by id under that root. At the first one missing, bind throws a NullPointerException
 * with its resource name; otherwise it builds the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.NiceImageView;

public final class ProfileBinding3 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NiceImageView avatarImage;

  @NonNull
  public final TextView fansText;

  @NonNull
  public final TextView followText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView likesText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView bioText;

  @NonNull
  public final TextView idText;

  /**
   * Parameters carry the view id names while the fields carry other names: tvSubtitle becomes
   * bioText and tvType becomes idText. The arguments in bind must therefore follow this parameter
   * list, not the field names.
   */
  public ProfileBinding3(@NonNull ConstraintLayout rootView,
      @NonNull NiceImageView ivHeadPortrait, @NonNull TextView tvFansCount,
      @NonNull TextView tvFollowCount, @NonNull TextView tvLevel, @NonNull TextView tvLikeCount,
      @NonNull TextView tvName, @NonNull TextView tvSubtitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.avatarImage = ivHeadPortrait;
    this.fansText = tvFansCount;
    this.followText = tvFollowCount;
    this.levelText = tvLevel;
    this.likesText = tvLikeCount;
    this.nameText = tvName;
    this.bioText = tvSubtitle;
    this.idText = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBinding3 inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; when attachToParent is true the root is added by addView, which
    // needs parent non-null.
    View root = inflater.inflate(R.layout.profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileBinding3 bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_head_portrait;
      NiceImageView ivHeadPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadPortrait == null) {
        break missingId;
      }

      id = R.id.tv_fans_count;
      TextView tvFansCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFansCount == null) {
        break missingId;
      }

      id = R.id.tv_follow_count;
      TextView tvFollowCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowCount == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The view with id tv_description is kept as tvSubtitle and ends up in bioText.
      id = R.id.tv_description;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // The view with id tv_type ends up in idText.
      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ProfileBinding3((ConstraintLayout) rootView, ivHeadPortrait, tvFansCount,
          tvFollowCount, tvLevel, tvLikeCount, tvName, tvSubtitle, tvType);
    }
    // id still holds the id whose lookup returned null; getResourceName turns it into a readable
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
