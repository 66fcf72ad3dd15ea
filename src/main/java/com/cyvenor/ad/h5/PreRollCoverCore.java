/*
 * Builds the pre-roll video ad surface: a frame layout that holds a video view with a cover image
 * above it, and forwards the player's callbacks to the shared listener. createView has to run
 * before getView or load, because it creates the container, the cover and the video view they use.
 * load passes the URL to the parent, takes the cover URL from the ad's thumbnail and loads the
 * cover. The cover is hidden once the first frame is reported or playback starts, so the video
 * shows through. When the container detaches from its window, the player is stopped and released
 * and videoView is set to null.
 */
package com.cyvenor.ad.h5;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.rallerel.media.report.ReportParams;
import com.rallerel.media.widget.IVideoView;
import com.rallerel.media.widget.MgtvVideoView;
import com.renvivel.mgutil.SourceKitLogger;
import com.renvivel.mgutil.ViewUtils;
import com.teltenix.ads.api.render.MySimpleDraweeView;

public class PreRollCoverCore extends VideoAdPlayer {
    private FrameLayout container;

    @Override
    public void createView(Context context) {
        SourceKitLogger.d("VideoPlayerCoverCore", "PreRollVideoAd initPlayer");
        container = new FrameLayout(context);
        mCoverImage = new MySimpleDraweeView(context);
        videoView = new MgtvVideoView(context, 1, true, true);
        videoView.setDisableAudioFocus(true);
        // Tags playback reporting for this player with the pre-roll ad video type.
        videoView.setReportParams(new ReportParams()
                .setVideoType(ReportParams.VideoType.AD_PRE));
        videoView.setOnCompletionListener(new IVideoView.OnCompletionListener() {
            @Override
            public void onCompletion(int i, int i1) {
                SourceKitLogger.d("VideoPlayerCoverCore", "onCompletion");
                // Clears the delayed check that the first-frame branch scheduled, so it does not
                // outlive playback, before the listener hears of completion.
                cancelDelayedCheck();
                if (listener != null) {
                    listener.onCompletion();
                }
            }
        });
        videoView.setOnErrorListener(new IVideoView.OnErrorListener() {
            @Override
            public boolean onError(int i, int i1) {
                SourceKitLogger.d("VideoPlayerCoverCore", "onError " + i + " " + i1);
                if (listener != null) {
                    // The second error value reaches the listener as a string message, paired with
                    // the URL being played.
                    listener.onError(mediaUrl, i, "" + i1);
                }
                return false;
            }
        });
        videoView.setOnInfoListener(new IVideoView.OnInfoListener() {
            @Override
            public boolean onInfo(int i, int i1) {
                SourceKitLogger.d("VideoPlayerCoverCore", "onInfo " + i + " " + i1);
                // 900: first frame rendered
                if (i == 900) {
                    // On the first frame, the progress task is cancelled and a check is scheduled
                    // with a 300 delay argument.
                    cancelProgress();
                    scheduleCheck(300L);
                    if (listener != null) {
                        listener.onRenderStart();
                    }
                    // The cover sits above the video in the frame, so it must go once frames exist
                    // or it would hide the picture.
                    ViewUtils.setVisibilityIfChanged(mCoverImage, View.GONE);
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
                // Start hides the cover too, so the video shows even if the first-frame info
                // arrives late or not at all.
                ViewUtils.setVisibilityIfChanged(mCoverImage, View.GONE);
            }
        });
        videoView.setOnVideoSizeChangedListener(new IVideoView.OnVideoSizeChangedListener() {
            // Size changes are ignored here.
            @Override
            public void onVideoSizeChanged(int i, int i1) {
            }
        });
        videoView.setOnUpdateStatusListener(new IVideoView.OnUpdateStatusListener() {
            @Override
            public void onUpdateStatus() {
                // videoView is set to null on detach, so this check stops a late status update
                // from touching a released player.
                if (listener != null && videoView != null) {
                    listener.onStatusUpdate(
                            videoView.isPlaying(),
                            videoView.isPrepared(),
                            videoView.isCompletion());
                }
            }
        });
        container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                SourceKitLogger.d("VideoPlayerCoverCore", "onViewAttachedToWindow");
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                SourceKitLogger.d("VideoPlayerCoverCore", "onViewDetachedFromWindow");
                if (videoView != null) {
                    // Teardown errors are swallowed so that videoView is still set to null and a
                    // later detach does not repeat the release.
                    try {
                        ViewUtils.removeViewSafe(container, videoView);
                        videoView.stop();
                        videoView.release();
                    } catch (Throwable ignored) {
                    }
                    videoView = null;
                }
            }
        });
        // The video view is added first and the cover second; FrameLayout draws later children on
        // top, so the cover masks the video until it is hidden.
        ViewUtils.addViewWithParams(container, videoView,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ViewUtils.addViewWithParams(container, mCoverImage,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public View getView() {
        return container;
    }

    @Override
    public boolean load(String mediaUrl) {
        // The cover URL is read from the ad's thumbnail after the parent handles the media URL,
        // and true is returned whatever the outcome.
        super.load(mediaUrl);
        coverUrl = adInfo.getThumbnailUrl();
        loadCover();
        return true;
    }

}
