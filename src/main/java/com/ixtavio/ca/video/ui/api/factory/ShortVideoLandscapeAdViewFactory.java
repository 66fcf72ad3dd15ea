/*
 * Provides the landscape short-video ad factory, which hands a new ShortVideoAdViewFactory to the
 * ThemedAdViewFactory base, with or without a UiConfig. LandscapeAdViewConfigs extends AdConfigs
 * with a card show delay, an end-of-video countdown time, the countdown text and an optional
 * EventListener. These values are set on the nested Builder and fixed by buildConfig, because the
 * config constructor is private. EventListener is the caller's callback for the back button and
 * for the end of the countdown.
 */
package com.ixtavio.ca.video.ui.api.factory;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.video.ui.api.params.UiConfig;
import com.ixtavio.ca.video.ui.factoryimpl.ShortVideoAdViewFactory;
import com.ixtavio.ca.video.ui.factoryimpl.ThemedAdViewFactory;
import com.ixtavio.feed.api.ad.UniqueAd;
import com.ixtavio.feed.api.params.AdConfigs;

/**
 * 小视频横屏广告
 */
public class ShortVideoLandscapeAdViewFactory extends ThemedAdViewFactory {

    public ShortVideoLandscapeAdViewFactory() {
        super(new ShortVideoAdViewFactory());
    }


    public ShortVideoLandscapeAdViewFactory(UiConfig uiConfig) {
        super(new ShortVideoAdViewFactory(), uiConfig);
    }


    public static class LandscapeAdViewConfigs extends AdConfigs {

        /**
         * Both durations are in milliseconds, as the setters' millis parameters show.
         */
        public final long cardShowDelayTime;
        public final long videoEndCountDownTime;
        public final String mCountDownText;
        @Nullable
        public final EventListener mEventListener;

        /**
         * Private, so configs come only from Builder.buildConfig; the base AdConfigs reads its own
         * fields from the same builder first.
         */
        private LandscapeAdViewConfigs(Builder builder) {
            super(builder);
            this.cardShowDelayTime = builder.cardShowDelayTime;
            this.videoEndCountDownTime = builder.videoEndCountDownTime;
            this.mCountDownText = builder.mCountDownText;
            this.mEventListener = builder.mEventListener;
        }

        @Override
        public String toString() {
            return super.toString() + "LandscapeAdViewConfigs{" +
                    "cardShowDelayTime=" + cardShowDelayTime +
                    ", videoEndCountDownTime=" + videoEndCountDownTime +
                    ", mCountDownText='" + mCountDownText + '\'' +
                    ", mEventListener=" + mEventListener +
                    '}';
        }

        public static final class Builder extends BaseBuilder<Builder, LandscapeAdViewConfigs> {
            /**
             * Used as the countdown text whenever setCountDownText is not called.
             */
            private static final String DEFAULT_TIMER_CENTER_TEXT = "播放下一个视频";
            /**
             * Defaults to 0 ms.
             */
            private long cardShowDelayTime;
            /**
             * Defaults to 5000 ms, that is a five-second countdown.
             */
            private long videoEndCountDownTime = 5000;
            private String mCountDownText = DEFAULT_TIMER_CENTER_TEXT;
            @Nullable
            private EventListener mEventListener;

            public Builder() {
            }

            public Builder setCardShowDelayTime(final long millis) {
                this.cardShowDelayTime = millis;
                return this;
            }

            public Builder setVideoEndCountDownTime(final long millis) {
                this.videoEndCountDownTime = millis;
                return this;
            }

            /**
             * Replaces the default text; null is stored as given, with no fallback to the default.
             */
            public Builder setCountDownText(final String countDownText) {
                this.mCountDownText = countDownText;
                return this;
            }

            /**
             * Null leaves the config with no listener.
             */
            public Builder setEventListener(@Nullable final EventListener listener) {
                this.mEventListener = listener;
                return this;
            }

            @Override
            @NonNull
            public LandscapeAdViewConfigs buildConfig() {
                // Returns a new config on each call, with the builder's values at that moment.
                return new LandscapeAdViewConfigs(this);
            }
        }
    }

    /**
     * Both parameters of each callback are marked nullable, so an implementation must handle a
     * missing view or ad.
     */
    public interface EventListener {
        /**
         * 返回按钮点击
         * @param  view 点击的 View
         * @param  uniqueAd 数据源
         */
        void onBackClick(@Nullable View view, @Nullable UniqueAd uniqueAd);

        /**
         * 倒计时结束
         * @param  view 相关 View
         * @param  uniqueAd 数据源
         */
        void onCountDownEnd(@Nullable View view, @Nullable UniqueAd uniqueAd);
    }
}
