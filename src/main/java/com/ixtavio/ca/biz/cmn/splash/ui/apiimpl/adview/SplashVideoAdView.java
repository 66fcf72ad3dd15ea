/*
 * Shows a video splash ad and, for ads that pass isSkyFullAd, lets a LinkAdAnimator take over
 * closing. initViews finds the player, the close text and the logo area. bindData, run once per
 * view, wires the animator and pre-caches the first sub-item's video, and loadAdContent starts
 * muted playback of the first material's file. Player state 4 rescales the video through
 * showHotZone, state 64 closes with type 6, and any player error closes with type 5.
 * interceptClose passes a close to the animator, and closeAd with type 2 removes the link ad
 * first.
 */
package com.ixtavio.ca.biz.cmn.splash.ui.apiimpl.adview;

import android.content.Context;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.ixtavio.ca.biz.cmn.splash.ui.api.factory.SplashAdParams;
import com.ixtavio.ca.biz.cmn.splash.ui.apiimpl.widget.VideoPlayerView;
import com.ixtavio.ca.biz.cmn.splash.ui.apiimpl.widget.ClipRectView;
import com.ixtavio.ca.core.innerapi.provider.VideoCacheManager;
import com.ixtavio.ca.core.innerapi.utils.FeedUtilities;
import com.ixtavio.ca.mediaplayer.api.view.MediaPlayerController;
import com.ixtavio.ca.mediaplayer.api.view.MediaPlayerView;
import com.ixtavio.ca.ui.common.util.ViewUtilities;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.an.syssvc.win.WinMgrTool;
import com.ixtavio.feed.api.ad.FeedAd;
import com.ixtavio.feed.api.ad.UniqueAd;
import com.ixtavio.feed.api.params.AdConfigs;
import com.ixtavio.feed.nativead.Material;

import java.util.List;

/**
 * 视频开屏广告
 */
public class SplashVideoAdView extends SplashBaseAdViewImpl {
    private static final String TAG = "SplashVideoAdView";
    private VideoPlayerView playerView;
    private View closeView;
    private View logoView;
    private LinkAdAnimator linkAdAnimator;

    public SplashVideoAdView(@NonNull Context context, int skipType, SplashAdParams params) {
        super(context, skipType, params);
        initViews();
    }
    /**
     * Static hook reached from the player controller when it reports state 4.
     */
    public static void onVideoPrepared(SplashVideoAdView self) {
        self.showHotZone();
    }
    private void updateAdLogoView() {
        ViewUtilities.setOnClickListener(playerView, null);
        //视频开屏广告，只取第一个视频素材
        String path = feedAd.getNativeAd().getMaterials().get(0).getFilePath();
        playerView.setVisibility(View.VISIBLE);
        FeedUtilities.bindPlayerView(feedAd, playerView);
        //初始化媒体播放器
        playerView.setUp(path, null, null);
        playerView.setPlayWithMute(1);
        playerView.setKeepScreenOnWhenPlaying(1);
        playerView.setMaxRetryCount(0);
        playerView.setController(new MediaPlayerController() {

            @Override
            public void onLoadingChanged(boolean z) {
            }

            @Override
            public void onStateChanged(int state) {
                // Only states 4 and 64 are acted on; all other states are ignored.
                if(state == 4) {
                    onVideoPrepared(SplashVideoAdView.this);
                }else if(state == 64) {
                    onClose(6, "");
                }
            }

            @Override
            public void onError(final int type, final int extra, final Bundle bundle, final Throwable throwable) {
                // Posted through the view so the close runs on the UI thread. The message is built
                // inside a try, so a failure there still closes with whatever text was built so
                // far.
                post(new Runnable() {
                    @Override
                    public void run() {
                        //播放失败
                        String errMsg = "";
                        try{
                            errMsg = "type:" + type;
                            errMsg += " extra:" + extra;
                            if(throwable != null) {
                                errMsg +=" exception:" + throwable.getMessage();
                            }
                        }catch (Throwable e) {

                        }
                        onClose(5, errMsg);
                    }
                });
            }

            @Override
            public boolean isMobileConfirmShowing() {
                return false;
            }

            @Override
            public void bindPlayerView(MediaPlayerView playerView) {
            }

            @Override
            public boolean showMobileConfirm() {
                return false;
            }

            @Override
            public void dismissMobileConfirm() {
            }

            @Override
            public void reset() {
            }

            @Override
            public void onVideoMute(boolean isMute) {
            }
        });
        playerView.start(false);
    }

