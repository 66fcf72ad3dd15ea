/*
 * Builds small-video ad views by handing a SmallVideoAdViewFactoryImpl, made from an optional
 * SmallVideoAdViewConfigs, to the ThemedAdViewFactory superclass, and offers static helpers that
 * act on a parent view the caller already holds. Callers set play-end behaviour, card and button
 * delays, swipe settings and callbacks on SmallVideoAdViewConfigs.Builder, then call build() to
 * get a snapshot whose fields are all final, and pass it to the constructor. The static helpers
 * need no factory instance: each forwards its arguments unchanged to a static method of the
 * implementation class.
 */
package com.ixtavio.ca.video.ui.api.factory;

import android.view.View;

import com.ixtavio.ca.video.ui.factoryimpl.SmallVideoAdViewFactoryImpl;
import com.ixtavio.ca.video.ui.factoryimpl.ThemedAdViewFactory;

public class SmallVideoAdViewFactory extends ThemedAdViewFactory {

    /**
     * Values meant for setMuteButtonState, which forwards its int without checking it against
     * these three.
     */
    public static final int MUTE_BUTTON_STATE_GONE = 0;
    public static final int MUTE_BUTTON_STATE_TEXT = 1;
    public static final int MUTE_BUTTON_STATE_IMAGE = 2;

    /**
     * Passes null as the configs, so no Builder settings reach the implementation; use the other
     * constructor to apply them.
     */
    public SmallVideoAdViewFactory() {
        this(null);
    }

    /**
     * configs may be null, as the no-argument constructor shows, and a new implementation object
     * is created for every factory instance.
     */
    public SmallVideoAdViewFactory(SmallVideoAdViewConfigs configs) {
        super(new SmallVideoAdViewFactoryImpl(configs));
    }

    /**
     * The result comes only from SmallVideoAdViewFactoryImpl.isSlideEnabled(parent) and nothing
     * else is consulted, so the boolean a back handler receives is exactly what that check
     * returns.
     */
    public static boolean onBackPressed(View parent) {
        return SmallVideoAdViewFactoryImpl.isSlideEnabled(parent);
    }

    /**
     * state should be one of the MUTE_BUTTON_STATE_ constants and goes to setMuteButtonState2
     * unchanged.
     */
    public static void setMuteButtonState(View parent, int state) {
        SmallVideoAdViewFactoryImpl.setMuteButtonState2(parent, state);
    }

    /**
     * alpha is forwarded unchanged to setViewAlphaWithoutVideo2, with no clamping here.
     */
    public static void setViewAlphaWithoutVideo(View parent, float alpha) {
        SmallVideoAdViewFactoryImpl.setViewAlphaWithoutVideo2(parent, alpha);
    }

    /**
     * Every field is final and set once by the private constructor, so instances can only come
     * from Builder.build() and cannot change afterwards.
     */
    public static class SmallVideoAdViewConfigs {

        /**
         * Values for playEndStyle; the Builder defaults to PLAY_END_STYLE_PLAY_NEXT_COUNTDOWN, and
         * setPlayEndStyle stores any int without checking it.
         */
        public static final int PLAY_END_STYLE_REPLAY_MOTIONLESS = 0;
        public static final int PLAY_END_STYLE_REPLAY_COUNTDOWN = 1;
        public static final int PLAY_END_STYLE_PLAY_NEXT_COUNTDOWN = 2;

        public final int playEndStyle;
        public final boolean focusCardEnable;
        public final boolean enhanceCardEnable;
        /**
         * Delay and countdown values are copied exactly as given, with no range check, so zero or
         * negative numbers reach the implementation unchanged.
         */
        public final int focusCardAppearDelaySecond;
        public final int enhanceCardAppearDelaySecond;
        public final int interactionButtonAppearDelaySecond;
        public final int playEndCountDownSecond;
        /**
         * Both Runnable fields hold the builder's references and are null when their setters were
         * never called.
         */
        public final Runnable playNextRunnable;
        public final int contentAdNormalCardAppearDelaySecond;
        public final int contentAdEnhanceCardAppearDelaySecond;
        public final boolean slideClickEnable;
        /**
         * Is 0.0f when setThresholdOnSwipeLeft was never called.
         */
        public final float slideClickThreshold;
        public final boolean weakAdFlagEnable;
        public final boolean colorPickEnable;
        public final boolean translucentCardEnable;
        public final boolean showCardOnPlayEndEnable;
        public final boolean showLoading;
        public final boolean expandClickArea;
        public final Runnable muteButtonTextToImageRunnable;

