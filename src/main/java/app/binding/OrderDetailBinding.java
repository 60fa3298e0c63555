/*
 * Holds typed references to a LinearLayout-rooted layout: twenty-one required child views plus a
 * nested UserInfoBinding for the sub-layout rooted at R.id.y2. bind looks up all twenty-two ids in
 * a fixed order. The first id that is absent aborts binding with a NullPointerException that names
 * it, so a returned instance is fully populated. The inflate overloads only inflate the layout,
 * optionally add it to a parent, and delegate to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.ResizableImageView;
import com.telriro.android.xiangmubangbang.view.StrokeImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OrderDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView card;

  /**
   * Filled from the ImageView under R.id.A1, passed in as img.
   */
  @NonNull
  public final ImageView avatarView;

  /**
   * Filled from the ImageView under R.id.Q1, passed in as imgIcon.
   */
  @NonNull
  public final ImageView badgeView;

  /**
   * Filled from R.id.T1, passed in as imgTop.
   */
  @NonNull
  public final ResizableImageView coverImage;

  /**
   * Filled from the plain View under R.id.U1, passed in as imgTopMargin; any view class at that id
   * is accepted.
   */
  @NonNull
  public final View topDivider;

  /**
   * Filled from R.id.V1, passed in as imgUse2.
   */
  @NonNull
  public final ResizableImageView bannerImage;

  /**
   * Holds the binding that UserInfoBinding.bind returns for the view under R.id.y2, not that view
   * itself.
   */
  @NonNull
  public final UserInfoBinding includedInfo;

  /**
   * Filled from the LinearLayout under R.id.a3, passed in as llLeft.
   */
  @NonNull
  public final LinearLayout leftColumn;

  @NonNull
  public final LinearLayout llRight;

  /**
   * Filled from the ScrollView under R.id.n4, passed in as scrollview.
   */
  @NonNull
  public final ScrollView scrollArea;

  @NonNull
  public final StrokeImageView icon1;

  @NonNull
  public final StrokeImageView icon2;

  @NonNull
  public final StrokeImageView icon3;

  /**
   * Filled from R.id.Z6, passed in as tvArea.
   */
  @NonNull
  public final TextView addressView;

  /**
   * Filled from R.id.b7, passed in as tvContact.
   */
  @NonNull
  public final TextView phoneView;

  /**
   * Filled from R.id.f7, passed in as tvName.
   */
  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView tvName2;

  /**
   * Filled from R.id.g8, passed in as tvNum.
   */
  @NonNull
  public final TextView priceView;

  /**
   * Filled from R.id.h8, passed in as tvState.
   */
  @NonNull
  public final TextView statusView;

  /**
   * Filled from R.id.H8, passed in as tvTime.
   */
  @NonNull
  public final TextView remarkView;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final View v0;

  /**
   * Stores each argument by position. Many parameters are named after bind's local variables
   * rather than the fields they fill; for example, tvTime ends up in remarkView and tvNum in
   * priceView.
   */
  public OrderDetailBinding(@NonNull LinearLayout rootView, @NonNull CardView card,
      @NonNull ImageView img, @NonNull ImageView imgIcon, @NonNull ResizableImageView imgTop,
      @NonNull View imgTopMargin, @NonNull ResizableImageView imgUse2,
      @NonNull UserInfoBinding infoContainer, @NonNull LinearLayout llLeft,
      @NonNull LinearLayout llRight, @NonNull ScrollView scrollview,
      @NonNull StrokeImageView strokeImg1, @NonNull StrokeImageView strokeImg2,
      @NonNull StrokeImageView strokeImg3, @NonNull TextView tvArea, @NonNull TextView tvContact,
      @NonNull TextView tvName, @NonNull TextView tvName2, @NonNull TextView tvNum,
      @NonNull TextView tvState, @NonNull TextView tvTime, @NonNull TextView tvType,
      @NonNull View v0) {
    this.rootView = rootView;
    this.card = card;
    this.avatarView = img;
    this.badgeView = imgIcon;
    this.coverImage = imgTop;
    this.topDivider = imgTopMargin;
    this.bannerImage = imgUse2;
    this.includedInfo = infoContainer;
    this.leftColumn = llLeft;
    this.llRight = llRight;
    this.scrollArea = scrollview;
    this.icon1 = strokeImg1;
    this.icon2 = strokeImg2;
    this.icon3 = strokeImg3;
    this.addressView = tvArea;
    this.phoneView = tvContact;
    this.nameView = tvName;
    this.tvName2 = tvName2;
    this.priceView = tvNum;
    this.statusView = tvState;
    this.remarkView = tvTime;
    this.tvType = tvType;
    this.v0 = v0;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that LayoutInflater can build layout params for the root; the
    // actual attach is done by the explicit addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.l, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one jumps to the error below.
    int id;
    missingId: {
      id = R.id.j0;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.A1;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.Q1;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.T1;
      ResizableImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.U1;
      View imgTopMargin = ViewBindings.findChildViewById(rootView, id);
      if (imgTopMargin == null) {
        break missingId;
      }

      id = R.id.V1;
      ResizableImageView imgUse2 = ViewBindings.findChildViewById(rootView, id);
      if (imgUse2 == null) {
        break missingId;
      }

      // The included layout's root is found as a plain View and handed to UserInfoBinding. The
      // field therefore exposes that nested binding, and its children are bound before llLeft and
      // the later ids are looked up.
      id = R.id.y2;
      View infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }
      UserInfoBinding binding_infoContainer = UserInfoBinding.bind(infoContainer);

      id = R.id.a3;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.c3;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.n4;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.q4;
      StrokeImageView strokeImg1 = ViewBindings.findChildViewById(rootView, id);
      if (strokeImg1 == null) {
        break missingId;
      }

      id = R.id.r4;
      StrokeImageView strokeImg2 = ViewBindings.findChildViewById(rootView, id);
      if (strokeImg2 == null) {
        break missingId;
      }

      id = R.id.s4;
      StrokeImageView strokeImg3 = ViewBindings.findChildViewById(rootView, id);
      if (strokeImg3 == null) {
        break missingId;
      }

      id = R.id.Z6;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.b7;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.f7;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.x7;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.g8;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.h8;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.H8;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.K8;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.Z8;
      View v0 = ViewBindings.findChildViewById(rootView, id);
      if (v0 == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; many are TextViews, so
      // swapping two of them still compiles but fills the wrong fields.
      return new OrderDetailBinding((LinearLayout) rootView, card, img, imgIcon, imgTop,
          imgTopMargin, imgUse2, binding_infoContainer, llLeft, llRight, scrollview, strokeImg1,
          strokeImg2, strokeImg3, tvArea, tvContact, tvName, tvName2, tvNum, tvState, tvTime, tvType,
          v0);
    }
    // The message names the resource of the last id assigned, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
