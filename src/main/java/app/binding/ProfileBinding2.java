/*
 * Holds typed references to a ConstraintLayout-rooted layout: an avatar NiceImageView, a
 * NoScrollRecyclerView, six TextViews and five plain Views, all of them required. Callers inflate
 * the layout through an inflate overload or hand an existing root to bind. bind fills thirteen
 * locals in a fixed order and passes them positionally to the constructor. Any absent id ends
 * binding with a NullPointerException that carries that id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.NiceImageView;
import com.telriro.android.xiangmubangbang.view.NoScrollRecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds fourteen views: the root plus thirteen required children, including the five plain-View
 * fields v0 to v3 and replyButton.
 */
public final class ProfileBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NiceImageView avatarImage;

  @NonNull
  public final NoScrollRecyclerView itemList;

  /**
   * Filled from the TextView under R.id.s5, passed in as nick.
   */
  @NonNull
  public final TextView contentText;

  /**
   * Filled from R.id.s6, passed in as phone.
   */
  @NonNull
  public final TextView expandText;

  /**
   * Filled from R.id.n7, passed in as tvCount1.
   */
  @NonNull
  public final TextView publisherBadge;

  /**
   * Filled from R.id.W7, passed in as tvCount2.
   */
  @NonNull
  public final TextView timeText;

  /**
   * Filled from R.id.u8, passed in as tvCount3.
   */
  @NonNull
  public final TextView companyText;

  /**
   * Filled from R.id.v8, passed in as tvCount4.
   */
  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final View v0;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  /**
   * Filled from the View under R.id.z9, passed in as v4; because it is typed as View, any view
   * class at that id matches.
   */
  @NonNull
  public final View replyButton;

  /**
   * Assigns by position: the TextView parameters tvCount1 to tvCount4 fill publisherBadge,
   * timeText, companyText and nicknameText in that order, and v4 fills replyButton.
   */
  public ProfileBinding2(@NonNull ConstraintLayout rootView, @NonNull NiceImageView imgAvatar,
      @NonNull NoScrollRecyclerView list, @NonNull TextView nick, @NonNull TextView phone,
      @NonNull TextView tvCount1, @NonNull TextView tvCount2, @NonNull TextView tvCount3,
      @NonNull TextView tvCount4, @NonNull View v0, @NonNull View v1, @NonNull View v2,
      @NonNull View v3, @NonNull View v4) {
    this.rootView = rootView;
    this.avatarImage = imgAvatar;
    this.itemList = list;
    this.contentText = nick;
    this.expandText = phone;
    this.publisherBadge = tvCount1;
    this.timeText = tvCount2;
    this.companyText = tvCount3;
    this.nicknameText = tvCount4;
    this.v0 = v0;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
    this.replyButton = v4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take parent-based layout params;
    // attaching is left to the explicit addView, which requires parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.L0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileBinding2 bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one jumps to the error below.
    int id;
    missingId: {
      id = R.id.C1;
      NiceImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.B3;
      NoScrollRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.s5;
      TextView nick = ViewBindings.findChildViewById(rootView, id);
      if (nick == null) {
        break missingId;
      }

      id = R.id.s6;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.n7;
      TextView tvCount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount1 == null) {
        break missingId;
      }

      id = R.id.W7;
      TextView tvCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount2 == null) {
        break missingId;
      }

      id = R.id.u8;
      TextView tvCount3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount3 == null) {
        break missingId;
      }

      id = R.id.v8;
      TextView tvCount4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount4 == null) {
        break missingId;
      }

      id = R.id.b9;
      // v0 to v4 are plain Views, so these five lookups fail only on a missing id, never on a
      // mismatched view class.
      View v0 = ViewBindings.findChildViewById(rootView, id);
      if (v0 == null) {
        break missingId;
      }

      id = R.id.c9;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.e9;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.y9;
      View v3 = ViewBindings.findChildViewById(rootView, id);
      if (v3 == null) {
        break missingId;
      }

      id = R.id.z9;
      View v4 = ViewBindings.findChildViewById(rootView, id);
      if (v4 == null) {
        break missingId;
      }

      // Six TextViews and five Views are passed by position, so a reordering here still compiles
      // but silently swaps fields.
      return new ProfileBinding2((ConstraintLayout) rootView, imgAvatar, list, nick, phone,
          tvCount1, tvCount2, tvCount3, tvCount4, v0, v1, v2, v3, v4);
    }
    // Because id is reassigned before each lookup, it names the missing view; for example, a
    // missing R.id.e9 leaves id at R.id.e9.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
