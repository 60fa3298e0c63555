/*
 * Gives typed access to the views of layout R.layout.a1: a LinearLayout root, a NiceImageView and
 * five TextViews. inflate creates the tree and delegates to bind. bind resolves the six children
 * by id in field order and returns a binding only when all six exist. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.NiceImageView;

/**
 * A view binding class for the layout resource R.layout.a1.
 */
public final class NiceProfileBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final NiceImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView idText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView emailText;

  /**
   * Takes views that are already resolved. Nothing is checked here, so callers that use this
   * constructor directly must supply non-null views.
   */
  public NiceProfileBinding(@NonNull LinearLayout rootLayout,
      @NonNull NiceImageView avatarImage, @NonNull TextView nameText,
      @NonNull TextView idText, @NonNull TextView phoneText, @NonNull TextView addressText,
      @NonNull TextView emailText) {
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.idText = idText;
    this.phoneText = phoneText;
    this.addressText = addressText;
    this.emailText = emailText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static NiceProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NiceProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but the view is not attached here.
    // addView below does that once, and only with a non-null parent.
    View root = inflater.inflate(R.layout.a1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NiceProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets any lookup jump to the shared error path with id still set to that
    // lookup. If C1 and N5 resolve but U6 does not, id ends as R.id.U6 and e7, W7 and v8 are never
    // searched.
    missingId: {
      id = R.id.C1;
      NiceImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.N5;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.U6;
      TextView idText = ViewBindings.findChildViewById(rootView, id);
      if (idText == null) {
        break missingId;
      }

      id = R.id.e7;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      // W7 also appears in MineDetailBinding; the search is limited to this rootView's subtree, so
      // the two uses stay separate.
      id = R.id.W7;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.v8;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new NiceProfileBinding((LinearLayout) rootView, avatarImage, nameText, idText,
          phoneText, addressText, emailText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