        /**
         * Five fields take values from differently named builder fields:
         * focusCardAppearDelaySecond from timeForAdCard1OnFeeds, enhanceCardAppearDelaySecond from
         * timeForHorizontalAdCardOnFeeds, interactionButtonAppearDelaySecond from
         * timeForAdButtonOnFeeds, slideClickEnable from switchOnSwipeLeft and slideClickThreshold
         * from thresholdOnSwipeLeft, so keep these pairs matched when renaming. Values are copied
         * at call time: later builder changes leave this instance as it was, though both still
         * point to the same Runnable objects.
         */
        private SmallVideoAdViewConfigs(Builder builder) {
            this.playEndStyle = builder.playEndStyle;
            this.focusCardEnable = builder.focusCardEnable;
            this.enhanceCardEnable = builder.enhanceCardEnable;
            this.focusCardAppearDelaySecond = builder.timeForAdCard1OnFeeds;
            this.enhanceCardAppearDelaySecond = builder.timeForHorizontalAdCardOnFeeds;
            this.interactionButtonAppearDelaySecond = builder.timeForAdButtonOnFeeds;
            this.playEndCountDownSecond = builder.playEndCountDownSecond;
            this.playNextRunnable = builder.playNextRunnable;
            this.contentAdNormalCardAppearDelaySecond = builder.contentAdNormalCardAppearDelaySecond;
            this.contentAdEnhanceCardAppearDelaySecond = builder.contentAdEnhanceCardAppearDelaySecond;
            this.slideClickEnable = builder.switchOnSwipeLeft;
            this.slideClickThreshold = builder.thresholdOnSwipeLeft;
            this.weakAdFlagEnable = builder.weakAdFlagEnable;
            this.colorPickEnable = builder.colorPickEnable;
            this.translucentCardEnable = builder.translucentCardEnable;
            this.showCardOnPlayEndEnable = builder.showCardOnPlayEndEnable;
            this.showLoading = builder.showLoading;
            this.expandClickArea = builder.expandClickArea;
            this.muteButtonTextToImageRunnable = builder.muteButtonTextToImageRunnable;
        }

        @Override
        public String toString() {
            // Prints every field in an order that differs from declaration order, and labels
            // muteButtonTextToImageRunnable as muteTextToImageRunnable, so search logs by that
            // label.
            return "SmallVideoAdViewConfigs{" +
                    "playEndStyle=" + playEndStyle +
                    ", focusCardEnable=" + focusCardEnable +
                    ", enhanceCardEnable=" + enhanceCardEnable +
                    ", focusCardAppearDelaySecond=" + focusCardAppearDelaySecond +
                    ", enhanceCardAppearDelaySecond=" + enhanceCardAppearDelaySecond +
                    ", playEndCountDownSecond=" + playEndCountDownSecond +
                    ", playNextRunnable=" + playNextRunnable +
                    ", interactionButtonAppearDelaySecond=" + interactionButtonAppearDelaySecond +
                    ", contentAdNormalCardAppearDelaySecond=" + contentAdNormalCardAppearDelaySecond +
                    ", contentAdEnhanceCardAppearDelaySecond=" + contentAdEnhanceCardAppearDelaySecond +
                    ", slideClickEnable=" + slideClickEnable +
                    ", slideClickThreshold=" + slideClickThreshold +
                    ", weakAdFlagEnable=" + weakAdFlagEnable +
                    ", colorPickEnable=" + colorPickEnable +
                    ", translucentCardEnable=" + translucentCardEnable +
                    ", showCardOnPlayEndEnable=" + showCardOnPlayEndEnable +
                    ", showLoading=" + showLoading +
                    ", expandClickArea=" + expandClickArea +
                    ", muteTextToImageRunnable=" + muteButtonTextToImageRunnable +
                    "}";
        }

        /**
         * A plain mutable object with no synchronization; one builder can produce several configs,
         * each a copy of the builder's values at the moment build() ran.
         */
        public static final class Builder {
            /**
             * Defaults when no setter is called: playEndStyle 2 (PLAY_NEXT_COUNTDOWN), focus and
             * enhance card delays 2, play-end countdown 3, interaction button delay 5, content-ad
             * normal card delay 0, content-ad enhance card delay 3, showLoading true, swipe
             * threshold 0.0f, every other boolean false and both Runnables null.
             */
            private int playEndStyle = PLAY_END_STYLE_PLAY_NEXT_COUNTDOWN;
            private boolean focusCardEnable;
            private boolean enhanceCardEnable;
            private int timeForAdCard1OnFeeds = 2;
            private int timeForHorizontalAdCardOnFeeds = 2;
            private int playEndCountDownSecond = 3;
            private int timeForAdButtonOnFeeds = 5;
            private Runnable playNextRunnable;
            private int contentAdNormalCardAppearDelaySecond;
            private int contentAdEnhanceCardAppearDelaySecond = 3;
            private boolean switchOnSwipeLeft;
            private float thresholdOnSwipeLeft;
            private boolean weakAdFlagEnable;
            private boolean colorPickEnable;
            private boolean translucentCardEnable;
            private boolean showCardOnPlayEndEnable;
            private boolean showLoading = true;
            private boolean expandClickArea = false;
            public Runnable muteButtonTextToImageRunnable;

