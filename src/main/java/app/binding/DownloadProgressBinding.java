/*
 * Wraps the views of layout R.layout.a so callers reach them as final fields: a FrameLayout root
 * holding two TextViews and a DownloadProgressView. Both inflate overloads finish in bind. bind
 * either returns a binding with all three children filled in or throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.DownloadProgressView;

/**
 * A view binding class for the layout resource R.layout.a.
 */
public final class DownloadProgressBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final DownloadProgressView progressView;

  @NonNull
  public final TextView statusText;

  public DownloadProgressBinding(@NonNull FrameLayout rootLayout,
      @NonNull TextView titleText, @NonNull DownloadProgressView progressView,
      @NonNull TextView statusText) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.progressView = progressView;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DownloadProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps its layout params. When attachToParent
    // is true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order J, z0, i8. id is reassigned before each one, so the failure
    // message names the first absent child, and later children are not searched.
    missingId: {
      id = R.id.J;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.z0;
      DownloadProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.i8;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a FrameLayout or the cast
      // fails.
      return new DownloadProgressBinding((FrameLayout) rootView, titleText, progressView,
          statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
