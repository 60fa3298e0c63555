package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.ResizableImageView;

import e.o0_2;
import e.q0_2;
import q2.b_2;
import q2.c_2;

/**
 * Binds a ConstraintLayout root with three required children.
 */
public final class PhotoItemBinding implements b_2 {
  @o0_2
  public final ConstraintLayout rootView;

  @o0_2
  public final ResizableImageView photo;

  @o0_2
  public final TextView tvTitle;

  @o0_2
  public final TextView tvType;

  public PhotoItemBinding(@o0_2 ConstraintLayout rootView, @o0_2 ResizableImageView photo,
      @o0_2 TextView tvTitle, @o0_2 TextView tvType) {
    this.rootView = rootView;
    this.photo = photo;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @o0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static PhotoItemBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static PhotoItemBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done separately so bind gets the layout
    // root.
    View root = inflater.inflate(R.layout.l1, parent, false);
    if (attachToParent) {
      // NullPointerException here if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static PhotoItemBinding bind(@o0_2 View rootView) {
    // Looks up each required child in turn; the first missing one jumps to the error below.
    int id;
    missingId: {
      id = R.id.Z1;
      ResizableImageView photo = c_2.a(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.x6;
      TextView tvTitle = c_2.a(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.i8;
      TextView tvType = c_2.a(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new PhotoItemBinding((ConstraintLayout) rootView, photo, tvTitle, tvType);
    }
    // id holds the first lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
