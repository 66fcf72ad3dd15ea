package com.platform.usercenter.support.widget.frame;

import android.graphics.Color;

/**
 * How a skeleton screen shimmers: a highlight band sweeping across the views, its colours (base
 * and highlight, each with an alpha), its tilt, and its timing (duration of one sweep, delay before
 * the first and between sweeps). Built with {@link ColorHighlightBuilder} or
 * {@link AlphaHighlightBuilder}.
 */
public class Shimmer {
    /** Base colour with alpha: what the views show outside the band. */
    int baseColor = 0x4cffffff;
    /** Highlight colour with alpha: the band's colour at its centre. */
    int highlightColor = Color.WHITE;
    /** True when the colours replace the views' own (colour mode), false for alpha only. */
    boolean colorHighlight;
    float tilt = 20f;
    /** Width of the band as a fraction of the view's width. */
    float widthRatio = 1f;
    boolean autoStart = true;
    long durationMillis = 1000L;
    long startDelayMillis;
    long repeatDelayMillis;
    int repeatCount = -1;

    Shimmer() {
    }

    public int getBaseColor() {
        return baseColor;
    }

    public int getHighlightColor() {
        return highlightColor;
    }

    public boolean isColorHighlight() {
        return colorHighlight;
    }

    public float getTilt() {
        return tilt;
    }

    public boolean isAutoStart() {
        return autoStart;
    }

    public long getDuration() {
        return durationMillis;
    }

    public long getStartDelay() {
        return startDelayMillis;
    }

    public long getRepeatDelay() {
        return repeatDelayMillis;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    /** The band's colours from edge to centre to edge. */
    int[] bandColors() {
        int edge = baseColor;
        return new int[]{edge, highlightColor, highlightColor, edge};
    }

    public abstract static class Builder<T extends Builder<T>> {
        final Shimmer shimmer = new Shimmer();

        protected abstract T self();

        public T setDuration(long millis) {
            if (millis < 0) {
                throw new IllegalArgumentException("Given a negative duration: " + millis);
            }
            shimmer.durationMillis = millis;
            return self();
        }

        public T setStartDelay(long millis) {
            if (millis < 0) {
                throw new IllegalArgumentException("Given a negative start delay: " + millis);
            }
            shimmer.startDelayMillis = millis;
            return self();
        }

        public T setRepeatDelay(long millis) {
            if (millis < 0) {
                throw new IllegalArgumentException("Given a negative repeat delay: " + millis);
            }
            shimmer.repeatDelayMillis = millis;
            return self();
        }

        /** -1 repeats for ever. */
        public T setRepeatCount(int count) {
            shimmer.repeatCount = count;
            return self();
        }

        public T setAutoStart(boolean autoStart) {
            shimmer.autoStart = autoStart;
            return self();
        }

        /** The band's angle from vertical, in degrees. */
        public T setTilt(float degrees) {
            shimmer.tilt = degrees;
            return self();
        }

        public T setWidthRatio(float ratio) {
            if (ratio < 0f) {
                throw new IllegalArgumentException("Given invalid width ratio: " + ratio);
            }
            shimmer.widthRatio = ratio;
            return self();
        }

        /** Alpha of the views outside the band, 0 to 1. */
        public T setBaseAlpha(float alpha) {
            int a = (int) (clamp(alpha) * 255f);
            shimmer.baseColor = (a << 24) | (shimmer.baseColor & 0x00ffffff);
            return self();
        }

        /** Alpha of the band's centre, 0 to 1. */
        public T setHighlightAlpha(float alpha) {
            int a = (int) (clamp(alpha) * 255f);
            shimmer.highlightColor = (a << 24) | (shimmer.highlightColor & 0x00ffffff);
            return self();
        }

        public Shimmer build() {
            return shimmer;
        }

        private static float clamp(float value) {
            return Math.min(1f, Math.max(0f, value));
        }
    }

    /** The views keep their colours; the band only changes their alpha. */
    public static class AlphaHighlightBuilder extends Builder<AlphaHighlightBuilder> {
        public AlphaHighlightBuilder() {
            shimmer.colorHighlight = false;
        }

        @Override
        protected AlphaHighlightBuilder self() {
            return this;
        }
    }

    /** The views are painted in the base colour, with the band in the highlight colour. */
    public static class ColorHighlightBuilder extends Builder<ColorHighlightBuilder> {
        public ColorHighlightBuilder() {
            shimmer.colorHighlight = true;
        }

        /** Base colour; its alpha stays as set by setBaseAlpha. */
        public ColorHighlightBuilder setBaseColor(int color) {
            shimmer.baseColor = (shimmer.baseColor & 0xff000000) | (color & 0x00ffffff);
            return this;
        }

        /** Highlight colour; its alpha stays as set by setHighlightAlpha. */
        public ColorHighlightBuilder setHighlightColor(int color) {
            shimmer.highlightColor = (shimmer.highlightColor & 0xff000000) | (color & 0x00ffffff);
            return this;
        }

        @Override
        protected ColorHighlightBuilder self() {
            return this;
        }
    }
}
