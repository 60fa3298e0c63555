/*
 * Binds a page made of a MineToolbar, a WebView and a plain View under a LinearLayout root from
 * R.layout.d0. bind looks up R.id.F4, R4 and E9 in turn. It builds the binding when all three
 * exist, and otherwise throws a NullPointerException with the resource name of the first missing
 * id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.MineToolbar;

public final class WebPageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Held as a plain View, taken from the forbiddenView parameter; the same R.id.F4 lookup appears
   * in FormBinding2 and ToolbarListBinding.
   */
  @NonNull
  public final View overlayView;

  @NonNull
  public final MineToolbar toolbar;

  @NonNull
  public final WebView webView;

  public WebPageBinding(@NonNull LinearLayout rootView, @NonNull View forbiddenView,
      @NonNull MineToolbar mineToolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.overlayView = forbiddenView;
    this.toolbar = mineToolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true it must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.d0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebPageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.F4;
      View forbiddenView = ViewBindings.findChildViewById(rootView, id);
      if (forbiddenView == null) {
        break missingId;
      }

      id = R.id.R4;
      MineToolbar mineToolbar = (MineToolbar) ViewBindings.findChildViewById(rootView, id);
      if (mineToolbar == null) {
        break missingId;
      }

      id = R.id.E9;
      // Throws ClassCastException, rather than the missing-view error, if the R.id.E9 view exists
      // but is not a WebView.
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new WebPageBinding((LinearLayout) rootView, forbiddenView, mineToolbar, webView);
    }
    // If the toolbar lookup fails, for instance, id equals R.id.R4 and the WebView lookup never
    // runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
