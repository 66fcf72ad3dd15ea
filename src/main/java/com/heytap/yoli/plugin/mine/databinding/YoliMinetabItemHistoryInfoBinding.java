/*
 * Binds a history info item with a LinearLayout root to eleven typed children: a COUICheckBox,
 * four TextViews, a ProgressBar, three DrawableViews, a plain View and a ConstraintLayout named
 * round_layout. inflate loads R.layout.yoli_minetab_item_history_info and delegates to bind, so
 * both paths run the same lookups. bind resolves the ids in a fixed order and builds the object
 * only when every one is found. Otherwise it stops at the first absent id and throws. The fields
 * are public and final, so callers read them directly once binding succeeds.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.checkbox.COUICheckBox;
import com.heytap.common.image.widget.DrawableView;
import com.heytap.yoli.plugin.mine.R;

/**
 * Always use {@link #inflate} or {@link #bind} to create a binding object.
 */
public final class YoliMinetabItemHistoryInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final COUICheckBox checkBox;

  @NonNull
  public final TextView itemHistoryInfoVideoDuration;

  @NonNull
  public final ProgressBar itemHistoryProgress;

  @NonNull
  public final TextView itemHistoryVideoCnt;

  @NonNull
  public final DrawableView itemHistoryVideoImgBg;

  @NonNull
  public final DrawableView itemHistoryVideoImgSmall;

  @NonNull
  public final TextView itemHistoryVideoInfo;

  @NonNull
  public final DrawableView itemHistoryVideoInfoImg;

  @NonNull
  public final TextView itemHistoryVideoInfoTitle;

  /**
   * Declared as a plain View, so any view class with id item_history_video_split satisfies the
   * lookup without a cast failure.
   */
  @NonNull
  public final View itemHistoryVideoSplit;

  /**
   * Found as a descendant here, unlike the inner history item, where the root itself fills this
   * role.
   */
  @NonNull
  public final ConstraintLayout roundLayout;

  private YoliMinetabItemHistoryInfoBinding(@NonNull LinearLayout rootView,
      @NonNull COUICheckBox checkBox, @NonNull TextView itemHistoryInfoVideoDuration,
      @NonNull ProgressBar itemHistoryProgress, @NonNull TextView itemHistoryVideoCnt,
      @NonNull DrawableView itemHistoryVideoImgBg, @NonNull DrawableView itemHistoryVideoImgSmall,
      @NonNull TextView itemHistoryVideoInfo, @NonNull DrawableView itemHistoryVideoInfoImg,
      @NonNull TextView itemHistoryVideoInfoTitle, @NonNull View itemHistoryVideoSplit,
      @NonNull ConstraintLayout roundLayout) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.itemHistoryInfoVideoDuration = itemHistoryInfoVideoDuration;
    this.itemHistoryProgress = itemHistoryProgress;
    this.itemHistoryVideoCnt = itemHistoryVideoCnt;
    this.itemHistoryVideoImgBg = itemHistoryVideoImgBg;
    this.itemHistoryVideoImgSmall = itemHistoryVideoImgSmall;
    this.itemHistoryVideoInfo = itemHistoryVideoInfo;
    this.itemHistoryVideoInfoImg = itemHistoryVideoInfoImg;
    this.itemHistoryVideoInfoTitle = itemHistoryVideoInfoTitle;
    this.itemHistoryVideoSplit = itemHistoryVideoSplit;
    this.roundLayout = roundLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliMinetabItemHistoryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliMinetabItemHistoryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same pattern as the other bindings: the parent only supplies layout parameters during
    // inflation, and is added to later only when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.yoli_minetab_item_history_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliMinetabItemHistoryInfoBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error message.
    int id;
    // Suppose check_box and item_history_info_video_duration resolve but item_history_progress is
    // absent. id then holds R.id.item_history_progress at the break, so the exception names that
    // resource and the remaining eight ids are never searched.
    missingId: {
      id = R.id.check_box;
      // The found view is cast to the declared type on assignment. A view with this id but of
      // another class throws ClassCastException instead of taking the missing-id path.
      COUICheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.item_history_info_video_duration;
      TextView itemHistoryInfoVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoryInfoVideoDuration == null) {
        break missingId;
      }

      id = R.id.item_history_progress;
      ProgressBar itemHistoryProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoryProgress == null) {
        break missingId;
      }

      id = R.id.item_history_video_cnt;
      TextView itemHistoryVideoCnt = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoryVideoCnt == null) {
        break missingId;
      }

      id = R.id.item_history_video_img_bg;
      DrawableView itemHistoryVideoImgBg = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoryVideoImgBg == null) {
        break missingId;
      }

      id = R.id.item_history_video_img_small;
      DrawableView itemHistoryVideoImgSmall = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoryVideoImgSmall == null) {
        break missingId;
      }

      id = R.id.item_history_video_info;
      TextView itemHistoryVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoryVideoInfo == null) {
        break missingId;
      }

      id = R.id.item_history_video_info_img;
      DrawableView itemHistoryVideoInfoImg = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoryVideoInfoImg == null) {
        break missingId;
      }

      id = R.id.item_history_video_info_title;
      TextView itemHistoryVideoInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoryVideoInfoTitle == null) {
        break missingId;
      }

      id = R.id.item_history_video_split;
      View itemHistoryVideoSplit = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoryVideoSplit == null) {
        break missingId;
      }

      id = R.id.round_layout;
      ConstraintLayout roundLayout = ViewBindings.findChildViewById(rootView, id);
      if (roundLayout == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Four TextViews and three
      // DrawableViews share types, so a swapped pair would still compile and bind the wrong views.
      return new YoliMinetabItemHistoryInfoBinding((LinearLayout) rootView, checkBox,
          itemHistoryInfoVideoDuration, itemHistoryProgress, itemHistoryVideoCnt,
          itemHistoryVideoImgBg, itemHistoryVideoImgSmall, itemHistoryVideoInfo,
          itemHistoryVideoInfoImg, itemHistoryVideoInfoTitle, itemHistoryVideoSplit, roundLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, so callers never receive a partly bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
