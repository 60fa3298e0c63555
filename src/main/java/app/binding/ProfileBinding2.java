package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.NiceImageView;
import com.telriro.android.xiangmubangbang.view.NoScrollRecyclerView;

import e.o0_2;
import e.q0_2;
import q2.b_2;
import q2.c_2;

/**
 * Binds fourteen views: the root plus thirteen required children, including the five plain-View
 * fields v0 to v4.
 */
public final class ProfileBinding2 implements b_2 {
  @o0_2
  public final ConstraintLayout rootView;

  @o0_2
  public final NiceImageView imgAvatar;

  @o0_2
  public final NoScrollRecyclerView list;

  @o0_2
  public final TextView nick;

  @o0_2
  public final TextView phone;

  @o0_2
  public final TextView tvCount1;

  @o0_2
  public final TextView tvCount2;

  @o0_2
  public final TextView tvCount3;

  @o0_2
  public final TextView tvCount4;

  @o0_2
  public final View v0;

  @o0_2
  public final View v1;

  @o0_2
  public final View v2;

  @o0_2
  public final View v3;

  @o0_2
  public final View v4;

  /**
   * Assigns without checking. Code that builds a binding directly, rather than through bind, can
   * leave fields that are not real children of rootView.
   */
  public ProfileBinding2(@o0_2 ConstraintLayout rootView, @o0_2 NiceImageView imgAvatar,
      @o0_2 NoScrollRecyclerView list, @o0_2 TextView nick, @o0_2 TextView phone,
      @o0_2 TextView tvCount1, @o0_2 TextView tvCount2, @o0_2 TextView tvCount3,
      @o0_2 TextView tvCount4, @o0_2 View v0, @o0_2 View v1, @o0_2 View v2,
      @o0_2 View v3, @o0_2 View v4) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.list = list;
    this.nick = nick;
    this.phone = phone;
    this.tvCount1 = tvCount1;
    this.tvCount2 = tvCount2;
    this.tvCount3 = tvCount3;
    this.tvCount4 = tvCount4;
    this.v0 = v0;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
    this.v4 = v4;
  }

  @Override
  @o0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static ProfileBinding2 inflate(@o0_2 LayoutInflater inflater) {
    // With no parent the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ProfileBinding2 inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Adding it is left to the
    // explicit step below, so the root is always the layout's own view.
    View root = inflater.inflate(R.layout.L0, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ProfileBinding2 bind(@o0_2 View rootView) {
    // Looks up each required child in turn; the first missing one jumps to the error below.
    int id;
    missingId: {
      id = R.id.C1;
      NiceImageView imgAvatar = c_2.a(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.B3;
      NoScrollRecyclerView list = c_2.a(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.s5;
      TextView nick = c_2.a(rootView, id);
      if (nick == null) {
        break missingId;
      }

      id = R.id.s6;
      TextView phone = c_2.a(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.n7;
      TextView tvCount1 = c_2.a(rootView, id);
      if (tvCount1 == null) {
        break missingId;
      }

      id = R.id.W7;
      TextView tvCount2 = c_2.a(rootView, id);
      if (tvCount2 == null) {
        break missingId;
      }

      id = R.id.u8;
      TextView tvCount3 = c_2.a(rootView, id);
      if (tvCount3 == null) {
        break missingId;
      }

      id = R.id.v8;
      TextView tvCount4 = c_2.a(rootView, id);
      if (tvCount4 == null) {
        break missingId;
      }

      id = R.id.b9;
      View v0 = c_2.a(rootView, id);
      if (v0 == null) {
        break missingId;
      }

      id = R.id.c9;
      View v1 = c_2.a(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.e9;
      View v2 = c_2.a(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.y9;
      View v3 = c_2.a(rootView, id);
      if (v3 == null) {
        break missingId;
      }

      id = R.id.z9;
      View v4 = c_2.a(rootView, id);
      if (v4 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ProfileBinding2((ConstraintLayout) rootView, imgAvatar, list, nick, phone,
          tvCount1, tvCount2, tvCount3, tvCount4, v0, v1, v2, v3, v4);
    }
    // Only the first failing id is reported, because the block exits at the first null. Fixing
    // that id can reveal the next missing one on the following run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
