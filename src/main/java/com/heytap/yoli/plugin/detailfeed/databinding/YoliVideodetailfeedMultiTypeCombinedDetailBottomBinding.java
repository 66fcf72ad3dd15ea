/*
 * Binds a RelativeLayout-rooted layout to fourteen typed views, mostly text, image and container
 * views plus a page status view, a GridLayout and a TableLayout. The inflate overloads produce the
 * root and delegate to bind. bind checks thirteen ids in a fixed order and stops at the first one
 * absent; the fourteenth field comes from the root itself. The finished holder is immutable, and
 * getRoot returns the same RelativeLayout that fragmentRootView also holds.
 */
package com.heytap.yoli.plugin.detailfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.cardview.COUICardView;
import com.heytap.common.image.widget.DrawableView;
import com.heytap.yoli.component.view.STPageStatusView;
import com.heytap.yoli.plugin.detailfeed.R;

public final class YoliVideodetailfeedMultiTypeCombinedDetailBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final DrawableView avatar;

  @NonNull
  public final COUICardView cardFollow;

  /**
   * Same RelativeLayout as the private rootView, published as a public field; getRoot is the only
   * other way to reach it.
   */
  @NonNull
  public final RelativeLayout fragmentRootView;

  @NonNull
  public final TextView headSubtitle;

  @NonNull
  public final ConstraintLayout headerRoot;

  @NonNull
  public final ConstraintLayout infoWrapper;

  @NonNull
  public final TextView name;

  @NonNull
  public final STPageStatusView pageStatus;

  @NonNull
  public final AppCompatImageView playbackDetailItemInfoToutiaohao;

  @NonNull
  public final TextView relateTitle;

  @NonNull
  public final GridLayout relativeVideoContainer;

  @NonNull
  public final TableLayout tb;

  @NonNull
  public final AppCompatTextView tvFollow;

  /**
   * Private, so instances come only from bind; every field is therefore set from a successful
   * lookup or from the root, and none is null.
   */
  private YoliVideodetailfeedMultiTypeCombinedDetailBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull DrawableView avatar,
      @NonNull COUICardView cardFollow, @NonNull RelativeLayout fragmentRootView,
      @NonNull TextView headSubtitle, @NonNull ConstraintLayout headerRoot,
      @NonNull ConstraintLayout infoWrapper, @NonNull TextView name,
      @NonNull STPageStatusView pageStatus,
      @NonNull AppCompatImageView playbackDetailItemInfoToutiaohao, @NonNull TextView relateTitle,
      @NonNull GridLayout relativeVideoContainer, @NonNull TableLayout tb,
      @NonNull AppCompatTextView tvFollow) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.avatar = avatar;
    this.cardFollow = cardFollow;
    this.fragmentRootView = fragmentRootView;
    this.headSubtitle = headSubtitle;
    this.headerRoot = headerRoot;
    this.infoWrapper = infoWrapper;
    this.name = name;
    this.pageStatus = pageStatus;
    this.playbackDetailItemInfoToutiaohao = playbackDetailItemInfoToutiaohao;
    this.relateTitle = relateTitle;
    this.relativeVideoContainer = relativeVideoContainer;
    this.tb = tb;
    this.tvFollow = tvFollow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliVideodetailfeedMultiTypeCombinedDetailBottomBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's XML layout attributes are not
    // turned into layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliVideodetailfeedMultiTypeCombinedDetailBottomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching builds parent-typed layout params, and
    // addView(root) keeps them. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.yoli_videodetailfeed_multi_type_combined_detail_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliVideodetailfeedMultiTypeCombinedDetailBottomBinding bind(
      @NonNull View rootView) {
    int id;
    // The labeled block is a single exit for failures. Any break skips the constructor call and
    // falls through to the error path below, with id set to the lookup that failed.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.avatar;
      DrawableView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.card_follow;
      COUICardView cardFollow = ViewBindings.findChildViewById(rootView, id);
      if (cardFollow == null) {
        break missingId;
      }

      // Obtained by casting, not by lookup, so it needs no id check and does not change which id
      // is reported. A root that is not a RelativeLayout throws ClassCastException here, but only
      // after the first three lookups have passed.
      RelativeLayout fragmentRootView = (RelativeLayout) rootView;

      id = R.id.head_subtitle;
      TextView headSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (headSubtitle == null) {
        break missingId;
      }

      id = R.id.header_root;
      ConstraintLayout headerRoot = ViewBindings.findChildViewById(rootView, id);
      if (headerRoot == null) {
        break missingId;
      }

      id = R.id.info_wrapper;
      ConstraintLayout infoWrapper = ViewBindings.findChildViewById(rootView, id);
      if (infoWrapper == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.page_status;
      STPageStatusView pageStatus = ViewBindings.findChildViewById(rootView, id);
      if (pageStatus == null) {
        break missingId;
      }

      id = R.id.playback_detail_item_info_toutiaohao;
      AppCompatImageView playbackDetailItemInfoToutiaohao = ViewBindings.findChildViewById(rootView, id);
      if (playbackDetailItemInfoToutiaohao == null) {
        break missingId;
      }

      id = R.id.relate_title;
      TextView relateTitle = ViewBindings.findChildViewById(rootView, id);
      if (relateTitle == null) {
        break missingId;
      }

      id = R.id.relative_video_container;
      GridLayout relativeVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (relativeVideoContainer == null) {
        break missingId;
      }

      id = R.id.tb;
      TableLayout tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      AppCompatTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      // rootView is cast again here for the private root, giving the same object as
      // fragmentRootView.
      return new YoliVideodetailfeedMultiTypeCombinedDetailBottomBinding((RelativeLayout) rootView, adContainer,
          avatar, cardFollow, fragmentRootView, headSubtitle, headerRoot, infoWrapper, name,
          pageStatus, playbackDetailItemInfoToutiaohao, relateTitle, relativeVideoContainer, tb,
          tvFollow);
    }
    // Example: all lookups up to name succeed and page_status is absent, so id equals
    // R.id.page_status here and the message names it; the five later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
