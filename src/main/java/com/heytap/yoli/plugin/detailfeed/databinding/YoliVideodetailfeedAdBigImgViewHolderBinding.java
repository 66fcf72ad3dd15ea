/*
 * Binds the yoli_videodetailfeed_ad_big_img__view_holder layout of an ad item: two image views, a
 * click area, an exposure stat view, content and panel views, a countdown view and a controller
 * layer, all inside a ConstraintLayout root. Both inflate overloads lead into bind, which looks up
 * eight children by id in a fixed order. It stops at the first missing one with a
 * NullPointerException naming it. The root itself is exposed twice, through getRoot and as
 * detailFeedContainer.
 */
package com.heytap.yoli.plugin.detailfeed.databinding;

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
import com.heytap.yoli.plugin.detailfeed.R;
import com.heytap.yoli.plugin.detailfeed.common.widget.DetailFeedAdContentView;
import com.heytap.yoli.plugin.detailfeed.common.widget.DetailFeedAdPannelView;

public final class YoliVideodetailfeedAdBigImgViewHolderBinding implements ViewBinding {
  /**
   * Same object as detailFeedContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * adBigImgAlpha and adBigImgScale are separate DrawableView children with their own ids,
   * ad_big_img_alpha and ad_big_img_scale.
   */
  @NonNull
  public final DrawableView adBigImgAlpha;

  @NonNull
  public final DrawableView adBigImgScale;

  /**
   * A plain View, so any view type with the ad_click_area id satisfies bind.
   */
  @NonNull
  public final View adClickArea;

  @NonNull
  public final ExposeStatView adExpose;

  @NonNull
  public final DetailFeedAdContentView contentView;

  /**
   * Not a lookup: bind casts the root to ConstraintLayout and stores it here.
   */
  @NonNull
  public final ConstraintLayout detailFeedContainer;

  @NonNull
  public final DetailFeedAdPannelView menuView;

  @NonNull
  public final TimeCountView timeCountView;

  /**
   * Looked up by its own id, so it is a separate view from the root even though both are
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout yoliVideoDetailFeedItemControllerLayer;

  private YoliVideodetailfeedAdBigImgViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableView adBigImgAlpha, @NonNull DrawableView adBigImgScale,
      @NonNull View adClickArea, @NonNull ExposeStatView adExpose,
      @NonNull DetailFeedAdContentView contentView, @NonNull ConstraintLayout detailFeedContainer,
      @NonNull DetailFeedAdPannelView menuView, @NonNull TimeCountView timeCountView,
      @NonNull ConstraintLayout yoliVideoDetailFeedItemControllerLayer) {
    this.rootView = rootView;
    this.adBigImgAlpha = adBigImgAlpha;
    this.adBigImgScale = adBigImgScale;
    this.adClickArea = adClickArea;
    this.adExpose = adExpose;
    this.contentView = contentView;
    this.detailFeedContainer = detailFeedContainer;
    this.menuView = menuView;
    this.timeCountView = timeCountView;
    this.yoliVideoDetailFeedItemControllerLayer = yoliVideoDetailFeedItemControllerLayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliVideodetailfeedAdBigImgViewHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliVideodetailfeedAdBigImgViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens through addView after inflating, so attachToParent true with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.yoli_videodetailfeed_ad_big_img__view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliVideodetailfeedAdBigImgViewHolderBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress: if the first five children are found but menu_view is not,
    // the root cast has already run and the exception names menu_view.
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

      // The cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException here only after the first five children were found.
      ConstraintLayout detailFeedContainer = (ConstraintLayout) rootView;

      id = R.id.menu_view;
      DetailFeedAdPannelView menuView = ViewBindings.findChildViewById(rootView, id);
      if (menuView == null) {
        break missingId;
      }

      id = R.id.time_count_view;
      TimeCountView timeCountView = ViewBindings.findChildViewById(rootView, id);
      if (timeCountView == null) {
        break missingId;
      }

      id = R.id.yoli_video_detail_feed_item_controller_layer;
      ConstraintLayout yoliVideoDetailFeedItemControllerLayer = ViewBindings.findChildViewById(rootView, id);
      if (yoliVideoDetailFeedItemControllerLayer == null) {
        break missingId;
      }

      return new YoliVideodetailfeedAdBigImgViewHolderBinding((ConstraintLayout) rootView,
          adBigImgAlpha, adBigImgScale, adClickArea, adExpose, contentView, detailFeedContainer,
          menuView, timeCountView, yoliVideoDetailFeedItemControllerLayer);
    }
    // getResourceName turns the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
