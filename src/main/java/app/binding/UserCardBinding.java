/*
 * Binds a ConstraintLayout-rooted layout with a NiceImageView and two TextViews. inflate builds
 * the tree and calls bind. bind resolves the ids C1, L7 and e8 in that order, then builds the
 * binding or throws naming the first missing id. The constructor parameters nameText and
 * subtitleText are stored in fields named loginButton and loginHintText.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.NiceImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** ViewBinding for R.layout.H1 */
public final class UserCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NiceImageView avatar;

  /**
   * Holds the TextView found under R.id.L7, passed to the constructor as nameText.
   */
  @NonNull
  public final TextView loginButton;

  /**
   * Holds the TextView found under R.id.e8, passed as subtitleText.
   */
  @NonNull
  public final TextView loginHintText;

  /**
   * The two TextView parameters are assigned by position: the third goes to loginButton and the
   * fourth to loginHintText.
   */
  public UserCardBinding(@NonNull ConstraintLayout rootView, @NonNull NiceImageView avatar,
      @NonNull TextView nameText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.loginButton = nameText;
    this.loginHintText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout's own root for bind.
    View root = inflater.inflate(R.layout.H1, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCardBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    missingId: {
      // C1 is also the avatarView id in ProjectCardBinding; here too it must be a NiceImageView,
      // or the assignment throws ClassCastException.
      id = R.id.C1;
      NiceImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.L7;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.e8;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // All three children were found; the root cast requires a ConstraintLayout top element.
      return new UserCardBinding((ConstraintLayout) rootView, avatar, nameText, subtitleText);
    }
    // For example, a missing e8 after C1 and L7 resolved reports the resource name of R.id.e8.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
