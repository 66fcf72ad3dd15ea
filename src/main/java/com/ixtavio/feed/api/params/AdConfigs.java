/*
 * Immutable display and playback settings for feed ads, built from a builder. BaseBuilder holds
 * mutable defaults and chainable setters typed by T. Its build() replaces an unset autoPlayType of
 * 0 with 2 and then calls the subclass's buildConfig(). buildConfig() passes the builder to the
 * AdConfigs constructor, which copies each value into a final field. Builder is the concrete
 * pairing for AdConfigs itself; a subclass of AdConfigs would pair with its own BaseBuilder
 * subclass through E.
 */
package com.ixtavio.feed.api.params;

import androidx.annotation.NonNull;

public class AdConfigs {

    /**
     * 创意图类广告的展示时长，单位毫秒。
     */
    public final long imageDuration;

    /**
     * 自动播放模式
     */
    public final int autoPlayType;

    /**
     * 视频是否自动静音播放
     */
    public final int playWithMute;

    /**
     * 自动停止播放
     */
    public final int autoStopPlay;

    /**
     * 播放时保持屏幕常亮
     */
    public final int keepScreenOnWhenPlaying;

    /**
     * 当广告被关闭后，是否直接隐藏
     */
    public final boolean goneWhenClose;

    /**
     * 是否显示阻塞广告弹窗
     */
    public final int showBlockingDialog;

    /**
     * Copies the builder's values as they stand, without checks. Calling it with a builder that
     * never went through build() keeps an autoPlayType of 0 instead of the default 2.
     */
    public AdConfigs(BaseBuilder builder) {
        imageDuration = builder.imageDuration;
        autoPlayType = builder.autoPlayType;
        playWithMute = builder.playWithMute;
        autoStopPlay = builder.autoStopPlay;
        goneWhenClose = builder.goneWhenClose;
        keepScreenOnWhenPlaying = builder.keepScreenOnWhenPlaying;
        showBlockingDialog = builder.showBlockingDialog;
    }

    @Override
    public String toString() {
        return "AdConfigs{" +
                "imageDuration=" + imageDuration +
                ", autoPlayType=" + autoPlayType +
                ", playWithMute=" + playWithMute +
                ", autoStopPlay=" + autoStopPlay +
                ", keepScreenOnWhenPlaying=" + keepScreenOnWhenPlaying +
                ", goneWhenClose=" + goneWhenClose +
                ", showBlockingDialog=" + showBlockingDialog +
                '}';
    }

    /**
     * T is the concrete builder type each setter returns, so chains keep the subclass type; E is
     * the config type that build() and buildConfig() produce.
     */
    public abstract static class BaseBuilder<T extends BaseBuilder, E extends AdConfigs> {

        /**
         * Images default to 8000 ms. playWithMute, autoStopPlay and keepScreenOnWhenPlaying
         * default to 1, showBlockingDialog to 0, and goneWhenClose to true.
         */
        public long imageDuration = 8000L;

        /**
         * Here 0 means unset; build() turns it into 2 before the config is made.
         */
        public int autoPlayType = 0;

        public int playWithMute = 1;

        public int autoStopPlay = 1;

        public int keepScreenOnWhenPlaying = 1;

        public boolean goneWhenClose = true;

        public int showBlockingDialog = 0;

        /**
         * 广告播放模式
         */
        public T setAutoPlayType(int autoPlayType) {
            this.autoPlayType = autoPlayType;
            // Unchecked cast. It is correct only when the subclass names itself as T, as Builder
            // does; every setter below relies on the same cast.
            return (T) this;
        }

        /**
         * 静音播放
         */
        public T setPlayWithMute(int playWithMute) {
            this.playWithMute = playWithMute;
            return (T) this;
        }

        /**
         * 滑出视图自动停止播放
         */
        public T setAutoStopPlay(int autoStopPlay) {
            this.autoStopPlay = autoStopPlay;
            return (T) this;
        }

        /**
         * 设置播放时屏幕常亮
         */
        public T setKeepScreenOnWhenPlaying(int keepScreenOnWhenPlaying) {
            this.keepScreenOnWhenPlaying = keepScreenOnWhenPlaying;
            return (T) this;
        }

        /**
         * 设置当创意图类广告的展示时长
         */
        public T setImageDuration(long imageDuration) {
            this.imageDuration = imageDuration;
            return (T) this;
        }

        /**
         * 广告被关闭后是否直接隐藏
         */
        public T setGoneWhenClose(boolean goneWhenClose) {
            this.goneWhenClose = goneWhenClose;
            return (T) this;
        }

        /**
         * 是否显示拦截广告弹窗
         */
        public T setShowBlockingDialog(int showBlockingDialog) {
            this.showBlockingDialog = showBlockingDialog;
            return (T) this;
        }

        /**
         * Example: new Builder().build() yields autoPlayType 2, while setAutoPlayType(1).build()
         * keeps 1. The default is written back into the builder, so the builder still holds 2 for
         * any later build.
         */
        public E build() {
            // 未设置播放模式时使用默认模式
            if (this.autoPlayType == 0) {
                this.autoPlayType = 2;
            }
            return buildConfig();
        }

        /**
         * Public and abstract; a direct call skips the autoPlayType default that build() applies
         * first.
         */
        @NonNull
        abstract public E buildConfig();
    }

    /**
     * Concrete builder for plain AdConfigs. Each override delegates to BaseBuilder and only
     * narrows the return type to Builder.
     */
    public static class Builder extends BaseBuilder<Builder, AdConfigs> {

        @Override
        public Builder setAutoPlayType(int autoPlayType) {
            super.setAutoPlayType(autoPlayType);
            return this;
        }

        @Override
        public Builder setPlayWithMute(int playWithMute) {
            super.setPlayWithMute(playWithMute);
            return this;
        }

        @Override
        public Builder setAutoStopPlay(int autoStopPlay) {
            super.setAutoStopPlay(autoStopPlay);
            return this;
        }

        @Override
        public Builder setKeepScreenOnWhenPlaying(int keepScreenOnWhenPlaying) {
            super.setKeepScreenOnWhenPlaying(keepScreenOnWhenPlaying);
            return this;
        }

        @Override
        public Builder setImageDuration(long imageDuration) {
            super.setImageDuration(imageDuration);
            return this;
        }

        @Override
        public Builder setGoneWhenClose(boolean goneWhenClose) {
            super.setGoneWhenClose(goneWhenClose);
            return this;
        }

        @Override
        public Builder setShowBlockingDialog(int showBlockingDialog) {
            super.setShowBlockingDialog(showBlockingDialog);
            return this;
        }

        /**
         * Delegates to BaseBuilder.build(), so the autoPlayType default still applies before
         * buildConfig() runs.
         */
        @Override
        public AdConfigs build() {
            return super.build();
        }

        @NonNull
        @Override
        public AdConfigs buildConfig() {
            return new AdConfigs(this);
        }
    }
}
