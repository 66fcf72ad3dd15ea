/*
 * Provides the two ColorPickerUtils.ColorScheme instances, each created lazily on first request
 * and reused afterward. The vivid scheme rejects colors whose saturation or value is at most 0.05,
 * excludes three exact colors, and maps hues through twelve ranges. The soft scheme rejects up to
 * 0.2, excludes nothing, and maps hues through thirteen ranges.
 */
package com.ixtavio.ca.video.ui.utils;

import androidx.annotation.NonNull;

/**
 * 主题色方案类
 */
public class ThemeColorSchemes {

    private static ColorPickerUtils.ColorScheme vividScheme;
    private static ColorPickerUtils.ColorScheme softScheme;

    /**
     * The synchronized getter makes concurrent first calls share a single instance.
     */
    public static synchronized ColorPickerUtils.ColorScheme getVividScheme() {
        if(vividScheme == null) {
            vividScheme = new VividThemeScheme();
        }
        return vividScheme;
    }

    public static synchronized ColorPickerUtils.ColorScheme getSoftScheme() {
        if(softScheme == null) {
            softScheme = new SoftThemeScheme();
        }
        return softScheme;
    }

    private static class VividThemeScheme implements ColorPickerUtils.ColorScheme {

        @Override
        public float getMinSaturation() {
            return 0.0f;
        }

        @Override
        public float getMaxSaturation() {
            // With ColorPickerUtils, any color whose saturation or value is between 0 and 0.05
            // inclusive is skipped; for example, pure white has saturation 0 and is rejected.
            return 0.05f;
        }

        /**
         * These values must match a pixel's ARGB exactly to be skipped.
         */
        private final int[] excludedColors = {0xffdf3f3a, 0xffed413b, 0xfff04e48};

        @Override
        public int[] getExcludedColors() {
            return excludedColors;
        }

        /**
         * The first range starts at 1.0, so a hue below 1.0 maps to 0, while 40 to 59 and 60 to 89
         * map to the same color.
         */
        private final ColorPickerUtils.HueRange[] hueRanges = {
                new ColorPickerUtils.HueRange(1.0f, 39.0f, 0xffff791a),

                // 黄
                new ColorPickerUtils.HueRange(40.0f, 59.0f, 0xffffa01a),
                new ColorPickerUtils.HueRange(60.0f, 89.0f, 0xffffa01a),

                // 绿
                new ColorPickerUtils.HueRange(90.0f, 119.0f, 0xff55b336),
                new ColorPickerUtils.HueRange(120.0f, 149.0f, 0xff36b355),

                // 青
                new ColorPickerUtils.HueRange(150.0f, 180.0f,  0xff29cca3),
                new ColorPickerUtils.HueRange(181.0f, 209.0f, 0xff17b2e6),

                // 蓝
                new ColorPickerUtils.HueRange(210.0f, 239.0f,0xff5076e6),
                new ColorPickerUtils.HueRange(240.0f, 269.0f, 0xff6d45e6),
                new ColorPickerUtils.HueRange(270.0f, 299.0f, 0xffbd45e6),

                // 粉
                new ColorPickerUtils.HueRange(300.0f, 329.0f,0xffd941b3),
                new ColorPickerUtils.HueRange(330.0f, 360.0f, 0xfff24965),

        };

        @NonNull
        @Override
        public ColorPickerUtils.HueRange[] getHueRanges() {
            return hueRanges;
        }
    }

    private static class SoftThemeScheme implements ColorPickerUtils.ColorScheme {

        @Override
        public float getMinSaturation() {
            return 0.0f;
        }

        @Override
        public float getMaxSaturation() {
            // The upper bound of 0.2 rejects more muted and darker colors than the vivid scheme
            // does.
            return 0.2f;
        }

        /**
         * An empty array makes isExcludedColor return false at once.
         */
        private final int[] excludedColors = {};

        @Override
        public int[] getExcludedColors() {
            return excludedColors;
        }

        private final ColorPickerUtils.HueRange[] hueRanges = {
                // 红
                new ColorPickerUtils.HueRange(0.0f, 19.0f, 0xffcc5145),
                new ColorPickerUtils.HueRange(20.0f, 39.0f, 0xffcc7e45),

                // 黄
                new ColorPickerUtils.HueRange(40.0f, 59.0f, 0xffcc9445),
                new ColorPickerUtils.HueRange(60.0f, 89.0f, 0xffaacc45),

                // 绿
                new ColorPickerUtils.HueRange(90.0f, 119.0f, 0xff67cc45),
                new ColorPickerUtils.HueRange(120.0f, 149.0f, 0xff45cc67),

                // 青
                new ColorPickerUtils.HueRange(150.0f, 180.0f,  0xff44ccaa),
                new ColorPickerUtils.HueRange(181.0f, 209.0f, 0xff45a9cc),

                // 蓝
                new ColorPickerUtils.HueRange(210.0f, 239.0f,0xff4567cc),
                new ColorPickerUtils.HueRange(240.0f, 269.0f, 0xff6745cc),
                new ColorPickerUtils.HueRange(270.0f, 299.0f, 0xffab45cc),

                // 粉
                new ColorPickerUtils.HueRange(300.0f, 329.0f,0xffcc45aa),
                new ColorPickerUtils.HueRange(330.0f, 360.0f, 0xffcc4550),

        };

        @NonNull
        @Override
        public ColorPickerUtils.HueRange[] getHueRanges() {
            // The same array instance is returned on every call, so changes made by a caller
            // affect later lookups.
            return hueRanges;
        }

    }
}
