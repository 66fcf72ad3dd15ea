/*
 * Binds a vertical card layout with a ConstraintLayout root holding an image, a
 * ReserveComponentButton, a selection-state view and two texts. bind looks the children up in a
 * fixed order and stops at the first missing one, throwing a NullPointerException with its
 * resource name. rootLayout is not looked up; it is the root itself. A returned binding therefore
 * holds all seven references non-null.
 */
package com.heytap.yoli.longvideo.datalist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.image.widget.DrawableView;
import com.heytap.yoli.component.view.button.ReserveComponentButton;
import com.heytap.yoli.longvideo.datalist.R;

public final class FilmSubscribeListItemCardVerticalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawableView ivImg1;

  @NonNull
  public final ReserveComponentButton rlCatchLayout;

  /**
   * Same object as the value returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View selectStateView;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvTitle1;

  private FilmSubscribeListItemCardVerticalBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableView ivImg1, @NonNull ReserveComponentButton rlCatchLayout,
      @NonNull ConstraintLayout rootLayout, @NonNull View selectStateView,
      @NonNull TextView tvContent1, @NonNull TextView tvTitle1) {
    this.rootView = rootView;
    this.ivImg1 = ivImg1;
    this.rlCatchLayout = rlCatchLayout;
    this.rootLayout = rootLayout;
    this.selectStateView = selectStateView;
    this.tvContent1 = tvContent1;
    this.tvTitle1 = tvTitle1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmSubscribeListItemCardVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmSubscribeListItemCardVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, addView fails, so callers that attach must pass
    // a parent.
    View root = inflater.inflate(R.layout.film_subscribe_list_item_card_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmSubscribeListItemCardVerticalBinding bind(@NonNull View rootView) {
    // Lookup order is iv_img1, rl_catch_layout, select_state_view, tv_content1, tv_title1. Only
    // the first absent id is reported, so a layout missing both text views fails naming
    // tv_content1.
    int id;
    missingId: {
      id = R.id.iv_img1;
      DrawableView ivImg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg1 == null) {
        break missingId;
      }

      id = R.id.rl_catch_layout;
      ReserveComponentButton rlCatchLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlCatchLayout == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so id is not updated here. A failure in the next
      // step still reports select_state_view, because id is reassigned before that lookup.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.select_state_view;
      // Typed as plain View, so any view class with this id is accepted.
      View selectStateView = ViewBindings.findChildViewById(rootView, id);
      if (selectStateView == null) {
        break missingId;
      }

      id = R.id.tv_content1;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      return new FilmSubscribeListItemCardVerticalBinding((ConstraintLayout) rootView, ivImg1,
          rlCatchLayout, rootLayout, selectStateView, tvContent1, tvTitle1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
