/*
 * Provides the long-video banner card ad factory, which hands a new VideoDetailAdViewFactoryImpl
 * to the ThemedAdViewFactory base and, unlike its siblings, takes no UiConfig. BannerCardConfigs
 * extends AdConfigs with one value, solidButtonDelayTime in milliseconds. That value is set on the
 * nested Builder and fixed when buildConfig creates the config.
 */
package com.ixtavio.ca.video.ui.api.factory;

import androidx.annotation.NonNull;

import com.ixtavio.ca.video.ui.factoryimpl.ThemedAdViewFactory;
import com.ixtavio.ca.video.ui.factoryimpl.VideoDetailAdViewFactoryImpl;
import com.ixtavio.feed.api.params.AdConfigs;

public class LongVideoBannerCardViewFactory extends ThemedAdViewFactory {

    public LongVideoBannerCardViewFactory() {
        super(new VideoDetailAdViewFactoryImpl());
    }


    public static class BannerCardConfigs extends AdConfigs{

        /**
         * 自定义按钮展示时间限制（毫秒）
         */
        public final long solidButtonDelayTime;

        /**
         * The base AdConfigs is filled from the builder first, then the delay is copied; the
         * constructor is public as well as reachable through buildConfig.
         */
        public BannerCardConfigs(BannerCardConfigs.Builder builder) {
            super(builder);
            solidButtonDelayTime = builder.solidButtonDelayTime;
        }

        @Override
        public String toString() {
            return super.toString() + "BannerCardConfigs{" +
                    "solidButtonDelayTime=" + solidButtonDelayTime +
                    '}';
        }

        public static final class Builder extends BaseBuilder<BannerCardConfigs.Builder, BannerCardConfigs> {

            /**
             * Stays 0 unless setSolidButtonDelayTime is called.
             */
            private long solidButtonDelayTime = 0;

            public Builder() {
            }

            /**
             * 设置按钮展示延迟时间，单位毫秒
             */
            public BannerCardConfigs.Builder setSolidButtonDelayTime(final long solidButtonDelayTime) {
                // Stored as given, with no range check, so a negative value reaches the config
                // unchanged.
                this.solidButtonDelayTime = solidButtonDelayTime;
                return this;
            }

            @Override
            @NonNull
            public BannerCardConfigs buildConfig() {
                // Returns a new config on each call, holding the delay as it stands at that
                // moment.
                return new BannerCardConfigs(this);
            }
        }
    }
}
