/*
 * Immutable text settings built with TextConfigBuilder: font file paths, display size and display
 * density are copied from the builder when build is called. Anything not set on the builder stays
 * at the Java default of 0, 0.0 or null. TextEngine reads displayDensity from the config it is
 * given.
 */
package com.heytap.heymedia.text;

import java.util.List;

public class TextConfig {

    private final int displayWidth;
    private final int displayHeight;
    public final float displayDensity;

    public final List<String> fontFilePaths;

    private TextConfig(TextConfigBuilder builder) {
        // Stores the builder's list reference without copying it, so later changes to that list
        // show through the config.
        this.fontFilePaths = builder.fontFilePaths;
        this.displayWidth = builder.displayWidth;
        this.displayHeight = builder.displayHeight;
        this.displayDensity = builder.displayDensity;
    }

    public static final class TextConfigBuilder {
        private List<String> fontFilePaths;
        private int displayWidth;
        private int displayHeight;
        private float displayDensity;

        public TextConfigBuilder() {

        }

        /**
         * Each call makes a new config from the current builder values, so one builder can produce
         * several configs.
         */
        public TextConfig build() {
            return new TextConfig(this);
        }

        public TextConfigBuilder displayDensity(float density) {
            this.displayDensity = density;
            return this;
        }

        public TextConfigBuilder displaySize(int width, int height) {
            this.displayWidth = width;
            this.displayHeight = height;
            return this;
        }

        public TextConfigBuilder fontFilePaths(List<String> fontFilePath) {
            this.fontFilePaths = fontFilePath;
            return this;
        }
    }
}
