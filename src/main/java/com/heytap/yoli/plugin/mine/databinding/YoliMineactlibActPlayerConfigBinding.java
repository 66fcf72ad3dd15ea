/*
 * Wraps the player config screen layout, whose root is a LinearLayout, and exposes its children as
 * typed fields. These are a header group (setting_header, setting_return, title), three
 * RelativeLayout rows and three TextViews for decoder, player and preload, and a video play test
 * row. inflate builds the view tree from the layout and hands the root to bind, and bind also
 * accepts a root inflated elsewhere. bind resolves ten children by id in a fixed order and builds
 * the instance only when every one is present. Otherwise it throws, naming the first missing id.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.plugin.mine.R;

public final class YoliMineactlibActPlayerConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currentDecoderConfig;

  @NonNull
  public final TextView currentPlayerConfig;

  @NonNull
  public final TextView currentPreloadConfig;

  /**
   * The three RelativeLayout rows are separate views from the current*Config TextViews, so both a
   * row and its text are bound on their own.
   */
  @NonNull
  public final RelativeLayout playerDecoderConfig;

  @NonNull
  public final RelativeLayout playerPlayerConfig;

  @NonNull
  public final RelativeLayout playerPreloadConfig;

  @NonNull
  public final RelativeLayout settingHeader;

  @NonNull
  public final ImageView settingReturn;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout videoPlayTest;

  private YoliMineactlibActPlayerConfigBinding(@NonNull LinearLayout rootView,
      @NonNull TextView currentDecoderConfig, @NonNull TextView currentPlayerConfig,
      @NonNull TextView currentPreloadConfig, @NonNull RelativeLayout playerDecoderConfig,
      @NonNull RelativeLayout playerPlayerConfig, @NonNull RelativeLayout playerPreloadConfig,
      @NonNull RelativeLayout settingHeader, @NonNull ImageView settingReturn,
      @NonNull TextView title, @NonNull RelativeLayout videoPlayTest) {
    this.rootView = rootView;
    this.currentDecoderConfig = currentDecoderConfig;
    this.currentPlayerConfig = currentPlayerConfig;
    this.currentPreloadConfig = currentPreloadConfig;
    this.playerDecoderConfig = playerDecoderConfig;
    this.playerPlayerConfig = playerPlayerConfig;
    this.playerPreloadConfig = playerPreloadConfig;
    this.settingHeader = settingHeader;
    this.settingReturn = settingReturn;
    this.title = title;
    this.videoPlayTest = videoPlayTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliMineactlibActPlayerConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the root carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliMineactlibActPlayerConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout's root and not the parent, so bind receives the
    // view it expects.
    View root = inflater.inflate(R.layout.yoli_mineactlib_act_player_config, parent, false);
    // Needs a non-null parent when true; with a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliMineactlibActPlayerConfigBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookup order sets which id is reported. For example, if both setting_return and
    // video_play_test are absent, the break after setting_return leaves id at R.id.setting_return,
    // and only that name appears in the exception.
    missingId: {
      id = R.id.current_decoder_config;
      TextView currentDecoderConfig = ViewBindings.findChildViewById(rootView, id);
      if (currentDecoderConfig == null) {
        break missingId;
      }

      id = R.id.current_player_config;
      TextView currentPlayerConfig = ViewBindings.findChildViewById(rootView, id);
      if (currentPlayerConfig == null) {
        break missingId;
      }

      id = R.id.current_preload_config;
      TextView currentPreloadConfig = ViewBindings.findChildViewById(rootView, id);
      if (currentPreloadConfig == null) {
        break missingId;
      }

      id = R.id.player_decoder_config;
      RelativeLayout playerDecoderConfig = ViewBindings.findChildViewById(rootView, id);
      if (playerDecoderConfig == null) {
        break missingId;
      }

      id = R.id.player_player_config;
      RelativeLayout playerPlayerConfig = ViewBindings.findChildViewById(rootView, id);
      if (playerPlayerConfig == null) {
        break missingId;
      }

      id = R.id.player_preload_config;
      RelativeLayout playerPreloadConfig = ViewBindings.findChildViewById(rootView, id);
      if (playerPreloadConfig == null) {
        break missingId;
      }

      id = R.id.setting_header;
      RelativeLayout settingHeader = ViewBindings.findChildViewById(rootView, id);
      if (settingHeader == null) {
        break missingId;
      }

      id = R.id.setting_return;
      ImageView settingReturn = ViewBindings.findChildViewById(rootView, id);
      if (settingReturn == null) {
        break missingId;
      }

      // This id is taken from androidx.media.R and not from the module's own R, so the layout's
      // title view must carry that id.
      id = androidx.media.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video_play_test;
      RelativeLayout videoPlayTest = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayTest == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new YoliMineactlibActPlayerConfigBinding((LinearLayout) rootView,
          currentDecoderConfig, currentPlayerConfig, currentPreloadConfig, playerDecoderConfig,
          playerPlayerConfig, playerPreloadConfig, settingHeader, settingReturn, title,
          videoPlayTest);
    }
    // getResourceName converts the id left by the last break into its package:type/name string for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
