/*
 * Binds views that a layout adds straight into a caller's container, so the container itself
 * serves as the root. inflate requires the parent, inflates into it and binds from it. bind then
 * requires all four IDs and throws NullPointerException naming the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.android.xiangmubangbang.R;

import pl.droidsonroids.gif.GifImageView;

public final class GifLoadingBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever container the views were added to, not a view owned
   * by this layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final GifImageView gifImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView labelText;

  public GifLoadingBinding(@NonNull View rootView, @NonNull GifImageView gifImage,
      @NonNull ImageView iconImage, @NonNull ImageView badgeImage,
      @NonNull TextView labelText) {
    this.rootView = rootView;
    this.gifImage = gifImage;
    this.iconImage = iconImage;
    this.badgeImage = badgeImage;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GifLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check turns a null parent into an error named "parent" before inflation starts,
    // since the annotation alone does not stop a null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views are added directly to parent, so they are bound from it.
    inflater.inflate(R.layout.z1, parent);
    // getRoot of the returned binding is this same parent. No cast is applied to it, so any
    // ViewGroup works as the container.
    return bind(parent);
  }

  @NonNull
  public static GifLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.n1;
      GifImageView gifImage = (GifImageView) ViewBindings.findChildViewById(rootView, id);
      if (gifImage == null) {
        break missingId;
      }

      id = R.id.C4;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.D4;
      ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.E4;
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // rootView is stored uncast, unlike the other bindings in this package.
      return new GifLoadingBinding(rootView, gifImage, iconImage, badgeImage, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
