/*
 * A video player for the splash screen. It turns off the base player's audio-focus handling,
 * refuses pause and casting, and hides the thumbnail. Clip rectangle and rounded corner settings
 * go to a VideoClipHelper, which draws on the canvas before the superclass content in onDraw.
 * getTextureView exposes the inherited texture view to callers.
 */
package com.ixtavio.ca.biz.cmn.splash.ui.apiimpl.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.TextureView;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.ixtavio.ca.core.innerapi.provider.params.RoundCornerParams;
import com.ixtavio.ca.mediaplayer.api.MediaPlayerManager;
import com.ixtavio.ca.mediaplayer.api.player.AbsMediaPlayer;
import com.ixtavio.ca.mediaplayer.api.view.MediaPlayerView;
import com.ixtavio.feed.api.view.PlayerView;

/**
 * 视频播放控件.
 */
public class VideoPlayerView extends PlayerView implements ClipRectView {
    /**
     * Holds the clip and corner settings that setClipRect and setRoundCorner store, and applies
     * them in onDraw.
     */
    private VideoClipHelper clipHelper = new VideoClipHelper(this);

    public VideoPlayerView(Context context) {
        this(context, null);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A fully transparent background, so what lies behind shows until video frames are drawn.
        setBackgroundColor(0x00000000);
        // 取消播放器的焦点管理.
        setStopPlayWhenAudioFocusLost(false);
        setHandleAudioFocus(false);
    }

    @Override
    public AbsMediaPlayer createMediaPlayer(Context context) {
        return MediaPlayerManager.getInstance(context).buildMediaPlayer(false, 1, false);
    }

    @Override
    public boolean playCast(MediaPlayerView mediaPlayerView) {
        // Returning false declines every cast request.
        return false;
    }

    @Override
    public boolean pause() {
        // 不执行暂停.
        return false;
    }

    @Override
    public void setUpThumbnail(@NonNull ImageView vThumbnail, @NonNull MediaPlayerView.PlayerContent playerContent) {
        // The thumbnail is made invisible and emptied, so no placeholder image shows before
        // playback.
        vThumbnail.setAlpha(0);
        vThumbnail.setImageDrawable(null);
    }

    @Override
    public void setClipRect(Rect clipRect) {
        clipHelper.setClipRect(clipRect);
    }

    @Override
    public void setRoundCorner(RoundCornerParams params) {
        clipHelper.setRoundCorner(params);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The helper draws first, so its canvas work comes before the player content drawn by
        // super.onDraw.
        clipHelper.draw(canvas);
        super.onDraw(canvas);
    }

    public TextureView getTextureView() {
        return mTextureView;
    }
}
