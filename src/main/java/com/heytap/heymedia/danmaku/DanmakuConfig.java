/*
 * Collects engine settings through the nested Builder and hands them to native initialization.
 * Callers chain the Builder's setters and then call build(), which passes the Builder to the
 * constructor. The constructor moves each value into a final field that HeyDanmaku.initialize
 * reads. The fields are final, but the lists they point to can still change.
 */
package com.heytap.heymedia.danmaku;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Keep
public class DanmakuConfig {

    public final long xlogFunc;
    public final List<Float> clockSpeedLevels;
    public final List<Float> fontScaleLevels;
    public final List<Style> styles;
    public final List<String> fontFilePaths;

    public final float displayDensity;
    public final int displayWidth;
    public final int displayHeight;

    public static class Builder {
        private long xlogFunc;
        /**
         * The level setters append rather than replace. For example, calling
         * setClockSpeedLevels(1.0f, 1.5f) and then setClockSpeedLevels(2.0f) leaves three levels.
         */
        private final List<Float> clockSpeedLevels = new ArrayList<>(5);
        private final List<Float> fontScaleLevels = new ArrayList<>(5);
        private final List<Style> styles = new ArrayList<>(2);
        private final List<String> fontFilePaths = new ArrayList<>(2);

        private float displayDensity = 1.0f;
        /**
         * A value of -1 means no display size was set. setDisplaySize overwrites width and height
         * together.
         */
        private int displayWidth = -1;
        private int displayHeight = -1;

        public Builder() {
        }

        public Builder setXlogFunc(long xlogFunc) {
            this.xlogFunc = xlogFunc;
            return this;
        }

        public Builder setDisplayDensity(float density) {
            this.displayDensity = density;
            return this;
        }

        public Builder setDisplaySize(int width, int height) {
            this.displayWidth = width;
            this.displayHeight = height;
            return this;
        }

        public Builder addStyle(Style style) {
            this.styles.add(style);
            return this;
        }

        public Builder addFontFilePath(String filePath) {
            this.fontFilePaths.add(filePath);
            return this;
        }

        public Builder setClockSpeedLevels(Float... levels) {
            clockSpeedLevels.addAll(Arrays.asList(levels));
            return this;
        }

        public Builder setFontScaleLevels(Float... levels) {
            fontScaleLevels.addAll(Arrays.asList(levels));
            return this;
        }

        public DanmakuConfig build() {
            return new DanmakuConfig(this);
        }
    }

    public DanmakuConfig(Builder builder) {
        this.xlogFunc = builder.xlogFunc;
        // The Builder's list objects are shared, not copied. Adding styles, fonts or levels to the
        // Builder after build() also changes this config's lists.
        this.clockSpeedLevels = builder.clockSpeedLevels;
        this.fontScaleLevels = builder.fontScaleLevels;
        this.styles = builder.styles;
        this.fontFilePaths = builder.fontFilePaths;
        this.displayDensity = builder.displayDensity;
        this.displayWidth = builder.displayWidth;
        this.displayHeight = builder.displayHeight;
    }

    /**
     * HeyDanmaku.initialize calls this hook just before it hands the config to the engine's own
     * nativeInit.
     */
    public static native void nativeInit();

}
