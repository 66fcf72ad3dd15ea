/*
 * Process-wide singleton that moves an ad video's picture between PlayerViews. A page first
 * records its playing view and ad with setSource. Another page then calls playCast to move the
 * picture onto its own view, getting back a FeedAd rebound to the new view and a CastData
 * snapshot. Later, castBack takes that CastData to project the picture back onto the source view
 * and restore its mute state. Only weak references are kept, so a collected view or ad makes the
 * cast fail instead of keeping it alive.
 */
package com.ixtavio.feed.api;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.core.innerapi.provider.FeedAdImpl;
import com.ixtavio.ca.core.monitor.AdViewMonitor;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.api.ad.FeedAd;
import com.ixtavio.feed.api.view.PlayerView;

import java.lang.ref.WeakReference;

/**
 * 播放器投屏
 */
public class PlayCast {

    private static final String TAG = "PlayCast";

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile PlayCast sPlayCast;

    /**
     * Weak, so holding the source view here does not keep its page in memory.
     */
    private WeakReference<PlayerView> mPlayerViewReference;

    private WeakReference<FeedAd> mFeedAdReference;

    /**
     * Snapshot taken in setSource; it is not updated if the player later starts or stops.
     */
    private boolean mIsStarted;

    private boolean mMute;

    /**
     * Double-checked locking: the lock is taken only while the instance is still null.
     */
    public static PlayCast getInstance() {
        if (sPlayCast == null) {
            synchronized (PlayCast.class) {
                if (sPlayCast == null) {
                    sPlayCast = new PlayCast();
                }
            }
        }
        return sPlayCast;
    }

    /**
     * 将视频播放器投回到原位置
     * 利用{@link PlayerView#playCast(PlayerView)}方法，将目的view的画面投到
     * {@link CastData}中记录的源视频播放器View上
     *
     * @param targetView 目的view
     * @param castData   投屏的数据，主要包含投屏建立的源view
     * @return 是否投屏成功
     */
    @NonNull
    public boolean castBack(PlayerView targetView, CastData castData) {
        // A null castData or reference makes every value null or false, so the method falls
        // through to return false.
        final WeakReference<PlayerView> castReference = castData == null ? null : castData.playerViewReference;
        PlayerView sourceView = castReference == null ? null : castReference.get();
        final boolean isStarted = castData != null && castData.isStarted;
        final boolean mute = castData != null && castData.mute;
        LogTool.i(TAG, "castBack: playerView = " + targetView + ", targetView = " + sourceView + ", isStarted = " + isStarted + ", mute = " + mute);
        // Fails unless the source player was started when setSource ran, even if both views exist.
        if (targetView != null && sourceView != null && isStarted) {
            // Mute state is restored on the source only if the picture was actually moved back.
            if (targetView.playCast(sourceView)) {
                sourceView.mute(mute);
                return true;
            }
        }
        LogTool.i(TAG, "castBack: fail");
        return false;
    }

    /**
     * @return 获取当前广告对象
     */
    @Nullable
    public FeedAd getFeedAd() {
        return mFeedAdReference == null ? null : mFeedAdReference.get();
    }

