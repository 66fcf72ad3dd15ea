/*
 * Provides the long-video detail-page banner factory, which hands a new
 * LongVideoDetailBannerViewFactoryImpl to the ThemedAbsAdViewFactory base, with or without a
 * UiConfig. BannerAdConfigs extends AdConfigs with a style, a bannerLoopDuring value and an
 * optional BannerListener. Its constructor is private, so a config can only come from
 * Builder.buildConfig. STYLE_LARGE_CARD and STYLE_SMALL_CARD are the named values for the style
 * field.
 */
package com.ixtavio.ca.video.ui.api.factory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.video.ui.api.params.UiConfig;
import com.ixtavio.ca.video.ui.factoryimpl.ThemedAbsAdViewFactory;
import com.ixtavio.ca.video.ui.factoryimpl.LongVideoDetailBannerViewFactoryImpl;
import com.ixtavio.feed.api.ad.UniqueAd;
import com.ixtavio.feed.api.params.AdConfigs;

/**
 * 长视频详情页横幅卡片
 */
public class LongVideoDetailBannerViewFactory extends ThemedAbsAdViewFactory {
    /**
     * The Builder's default style of 0 equals STYLE_LARGE_CARD.
     */
    public static final int STYLE_LARGE_CARD = 0;
    public static final int STYLE_SMALL_CARD = 1;

    public LongVideoDetailBannerViewFactory() {
        super(new LongVideoDetailBannerViewFactoryImpl());
    }

    public LongVideoDetailBannerViewFactory(UiConfig uiConfig) {
        super(new LongVideoDetailBannerViewFactoryImpl(), uiConfig);
    }

    public static class BannerAdConfigs extends AdConfigs {
        /**
         * Holds whatever int was given to setStyle; nothing here limits it to the two STYLE
         * constants.
         */
        public final int style;
        public final int bannerLoopDuring;
        @Nullable
        public final BannerListener mListener;

        /**
         * Private, so the only way to build one is Builder.buildConfig; the base AdConfigs takes
         * its fields from the same builder first.
         */
        private BannerAdConfigs(BannerAdConfigs.Builder builder) {
            super(builder);
            this.style = builder.style;
            this.bannerLoopDuring = builder.bannerLoopDuring;
            this.mListener = builder.mListener;
        }

        @Override
        public String toString() {
            return super.toString() + "BannerAdConfigs{" +
                    "style=" + style +
                    ", bannerLoopDuring=" + bannerLoopDuring +
                    ", mListener=" + mListener +
                    '}';
        }

        public static final class Builder extends BaseBuilder<BannerAdConfigs.Builder, BannerAdConfigs> {
            /**
             * Defaults to STYLE_LARGE_CARD; pass STYLE_SMALL_CARD to setStyle for the other card.
             */
            private int style = 0;
            /**
             * Defaults to 4 when setBannerLoopDuring is not called; any int, including zero or a
             * negative one, is stored unchecked.
             */
            private int bannerLoopDuring = 4;
            @Nullable
            private BannerListener mListener;

            public Builder() {
            }

            public BannerAdConfigs.Builder setStyle(final int style) {
                this.style = style;
                return this;
            }

            public BannerAdConfigs.Builder setBannerLoopDuring(final int bannerLoopDuring) {
                this.bannerLoopDuring = bannerLoopDuring;
                return this;
            }

            /**
             * Null is accepted and leaves the config with no listener.
             */
            public BannerAdConfigs.Builder setListener(@Nullable final BannerListener listener) {
                this.mListener = listener;
                return this;
            }

            @NonNull
            @Override
            public BannerAdConfigs buildConfig() {
                // Each call makes a new immutable config from the builder's values at that time.
                return new BannerAdConfigs(this);
            }
        }
    }

    /**
     * Set through Builder.setListener and held in the nullable BannerAdConfigs.mListener.
     */
    public interface BannerListener {
        /**
         * 卡片删除
         *
         * @param uid       广告数据
         * @param position  广告在列表中展示的序号
         */
        void onBannerCardRemoved(UniqueAd uid, int position);
    }
}
