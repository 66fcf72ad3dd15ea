// Stand-in for the vendor TBL player SDK (com.oplus.tblplayer), which no registry serves: the
// members this project calls. There is no media engine behind it: a player accepts its source,
// reports itself prepared with an unknown (zero) duration, and renders nothing.
package com.oplus.tblplayer;

import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;

import com.oplus.tblplayer.misc.MediaUrl;
import com.oplus.tblplayer.monitor.Report;

import java.util.Map;

public interface IMediaPlayer {

    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    void setDataSource(MediaUrl mediaUrl);

    void setDataSource(String url, Map<String, String> headers);

    default void setDataSource(android.net.Uri uri, Map<String, String> headers) {
        setDataSource(uri == null ? null : uri.toString(), headers);
    }

    default void setDataSource(String url) {
        setDataSource(url, null);
    }

    void prepareAsync();

    void start();

    void pause();

    void stop();

    void reset();

    void release();

    void seekTo(long positionMs);

    boolean isPlaying();

    boolean isPause();

    long getDuration();

    long getCurrentPosition();

    long getContentBufferedPosition();

    int getBufferedPercentage();

    int getVideoWidth();

    int getVideoHeight();

    void setLooping(boolean looping);

    boolean isLooping();

    void setVolume(float volume);

    float getVolume();

    void setPlaybackRate(float speed);

    float getSpeed();

    void enableDropFramePolicy(boolean enable);

    Report getCurrentReport();

    void setSurface(Surface surface);

    void setDisplay(SurfaceHolder holder);

    void setVideoSurfaceView(SurfaceView surfaceView);

    void setVideoTextureView(TextureView textureView);

    void clearVideoSurface();

    void clearVideoSurfaceView(SurfaceView surfaceView);

    void clearVideoTextureView(TextureView textureView);

    void setMaxBufferDurationMillis(long maxBufferDurationMillis);

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    void setOnBufferingUpdateListener(OnBufferingUpdateListener listener);

    void setOnSeekCompleteListener(OnSeekCompleteListener listener);

    void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener);

    void setOnErrorListener(OnErrorListener listener);

    void setOnInfoListener(OnInfoListener listener);

    void setOnPlaybackResultListener(OnPlaybackResultListener listener);

    void setOnPlayerEventListener(OnPlayerEventListener listener);

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }

    interface OnBufferingUpdateListener {
        void onBufferingUpdate(IMediaPlayer mp, int percent);

        void onBufferedUpdate(IMediaPlayer mp, int percent);
    }

    interface OnSeekCompleteListener {
        void onSeekComplete(IMediaPlayer mp);
    }

    interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int unappliedRotationDegrees,
                float pixelWidthHeightRatio);
    }

    interface OnErrorListener {
        boolean onError(IMediaPlayer mp, int what, int extra, String message);
    }

    interface OnInfoListener {
        boolean onInfo(IMediaPlayer mp, int what, Object... extras);
    }

    interface OnPlaybackResultListener {
        boolean onPlaybackResult(IMediaPlayer mp, Report report);
    }

    interface OnPlayerEventListener {
        void onIsPlayingChanged(IMediaPlayer mp, boolean isPlaying);

        void onPlayerStateChanged(IMediaPlayer mp, int playbackState);

        void onDownstreamSizeChanged(IMediaPlayer mp, int outputWidth, int outputHeight,
                int maxDecoderWidth, float maxDecoderHeight);
    }
}
