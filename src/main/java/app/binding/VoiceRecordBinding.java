/*
 * Binds a layout inflated from R.layout.R0, rooted in a LinearLayout, to typed references for ten
 * required descendants: four TextViews plus two more, two ImageViews, two nested LinearLayouts and
 * a custom VoiceWaveView. Callers reach bind either through inflate, which creates the tree first,
 * or directly with a tree they already hold. bind resolves the views by id in a fixed order, stops
 * at the first missing one and throws with its resource name; otherwise it passes all of them to
 * the constructor, which stores each in a final field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.VoiceWaveView;

public final class VoiceRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout waveLayout;

  @NonNull
  public final LinearLayout controlLayout;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final VoiceWaveView waveView;

  /**
   * Parameters are stored in the order given and match the field declarations; the six TextViews
   * and two ImageViews share types, so a swapped argument would still compile and bind the wrong
   * views.
   */
  public VoiceRecordBinding(@NonNull LinearLayout root, @NonNull TextView titleText,
      @NonNull ImageView iconImage, @NonNull ImageView closeIcon,
      @NonNull LinearLayout waveLayout, @NonNull LinearLayout controlLayout,
      @NonNull TextView timeText, @NonNull TextView hintText, @NonNull TextView statusText,
      @NonNull TextView durationText, @NonNull VoiceWaveView waveView) {
    this.root = root;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.closeIcon = closeIcon;
    this.waveLayout = waveLayout;
    this.controlLayout = controlLayout;
    this.timeText = timeText;
    this.hintText = hintText;
    this.statusText = statusText;
    this.durationText = durationText;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static VoiceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated detached and gets no layout params from a container;
    // the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself here; attachToParent controls the addView below, and true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.R0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceRecordBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      // Each lookup first records its id, so a break leaves id on the view that failed; for
      // example, if c0 and m2 are found but r2 is not, the message names r2.
      id = R.id.c0;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.m2;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.r2;
      ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.f3;
      LinearLayout waveLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (waveLayout == null) {
        break missingId;
      }

      id = R.id.h3;
      LinearLayout controlLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (controlLayout == null) {
        break missingId;
      }

      id = R.id.N5;
      TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // W7 is also used by another binding; the search covers only this rootView's descendants, so
      // the same id in other layouts does not interfere.
      id = R.id.W7;
      TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.F8;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.L8;
      TextView durationText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.C9;
      // The cast requires the view under this id to be a VoiceWaveView; any other class there
      // throws ClassCastException rather than the missing-view error.
      VoiceWaveView waveView = (VoiceWaveView) ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root cast needs the layout's top view to
      // be a LinearLayout, matching getRoot.
      return new VoiceRecordBinding((LinearLayout) rootView, titleText, iconImage, closeIcon,
          waveLayout, controlLayout, timeText, hintText, statusText, durationText, waveView);
    }
    // Only a break reaches this point, so id always holds one of the ten ids above, and
    // getResourceName turns it into a readable package:type/entry name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