            /**
             * Each call returns a new instance, so two build() calls give separate objects with
             * equal values.
             */
            public SmallVideoAdViewConfigs build() {
                return new SmallVideoAdViewConfigs(this);
            }

            /**
             * Every setter stores its argument without validation and returns this for chaining,
             * e.g. new Builder().setPlayEndStyle(0).setPlayEndCountDownSecond(5).build() yields
             * playEndStyle 0 and playEndCountDownSecond 5 with all other defaults.
             */
            public Builder setColorPickEnable(boolean colorPickEnable) {
                this.colorPickEnable = colorPickEnable;
                return this;
            }

            public Builder setContentAdEnhanceCardAppearDelaySecond(int contentAdEnhanceCardAppearDelaySecond) {
                this.contentAdEnhanceCardAppearDelaySecond = contentAdEnhanceCardAppearDelaySecond;
                return this;
            }

            public Builder setContentAdNormalCardAppearDelaySecond(int contentAdNormalCardAppearDelaySecond) {
                this.contentAdNormalCardAppearDelaySecond = contentAdNormalCardAppearDelaySecond;
                return this;
            }

            public Builder setEnhanceCardEnable(boolean enhanceCardEnable) {
                this.enhanceCardEnable = enhanceCardEnable;
                return this;
            }

            public Builder setExpandClickArea(boolean expandClickArea) {
                this.expandClickArea = expandClickArea;
                return this;
            }

            public Builder setFocusCardEnable(boolean focusCardEnable) {
                this.focusCardEnable = focusCardEnable;
                return this;
            }

            public Builder setMuteButtonTextToImageRunnable(Runnable muteButtonTextToImageRunnable) {
                this.muteButtonTextToImageRunnable = muteButtonTextToImageRunnable;
                return this;
            }

            public Builder setPlayEndCountDownSecond(int playEndCountDownSecond) {
                this.playEndCountDownSecond = playEndCountDownSecond;
                return this;
            }

            /**
             * Pass one of the PLAY_END_STYLE_ constants; any other int is stored as well.
             */
            public Builder setPlayEndStyle(int playEndStyle) {
                this.playEndStyle = playEndStyle;
                return this;
            }

            public Builder setPlayNextRunnable(Runnable playNextRunnable) {
                this.playNextRunnable = playNextRunnable;
                return this;
            }

            public Builder setShowCardOnPlayEndEnable(boolean showCardOnPlayEndEnable) {
                this.showCardOnPlayEndEnable = showCardOnPlayEndEnable;
                return this;
            }

            public Builder setShowLoading(boolean showLoading) {
                this.showLoading = showLoading;
                return this;
            }

            /**
             * Ends up in slideClickEnable.
             */
            public Builder setSwitchOnSwipeLeft(boolean switchOnSwipeLeft) {
                this.switchOnSwipeLeft = switchOnSwipeLeft;
                return this;
            }

            /**
             * Ends up in slideClickThreshold.
             */
            public Builder setThresholdOnSwipeLeft(float thresholdOnSwipeLeft) {
                this.thresholdOnSwipeLeft = thresholdOnSwipeLeft;
                return this;
            }

            /**
             * Ends up in interactionButtonAppearDelaySecond.
             */
            public Builder setTimeForAdButtonOnFeeds(int timeForAdButtonOnFeeds) {
                this.timeForAdButtonOnFeeds = timeForAdButtonOnFeeds;
                return this;
            }

            /**
             * Ends up in focusCardAppearDelaySecond.
             */
            public Builder setTimeForAdCard1OnFeeds(int timeForAdCard1OnFeeds) {
                this.timeForAdCard1OnFeeds = timeForAdCard1OnFeeds;
                return this;
            }

            /**
             * Ends up in enhanceCardAppearDelaySecond.
             */
            public Builder setTimeForHorizontalAdCardOnFeeds(int timeForHorizontalAdCardOnFeeds) {
                this.timeForHorizontalAdCardOnFeeds = timeForHorizontalAdCardOnFeeds;
                return this;
            }

            public Builder setTranslucentCardEnable(boolean translucentCardEnable) {
                this.translucentCardEnable = translucentCardEnable;
                return this;
            }

            public Builder setWeakAdFlagEnable(boolean weakAdFlagEnable) {
                this.weakAdFlagEnable = weakAdFlagEnable;
                return this;
            }
        }
    }
}
