package com.teltenix.ads.api;

import android.view.View;

import com.rallerel.media.player.MgtvPlayerListener;
import com.rallerel.media.widget.IVideoView;

/**
 * The content player's view as the ad SDK sees it: its size, whether it has rendered, and the
 * pause/play and frame-clock callbacks that mid-roll ads follow. The wrapped view may be null.
 */
public class VideoViewWrapper {
    private final IVideoView videoView;
    private IVideoView.OnAVPlayListener avPlayListener;
    private IVideoView.OnFrameListener frameListener;
    /** Last content position (ms) the ad manager handed over. */
    private long position;

    public VideoViewWrapper(IVideoView videoView) {
        this.videoView = videoView;
    }

    public int getWidth() {
        return videoView instanceof View ? ((View) videoView).getWidth() : 0;
    }

    public int getHeight() {
        return videoView instanceof View ? ((View) videoView).getHeight() : 0;
    }

    public boolean isRendered() {
        return videoView != null && videoView.isRendered();
    }

    public void setAVPlayListener(IVideoView.OnAVPlayListener listener) {
        avPlayListener = listener;
        if (videoView instanceof com.rallerel.media.widget.MgtvAbstractVideoView) {
            com.rallerel.media.player.MgtvMediaPlayer player = ((com.rallerel.media.widget.MgtvAbstractVideoView) videoView).getMediaPlayer();
            if (player != null) {
                player.setOnAVPlayListener(listener == null ? null : new MgtvPlayerListener.OnAVPlayListener() {
                    @Override
                    public void onAVPauseOrPlay(boolean paused) {
                        IVideoView.OnAVPlayListener l = avPlayListener;
                        if (l != null) {
                            l.onAVPauseOrPlay(paused);
                        }
                    }
                });
            }
        }
    }

    public void setFrameListener(IVideoView.OnFrameListener listener) {
        frameListener = listener;
        if (videoView instanceof com.rallerel.media.widget.MgtvAbstractVideoView) {
            com.rallerel.media.player.MgtvMediaPlayer player = ((com.rallerel.media.widget.MgtvAbstractVideoView) videoView).getMediaPlayer();
            if (player != null) {
                player.setInnerFrameListener(listener == null ? null : new MgtvPlayerListener.OnFrameListener() {
                    @Override
                    public void onVFrameClockCome(MgtvPlayerListener.FrameClock frameClock) {
                        IVideoView.OnFrameListener l = frameListener;
                        if (l != null) {
                            l.onVFrameClockCome(frameClock);
                        }
                    }
                });
            }
        }
    }

    public void updatePosition(long position) {
        this.position = position;
    }
}
