/*
 * A player container that can load its thumbnail through a GlideColorPickerLoader, so that a theme
 * colour reaches the registered ThemeColorCallback. When colour picking is off, or the loader does
 * not take the request, the superclass loads the thumbnail. seekTo, mute, start and release each
 * call the superclass first and then notify the matching listener. playCast returns false.
 */
package com.ixtavio.ca.video.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.ixtavio.ca.mediaplayer.api.view.MediaPlayerView;
import com.ixtavio.ca.video.ui.utils.ColorLoadTarget;
import com.ixtavio.ca.video.ui.utils.ColorPickerTransformation.ThemeColorCallback;
import com.ixtavio.ca.video.ui.utils.GlideColorPickerLoader;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.api.params.ImageLoader;
import com.ixtavio.feed.api.view.PlayerView;

/**
 * 沉浸式详情页使用的播放器容器，内部集成colorPicker,可获取主题色并回调取色监听器
 **/
public class ImmersiveDetailPlayerView extends PlayerView implements ColorLoadTarget, Callbacks {

  /**
   * Colour picking is on by default until setColorPickEnable(false) is called.
   */
  private boolean colorPickEnabled = true;
  private final GlideColorPickerLoader colorPicker;
  private ThemeColorCallback colorPickListener;
  private BooleanCallback volumeListener;
  private LifecycleListener videoStateListener;

  public ImmersiveDetailPlayerView(Context context) {
    this(context, null);
  }

  public ImmersiveDetailPlayerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.colorPicker = new GlideColorPickerLoader(context);
  }

  @Override
  public boolean pickColor(ImageView target, String url, ImageLoader.Options options,
                           ThemeColorCallback callback) {
    // A true result means the loader took over the thumbnail, and setUpThumbnail then skips the
    // default loading.
    return colorPicker.loadThumbnail(target, url, options, callback);
  }

  @Override
  public boolean playCast(MediaPlayerView mediaPlayerView) {
    return false;
  }

  public void setColorPickEnable(boolean enable) {
    colorPickEnabled = enable;
  }

  /**
   * 设置取色监听器
   */
  public void setColorPickListener(ThemeColorCallback listener) {
    colorPickListener = listener;
  }

  public void setVideoStateListener(LifecycleListener videoStateListener) {
    this.videoStateListener = videoStateListener;
  }

  @Override
  public boolean seekTo(int msec) {
    boolean result = super.seekTo(msec);
    if (videoStateListener != null) {
      // The listener gets the requested position whether or not the seek succeeded.
      videoStateListener.onProgress(msec);
    }
    return result;
  }

  public void setVolumeListener(BooleanCallback volumeListener) {
    this.volumeListener = volumeListener;
  }

  @Override
  public boolean mute(boolean mute) {
    boolean result = super.mute(mute);
    // Unlike seek, start and release, the volume listener is called only when the superclass
    // reports success.
    if (result && volumeListener != null) {
      volumeListener.onResult(mute);
    }
    return result;
  }

  @Override
  public void setUpThumbnail(@NonNull ImageView target, @NonNull PlayerContent playerContent) {
    LogTool.i("ImmersiveDetailPlayerView", "setUpThumbnail: colorPickEnable = " + colorPickEnabled);
    // The callback may still be null here; the thumbnail goes through the colour picker only when
    // picking is enabled and pickColor returns true.
    if (colorPickEnabled && pickColor(target, playerContent.thumbnail,
            getImageOptions(target), colorPickListener)) {
      return;
    }
    super.setUpThumbnail(target, playerContent);
  }

  @Override
  public boolean release() {
    boolean release = super.release();
    if (videoStateListener != null) {
      // onStop is sent after every release call, whatever the result.
      videoStateListener.onStop();
    }

    return release;
  }

  @Override
  public boolean start(boolean userAction) {
    boolean start = super.start(userAction);
    if (videoStateListener != null) {
      // onStart is sent after every start call, whatever the result.
      videoStateListener.onStart();
    }

    return start;
  }
}
