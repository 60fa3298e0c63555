/*
 * Binds twelve child views of layout R.layout.C0 under a LinearLayout root into one object whose
 * fields never change; among them are an AppBarLayout, a MySlidingTabLayout and a ViewPager.
 * inflate builds the tree, attaches it only when asked, and passes the root to bind. bind looks up
 * each child by id in a fixed order and passes them to the constructor. The binding only holds
 * references and does not connect the tabs to the pager. A missing id stops the lookups and raises
 * a NullPointerException naming that resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.MySlidingTabLayout;

public final class TabsLayoutBinding implements ViewBinding {
  @NonNull
  public final android.widget.LinearLayout rootView;

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBar;

  @NonNull
  public final TextView tabTitle;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout subHeaderLayout;

  @NonNull
  public final RelativeLayout include7;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View phone1Edit;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final MySlidingTabLayout slidingTabs;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters map to fields by position: editPassword to tabTitle, include6 to subHeaderLayout,
   * msg to titleText, activityAdd to linearContainer, imageView113 to imageOne, imageView121 to
   * imageTwo, slider to slidingTabs and vp to viewPager. Same-typed neighbours can be swapped
   * without a compile error.
   */
  public TabsLayoutBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextView editPassword, @NonNull ImageView imageView,
      @NonNull RelativeLayout include6, @NonNull RelativeLayout include7, @NonNull TextView msg,
      @NonNull View phone1Edit, @NonNull LinearLayout activityAdd, @NonNull ImageView imageView113,
      @NonNull ImageView imageView121, @NonNull MySlidingTabLayout slider, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.tabTitle = editPassword;
    this.imageView = imageView;
    this.subHeaderLayout = include6;
    this.include7 = include7;
    this.titleText = msg;
    this.phone1Edit = phone1Edit;
    this.linearContainer = activityAdd;
    this.imageOne = imageView113;
    this.imageTwo = imageView121;
    this.slidingTabs = slider;
    this.viewPager = vp;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // R.layout.C0 is a different field from R.layout.c0 because Java names are case-sensitive.
    // Passing false keeps the returned view the layout root rather than the parent.
    View root = inflater.inflate(R.layout.C0, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabsLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    // Lookups run in this order and stop at the first null; with R.id.b3 missing, id remains
    // R.id.b3 and the message names it even if later ids are missing too.
    missingId: {
      id = R.id.j;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.R;
      TextView editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.o1;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.b3;
      RelativeLayout include6 = ViewBindings.findChildViewById(rootView, id);
      if (include6 == null) {
        break missingId;
      }

      id = R.id.a4;
      RelativeLayout include7 = ViewBindings.findChildViewById(rootView, id);
      if (include7 == null) {
        break missingId;
      }

      id = R.id.B4;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      // Typed as a plain View, so whatever view class sits at R.id.F4 passes; only a null result
      // fails this step.
      id = R.id.F4;
      View phone1Edit = ViewBindings.findChildViewById(rootView, id);
      if (phone1Edit == null) {
        break missingId;
      }

      id = R.id.G4;
      LinearLayout activityAdd = ViewBindings.findChildViewById(rootView, id);
      if (activityAdd == null) {
        break missingId;
      }

      id = R.id.H4;
      ImageView imageView113 = ViewBindings.findChildViewById(rootView, id);
      if (imageView113 == null) {
        break missingId;
      }

      id = R.id.I4;
      ImageView imageView121 = ViewBindings.findChildViewById(rootView, id);
      if (imageView121 == null) {
        break missingId;
      }

      id = R.id.K4;
      // A view at R.id.K4 that is not a MySlidingTabLayout throws ClassCastException on assignment
      // instead of the missing-view error.
      MySlidingTabLayout slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.V8;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Runs only after all twelve lookups succeed; the imported LinearLayout is
      // android.widget.LinearLayout, the same type as the rootView field.
      return new TabsLayoutBinding((LinearLayout) rootView, appBar, editPassword, imageView,
          include6, include7, msg, phone1Edit, activityAdd, imageView113, imageView121, slider, vp);
    }
    // Turns the id that came back null into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
