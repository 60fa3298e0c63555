/*
 * Binds the card_image layout, rooted in a ConstraintLayout, to seven typed child fields: a
 * button, a frame container, a resizable image and four text views. inflate always inflates
 * detached, adds the root to parent only when asked, then hands it to bind, so both entry points
 * share one validation path. bind checks the children in a fixed order. It either returns a holder
 * with every field filled or throws naming the first absent id, so no field is left null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.android.xiangmubangbang.R;
import com.telriro.android.xiangmubangbang.view.ResizableImageView;

public final class CardImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the btn_select view.
   */
  @NonNull
  public final Button actionButton;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final ResizableImageView ivCard;

  /**
   * Filled from the tv_name view, not a tv_detail id.
   */
  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvMoney;

  /**
   * Filled from the tv_label view.
   */
  @NonNull
  public final TextView tvType;

  public CardImageBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSelect,
      @NonNull FrameLayout flContainer, @NonNull ResizableImageView ivCard,
      @NonNull TextView tvDetail, @NonNull TextView tvInfo, @NonNull TextView tvMoney,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.actionButton = btnSelect;
    this.containerLayout = flContainer;
    this.ivCard = ivCard;
    this.tvDetail = tvDetail;
    this.tvInfo = tvInfo;
    this.tvMoney = tvMoney;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is not added to any view
    // group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params at this step; adding it to the hierarchy
    // is a separate decision made below.
    View root = inflater.inflate(R.layout.card_image, parent, false);
    if (attachToParent) {
      // Attaching here instead of through the inflater keeps one code path; a null parent with
      // attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order: with btn_select and tv_label both missing, the exception names
      // btn_select.
      id = R.id.btn_select;
      Button btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_card;
      ResizableImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; otherwise ClassCastException is
      // thrown.
      return new CardImageBinding((ConstraintLayout) rootView, btnSelect, flContainer, ivCard,
          tvDetail, tvInfo, tvMoney, tvType);
    }
    // The resource name, in package:id/name form, identifies which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
