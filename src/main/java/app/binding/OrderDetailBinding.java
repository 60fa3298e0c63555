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

import e.o0_2;
import e.q0_2;
import q2.b_2;
import q2.c_2;

/**
 * Binds a LinearLayout root with twenty-two required children. One of them is an included layout
 * exposed as its own nested binding, not as a View.
 */
public final class OrderDetailBinding implements b_2 {
  @o0_2
  public final LinearLayout rootView;

  @o0_2
  public final CardView card;

  @o0_2
  public final ImageView img;

  @o0_2
  public final ImageView imgIcon;

  @o0_2
  public final ResizableImageView imgTop;

  @o0_2
  public final View imgTopMargin;

  @o0_2
  public final ResizableImageView imgUse2;

  @o0_2
  public final IncludedInfoBinding infoContainer;

  @o0_2
  public final LinearLayout llLeft;

  @o0_2
  public final LinearLayout llRight;

  @o0_2
  public final ScrollView scrollview;

  @o0_2
  public final StrokeImageView strokeImg1;

  @o0_2
  public final StrokeImageView strokeImg2;

  @o0_2
  public final StrokeImageView strokeImg3;

  @o0_2
  public final TextView tvArea;

  @o0_2
  public final TextView tvContact;

  @o0_2
  public final TextView tvName;

  @o0_2
  public final TextView tvName2;

  @o0_2
  public final TextView tvNum;

  @o0_2
  public final TextView tvState;

  @o0_2
  public final TextView tvTime;

  @o0_2
  public final TextView tvType;

  @o0_2
  public final View v0;

  /**
   * No checks are made here. Only bind ensures each view, and the nested binding, came from the
   * same tree.
   */
  public OrderDetailBinding(@o0_2 LinearLayout rootView, @o0_2 CardView card,
      @o0_2 ImageView img, @o0_2 ImageView imgIcon, @o0_2 ResizableImageView imgTop,
      @o0_2 View imgTopMargin, @o0_2 ResizableImageView imgUse2,
      @o0_2 IncludedInfoBinding infoContainer, @o0_2 LinearLayout llLeft,
      @o0_2 LinearLayout llRight, @o0_2 ScrollView scrollview,
      @o0_2 StrokeImageView strokeImg1, @o0_2 StrokeImageView strokeImg2,
      @o0_2 StrokeImageView strokeImg3, @o0_2 TextView tvArea, @o0_2 TextView tvContact,
      @o0_2 TextView tvName, @o0_2 TextView tvName2, @o0_2 TextView tvNum,
      @o0_2 TextView tvState, @o0_2 TextView tvTime, @o0_2 TextView tvType,
      @o0_2 View v0) {
    this.rootView = rootView;
    this.card = card;
    this.img = img;
    this.imgIcon = imgIcon;
    this.imgTop = imgTop;
    this.imgTopMargin = imgTopMargin;
    this.imgUse2 = imgUse2;
    this.infoContainer = infoContainer;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.scrollview = scrollview;
    this.strokeImg1 = strokeImg1;
    this.strokeImg2 = strokeImg2;
    this.strokeImg3 = strokeImg3;
    this.tvArea = tvArea;
    this.tvContact = tvContact;
    this.tvName = tvName;
    this.tvName2 = tvName2;
    this.tvNum = tvNum;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.v0 = v0;
  }

  @Override
  @o0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static OrderDetailBinding inflate(@o0_2 LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @o0_2
  public static OrderDetailBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attachment is
    // deferred to the step below, so bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.l, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static OrderDetailBinding bind(@o0_2 View rootView) {
    // Looks up each required child in turn; the first missing one jumps to the error below.
    int id;
    missingId: {
      id = R.id.j0;
      CardView card = c_2.a(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.A1;
      ImageView img = c_2.a(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.Q1;
      ImageView imgIcon = c_2.a(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.T1;
      ResizableImageView imgTop = c_2.a(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.U1;
      View imgTopMargin = c_2.a(rootView, id);
      if (imgTopMargin == null) {
        break missingId;
      }

      id = R.id.V1;
      ResizableImageView imgUse2 = c_2.a(rootView, id);
      if (imgUse2 == null) {
        break missingId;
      }

      // The included layout's root is found as a plain View and handed to IncludedInfoBinding. The
      // field therefore exposes that nested binding, and its children are bound before llLeft and
      // the later ids are looked up.
      id = R.id.y2;
      View infoContainer = c_2.a(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }
      IncludedInfoBinding binding_infoContainer = IncludedInfoBinding.bind(infoContainer);

      id = R.id.a3;
      LinearLayout llLeft = c_2.a(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.c3;
      LinearLayout llRight = c_2.a(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.n4;
      ScrollView scrollview = c_2.a(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.q4;
      StrokeImageView strokeImg1 = c_2.a(rootView, id);
      if (strokeImg1 == null) {
        break missingId;
      }

      id = R.id.r4;
      StrokeImageView strokeImg2 = c_2.a(rootView, id);
      if (strokeImg2 == null) {
        break missingId;
      }

      id = R.id.s4;
      StrokeImageView strokeImg3 = c_2.a(rootView, id);
      if (strokeImg3 == null) {
        break missingId;
      }

      id = R.id.Z6;
      TextView tvArea = c_2.a(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.b7;
      TextView tvContact = c_2.a(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.f7;
      TextView tvName = c_2.a(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.x7;
      TextView tvName2 = c_2.a(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.g8;
      TextView tvNum = c_2.a(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.h8;
      TextView tvState = c_2.a(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.H8;
      TextView tvTime = c_2.a(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.K8;
      TextView tvType = c_2.a(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.Z8;
      View v0 = c_2.a(rootView, id);
      if (v0 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new OrderDetailBinding((LinearLayout) rootView, card, img, imgIcon, imgTop,
          imgTopMargin, imgUse2, binding_infoContainer, llLeft, llRight, scrollview, strokeImg1,
          strokeImg2, strokeImg3, tvArea, tvContact, tvName, tvName2, tvNum, tvState, tvTime, tvType,
          v0);
    }
    // id is only ever set to this layout's own ids, so a failure here names a direct lookup, never
    // a view inside the included layout. Only the first missing id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
