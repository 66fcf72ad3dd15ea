/*
 * Holds typed references to the views of the video-setting dialog layout, so callers avoid
 * repeated lookups. inflate builds the view tree and passes it to bind, which finds each required
 * child by id and throws if any is absent; the constructor only stores the results. The root
 * LinearLayout is held twice, as rootView for getRoot and as llParentContent.
 */
package com.heytap.longvideo.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.seekbar.COUISeekBar;
import com.heytap.longvideo.framework.R;
import com.heytap.yoli.component.view.switchbutton.YoliSwitch;

public final class FilmCoreDialogVideoSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView brightness;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final FrameLayout flTouchDismissContent;

  @NonNull
  public final LinearLayout idVideoAutoRoot;

  @NonNull
  public final LinearLayout idVideoFixxyRoot;

  @NonNull
  public final LinearLayout llParentContent;

  @NonNull
  public final YoliSwitch moreSettingSwitch;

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
  public final TextView tvAutoSize;

  @NonNull
  public final TextView tvFixxy;

  @NonNull
  public final TextView videoTitle;

  @NonNull
  public final TextView volume;

  /**
   * Private, so instances come only from bind, which guarantees that every argument is non-null.
   */
  private FilmCoreDialogVideoSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView brightness, @NonNull View dividerLine,
      @NonNull FrameLayout flTouchDismissContent, @NonNull LinearLayout idVideoAutoRoot,
      @NonNull LinearLayout idVideoFixxyRoot, @NonNull LinearLayout llParentContent,
      @NonNull YoliSwitch moreSettingSwitch, @NonNull TextView screenTitle,
      @NonNull ImageView settingBrightnessImg, @NonNull COUISeekBar settingBrightnessSeekbar,
      @NonNull ImageView settingVolumeImg, @NonNull COUISeekBar settingVolumeSeekbar,
      @NonNull TextView tvAutoSize, @NonNull TextView tvFixxy, @NonNull TextView videoTitle,
      @NonNull TextView volume) {
    this.rootView = rootView;
    this.brightness = brightness;
    this.dividerLine = dividerLine;
    this.flTouchDismissContent = flTouchDismissContent;
    this.idVideoAutoRoot = idVideoAutoRoot;
    this.idVideoFixxyRoot = idVideoFixxyRoot;
    this.llParentContent = llParentContent;
    this.moreSettingSwitch = moreSettingSwitch;
    this.screenTitle = screenTitle;
    this.settingBrightnessImg = settingBrightnessImg;
    this.settingBrightnessSeekbar = settingBrightnessSeekbar;
    this.settingVolumeImg = settingVolumeImg;
    this.settingVolumeSeekbar = settingVolumeSeekbar;
    this.tvAutoSize = tvAutoSize;
    this.tvFixxy = tvFixxy;
    this.videoTitle = videoTitle;
    this.volume = volume;
  }

  /**
   * Returns the inflated top-level view, which is the one to hand to a dialog or window as its
   * content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent-derived layout params and is not
   * attached anywhere.
   */
  @NonNull
  public static FilmCoreDialogVideoSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmCoreDialogVideoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params from it while attaching
    // is done explicitly below; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.film_core_dialog_video_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order inside the labeled block, and the first null breaks out while id
   * still holds that view's id. For example, if the volume seekbar is missing, id is the seekbar's
   * id and the exception message carries its resource name.
   */
  @NonNull
  public static FilmCoreDialogVideoSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.brightness;
      // findChildViewById searches below rootView, so the ids must belong to descendants of the
      // root.
      TextView brightness = ViewBindings.findChildViewById(rootView, id);
      if (brightness == null) {
        break missingId;
      }

      // This id comes from another package's R class rather than this module's, so the divider in
      // the layout must carry that package's id.
      id = com.support.appcompat.R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.fl_touch_dismiss_content;
      FrameLayout flTouchDismissContent = ViewBindings.findChildViewById(rootView, id);
      if (flTouchDismissContent == null) {
        break missingId;
      }

      id = R.id.id_video_auto_root;
      LinearLayout idVideoAutoRoot = ViewBindings.findChildViewById(rootView, id);
      if (idVideoAutoRoot == null) {
        break missingId;
      }

      id = R.id.id_video_fixxy_root;
      LinearLayout idVideoFixxyRoot = ViewBindings.findChildViewById(rootView, id);
      if (idVideoFixxyRoot == null) {
        break missingId;
      }

      // There is no lookup here: the root is cast rather than searched, so this field can never
      // trigger the missing-id path.
      LinearLayout llParentContent = (LinearLayout) rootView;

      id = R.id.more_setting_switch;
      YoliSwitch moreSettingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (moreSettingSwitch == null) {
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

      id = R.id.tv_auto_size;
      TextView tvAutoSize = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoSize == null) {
        break missingId;
      }

      id = R.id.tv_fixxy;
      TextView tvFixxy = ViewBindings.findChildViewById(rootView, id);
      if (tvFixxy == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      id = R.id.volume;
      TextView volume = ViewBindings.findChildViewById(rootView, id);
      if (volume == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with a different root type fails with
      // ClassCastException at this cast or the earlier one.
      return new FilmCoreDialogVideoSettingBinding((LinearLayout) rootView, brightness, dividerLine,
          flTouchDismissContent, idVideoAutoRoot, idVideoFixxyRoot, llParentContent, moreSettingSwitch,
          screenTitle, settingBrightnessImg, settingBrightnessSeekbar, settingVolumeImg,
          settingVolumeSeekbar, tvAutoSize, tvFixxy, videoTitle, volume);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; this
    // code runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
