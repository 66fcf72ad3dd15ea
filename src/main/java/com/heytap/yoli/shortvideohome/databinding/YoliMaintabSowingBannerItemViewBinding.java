/*
 * Binds one banner item: a FrameLayout root holding eleven required children. Among them are a
 * COUICardView container, an ImageView, a FrameLayout ad container, a ConstraintLayout info block,
 * a SingleLineAppInfoView and several button views including a BrowserInstallProgressCustom.
 * inflate creates the item detached and passes it to bind, which resolves the children one by one
 * in a fixed order and keeps them in public final fields. If any child is absent, no binding is
 * made and a NullPointerException names the first missing ID instead. Callers thus get either a
 * complete set of views or an exception.
 */
package com.heytap.yoli.shortvideohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.cardview.COUICardView;
import com.heytap.common.ad.market.view.BrowserInstallProgressCustom;
import com.heytap.common.ad.widget.SingleLineAppInfoView;
import com.heytap.common.image.widget.DrawableView;
import com.heytap.yoli.shortvideohome.R;

/**
 * A view binding for the layout yoli_maintab_sowing_banner_item_view.xml.
 */
public final class YoliMaintabSowingBannerItemViewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DrawableView adBlueBk;

  /**
   * A FrameLayout distinct from the root FrameLayout; bind finds it below the root by
   * R.id.ad_container.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final COUICardView bannerCardContainer;

  /**
   * This field and the three banner game button fields below are each looked up separately;
   * removing any one of them from the layout makes bind throw.
   */
  @NonNull
  public final RelativeLayout bannerGameButton;

  @NonNull
  public final TextView bannerGameButtonBg;

  @NonNull
  public final BrowserInstallProgressCustom bannerGameDownloadButton;

  @NonNull
  public final TextView bannerGameReserveButton;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final TextView developerTitle;

  @NonNull
  public final ConstraintLayout gameInfo;

  @NonNull
  public final SingleLineAppInfoView tvAppInfo;

  private YoliMaintabSowingBannerItemViewBinding(@NonNull FrameLayout rootView,
      @NonNull DrawableView adBlueBk, @NonNull FrameLayout adContainer,
      @NonNull COUICardView bannerCardContainer, @NonNull RelativeLayout bannerGameButton,
      @NonNull TextView bannerGameButtonBg,
      @NonNull BrowserInstallProgressCustom bannerGameDownloadButton,
      @NonNull TextView bannerGameReserveButton, @NonNull ImageView bannerImage,
      @NonNull TextView developerTitle, @NonNull ConstraintLayout gameInfo,
      @NonNull SingleLineAppInfoView tvAppInfo) {
    this.rootView = rootView;
    this.adBlueBk = adBlueBk;
    this.adContainer = adContainer;
    this.bannerCardContainer = bannerCardContainer;
    this.bannerGameButton = bannerGameButton;
    this.bannerGameButtonBg = bannerGameButtonBg;
    this.bannerGameDownloadButton = bannerGameDownloadButton;
    this.bannerGameReserveButton = bannerGameReserveButton;
    this.bannerImage = bannerImage;
    this.developerTitle = developerTitle;
    this.gameInfo = gameInfo;
    this.tvAppInfo = tvAppInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliMaintabSowingBannerItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliMaintabSowingBannerItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, which keeps the root detached while still
    // taking layout parameters from parent; the addView below then attaches it, and fails when
    // parent is null.
    View root = inflater.inflate(R.layout.yoli_maintab_sowing_banner_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliMaintabSowingBannerItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order from ad_blue_bk to tv_app_info, and each sets id first, so
    // a break leaves id on the missing child. For example, a layout lacking game_info passes nine
    // checks and reports game_info.
    missingId: {
      id = R.id.ad_blue_bk;
      DrawableView adBlueBk = ViewBindings.findChildViewById(rootView, id);
      if (adBlueBk == null) {
        break missingId;
      }

      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.banner_card_container;
      COUICardView bannerCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerCardContainer == null) {
        break missingId;
      }

      id = R.id.banner_game_button;
      RelativeLayout bannerGameButton = ViewBindings.findChildViewById(rootView, id);
      if (bannerGameButton == null) {
        break missingId;
      }

      id = R.id.banner_game_button_bg;
      TextView bannerGameButtonBg = ViewBindings.findChildViewById(rootView, id);
      if (bannerGameButtonBg == null) {
        break missingId;
      }

      id = R.id.banner_game_download_button;
      BrowserInstallProgressCustom bannerGameDownloadButton = ViewBindings.findChildViewById(rootView, id);
      if (bannerGameDownloadButton == null) {
        break missingId;
      }

      id = R.id.banner_game_reserve_button;
      TextView bannerGameReserveButton = ViewBindings.findChildViewById(rootView, id);
      if (bannerGameReserveButton == null) {
        break missingId;
      }

      // These two IDs use camelCase resource names, so the layout must declare them exactly as
      // bannerImage and developerTitle.
      id = R.id.bannerImage;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.developerTitle;
      TextView developerTitle = ViewBindings.findChildViewById(rootView, id);
      if (developerTitle == null) {
        break missingId;
      }

      id = R.id.game_info;
      ConstraintLayout gameInfo = ViewBindings.findChildViewById(rootView, id);
      if (gameInfo == null) {
        break missingId;
      }

      id = R.id.tv_app_info;
      SingleLineAppInfoView tvAppInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAppInfo == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the root must be a FrameLayout or the cast
      // throws ClassCastException.
      return new YoliMaintabSowingBannerItemViewBinding((FrameLayout) rootView, adBlueBk,
          adContainer, bannerCardContainer, bannerGameButton, bannerGameButtonBg,
          bannerGameDownloadButton, bannerGameReserveButton, bannerImage, developerTitle, gameInfo,
          tvAppInfo);
    }
    // getResourceName maps the stored numeric ID back to its name so the message identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