    /**
     * 按视频与屏幕的宽高比缩放视频画面，使其以屏幕中心铺满屏幕
     */
    private void showHotZone() {
        try {
            long start = System.currentTimeMillis();
            int width = playerView.getVideoWidth();
            int height = playerView.getVideoHeight();
            // Does nothing until the player reports a positive video size.
            if(width > 0 && height > 0) {
                float sx = 1.0f;
                float sy = 1.0f;
                int screenHeight = WinMgrTool.getScreenHeight(context);
                int screenWidth = WinMgrTool.getScreenWidth(context);
                Matrix matrix = new Matrix();
                // Compares aspect ratios by cross-multiplying, then stretches one axis about the
                // screen centre. Example: on a 1080x2400 screen, a 1080x1920 video gives sx =
                // (2400*1080/1920)/1080 = 1350/1080 = 1.25, and a 1080x2520 video gives sy =
                // 2520/2400 = 1.05. The inner division is integer, so the scaled length is
                // truncated before it is divided.
                if (width * screenHeight != screenWidth * height) {
                    if (screenWidth * height > width * screenHeight) {
                        sy = (screenWidth * height / width) / (float)screenHeight;
                    } else {
                        sx = (screenHeight * width / height) / (float)screenWidth;
                    }
                    matrix.postScale(sx, sy, screenWidth / 2f, screenHeight / 2f);
                    playerView.getTextureView().setTransform(matrix);
                    playerView.getTextureView().postInvalidate();
                }
                LogTool.d(TAG, "updateSizeCenter sx:" + sx + " sy:" + sy);
            }

            LogTool.d(TAG, "updateSizeCenter costTime:" + (System.currentTimeMillis() - start) + " videoWidth:" + width + " videoHeight:" + height);
        } catch (Throwable e) {
            LogTool.w(TAG, "updateSizeCenter", e);
        }
    }

    @Override
    public void bindData(@NonNull FeedAd feedAd, @NonNull AdConfigs adConfigs) {
        // bindCalled comes from the base class; repeated calls only log a warning.
        if (!bindCalled) {
            long start = System.currentTimeMillis();
            super.bindData(feedAd, adConfigs);
            //显示容器
            this.setVisibility(View.VISIBLE);
            //连接广告处理
            if(this.feedAd.isSkyFullAd()) {
                linkAdAnimator = new LinkAdAnimator(context);
                linkAdAnimator.setFeedAd(this.feedAd);
                linkAdAnimator.setAdView(this);
                // The player view serves as both the splash view and the clip view, so the cast
                // requires it to also be a ClipRectView.
                linkAdAnimator.setSplashView(playerView);
                linkAdAnimator.setBackgroundView(logoView);
                linkAdAnimator.setLogoView(closeView);
                linkAdAnimator.setClipView((ClipRectView) playerView);
                linkAdAnimator.setAdLinkListener(this.params.adLinkListener);
                // Pre-caches only the first material URL of the first sub-item, and only when both
                // are present.
                List<UniqueAd> subList = this.feedAd.getSubItems();
                if(subList != null && subList.size() > 0) {
                    UniqueAd ad = subList.get(0);
                    if(ad != null) {
                        List<Material> materialList = ad.getMaterials();
                        if(materialList != null && materialList.size() > 0) {
                            Material material = materialList.get(0);
                            VideoCacheManager.getInstance(context).cacheVideo(material.getUrl());
                            LogTool.i(TAG, "linkAd cache url:" + material.getUrl());
                        }
                    }
                }
            }
            LogTool.i(TAG, "bindData costTime:" + (System.currentTimeMillis() - start));
        }else{
            LogTool.w(TAG, "bindData can not repeat call!!!");
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        playerView = (VideoPlayerView) findViewById(R.id.player_view);
        closeView = findViewById(R.id.close_text);
        logoView = findViewById(R.id.ad_logo_area);
    }

    @Override
    public void onRelease() {
        // Releases the player and the animator. Releasing the animator can itself close the ad if
        // its transition is still running.
        if(playerView != null) {
            playerView.release();
        }
        if(linkAdAnimator != null) {
            linkAdAnimator.release();
        }
    }

    @Override
    public void loadAdContent() {
        updateAdLogoView();
    }
    @Override
    public synchronized void closeAd(final int closeType, final String msg) {
        // Close type 2 tells the listener to remove the link ad before the normal close.
        if(closeType == 2) {
            if(linkAdAnimator != null) {
                linkAdAnimator.removeLinkAd();
            }
        }
        super.closeAd(closeType, msg);
    }

    @Override
    public boolean interceptClose(int closeType, String msg) {
        // Returns the animator's result, which is true once it has started or already claimed its
        // transition. The animator then calls closeAd itself when the transition ends or is
        // cancelled.
        if(linkAdAnimator != null) {
            return linkAdAnimator.startLinkAnimation(closeType, msg);
        }
        return false;
    }
}
