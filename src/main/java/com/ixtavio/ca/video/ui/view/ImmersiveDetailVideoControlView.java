/*
 * A control overlay for the immersive detail player. onFinishInflate looks up its loading, play,
 * pause and error child views and wires them to an anonymous ProgressPlayerController subclass.
 * That controller hides the error views on loading, pause and reset, and on error hides the
 * playback views and picks one of the two error views by network state. setPlayerView then
 * installs the controller on a PlayerView, alongside any controller the view already has. Because
 * the controller is created in onFinishInflate, this view must be inflated before setPlayerView is
 * called.
 */
package com.ixtavio.ca.video.ui.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.core.innerapi.utils.FeedUtilities;
import com.ixtavio.ca.mediaplayer.api.view.MediaPlayerController;
import com.ixtavio.ca.ui.common.util.ViewUtilities;
import com.ixtavio.ca.ui.common.view.MultiPlayerController;
import com.ixtavio.ca.ui.common.view.PlayerController;
import com.ixtavio.ca.ui.common.view.ProgressPlayerController;
import com.ixtavio.feed.api.view.PlayerView;

/**
 * 沉浸式详情页的控制界面
 **/
public class ImmersiveDetailVideoControlView extends FrameLayout implements View.OnClickListener {

  private ProgressPlayerController playerController;
  private View playView;
  private PlayerView playerView;
  private View playButton;
  private View settingsButton;
  /**
   * Optional in the layout; ViewUtilities.setVisibility receives these views even when
   * findViewById returns null.
   */
  @Nullable
  private View noNetworkView;
  @Nullable
  private View errorView;

  public ImmersiveDetailVideoControlView(@NonNull Context context) {
    this(context, null);
  }

  public ImmersiveDetailVideoControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();

    View loadingView = findViewById(R.id.opos_ca_video_ui_video_control_loading);
    playView = findViewById(R.id.opos_ca_video_ui_video_control_play);
    View pauseView = findViewById(R.id.opos_ca_video_ui_video_control_pause);
    noNetworkView = findViewById(R.id.opos_ca_video_ui_video_nonetwork);
    errorView = findViewById(R.id.opos_ca_video_ui_video_error);
    // Both error views start hidden until the first error.
    hideErrorViews();

    playButton = findViewById(R.id.opos_ca_video_ui_video_control_play_btn);
    settingsButton = findViewById(R.id.opos_ca_video_ui_settings);
    settingsButton.setOnClickListener(this);
    playButton.setOnClickListener(this);
    // A click listener makes the overlay clickable, so taps on empty areas are consumed here and
    // do not reach views underneath.
    setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // 拦截点击事件，不做处理
      }
    });

    (playerController = new ProgressPlayerController(getContext()) {

      @Override
      public void onLoadingChanged(boolean isLoading) {
        super.onLoadingChanged(isLoading);
        // Every loading change shows the player view again, undoing the GONE set in onError.
        ViewUtilities.setVisibility(ImmersiveDetailVideoControlView.this.playerView, VISIBLE);
        if (isLoading) {
          hideErrorViewsFor(ImmersiveDetailVideoControlView.this);
        }
      }

      @Override
      public void onPause() {
        super.onPause();
        hideErrorViewsFor(ImmersiveDetailVideoControlView.this);
      }

      @Override
      public void onError(int errorCode, int extra, Bundle errorData,
                          Throwable exception) {
        super.onError(errorCode, extra, errorData, exception);
        // 出错时，隐藏播放界面并显示noNetworkView或者errorView
        ViewUtilities.setVisibility(ImmersiveDetailVideoControlView.this.playView, View.GONE);
        ViewUtilities.setVisibility(ImmersiveDetailVideoControlView.this.playerView, View.GONE);
        // Network availability alone decides which of the two error views is shown.
        boolean isNetworkAvailable = FeedUtilities.isNetworkAvailable(ImmersiveDetailVideoControlView.this.getContext());
        ViewUtilities.setVisibility(ImmersiveDetailVideoControlView.this.noNetworkView,
                isNetworkAvailable ? View.VISIBLE : View.GONE);
        ViewUtilities.setVisibility(ImmersiveDetailVideoControlView.this.errorView,
                isNetworkAvailable ? View.GONE : View.VISIBLE);

        TextView errorText = ImmersiveDetailVideoControlView.this.findViewById(R.id.opos_ca_video_ui_video_error_text);
        // The error text is filled only in the network-available branch, with extra formatted into
        // the load-error string.
        if (isNetworkAvailable && errorText != null) {
          errorText.setText(
                  String.format(ImmersiveDetailVideoControlView.this.getContext().getString(R.string.opos_ca_video_ui_load_error_code),
                  extra));
        }
      }

      @Override
      public boolean showMobileConfirm() {
        return super.showMobileConfirm();
      }

      @Override
      public void onReset() {
        super.onReset();
        // A reset restores the player view and clears any error views left by onError.
        ViewUtilities.setVisibility(ImmersiveDetailVideoControlView.this.playerView, View.VISIBLE);
        hideErrorViewsFor(ImmersiveDetailVideoControlView.this);
      }
    }).setLoadingView(loadingView).setPlayView(playView).setPauseView(pauseView);
    final View mobileRemind = findViewById(R.id.opos_ca_video_ui_video_control_mobile_remind);
    // The mobile-data reminder is used only if the inflated view implements IMobileConfirm;
    // otherwise no confirm is set on the controller.
    if (mobileRemind instanceof PlayerController.IMobileConfirm) {
      playerController.setMobileConfirm((PlayerController.IMobileConfirm) mobileRemind);
    }
  }

  @Override
  public void onClick(View v) {
    // Both buttons can restart playback, but the settings button first sends the user to Wi-Fi
    // settings when there is no network.
    if (v == playButton) {
      if (playerController != null) {
        playerController.play();
      }
    } else if (v == settingsButton) {

      if (!FeedUtilities.isNetworkAvailable(getContext())) {
        getContext().startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
      } else {
        if (playerController != null) {
          playerController.play();
        }
      }
    }
  }

  public ProgressPlayerController getPlayerController() {
    return playerController;
  }

  private void hideErrorViews() {
    ViewUtilities.setVisibility(noNetworkView, View.GONE);
    ViewUtilities.setVisibility(errorView, View.GONE);
  }

  /**
   * Static so the anonymous controller can clear the errors of the view that owns it.
   */
  public static void hideErrorViewsFor(ImmersiveDetailVideoControlView controlView) {
    controlView.hideErrorViews();
  }

  /**
   * 绑定PlayerView并为其设置控制器
   */
  public void setPlayerView(PlayerView playerView) {
    this.playerView = playerView;
    // Binding a player view clears any error state shown for a previous one.
    ViewUtilities.setVisibility(noNetworkView, View.GONE);
    ViewUtilities.setVisibility(errorView, View.GONE);

    if (this.playerView != null) {

      // An existing controller on the PlayerView is kept and combined with this one through
      // MultiPlayerController, so both receive player events; otherwise this controller is
      // installed alone.
      final MediaPlayerController userController = this.playerView.getController();
      if (userController != null) {
        playerView.setController(new MultiPlayerController(userController, getPlayerController()));
      } else {
        playerView.setController(getPlayerController());
      }
    }
  }
}
