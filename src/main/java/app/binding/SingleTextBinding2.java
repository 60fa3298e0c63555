/*
 * Binds a layout whose root view is itself a single TextView, so there are no child lookups. bind
 * casts the given view and uses it for both fields. inflate creates the TextView detached,
 * optionally attaches it, then calls bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telriro.android.xiangmubangbang.R;

public final class SingleTextBinding2
    implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView text2;

  /**
   * The parameter text1 is stored in field text2; bind passes the same view for both, so rootView
   * and text2 are one object.
   */
  public SingleTextBinding2(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text2 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleTextBinding2 inflate(@NonNull LayoutInflater inflater) {
    return SingleTextBinding2.inflate(inflater, null, false);
  }

  @NonNull
  public static SingleTextBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.p1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return SingleTextBinding2.bind(root);
  }

  @NonNull
  public static SingleTextBinding2 bind(@NonNull View rootView) {
    // A null is checked here directly because no lookup runs that would otherwise fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the inflated root is not a TextView.
    return new SingleTextBinding2((TextView) rootView, (TextView) rootView);
  }
}
