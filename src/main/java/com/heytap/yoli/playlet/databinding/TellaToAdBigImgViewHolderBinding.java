/*
 * Binds the short_drama_ad_big_img_view_holder layout, whose root is a ConstraintLayout. It maps
 * eight children found by id, plus one field that is the root itself. inflate passes the root to
 * bind, which checks the children in a fixed order and throws an exception naming the first one
 * that is absent. Only when all eight are present does bind call the private constructor. The
 * resulting object holds fixed references to these views.
 */
package com.heytap.yoli.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.ad.widget.ExposeStatView;
import com.heytap.common.ad.widget.TimeCountView;
import com.heytap.common.image.widget.DrawableView;
import com.heytap.yoli.playlet.R;
import com.heytap.yoli.tellaTo.detailfeed.common.widget.DetailFeedAdContentView;
import com.heytap.yoli.tellaTo.detailfeed.common.widget.DetailFeedAdPannelView;

public final class TellaToAdBigImgViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawableView adBigImgAlpha;

  @NonNull
  public final DrawableView adBigImgScale;

  /**
   * Typed as plain View, so any view class in the layout can fill it.
   */
  @NonNull
  public final View adClickArea;

  @NonNull
  public final ExposeStatView adExpose;

  @NonNull
  public final DetailFeedAdContentView contentView;

  /**
   * Holds the same object as rootView, not a separate child; bind takes it from the root instead
   * of looking it up.
   */
  @NonNull
  public final ConstraintLayout detailFeedContainer;

  @NonNull
  public final DetailFeedAdPannelView menuView;

  /**
   * Filled from the id short_drama_item_controller_layer, which differs from this field's name;
   * search by that id when editing the layout.
   */
  @NonNull
  public final ConstraintLayout tellaToItemControllerLayer;

  @NonNull
  public final TimeCountView timeCountView;

  private TellaToAdBigImgViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableView adBigImgAlpha, @NonNull DrawableView adBigImgScale,
      @NonNull View adClickArea, @NonNull ExposeStatView adExpose,
      @NonNull DetailFeedAdContentView contentView, @NonNull ConstraintLayout detailFeedContainer,
      @NonNull DetailFeedAdPannelView menuView,
      @NonNull ConstraintLayout tellaToItemControllerLayer, @NonNull TimeCountView timeCountView) {
    this.rootView = rootView;
    this.adBigImgAlpha = adBigImgAlpha;
    this.adBigImgScale = adBigImgScale;
    this.adClickArea = adClickArea;
    this.adExpose = adExpose;
    this.contentView = contentView;
    this.detailFeedContainer = detailFeedContainer;
    this.menuView = menuView;
    this.tellaToItemControllerLayer = tellaToItemControllerLayer;
    this.timeCountView = timeCountView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TellaToAdBigImgViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TellaToAdBigImgViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only sets which layout params the root gets; attachToRoot stays false
    // so the inflated root itself comes back.
    View root = inflater.inflate(R.layout.short_drama_ad_big_img_view_holder, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TellaToAdBigImgViewHolderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ad_big_img_alpha;
      DrawableView adBigImgAlpha = ViewBindings.findChildViewById(rootView, id);
      if (adBigImgAlpha == null) {
        break missingId;
      }

      id = R.id.ad_big_img_scale;
      DrawableView adBigImgScale = ViewBindings.findChildViewById(rootView, id);
      if (adBigImgScale == null) {
        break missingId;
      }

      id = R.id.ad_click_area;
      View adClickArea = ViewBindings.findChildViewById(rootView, id);
      if (adClickArea == null) {
        break missingId;
      }

      id = R.id.ad_expose;
      ExposeStatView adExpose = ViewBindings.findChildViewById(rootView, id);
      if (adExpose == null) {
        break missingId;
      }

      id = R.id.content_view;
      DetailFeedAdContentView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // The field takes the root view itself, so there is no lookup or null check. The cast runs
      // before the menu_view lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException there, before the remaining children are checked.
      ConstraintLayout detailFeedContainer = (ConstraintLayout) rootView;

      id = R.id.menu_view;
      DetailFeedAdPannelView menuView = ViewBindings.findChildViewById(rootView, id);
      if (menuView == null) {
        break missingId;
      }

      id = R.id.short_drama_item_controller_layer;
      ConstraintLayout tellaToItemControllerLayer = ViewBindings.findChildViewById(rootView, id);
      if (tellaToItemControllerLayer == null) {
        break missingId;
      }

      id = R.id.time_count_view;
      TimeCountView timeCountView = ViewBindings.findChildViewById(rootView, id);
      if (timeCountView == null) {
        break missingId;
      }

      // Both the first argument and detailFeedContainer are the same root view, cast twice.
      return new TellaToAdBigImgViewHolderBinding((ConstraintLayout) rootView, adBigImgAlpha,
          adBigImgScale, adClickArea, adExpose, contentView, detailFeedContainer, menuView,
          tellaToItemControllerLayer, timeCountView);
    }
    // Example: if menu_view is missing, the first five lookups succeed, the root is taken as
    // detailFeedContainer, and the exception names package:id/menu_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
