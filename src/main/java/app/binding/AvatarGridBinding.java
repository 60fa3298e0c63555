/*
 * Holds direct references to the views of one layout whose root is a LinearLayout and whose
 * children are a frame container, an avatar image and four text views. Both inflate overloads end
 * in bind, and bind can also be given a view that was inflated elsewhere. bind looks up each child
 * in a fixed order and either returns a fully populated binding or throws, so every field of an
 * instance is non-null. The binding only keeps the view references; it sets no content on them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.NiceImageView;

public final class AvatarGridBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final NiceImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView remarkText;

  public AvatarGridBinding(@NonNull LinearLayout root, @NonNull FrameLayout containerLayout,
      @NonNull NiceImageView avatarImage, @NonNull TextView nameText,
      @NonNull TextView phoneText, @NonNull TextView addressText,
      @NonNull TextView remarkText) {
    this.root = root;
    this.containerLayout = containerLayout;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.addressText = addressText;
    this.remarkText = remarkText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AvatarGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout parameters from a container and
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a non-null parent only supplies layout
    // parameters here; attaching happens in the step below.
    View root = inflater.inflate(R.layout.X0, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarGridBinding bind(@NonNull View rootView) {
    // Look up each child; the first one missing is reported by its ID.
    int id;
    // id is set before each search, so a break out of this block leaves id holding the first child
    // that was not found, and no later child is searched.
    missingId: {
      id = R.id.Z0;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.m2;
      NiceImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.m6;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.I6;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.W7;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.s8;
      TextView remarkText = ViewBindings.findChildViewById(rootView, id);
      if (remarkText == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a LinearLayout; any other root type throws
      // ClassCastException even when every child is present.
      return new AvatarGridBinding((LinearLayout) rootView, containerLayout, avatarImage, nameText,
          phoneText, addressText, remarkText);
    }
    // Reached only through a break. The numeric ID is turned into its resource name so the
    // exception names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
