/*
 * Binds a layout whose root is a LinearLayout, holding a NiceImageView, eight text views and a
 * ConstraintLayout in final fields. inflate produces the root and hands it to bind, which looks up
 * ten child IDs one after another. The first null result stops the search and is reported in a
 * NullPointerException, so a binding exists only when every view was found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.NiceImageView;

public final class UserCardBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Must be a NiceImageView in the layout, since bind casts to that class.
   */
  @NonNull
  public final NiceImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final ConstraintLayout infoLayout;

  /**
   * Takes the views in the same order bind finds them and stores each without checks. Callers that
   * build it directly must pass non-null views themselves.
   */
  public UserCardBinding2(@NonNull LinearLayout rootView,
      @NonNull NiceImageView avatarImage, @NonNull TextView nameText,
      @NonNull TextView levelText, @NonNull TextView scoreText, @NonNull TextView dateText,
      @NonNull TextView statusText, @NonNull TextView priceText,
      @NonNull TextView countText, @NonNull TextView tagText,
      @NonNull ConstraintLayout infoLayout) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.levelText = levelText;
    this.scoreText = scoreText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.priceText = priceText;
    this.countText = countText;
    this.tagText = tagText;
    this.infoLayout = infoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCardBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the root is created on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCardBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, the root is added with addView,
    // which fails with NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.Z0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCardBinding2 bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path, with id still set
    // to the ID that was not found.
    missingId: {
      id = R.id.C1;
      NiceImageView avatarImage = (NiceImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.x5;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.y5;
      TextView levelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.E5;
      TextView scoreText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.F5;
      TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.G5;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.J5;
      TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.K5;
      TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.v8;
      TextView tagText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      // This is the last lookup. Because infoLayout is cast to ConstraintLayout, a view of another
      // class with this ID throws ClassCastException rather than being reported as missing.
      id = R.id.T8;
      ConstraintLayout infoLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      return new UserCardBinding2((LinearLayout) rootView, avatarImage, nameText, levelText,
          scoreText, dateText, statusText, priceText, countText, tagText, infoLayout);
    }
    // Example: if the first six lookups succeed and the priceText lookup returns null, the message
    // carries that ID's resource name, and none of the later IDs are checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
