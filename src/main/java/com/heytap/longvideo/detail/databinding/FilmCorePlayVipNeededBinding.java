/*
 * Collects the views of film_core_play_vip_needed into one object of typed final fields. inflate
 * builds the tree and passes its root to bind. bind looks up twenty required descendants in a
 * fixed order, breaks at the first id it cannot find and reports that id by resource name.
 * Otherwise it hands every view to the private constructor. One id comes from another package's R
 * class, so the layout relies on that package's resources as well as this module's; getRoot
 * returns the top ConstraintLayout.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.button.COUIButton;
import com.heytap.longvideo.detail.R;

/**
 * The public fields are non-null for any instance, since only bind constructs one and only after
 * every lookup has returned a view.
 */
public final class FilmCorePlayVipNeededBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final COUIButton btnVipLongPlayer;

  /**
   * Its id is declared in com.support.appcompat.R rather than this module's R.
   */
  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final ImageButton ivVipViewBack;

  @NonNull
  public final LinearLayout layoutDefault;

  @NonNull
  public final LinearLayoutCompat layoutPipView;

  @NonNull
  public final LinearLayout longVipNeededReplay;

  @NonNull
  public final LinearLayout longVipNeededReplayCenter;

  @NonNull
  public final LinearLayout normalSingleContainer;

  @NonNull
  public final COUIButton normalSingleOriginalPriceBtn;

  @NonNull
  public final COUIButton normalSingleVipPriceBtn;

  /**
   * Bound to the view with id task_for_vip_btn; the field name does not follow that id, so look
   * for the id, not the field name, in the layout.
   */
  @NonNull
  public final COUIButton cybeBexBtn;

  @NonNull
  public final TextView tvPipHint;

  @NonNull
  public final TextView tvPipTitle;

  @NonNull
  public final TextView tvVipAbove;

  @NonNull
  public final TextView tvVipBelow;

  @NonNull
  public final TextView tvVipLabel;

  @NonNull
  public final ConstraintLayout vipContainer;

  @NonNull
  public final LinearLayout vipSingleContainer;

  @NonNull
  public final TextView vipSingleOriginalPrice;

  @NonNull
  public final TextView vipSinglePrice;

  /**
   * Four same-typed buttons and seven TextViews are passed by position, so any reordering here or
   * in bind's call compiles and silently swaps views.
   */
  private FilmCorePlayVipNeededBinding(@NonNull ConstraintLayout rootView,
      @NonNull COUIButton btnVipLongPlayer, @NonNull ConstraintLayout buttonLayout,
      @NonNull ImageButton ivVipViewBack, @NonNull LinearLayout layoutDefault,
      @NonNull LinearLayoutCompat layoutPipView, @NonNull LinearLayout longVipNeededReplay,
      @NonNull LinearLayout longVipNeededReplayCenter, @NonNull LinearLayout normalSingleContainer,
      @NonNull COUIButton normalSingleOriginalPriceBtn,
      @NonNull COUIButton normalSingleVipPriceBtn, @NonNull COUIButton cybeBexBtn,
      @NonNull TextView tvPipHint, @NonNull TextView tvPipTitle, @NonNull TextView tvVipAbove,
      @NonNull TextView tvVipBelow, @NonNull TextView tvVipLabel,
      @NonNull ConstraintLayout vipContainer, @NonNull LinearLayout vipSingleContainer,
      @NonNull TextView vipSingleOriginalPrice, @NonNull TextView vipSinglePrice) {
    this.rootView = rootView;
    this.btnVipLongPlayer = btnVipLongPlayer;
    this.buttonLayout = buttonLayout;
    this.ivVipViewBack = ivVipViewBack;
    this.layoutDefault = layoutDefault;
    this.layoutPipView = layoutPipView;
    this.longVipNeededReplay = longVipNeededReplay;
    this.longVipNeededReplayCenter = longVipNeededReplayCenter;
    this.normalSingleContainer = normalSingleContainer;
    this.normalSingleOriginalPriceBtn = normalSingleOriginalPriceBtn;
    this.normalSingleVipPriceBtn = normalSingleVipPriceBtn;
    this.cybeBexBtn = cybeBexBtn;
    this.tvPipHint = tvPipHint;
    this.tvPipTitle = tvPipTitle;
    this.tvVipAbove = tvVipAbove;
    this.tvVipBelow = tvVipBelow;
    this.tvVipLabel = tvVipLabel;
    this.vipContainer = vipContainer;
    this.vipSingleContainer = vipSingleContainer;
    this.vipSingleOriginalPrice = vipSingleOriginalPrice;
    this.vipSinglePrice = vipSinglePrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmCorePlayVipNeededBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmCorePlayVipNeededBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params, then attaches manually, so bind always gets
    // the layout root; attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.film_core_play_vip_needed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmCorePlayVipNeededBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each null lookup breaks out with id holding that view's id; falling out of the block is the
    // failure path.
    missingId: {
      id = R.id.btn_vip_long_player;
      COUIButton btnVipLongPlayer = ViewBindings.findChildViewById(rootView, id);
      if (btnVipLongPlayer == null) {
        break missingId;
      }

      // The lookup still searches this root's descendants, so the inflated layout must contain a
      // view carrying this externally declared id.
      id = com.support.appcompat.R.id.button_layout;
      ConstraintLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.iv_vip_view_back;
      ImageButton ivVipViewBack = ViewBindings.findChildViewById(rootView, id);
      if (ivVipViewBack == null) {
        break missingId;
      }

      id = R.id.layout_default;
      LinearLayout layoutDefault = ViewBindings.findChildViewById(rootView, id);
      if (layoutDefault == null) {
        break missingId;
      }

      id = R.id.layout_pip_view;
      LinearLayoutCompat layoutPipView = ViewBindings.findChildViewById(rootView, id);
      if (layoutPipView == null) {
        break missingId;
      }

      id = R.id.long_vip_needed_replay;
      LinearLayout longVipNeededReplay = ViewBindings.findChildViewById(rootView, id);
      if (longVipNeededReplay == null) {
        break missingId;
      }

      id = R.id.long_vip_needed_replay_center;
      LinearLayout longVipNeededReplayCenter = ViewBindings.findChildViewById(rootView, id);
      if (longVipNeededReplayCenter == null) {
        break missingId;
      }

      id = R.id.normal_single_container;
      LinearLayout normalSingleContainer = ViewBindings.findChildViewById(rootView, id);
      if (normalSingleContainer == null) {
        break missingId;
      }

      id = R.id.normal_single_original_price_btn;
      COUIButton normalSingleOriginalPriceBtn = ViewBindings.findChildViewById(rootView, id);
      if (normalSingleOriginalPriceBtn == null) {
        break missingId;
      }

      id = R.id.normal_single_vip_price_btn;
      COUIButton normalSingleVipPriceBtn = ViewBindings.findChildViewById(rootView, id);
      if (normalSingleVipPriceBtn == null) {
        break missingId;
      }

      id = R.id.task_for_vip_btn;
      // The local variable's name differs from its id on purpose only in the sense that it must
      // match the constructor parameter and field, which are named cybeBexBtn.
      COUIButton cybeBexBtn = ViewBindings.findChildViewById(rootView, id);
      if (cybeBexBtn == null) {
        break missingId;
      }

      id = R.id.tv_pip_hint;
      TextView tvPipHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPipHint == null) {
        break missingId;
      }

      id = R.id.tv_pip_title;
      TextView tvPipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPipTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_above;
      TextView tvVipAbove = ViewBindings.findChildViewById(rootView, id);
      if (tvVipAbove == null) {
        break missingId;
      }

      id = R.id.tv_vip_below;
      TextView tvVipBelow = ViewBindings.findChildViewById(rootView, id);
      if (tvVipBelow == null) {
        break missingId;
      }

      id = R.id.tv_vip_label;
      TextView tvVipLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVipLabel == null) {
        break missingId;
      }

      id = R.id.vip_container;
      ConstraintLayout vipContainer = ViewBindings.findChildViewById(rootView, id);
      if (vipContainer == null) {
        break missingId;
      }

      id = R.id.vip_single_container;
      LinearLayout vipSingleContainer = ViewBindings.findChildViewById(rootView, id);
      if (vipSingleContainer == null) {
        break missingId;
      }

      id = R.id.vip_single_original_price;
      TextView vipSingleOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (vipSingleOriginalPrice == null) {
        break missingId;
      }

      id = R.id.vip_single_price;
      TextView vipSinglePrice = ViewBindings.findChildViewById(rootView, id);
      if (vipSinglePrice == null) {
        break missingId;
      }

      // Reached only when all twenty views were found; a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new FilmCorePlayVipNeededBinding((ConstraintLayout) rootView, btnVipLongPlayer,
          buttonLayout, ivVipViewBack, layoutDefault, layoutPipView, longVipNeededReplay,
          longVipNeededReplayCenter, normalSingleContainer, normalSingleOriginalPriceBtn,
          normalSingleVipPriceBtn, cybeBexBtn, tvPipHint, tvPipTitle, tvVipAbove, tvVipBelow,
          tvVipLabel, vipContainer, vipSingleContainer, vipSingleOriginalPrice, vipSinglePrice);
    }
    // id still holds the lookup that broke out: if vip_single_price is the first missing view,
    // every earlier view was found and the message names vip_single_price.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown unchecked to the caller of inflate or bind, and no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
