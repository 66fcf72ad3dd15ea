/*
 * Binds the local_core_dialog_video_setting layout, whose root is a LinearLayout, to typed fields
 * for its switches, seek bars, icons, texts, dividers, scroll view and card. inflate builds the
 * tree and passes it to bind, which finds twenty children by id in a fixed order and builds the
 * binding through the private constructor. localSettingView is not searched for: it is the root
 * view itself, so getRoot and localSettingView return the same object. A missing child stops bind
 * with a NullPointerException naming its id.
 */
package com.oplus.sysvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.cardview.COUICardView;
import com.garberex.appcompat.seekbar.COUISeekBar;
import com.heytap.yoli.component.view.switchbutton.YoliSwitch;
import com.oplus.sysvideoplayer.R;

/**
 * Holds twenty-one public view fields plus the root, all final and set once; a different tree
 * needs a new bind, not a field update.
 */
public final class LocalCoreDialogVideoSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView brightness;

  /**
   * The two dividers are typed as plain View, so a view of any class with these ids satisfies
   * bind.
   */
  @NonNull
  public final View dividerLineOne;

  @NonNull
  public final View dividerLineTwo;

  /**
   * If a view with this id has a class other than YoliSwitch, bind throws ClassCastException at
   * the assignment, not the missing-view message.
   */
  @NonNull
  public final YoliSwitch fullScreenSwitch;

  @NonNull
  public final ConstraintLayout layoutConstrain;

  /**
   * Always the same object as rootView, since bind assigns the cast root to it.
   */
  @NonNull
  public final LinearLayout localSettingView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final COUICardView panelView;

  @NonNull
  public final TextView screenTitle;

  @NonNull
  public final ImageView settingBrightnessImg;

  @NonNull
  public final COUISeekBar settingBrightnessSeekbar;

  @NonNull
  public final ImageView settingVolumeImg;

  @NonNull
  public final COUISeekBar settingVolumeSeekbar;

  @NonNull
  public final TextView videoDetail;

  @NonNull
  public final TextView videoFullScreenWatch;

  @NonNull
  public final LinearLayout videoRecommend;

  @NonNull
  public final TextView videoRecommendHint;

  @NonNull
  public final YoliSwitch videoRecommendSwitch;

  @NonNull
  public final TextView videoRecommendTitle;

  @NonNull
  public final TextView videoShare;

  @NonNull
  public final TextView volume;

  private LocalCoreDialogVideoSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView brightness, @NonNull View dividerLineOne, @NonNull View dividerLineTwo,
      @NonNull YoliSwitch fullScreenSwitch, @NonNull ConstraintLayout layoutConstrain,
      @NonNull LinearLayout localSettingView, @NonNull NestedScrollView nestedScrollView,
      @NonNull COUICardView panelView, @NonNull TextView screenTitle,
      @NonNull ImageView settingBrightnessImg, @NonNull COUISeekBar settingBrightnessSeekbar,
      @NonNull ImageView settingVolumeImg, @NonNull COUISeekBar settingVolumeSeekbar,
      @NonNull TextView videoDetail, @NonNull TextView videoFullScreenWatch,
      @NonNull LinearLayout videoRecommend, @NonNull TextView videoRecommendHint,
      @NonNull YoliSwitch videoRecommendSwitch, @NonNull TextView videoRecommendTitle,
      @NonNull TextView videoShare, @NonNull TextView volume) {
    this.rootView = rootView;
    this.brightness = brightness;
    this.dividerLineOne = dividerLineOne;
    this.dividerLineTwo = dividerLineTwo;
    this.fullScreenSwitch = fullScreenSwitch;
    this.layoutConstrain = layoutConstrain;
    this.localSettingView = localSettingView;
    this.nestedScrollView = nestedScrollView;
    this.panelView = panelView;
    this.screenTitle = screenTitle;
    this.settingBrightnessImg = settingBrightnessImg;
    this.settingBrightnessSeekbar = settingBrightnessSeekbar;
    this.settingVolumeImg = settingVolumeImg;
    this.settingVolumeSeekbar = settingVolumeSeekbar;
    this.videoDetail = videoDetail;
    this.videoFullScreenWatch = videoFullScreenWatch;
    this.videoRecommend = videoRecommend;
    this.videoRecommendHint = videoRecommendHint;
    this.videoRecommendSwitch = videoRecommendSwitch;
    this.videoRecommendTitle = videoRecommendTitle;
    this.videoShare = videoShare;
    this.volume = volume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalCoreDialogVideoSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalCoreDialogVideoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching; with true, inflate would hand back parent and bind would
    // search the parent's tree instead.
    View root = inflater.inflate(R.layout.local_core_dialog_video_setting, parent, false);
    // Attaching needs a non-null parent; the root is added here only, so it is added once.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a LinearLayout passes the checks up to layout_constrain, then throws
   * ClassCastException at the localSettingView cast, before nestedScrollView is checked.
   */
  @NonNull
  public static LocalCoreDialogVideoSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.brightness;
      TextView brightness = ViewBindings.findChildViewById(rootView, id);
      if (brightness == null) {
        break missingId;
      }

      id = R.id.dividerLineOne;
      View dividerLineOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerLineOne == null) {
        break missingId;
      }

      id = R.id.dividerLineTwo;
      View dividerLineTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerLineTwo == null) {
        break missingId;
      }

      id = R.id.fullScreenSwitch;
      YoliSwitch fullScreenSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenSwitch == null) {
        break missingId;
      }

      id = R.id.layout_constrain;
      ConstraintLayout layoutConstrain = ViewBindings.findChildViewById(rootView, id);
      if (layoutConstrain == null) {
        break missingId;
      }

      // Taken directly instead of looked up, because ViewBindings.findChildViewById searches only
      // descendants and would not match the root; so no missing-view error can name this view.
      LinearLayout localSettingView = (LinearLayout) rootView;

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.panelView;
      COUICardView panelView = ViewBindings.findChildViewById(rootView, id);
      if (panelView == null) {
        break missingId;
      }

      id = R.id.screen_title;
      TextView screenTitle = ViewBindings.findChildViewById(rootView, id);
      if (screenTitle == null) {
        break missingId;
      }

      id = R.id.setting_brightness_img;
      ImageView settingBrightnessImg = ViewBindings.findChildViewById(rootView, id);
      if (settingBrightnessImg == null) {
        break missingId;
      }

      id = R.id.setting_brightness_seekbar;
      COUISeekBar settingBrightnessSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (settingBrightnessSeekbar == null) {
        break missingId;
      }

      id = R.id.setting_volume_img;
      ImageView settingVolumeImg = ViewBindings.findChildViewById(rootView, id);
      if (settingVolumeImg == null) {
        break missingId;
      }

      id = R.id.setting_volume_seekbar;
      COUISeekBar settingVolumeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (settingVolumeSeekbar == null) {
        break missingId;
      }

      id = R.id.videoDetail;
      TextView videoDetail = ViewBindings.findChildViewById(rootView, id);
      if (videoDetail == null) {
        break missingId;
      }

      id = R.id.videoFullScreenWatch;
      TextView videoFullScreenWatch = ViewBindings.findChildViewById(rootView, id);
      if (videoFullScreenWatch == null) {
        break missingId;
      }

      // Found on its own id; bind does not check that the recommend hint, switch and title sit
      // inside it.
      id = R.id.videoRecommend;
      LinearLayout videoRecommend = ViewBindings.findChildViewById(rootView, id);
      if (videoRecommend == null) {
        break missingId;
      }

      id = R.id.videoRecommendHint;
      TextView videoRecommendHint = ViewBindings.findChildViewById(rootView, id);
      if (videoRecommendHint == null) {
        break missingId;
      }

      id = R.id.videoRecommendSwitch;
      YoliSwitch videoRecommendSwitch = ViewBindings.findChildViewById(rootView, id);
      if (videoRecommendSwitch == null) {
        break missingId;
      }

      id = R.id.videoRecommendTitle;
      TextView videoRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoRecommendTitle == null) {
        break missingId;
      }

      id = R.id.videoShare;
      TextView videoShare = ViewBindings.findChildViewById(rootView, id);
      if (videoShare == null) {
        break missingId;
      }

      id = R.id.volume;
      TextView volume = ViewBindings.findChildViewById(rootView, id);
      if (volume == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed; rootView and localSettingView both receive
      // the same LinearLayout.
      return new LocalCoreDialogVideoSettingBinding((LinearLayout) rootView, brightness,
          dividerLineOne, dividerLineTwo, fullScreenSwitch, layoutConstrain, localSettingView,
          nestedScrollView, panelView, screenTitle, settingBrightnessImg, settingBrightnessSeekbar,
          settingVolumeImg, settingVolumeSeekbar, videoDetail, videoFullScreenWatch, videoRecommend,
          videoRecommendHint, videoRecommendSwitch, videoRecommendTitle, videoShare, volume);
    }
    // If only the last lookup fails after nineteen succeed, id is R.id.volume and the message
    // names volume.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
