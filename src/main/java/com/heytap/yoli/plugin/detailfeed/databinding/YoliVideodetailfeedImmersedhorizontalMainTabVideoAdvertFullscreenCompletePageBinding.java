/*
 * Holds typed references to the children of the fullscreen video advert complete page layout.
 * These are texts, an image, a background view, an app info wrapper and two install-progress
 * buttons. The inflate overloads inflate that layout and delegate to bind. bind treats the root
 * itself as playbackEnd, looks up the other nine children by id in a fixed order, and throws on
 * the first one that is missing. The instance holds its views in final fields, so it cannot be
 * rebound; a new bind call builds a new binding.
 */
package com.heytap.yoli.plugin.detailfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.ad.market.view.BrowserInstallProgressCustom;
import com.heytap.common.image.widget.DrawableView;
import com.heytap.mid_kit.common.view.AppInfoTextViewWrapper;
import com.heytap.yoli.plugin.detailfeed.R;

public final class YoliVideodetailfeedImmersedhorizontalMainTabVideoAdvertFullscreenCompletePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * One of two BrowserInstallProgressCustom fields: this one maps to download_button and
   * videoAdvertAction to video_advert_action, so pick the field by its id, not by its type.
   */
  @NonNull
  public final BrowserInstallProgressCustom downloadButton;

  /**
   * Not looked up: bind assigns the root view itself, so playbackEnd and getRoot return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout playbackEnd;

  @NonNull
  public final AppInfoTextViewWrapper tvAppInfo;

  @NonNull
  public final BrowserInstallProgressCustom videoAdvertAction;

  /**
   * Kept as a plain View, so callers get only View methods without a cast.
   */
  @NonNull
  public final View videoAdvertBg;

  @NonNull
  public final TextView videoAdvertDescrip;

  @NonNull
  public final DrawableView videoAdvertImage;

  @NonNull
  public final TextView videoAdvertReplay;

  @NonNull
  public final TextView videoAdvertTitle;

  @NonNull
  public final TextView yoliVideocomVideoAdvertPlayNext;

  private YoliVideodetailfeedImmersedhorizontalMainTabVideoAdvertFullscreenCompletePageBinding(
      @NonNull ConstraintLayout rootView, @NonNull BrowserInstallProgressCustom downloadButton,
      @NonNull ConstraintLayout playbackEnd, @NonNull AppInfoTextViewWrapper tvAppInfo,
      @NonNull BrowserInstallProgressCustom videoAdvertAction, @NonNull View videoAdvertBg,
      @NonNull TextView videoAdvertDescrip, @NonNull DrawableView videoAdvertImage,
      @NonNull TextView videoAdvertReplay, @NonNull TextView videoAdvertTitle,
      @NonNull TextView yoliVideocomVideoAdvertPlayNext) {
    this.rootView = rootView;
    this.downloadButton = downloadButton;
    this.playbackEnd = playbackEnd;
    this.tvAppInfo = tvAppInfo;
    this.videoAdvertAction = videoAdvertAction;
    this.videoAdvertBg = videoAdvertBg;
    this.videoAdvertDescrip = videoAdvertDescrip;
    this.videoAdvertImage = videoAdvertImage;
    this.videoAdvertReplay = videoAdvertReplay;
    this.videoAdvertTitle = videoAdvertTitle;
    this.yoliVideocomVideoAdvertPlayNext = yoliVideocomVideoAdvertPlayNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliVideodetailfeedImmersedhorizontalMainTabVideoAdvertFullscreenCompletePageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliVideodetailfeedImmersedhorizontalMainTabVideoAdvertFullscreenCompletePageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout's own root is returned for bind; a non-null parent
    // only lends layout params.
    View root = inflater.inflate(R.layout.yoli_videodetailfeed_immersedhorizontal_main_tab_video_advert_fullscreen_complete_page, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliVideodetailfeedImmersedhorizontalMainTabVideoAdvertFullscreenCompletePageBinding bind(
      @NonNull View rootView) {
    int id;
    // Every lookup breaks to the error path below on null; reaching the return means all nine
    // looked-up children exist.
    missingId: {
      id = R.id.download_button;
      BrowserInstallProgressCustom downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      // Cast after the first lookup, so a root of another ViewGroup type passes the
      // download_button check and then fails here with ClassCastException.
      ConstraintLayout playbackEnd = (ConstraintLayout) rootView;

      id = R.id.tv_app_info;
      // The declared type is enforced on assignment: a view of another class under tv_app_info
      // fails with ClassCastException, not with the missing-view error.
      AppInfoTextViewWrapper tvAppInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAppInfo == null) {
        break missingId;
      }

      id = R.id.video_advert_action;
      BrowserInstallProgressCustom videoAdvertAction = ViewBindings.findChildViewById(rootView, id);
      if (videoAdvertAction == null) {
        break missingId;
      }

      id = R.id.video_advert_bg;
      View videoAdvertBg = ViewBindings.findChildViewById(rootView, id);
      if (videoAdvertBg == null) {
        break missingId;
      }

      id = R.id.video_advert_descrip;
      TextView videoAdvertDescrip = ViewBindings.findChildViewById(rootView, id);
      if (videoAdvertDescrip == null) {
        break missingId;
      }

      id = R.id.video_advert_image;
      DrawableView videoAdvertImage = ViewBindings.findChildViewById(rootView, id);
      if (videoAdvertImage == null) {
        break missingId;
      }

      id = R.id.video_advert_replay;
      TextView videoAdvertReplay = ViewBindings.findChildViewById(rootView, id);
      if (videoAdvertReplay == null) {
        break missingId;
      }

      id = R.id.video_advert_title;
      TextView videoAdvertTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoAdvertTitle == null) {
        break missingId;
      }

      id = R.id.yoli_videocom_video_advert_play_next;
      TextView yoliVideocomVideoAdvertPlayNext = ViewBindings.findChildViewById(rootView, id);
      if (yoliVideocomVideoAdvertPlayNext == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field; it is the same object as
      // playbackEnd.
      return new YoliVideodetailfeedImmersedhorizontalMainTabVideoAdvertFullscreenCompletePageBinding((ConstraintLayout) rootView,
          downloadButton, playbackEnd, tvAppInfo, videoAdvertAction, videoAdvertBg,
          videoAdvertDescrip, videoAdvertImage, videoAdvertReplay, videoAdvertTitle,
          yoliVideocomVideoAdvertPlayNext);
    }
    // Example: if only yoli_videocom_video_advert_play_next is absent, all eight earlier checks
    // pass and the message names that id, the first gap in this order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
