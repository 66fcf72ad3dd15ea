/*
 * Wraps the yoli_minetab_sowing_banner_item_view layout. inflate builds the tree under a
 * FrameLayout root, and bind resolves six children by id: an ad container, a game button with its
 * background text, a download progress view, a reserve button and the banner image. All six are
 * required, so bind throws a NullPointerException naming the first missing id rather than
 * returning a partial binding. Callers use the public fields once inflate or bind returns.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.ad.market.view.BrowserInstallProgressCustom;
import com.heytap.yoli.plugin.mine.R;

public final class YoliMinetabSowingBannerItemViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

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

  private YoliMinetabSowingBannerItemViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull RelativeLayout bannerGameButton,
      @NonNull TextView bannerGameButtonBg,
      @NonNull BrowserInstallProgressCustom bannerGameDownloadButton,
      @NonNull TextView bannerGameReserveButton, @NonNull ImageView bannerImage) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.bannerGameButton = bannerGameButton;
    this.bannerGameButtonBg = bannerGameButtonBg;
    this.bannerGameDownloadButton = bannerGameDownloadButton;
    this.bannerGameReserveButton = bannerGameReserveButton;
    this.bannerImage = bannerImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliMinetabSowingBannerItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliMinetabSowingBannerItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation; the manual addView below needs it
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.yoli_minetab_sowing_banner_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliMinetabSowingBannerItemViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its id.
    int id;
    // The lookup order is ad container, game button, button background, download button, reserve
    // button, then image. For example, a layout with neither the reserve button nor the image
    // reports banner_game_reserve_button.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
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

      id = R.id.banner_image;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all six lookups succeed, so a wrong root type shows
      // up as ClassCastException rather than as a missing-view error.
      return new YoliMinetabSowingBannerItemViewBinding((FrameLayout) rootView, adContainer,
          bannerGameButton, bannerGameButtonBg, bannerGameDownloadButton, bannerGameReserveButton,
          bannerImage);
    }
    // id still holds the id that failed, and getResourceName turns it into a package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
