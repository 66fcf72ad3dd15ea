/*
 * Provides the long-video app card ad factory, which hands a new LongVideoAppCardAdViewFactoryImpl
 * to the ThemedAbsAdViewFactory base, with or without a UiConfig. It also defines
 * BannerAdChangeConfigs, an AdConfigs subclass that adds an optional BannerChangeListener. Callers
 * set the listener on the nested Builder, then call buildConfig to get a config whose listener
 * field is final. BannerChangeListener is the callback that receives the removed ad and its list
 * position.
 */
package com.ixtavio.ca.video.ui.api.factory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.video.ui.api.params.UiConfig;
import com.ixtavio.ca.video.ui.factoryimpl.LongVideoAppCardAdViewFactoryImpl;
import com.ixtavio.ca.video.ui.factoryimpl.ThemedAbsAdViewFactory;
import com.ixtavio.feed.api.ad.UniqueAd;
import com.ixtavio.feed.api.params.AdConfigs;

public class LongVideoAppCardViewFactory extends ThemedAbsAdViewFactory {

    /**
     * Calls the one-argument superclass constructor, so no UiConfig is passed on.
     */
    public LongVideoAppCardViewFactory() {
        super(new LongVideoAppCardAdViewFactoryImpl());
    }

    public LongVideoAppCardViewFactory(UiConfig uiConfig) {
        super(new LongVideoAppCardAdViewFactoryImpl(), uiConfig);
    }


    public static class BannerAdChangeConfigs extends AdConfigs {
        @Nullable
        public final BannerChangeListener mListener;

        /**
         * Copies the builder's listener after the base AdConfigs takes its own fields from the
         * same builder; this constructor is public, so a config can also be made without
         * buildConfig.
         */
        public BannerAdChangeConfigs(BannerAdChangeConfigs.Builder builder) {
            super(builder);
            this.mListener = builder.mListener;
        }

        @Override
        public String toString() {
            // Appends the listener to the base description, so a config with no listener prints it
            // as null.
            return super.toString() + "BannerAdConfigs{" +
                    ", mListener=" + mListener +
                    '}';
        }

        public static final class Builder extends BaseBuilder<BannerAdChangeConfigs.Builder, BannerAdChangeConfigs> {
            @Nullable
            private BannerChangeListener mListener;

            public Builder() {
            }

            /**
             * Passing null clears any listener set before; the builder is returned so calls can be
             * chained.
             */
            public BannerAdChangeConfigs.Builder setListener(@Nullable final BannerChangeListener listener) {
                this.mListener = listener;
                return this;
            }

            @Override
            @NonNull
            public BannerAdChangeConfigs buildConfig() {
                return new BannerAdChangeConfigs(this);
            }
        }
    }

    /**
     * Implemented by the caller and held by BannerAdChangeConfigs.mListener, which may be null.
     */
    public interface BannerChangeListener {
		/**
         * 卡片删除
         *
         * @param uniqueAd 数据源
         * @param position 广告出现在列表中数据的第几条
         */
        void onBannerCardRemoved(UniqueAd uniqueAd, int position);
    }

}
