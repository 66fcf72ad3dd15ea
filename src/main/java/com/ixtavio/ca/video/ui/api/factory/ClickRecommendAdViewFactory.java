/*
 * Public factory for the click-recommend banner. It wraps a RecommendAdViewFactoryImpl, built with
 * an optional BannerConfig, in ThemedAbsAdViewFactory. supportClickRecommend decides whether an ad
 * may use this style. cloneAdToGroupAd prepares a group ad by placing a copy of one ad at the head
 * of another ad's group list, and setBannerResume forwards scroll control to the wrapped
 * implementation. BannerConfig is immutable and can be created only through its Builder.
 */
package com.ixtavio.ca.video.ui.api.factory;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.core.innerapi.provider.FeedAdImpl;
import com.ixtavio.ca.core.innerapi.utils.IdUtilities;
import com.ixtavio.ca.core.nativead.EnhanceStyle;
import com.ixtavio.ca.video.ui.factoryimpl.RecommendAdViewFactoryImpl;
import com.ixtavio.ca.video.ui.factoryimpl.ThemedAbsAdViewFactory;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.api.ad.FeedAd;
import com.ixtavio.feed.api.ad.UniqueAd;

import java.util.List;
import java.util.Map;

/**
 * 点击推荐 Banner View Factory.
 */
public class ClickRecommendAdViewFactory extends ThemedAbsAdViewFactory {

    private static final String TAG = "FeedAdViewRecommendFactory";

    /**
     * @param uniqueAd
     * @return 非增强样式且 imageMode 为 2 或 4 时返回 true
     */
    public static boolean supportClickRecommend(UniqueAd uniqueAd) {
        // An ad that is not a FeedAd, including null, never qualifies.
        if (!(uniqueAd instanceof FeedAd)) {
            return false;
        }
        EnhanceStyle enhanceStyle = ((FeedAd) uniqueAd).getNativeAd().getEnhanceStyle();
        Map<String, String> styleInfo = null;
        if (enhanceStyle != null) {
            styleInfo = enhanceStyle.getStyleInfo();
        }
        // An enhance style counts only if its style info map has at least one entry; a null style
        // or an empty map is treated as plain.
        boolean isEnhanceStyle = (styleInfo != null && styleInfo.size() > 0);
        int imageMode = uniqueAd.getImageMode();
        // Example: imageMode 4 with no style info returns true, while imageMode 4 with one style
        // entry, or imageMode 3, returns false.
        boolean support = !isEnhanceStyle && (imageMode == 2
                || imageMode == 4);
        LogTool.iArray(TAG, "supportClickRecommend,support= ", support, "imageMode=", imageMode, "isEnhanceStyle=", isEnhanceStyle, "uniqueAd=", uniqueAd);
        return support;
    }

    /**
     * Callback supplied through BannerConfig.Builder.setListener and held in
     * BannerConfig.mListener.
     */
    public interface BannerListener {
        /**
         * banner item 卡片移除
         *
         * @param card
         * @param uniqueAd
         * @param index
         */
        void onBannerCardRemoved(View card, UniqueAd uniqueAd, int index);
    }

    public ClickRecommendAdViewFactory() {
        // Same as passing a null BannerConfig.
        super(new RecommendAdViewFactoryImpl(null));
    }

    public ClickRecommendAdViewFactory(@Nullable BannerConfig config) {
        super(new RecommendAdViewFactoryImpl(config));
    }

    public static class BannerConfig {
        public final int loopTime;
        public final boolean autoLoop;
        public final boolean autoPlayVideo;
        public final BannerListener mListener;

        @Override
        @NonNull
        public String toString() {
            return "BannerConfig{" +
                    "loopTime=" + loopTime +
                    ", autoLoop=" + autoLoop +
                    ", autoPlayVideo=" + autoPlayVideo +
                    ", mListener=" + mListener +
                    '}';
        }

        /**
         * Private, so instances come only from Builder.build, which copies the builder's current
         * values.
         */
        private BannerConfig(Builder builder) {
            this.loopTime = builder.loopTime;
            this.autoLoop = builder.autoLoop;
            this.autoPlayVideo = builder.autoPlayVideo;
            this.mListener = builder.mListener;
        }


        public static class Builder {
            /**
             * Defaults: loopTime 3, no auto loop, no video auto play and no listener.
             */
            private int loopTime = 3;
            private boolean autoLoop = false;
            private boolean autoPlayVideo = false;
            private BannerListener mListener;

            public Builder setAutoLoop(boolean autoLoop) {
                this.autoLoop = autoLoop;
                return this;
            }

            public Builder setAutoPlayVideo(boolean autoPlayVideo) {
                this.autoPlayVideo = autoPlayVideo;
                return this;
            }

            public Builder setLoopTime(int loopTime) {
                this.loopTime = loopTime;
                return this;
            }

            /**
             * 设置banner监听器
             *
             * @param listener
             * @return
             */
            public Builder setListener(BannerListener listener) {
                this.mListener = listener;
                return this;
            }

            /**
             * Each call makes a new config from the values at that moment; later setter calls do
             * not change configs already built.
             */
            public BannerConfig build() {
                return new BannerConfig(this);
            }

        }
    }

    /**
     * 设置Banner的滚动
     *
     * @param switchResume
     */
    public void setBannerResume(boolean switchResume) {
        ((RecommendAdViewFactoryImpl) getAdViewFactory()).setBannerResume(switchResume);
    }

    /**
     * 以 from 的广告数据生成新广告，并插入到 to 的组广告列表首位
     *
     * @param from
     * @param to
     * @return 新广告；参数不是 FeedAdImpl 时返回 to
     */
    public static UniqueAd cloneAdToGroupAd(UniqueAd from, UniqueAd to) {
        // Both ads must be FeedAdImpl; otherwise to is returned untouched.
        if (from instanceof FeedAdImpl
                && to instanceof FeedAdImpl) {
            FeedAdImpl extract = (FeedAdImpl) from;
            FeedAdImpl groupAd = (FeedAdImpl) to;
            // The clone is built from from's native ad but gets a newly generated ad uid, so it is
            // tracked as a separate ad.
            FeedAdImpl cloneAd = new FeedAdImpl(extract.getNativeAd());

            cloneAd.setAdUid(IdUtilities.generateAdUId());

            // The list is changed in place: the clone goes to index 0 of to's group list, and that
            // same list object is handed to the clone. Example: [A, B] becomes [C, A, B] for both
            // to and clone C. A null list stays null, and the clone gets a null group.
            List<UniqueAd> uniqueAds = groupAd.getGroupAds();
            if (uniqueAds != null) {
                uniqueAds.add(0, cloneAd);
            }
            cloneAd.setGroupAds(uniqueAds);
            LogTool.i(TAG, "cloneAdToGroupAd,fromAd=" + from + ",toGroupAd=" + to + ",toGroupSize=" + (uniqueAds != null ? uniqueAds.size() : 0));
            return cloneAd;
        } else {
            LogTool.i(TAG, "cloneAdToGroupAd,fromAd or toGroupAd is null");
        }
        return to;
    }
}
