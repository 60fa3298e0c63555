package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.MineToolbar;

/**
 * Holds the views of layout d0. Each view is looked up once when bound, and every field is set
 * only by the constructor and is final.
 */
public final class WebPageBinding implements q2.b_2 {
  @e.o0_2
  public final LinearLayout rootView;

  @e.o0_2
  public final View forbiddenView;

  @e.o0_2
  public final MineToolbar mineToolbar;

  @e.o0_2
  public final WebView webView;

  public WebPageBinding(@e.o0_2 LinearLayout rootView, @e.o0_2 View forbiddenView,
      @e.o0_2 MineToolbar mineToolbar, @e.o0_2 WebView webView) {
    this.rootView = rootView;
    this.forbiddenView = forbiddenView;
    this.mineToolbar = mineToolbar;
    this.webView = webView;
  }

  @Override
  @e.o0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @e.o0_2
  public static WebPageBinding inflate(@e.o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @e.o0_2
  public static WebPageBinding inflate(@e.o0_2 LayoutInflater inflater,
      @e.q0_2 ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for it, while false defers
    // attaching. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.d0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @e.o0_2
  public static WebPageBinding bind(@e.o0_2 View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.Id.F4;
      View forbiddenView = q2.c_2.a(rootView, id);
      if (forbiddenView == null) {
        break missingId;
      }

      id = R.Id.R4;
      MineToolbar mineToolbar = (MineToolbar) q2.c_2.a(rootView, id);
      if (mineToolbar == null) {
        break missingId;
      }

      id = R.Id.E9;
      WebView webView = (WebView) q2.c_2.a(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws instead of reporting a missing
      // id.
      return new WebPageBinding((LinearLayout) rootView, forbiddenView, mineToolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