    /**
     * 将源播放器画面投到目的view上
     * 如果投屏成功，会利用{@link PlayerView#playCast(PlayerView)}方法，将源播放器画面投到目标播放器，
     * 并返回一个绑定到adView的新{@link FeedAd}
     * 如果失败，依然会返回包含源feedAd的result
     *
     * @param adView     当前页面View
     * @param targetView 目标播放器
     * @param mute       是否静音播放
     * @return 投屏结果，可判断是否成功
     */
    @NonNull
    public CastResult playCast(ViewGroup adView, PlayerView targetView, boolean mute) {
        // State recorded by the last setSource call; either value may be null if it was never set
        // or was collected.
        PlayerView sourceView = mPlayerViewReference != null ? mPlayerViewReference.get() : null;
        FeedAd originFeedAd = getFeedAd();
        LogTool.i(TAG, "playCast: adView = " + adView + ", targetView = " + targetView + ", mute = " + mute + ", sourceView = " + sourceView + ", originFeedAd = " + originFeedAd);
        // Built before the checks, so the same snapshot is returned on success and failure, for
        // use with castBack.
        final CastData newCastData = new CastData(mPlayerViewReference, mIsStarted, mMute);
        // The ad must be a FeedAdImpl because rebuilding needs its native ad, uid and action
        // interceptor; a null ad fails instanceof.
        if (adView != null
                && targetView != null
                && sourceView != null
                && originFeedAd instanceof FeedAdImpl) {
            if (sourceView.playCast(targetView)) {
                final FeedAdImpl nativeAdWrapper = (FeedAdImpl) originFeedAd;
                // A fresh monitor bound to adView and targetView, so ad monitoring follows the new
                // page instead of the old view.
                final AdViewMonitor adViewMonitor = new AdViewMonitor(nativeAdWrapper);
                adViewMonitor.bindView(adView, null, targetView);
                // 替换为新对象-刷新监测对象
                final FeedAdImpl newFeedAd = new FeedAdImpl(nativeAdWrapper.getNativeAd(), adViewMonitor);
                // Copying uid, group ads, sub-items and interceptor makes the new object act as
                // the same ad for uid lookups and click handling.
                newFeedAd.setAdUid(nativeAdWrapper.getAdUid());
                newFeedAd.setGroupAds(originFeedAd.getGroupAds());
                newFeedAd.setSubItems(originFeedAd.getSubItems());
                newFeedAd.setActionInterceptor(nativeAdWrapper.getActionInterceptor());
                // The mute choice applies to the target; the source's own mute state is kept in
                // CastData for castBack.
                targetView.mute(mute);
                return new CastResult(newFeedAd, true, newCastData);
            }
        }
        LogTool.i(TAG, "playCast: fail");
        // On failure the original ad is returned, so the caller still gets a usable ad object.
        return new CastResult(originFeedAd, false, newCastData);
    }

    /**
     * 设置当前播放器和广告对象
     *
     * @param sourceView 当前页面投屏的view
     * @param feedAd     当前页面的广告对象
     */
    public void setSource(PlayerView sourceView, FeedAd feedAd) {
        // A null source clears both flags below to false, which later makes castBack fail.
        mPlayerViewReference = sourceView == null ? null : new WeakReference<>(sourceView);
        mFeedAdReference = feedAd == null ? null : new WeakReference<>(feedAd);
        mIsStarted = sourceView != null && sourceView.isStarted();
        mMute = sourceView != null && sourceView.isMuted();
        LogTool.i(TAG, "setSource: sourceView = " + sourceView + ", feedAd = " + feedAd + ", mIsStarted = " + mIsStarted + ", mMute = " + mMute);
    }

    private PlayCast() {

    }

    /**
     * 投屏回去需要用的数据
     */
    public static class CastData {

        /**
         * Weak reference to the view the picture came from; null when setSource had no view.
         */
        @Nullable
        public final WeakReference<PlayerView> playerViewReference;

        public final boolean isStarted;

        public final boolean mute;


        public CastData(@Nullable WeakReference<PlayerView> reference, boolean isStarted, boolean mute) {
            playerViewReference = reference;
            this.isStarted = isStarted;
            this.mute = mute;
        }


        @Override
        public String toString() {
            return "CastData{" +
                    "playerViewReference=" + playerViewReference +
                    ", isStarted=" + isStarted +
                    ", mute=" + mute +
                    '}';
        }
    }


    /**
     * 投屏的结果
     */
    public static class CastResult {

        @Nullable
        public final FeedAd feedAd;

        public final boolean success;

        @Nullable
        public final CastData castData;


        /**
         * feedAd is the rebound ad on success, otherwise the original ad, which may be null.
         */
        public CastResult(@Nullable FeedAd feedAd, boolean success, @Nullable CastData castData) {
            this.feedAd = feedAd;
            this.success = success;
            this.castData = castData;
        }


        @Override
        public String toString() {
            return "CastResult{" +
                    "feedAd=" + feedAd +
                    ", success=" + success +
                    ", castData=" + castData +
                    '}';
        }
    }

}
