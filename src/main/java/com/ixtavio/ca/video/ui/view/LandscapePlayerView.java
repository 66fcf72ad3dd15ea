/*
 * A SimplePlayerView whose playCast always returns false, so casting is never started from this
 * container.
 */
package com.ixtavio.ca.video.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ixtavio.ca.mediaplayer.api.view.MediaPlayerView;

/**
 * 播放器容器，相比{@link SimplePlayerView}，不支持投屏
 **/
public class LandscapePlayerView extends SimplePlayerView {

  public LandscapePlayerView(Context context) {
    super(context);
  }

  public LandscapePlayerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public boolean playCast(MediaPlayerView mediaPlayerView) {
    return false;
  }
}
