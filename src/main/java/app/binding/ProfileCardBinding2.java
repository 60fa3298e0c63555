/*
 * Binds a card-like layout whose ConstraintLayout root holds a NiceImageView, two ImageViews, six
 * TextViews and a ResizableImageView. Both inflate overloads produce the root and pass it to bind.
 * bind resolves the ten children one by one in declaration order and builds the binding only after
 * every lookup succeeds. If a lookup finds nothing, bind throws a NullPointerException that names
 * the missing ID, so callers never receive a partly filled binding.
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
import com.telriro.android.xiangmubangbang.view.ResizableImageView;

public final class ProfileCardBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final NiceImageView avatarImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ResizableImageView coverImage;

  public ProfileCardBinding2(@NonNull ConstraintLayout root,
      @NonNull NiceImageView avatarImage, @NonNull ImageView badgeImage,
      @NonNull ImageView iconImage, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView priceText, @NonNull TextView countText,
      @NonNull TextView dateText, @NonNull TextView statusText,
      @NonNull ResizableImageView coverImage) {
    this.root = root;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.countText = countText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.coverImage = coverImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProfileCardBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileCardBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; the parent, when present, only supplies layout
    // parameters, and attachment is a separate step that needs a non-null parent.
    View root = inflater.inflate(R.layout.W0, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, after inflation and before bind, so the root is
      // already in its parent when the children are looked up.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileCardBinding2 bind(@NonNull View rootView) {
    // Look up each child; the first one missing is reported by its ID.
    int id;
    // With ten lookups sharing one exit, id is overwritten before each search; after a break it
    // identifies the single child that failed, and the remaining ones are skipped.
    missingId: {
      id = R.id.C1;
      NiceImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.R1;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.c2;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.l5;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.x5;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.y5;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.A5;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.N5;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.q6;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The last lookup: only when the cover image is also present does control reach the
      // constructor.
      id = R.id.k8;
      ResizableImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      // Requires the root passed to bind to be a ConstraintLayout; otherwise this cast throws even
      // though all ten children were found.
      return new ProfileCardBinding2((ConstraintLayout) rootView, avatarImage, badgeImage,
          iconImage, titleText, subtitleText, priceText, countText, dateText, statusText,
          coverImage);
    }
    // For example, if the first five children are found but priceText is missing, id still holds
    // that view's ID, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
