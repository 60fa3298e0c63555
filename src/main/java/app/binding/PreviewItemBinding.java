/*
 * Maps the preview_item layout to typed view fields. inflate builds the view tree and passes its
 * root to bind, which finds the photo view, progress bar and text by id under that root. bind
 * either returns the binding or throws a NullPointerException naming the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.PreviewPhotoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for one page of the image preview pager: a FrameLayout root holding the zoomable photo,
 * the loading progress bar and the load-failed text, all required.
 */
public final class PreviewItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final PreviewPhotoView photoView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView text;

  public PreviewItemBinding(@NonNull FrameLayout rootView, @NonNull PreviewPhotoView photoView,
      @NonNull ProgressBar progressBar, @NonNull TextView text) {
    this.rootView = rootView;
    this.photoView = photoView;
    this.progressBar = progressBar;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root keeps no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a requested attach is done by addView, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.preview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the message names the first missing view.
    missingId: {
      id = R.id.preview_photo;
      PreviewPhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.preview_progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.preview_text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // rootView must be a FrameLayout; another root type fails this cast with ClassCastException.
      return new PreviewItemBinding((FrameLayout) rootView, photoView, progressBar, text);
    }
    // getResourceName gives the full resource name for the id left by the break, and that name is
    // appended to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
