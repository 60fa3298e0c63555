/*
 * Binds a ConstraintLayout-rooted card layout with a CardView, a NiceImageView, three ImageView
 * icons, a Space, and five TextView fields. inflate builds the tree and hands it to bind. bind
 * resolves the eleven children in a fixed order and creates the binding only if all are present;
 * otherwise it throws, naming the first id that was missing. The id C1 bound to avatarView is also
 * the avatar id in UserCardBinding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.NiceImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** ViewBinding for R.layout.G1 */
public final class ProjectCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView card;

  /**
   * Must be a NiceImageView; a plain ImageView under C1 fails with ClassCastException during bind.
   */
  @NonNull
  public final NiceImageView avatarView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView verifiedBadge;

  @NonNull
  public final ImageView vipBadge;

  /**
   * A Space holds no content; it is bound only so code can reach it by field like the other
   * children.
   */
  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView companyText;

  @NonNull
  public final TextView nicknameText;

  /**
   * editButton and signButton are typed TextView, so any TextView subclass, including Button,
   * satisfies the lookup.
   */
  @NonNull
  public final TextView editButton;

  @NonNull
  public final TextView signButton;

  @NonNull
  public final TextView positionText;

  /**
   * Parameters are positional, with three ImageView and five TextView arguments in a row; bind
   * must keep this order or, for example, companyText and nicknameText would swap without error.
   */
  public ProjectCardBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card,
      @NonNull NiceImageView avatarView, @NonNull ImageView icon, @NonNull ImageView verifiedBadge,
      @NonNull ImageView vipBadge, @NonNull Space spacer, @NonNull TextView companyText,
      @NonNull TextView nicknameText, @NonNull TextView editButton, @NonNull TextView signButton,
      @NonNull TextView positionText) {
    this.rootView = rootView;
    this.card = card;
    this.avatarView = avatarView;
    this.icon = icon;
    this.verifiedBadge = verifiedBadge;
    this.vipBadge = vipBadge;
    this.spacer = spacer;
    this.companyText = companyText;
    this.nicknameText = nicknameText;
    this.editButton = editButton;
    this.signButton = signButton;
    this.positionText = positionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated card root itself is what bind receives.
    View root = inflater.inflate(R.layout.G1, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectCardBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    missingId: {
      // Order of lookups decides which id is reported when more than one is missing: l0 first, v8
      // last.
      id = R.id.l0;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.C1;
      NiceImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.L1;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.R1;
      // findChildViewById casts to ImageView here; an element of another class under R1 throws
      // ClassCastException instead of the missing-view error.
      ImageView verifiedBadge = ViewBindings.findChildViewById(rootView, id);
      if (verifiedBadge == null) {
        break missingId;
      }

      id = R.id.c2;
      ImageView vipBadge = ViewBindings.findChildViewById(rootView, id);
      if (vipBadge == null) {
        break missingId;
      }

      id = R.id.n3;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.x5;
      TextView companyText = ViewBindings.findChildViewById(rootView, id);
      if (companyText == null) {
        break missingId;
      }

      id = R.id.y5;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.A5;
      TextView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.I7;
      TextView signButton = ViewBindings.findChildViewById(rootView, id);
      if (signButton == null) {
        break missingId;
      }

      id = R.id.v8;
      TextView positionText = ViewBindings.findChildViewById(rootView, id);
      if (positionText == null) {
        break missingId;
      }

      // All eleven children were found; casting the root here requires the card layout's top
      // element to be a ConstraintLayout.
      return new ProjectCardBinding((ConstraintLayout) rootView, card, avatarView, icon, verifiedBadge,
          vipBadge, spacer, companyText, nicknameText, editButton, signButton, positionText);
    }
    // id still holds the failed lookup; a missing I7 after A5 succeeded reports the name of
    // R.id.I7.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
