/*
 * Holds typed references to the children of the ad float window layout: close button, icon, texts,
 * app info row and download progress button. The inflate overloads inflate that layout and
 * delegate to bind. bind checks eight ids in a fixed order and builds the instance only when all
 * are found. The ad pager item binding calls bind directly on the view it finds under
 * ad_float_window, so that path never goes through inflate.
 */
package com.heytap.yoli.plugin.detailfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.ad.market.view.BrowserInstallProgressCustom;
import com.heytap.common.ad.widget.SingleLineAppInfoView;
import com.heytap.common.image.widget.DrawableView;
import com.heytap.yoli.plugin.detailfeed.R;

public final class YoliVideodetailfeedImmersedhorizontalMainTabAdVideoPagerItemFloatWindowBinding implements ViewBinding {
  /**
   * Filled by casting the view given to bind, so the float window's root must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView adClose;

  @NonNull
  public final TextView adDetail;

  @NonNull
  public final DrawableView adIcon;

  @NonNull
  public final TextView adLogo;

  @NonNull
  public final TextView adName;

  @NonNull
  public final SingleLineAppInfoView appInfoView;

  @NonNull
  public final BrowserInstallProgressCustom downloadButton;

  /**
   * Looked up by the id floatLayout among the children, so it is a separate view from the root,
   * unlike the item container in the pager item binding.
   */
  @NonNull
  public final ConstraintLayout floatLayout;

  private YoliVideodetailfeedImmersedhorizontalMainTabAdVideoPagerItemFloatWindowBinding(
      @NonNull ConstraintLayout rootView, @NonNull ImageView adClose, @NonNull TextView adDetail,
      @NonNull DrawableView adIcon, @NonNull TextView adLogo, @NonNull TextView adName,
      @NonNull SingleLineAppInfoView appInfoView,
      @NonNull BrowserInstallProgressCustom downloadButton,
      @NonNull ConstraintLayout floatLayout) {
    this.rootView = rootView;
    this.adClose = adClose;
    this.adDetail = adDetail;
    this.adIcon = adIcon;
    this.adLogo = adLogo;
    this.adName = adName;
    this.appInfoView = appInfoView;
    this.downloadButton = downloadButton;
    this.floatLayout = floatLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliVideodetailfeedImmersedhorizontalMainTabAdVideoPagerItemFloatWindowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliVideodetailfeedImmersedhorizontalMainTabAdVideoPagerItemFloatWindowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the addView below does any attaching and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.yoli_videodetailfeed_immersedhorizontal_main_tab_ad_video_pager_item_float_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliVideodetailfeedImmersedhorizontalMainTabAdVideoPagerItemFloatWindowBinding bind(
      @NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id still set to that view's id, so views after it are
    // never looked up.
    missingId: {
      id = R.id.ad_close;
      ImageView adClose = ViewBindings.findChildViewById(rootView, id);
      if (adClose == null) {
        break missingId;
      }

      id = R.id.ad_detail;
      TextView adDetail = ViewBindings.findChildViewById(rootView, id);
      if (adDetail == null) {
        break missingId;
      }

      id = R.id.ad_icon;
      DrawableView adIcon = ViewBindings.findChildViewById(rootView, id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.ad_logo;
      TextView adLogo = ViewBindings.findChildViewById(rootView, id);
      if (adLogo == null) {
        break missingId;
      }

      id = R.id.ad_name;
      TextView adName = ViewBindings.findChildViewById(rootView, id);
      if (adName == null) {
        break missingId;
      }

      id = R.id.app_info_view;
      SingleLineAppInfoView appInfoView = ViewBindings.findChildViewById(rootView, id);
      if (appInfoView == null) {
        break missingId;
      }

      id = R.id.download_button;
      BrowserInstallProgressCustom downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.floatLayout;
      ConstraintLayout floatLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatLayout == null) {
        break missingId;
      }

      // The root cast runs only after all eight lookups succeed, so a root of another ViewGroup
      // type fails here with ClassCastException.
      return new YoliVideodetailfeedImmersedhorizontalMainTabAdVideoPagerItemFloatWindowBinding((ConstraintLayout) rootView,
          adClose, adDetail, adIcon, adLogo, adName, appInfoView, downloadButton, floatLayout);
    }
    // Example: a layout lacking download_button passes the first six checks, and the exception
    // message then carries download_button's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
