/*
 * Wraps an MgtvVideoView as an ad player. createView wires the view's callbacks to the
 * AdPlayerListener. The base timeout armed in start is cancelled when info code 900 arrives, which
 * also starts the 500 ms progress ticks and reports onShown. Lifecycle calls forward to the video
 * view after the base bookkeeping, and detaching the view from its window stops and releases
 * playback.
 */
package com.cyvenor.ad.h5;

import android.content.Context;
import android.view.View;

import com.rallerel.media.report.ReportParams;
import com.rallerel.media.widget.IVideoView;
import com.rallerel.media.widget.MgtvVideoView;
import com.renvivel.mgutil.SourceKitLogger;

public class VideoAdPlayer extends BaseAdPlayer {

    public MgtvVideoView videoView;

    @Override
    public void createView(Context context) {
        SourceKitLogger.d("VideoPlayerCore", "PreRollVideoAd initPlayer");
        // The view must exist before load, start or setMuted act; each of them skips the view
        // while it is null.
        videoView = new MgtvVideoView(context, 1, true, true);
        // With audio focus disabled, the ad does not request audio focus from other apps.
        videoView.setDisableAudioFocus(true);
        videoView.setReportParams(new ReportParams().setVideoType(ReportParams.VideoType.AD_PRE));
        videoView.setOnCompletionListener(new IVideoView.OnCompletionListener() {
            @Override
            public void onCompletion(int arg1, int arg2) {
                SourceKitLogger.d("VideoPlayerCore", "onCompletion");
                // Stops further progress ticks before onComplete so no update follows completion.
                cancelDelayedCheck();
                if (listener != null) {
                    listener.onComplete();
                }
            }
        });
        videoView.setOnErrorListener(new IVideoView.OnErrorListener() {
            @Override
            public boolean onError(int arg1, int arg2) {
                SourceKitLogger.d("VideoPlayerCore", "onError " + arg1 + " " + arg2);
                if (listener != null) {
                    // arg1 becomes the error code and arg2 the message text; returning false
                    // leaves the view's own error handling in place.
                    listener.onError(mediaUrl, arg1, arg2 + "");
                }
                return false;
            }
        });
        videoView.setOnInfoListener(new IVideoView.OnInfoListener() {
            @Override
            public boolean onInfo(int what, int extra) {
                SourceKitLogger.d("VideoPlayerCore", "onInfo " + what + " " + extra);
                // Only code 900 is acted on: the timeout is cancelled, ticks start 300 ms later
                // and onShown is reported.
                if (what == 900) {
                    cancelProgress();
                    scheduleCheck(300L);
                    if (listener != null) {
                        listener.onShown();
                    }
                }
                return false;
            }

        });
        videoView.setOnPauseListener(new IVideoView.OnPauseListener() {
            @Override
            public void onPause() {
                if (listener != null) {
                    listener.onPause();
                }
            }
        });
        videoView.setOnPreparedListener(new IVideoView.OnPreparedListener() {
            @Override
            public void onPrepared() {
                if (listener != null) {
                    listener.onPrepared();
                }
            }
        });
        videoView.setOnStartListener(new IVideoView.OnStartListener() {
            @Override
            public void onStart() {
                if (listener != null) {
                    listener.onStart();
                }
            }
        });

        videoView.setOnVideoSizeChangedListener(new IVideoView.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(int width, int height) {

            }
        });

        videoView.setOnUpdateStatusListener(new IVideoView.OnUpdateStatusListener() {
            @Override
            public void onUpdateStatus() {
                if (listener != null && videoView != null) {
                    listener.onStatusUpdate(videoView.isPlaying(), videoView.isPrepared(), videoView.isCompletion());
                }
            }
        });

        videoView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                SourceKitLogger.d("VideoPlayerCore", "onViewAttachedToWindow");
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                SourceKitLogger.d("VideoPlayerCore", "onViewDetachedFromWindow");
                if (videoView != null) {
                    // Errors during teardown are swallowed so that detaching cannot crash the view
                    // hierarchy.
                    try {
                        videoView.stop();
                        videoView.release();
                    } catch (Throwable ignore) {
                    }
                }
            }
        });
    }

    @Override
    public void start() {
        // The base start arms the timeout before playback begins; it stays pending until info code
        // 900 or reset.
        super.start();
        if (videoView != null) {
            videoView.start();
        }
    }

    @Override
    public void onProgress() {
        // Reports the player's position and duration, then reposts every 500 ms until completion,
        // pause or reset removes the tick.
        if (listener != null) {
            listener.onProgressUpdate(getPosition(), getDuration());
        }
        scheduleCheck(500L);

    }

    @Override
    public int getDuration() {
        // The configured duration is used only when no video view exists; otherwise the player's
        // value wins, even if it is 0.
        int duration = this.duration;
        if (videoView != null) {
            duration = videoView.getDuration();
        }
        return duration;
    }


    @Override
    public boolean isLoaded() {
        boolean isPlaying = false;
        if (videoView != null) {
            isPlaying = videoView.isPlaying();
        }
        // The result comes from the base, so it is always false here.
        return super.isLoaded();
    }

    @Override
    public void pause() {
        // Removes the pending progress tick before pausing the view.
        super.pause();
        SourceKitLogger.d("VideoPlayerCore", "pause");
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    public void resume() {
        // Reposts the tick after 500 ms, then resumes playback with start.
        super.resume();
        SourceKitLogger.d("VideoPlayerCore", "resume");
        if (videoView != null) {
            videoView.start();
        }
    }

    @Override
    public void stop() {
        super.stop();
        SourceKitLogger.d("VideoPlayerCore", "stop");
        if (videoView != null) {
            videoView.stop();
        }
    }

    @Override
    public void reset() {
        // Clears both base messages before the view is released.
        super.reset();
        SourceKitLogger.d("VideoPlayerCore", "release");
        if (videoView != null) {
            videoView.release();
        }
    }

    public int getPosition() {
        if (videoView != null) {
            return videoView.getCurrentPosition();
        }
        return 0;
    }

    public void setAspectRatio(int aspectRatio) {
        if (videoView != null) {
            videoView.setAspectRatio(aspectRatio);
        }
    }

    @Override
    public boolean load(String mediaUrl) {
        // Records the URL and reports onLoadStart before the path is handed to the view; the
        // result is true even without a view.
        super.load(mediaUrl);
        if (videoView != null) {
            videoView.setVideoPath(mediaUrl);
        }
        return true;
    }

    @Override
    public View getView() {
        return videoView;
    }

    @Override
    public void setMuted(boolean muted) {
        // Volume is set to 0 or full on both channels; nothing happens while the view is null.
        if (muted) {
            if (videoView != null) {
                videoView.setVolume(0.0F, 0.0F);
            }
        } else if (videoView != null) {
            videoView.setVolume(1.0F, 1.0F);
        }
    }
}
