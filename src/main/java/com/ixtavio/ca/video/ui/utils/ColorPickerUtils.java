/*
 * Finds a theme color for a bitmap in two steps and then maps it to a scheme color. It counts
 * every pixel's ARGB value and takes the most frequent color that passes the scheme's saturation,
 * value and exclusion tests. It then looks up that color's hue in the scheme's hue ranges and
 * returns the range's color. The result is 0 when no range matches or the bitmap is recycled.
 */
package com.ixtavio.ca.video.ui.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.cmn.an.logan.LogTool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 图片主题色拾取工具
 */
public class ColorPickerUtils {

    /**
     * 统计位图中出现次数最多的颜色，并按色彩方案筛选出可用的主题色。
     */
    private static int computeThemeColor(@NonNull Bitmap bitmap, @Nullable String imageId, @NonNull ColorScheme colorScheme) {

        int bmWidth = bitmap.getWidth();
        int bmHeight = bitmap.getHeight();

        // 阶段一
        long curMs = System.currentTimeMillis();
        HashMap<Integer, Integer> colorMap = new HashMap<>();
        // The most frequent color starts at 0 and changes only when a color's count rises past the
        // current maximum on a repeat hit; if every pixel is distinct, it stays 0.
        int maxConutColor = 0;
        int maxCount = 0;

        // Holds every pixel as an int in one array, so memory grows with width times height; a
        // 1000x1000 bitmap needs one million ints.
        int[] pixels = new int[bmWidth * bmHeight];
        bitmap.getPixels(pixels, 0, bmWidth, 0, 0, bmWidth, bmHeight);

        for (int i = 0; i < bmHeight; i++) {
            for (int j = 0; j < bmWidth; j++) {
                // Pixels are read in row-major order, where index = row * width + column.
                int color = pixels[i*bmWidth + j];
                if (colorMap.containsKey(color)) {
                    int count = 1 + colorMap.get(color);
                    colorMap.put(color, count);
                    // The comparison is strict, so on a tie the color that first reached the count
                    // is kept.
                    if (count > maxCount) {
                        maxCount = count;
                        maxConutColor = color;
                    }
                } else {
                    colorMap.put(color, 1);
                }
            }
        }
        long duration = System.currentTimeMillis() - curMs;
        LogTool.dArray("ColorPickerUtils", "getImageThemeColor: ", imageId, ": size: ",
                bmWidth, "x", bmHeight, ", statColor cost: ", duration + "ms");

        curMs = System.currentTimeMillis();
        // 阶段二：过滤掉饱和度或明度过低以及被排除的颜色，二次筛选
        maxConutColor = findThemeColor(colorMap, maxConutColor, maxConutColor, colorScheme);
        duration = System.currentTimeMillis() - curMs;
        LogTool.dArray("ColorPickerUtils", "getImageThemeColor: ", imageId, ": find theme color cost: ", duration, "ms");
        return maxConutColor;
    }

    private static int findThemeColor(Map<Integer, Integer> colorMap, int rgbColor, int defautColor, @NonNull ColorScheme colorScheme) {
        // If the most frequent color is already pickable, it is returned without sorting the map.
        if (isPickableColor(rgbColor, colorScheme)) {
            return rgbColor;
        } else {
            // 排序map
            List<Map.Entry<Integer, Integer>> entrySortList = sortEntriesByCount(colorMap);
            for (Map.Entry<Integer, Integer> colorEntry : entrySortList) {
                if (isPickableColor(colorEntry.getKey(), colorScheme)) {
                    return colorEntry.getKey();
                }
            }
        }
        return defautColor;
    }

    private static List<Map.Entry<Integer, Integer>> sortEntriesByCount(Map<Integer, Integer> colorMap) {
        // A null or empty map yields null instead of a list.
        if (colorMap == null || colorMap.size() == 0) {
            return null;
        }
        // 1.将map中的数据取出来，映射到list中；
        List<Map.Entry<Integer, Integer>> entryList = new ArrayList<Map.Entry<Integer, Integer>>(colorMap.entrySet());
        // 2.对list进行排序：匿名内部类
        Collections.sort(entryList, new Comparator<Map.Entry<Integer, Integer>>() {
            @Override
            public int compare(Map.Entry<Integer, Integer> entry1, Map.Entry<Integer, Integer> entry2) {
                // Compares counts in reverse to sort in descending order; Collections.sort is
                // stable, so entries with equal counts keep the map's iteration order.
                return entry2.getValue().compareTo(entry1.getValue());
            }
        });
        return entryList;
    }

    private static boolean isPickableColor(int color, @NonNull ColorScheme colorScheme) {

        float[] hsv = new float[3];
        // Example: 0xff3366cc gives hue 220, saturation 0.75 and value 0.8. Under the vivid bounds
        // of 0 to 0.05 it is pickable unless it is excluded.
        Color.colorToHSV(color, hsv);
        float s = hsv[1]; // 0..1
        float v = hsv[2]; // 0..1

        // 饱和度或明度落在方案的 [最小值, 最大值] 区间内时不取
        if ((s >= colorScheme.getMinSaturation() && s <= colorScheme.getMaxSaturation() )
                ||(v >= colorScheme.getMinSaturation() && v <= colorScheme.getMaxSaturation() ) ){
            return false;
        }

        return !isExcludedColor(color, colorScheme);
    }

    private static boolean isExcludedColor(@ColorInt int color, @NonNull ColorScheme colorScheme) {
        // Only exact ARGB matches are excluded; a color that differs in a single channel step
        // passes.
        int[] excluedColors = colorScheme.getExcludedColors();
        if (excluedColors == null || excluedColors.length == 0) {
            return false;
        }
        for (int excluedColor : excluedColors) {
            if (color == excluedColor) {
                return true;
            }
        }
        return false;
    }

    /**
     * 根据颜色的色相，在方案的色相区间中找到对应的颜色；没有匹配时返回 0。
     */
    private static int applyHueTransformation(int color, String imageId, @NonNull ColorScheme colorScheme) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);

        float h = hsv[0]; // 0..360

        HueRange[] hueRanges = colorScheme.getHueRanges();
        // The first range whose inclusive bounds contain the hue wins; a fractional hue that falls
        // in a gap, such as 39.5, matches no range and gives 0.
        for (HueRange range : hueRanges) {
            if (h >= range.minHue && h <= range.maxHue) {
                LogTool.dArray("ColorPickerUtils", "applyThemeColorTransformation, image Id=", imageId, "pickColor=",
                        Integer.toHexString(color), ",colorH=", h);
                return range.color;
            }
        }
        return 0;
    }

    /**
     * 最终对外的方法，传入一张位图，返回主题色
     *
     * @return Theme color of bitmap
     */
    public static int getImageThemeColor(@NonNull Bitmap bitmap, @Nullable String imageId, @NonNull ColorScheme colorScheme) {
        // A recycled bitmap returns 0 without reading pixels.
        if (bitmap.isRecycled()) {
            LogTool.w("ColorPickerUtils", "getImageThemeColor: bmp is null !");
            return 0;
        }
        long ms = System.currentTimeMillis();
        int pickColor = computeThemeColor(bitmap, imageId, colorScheme);
        // The returned color is always a scheme range color or 0, never the picked pixel color.
        int finalColor = applyHueTransformation(pickColor, imageId, colorScheme);
        long cost = System.currentTimeMillis()-ms;
        LogTool.dArray("ColorPickerUtils", "getImageThemeColor imageId: ", imageId,
                " ,pickColor=", Integer.toHexString(pickColor), " ,finalColor=",
                Integer.toHexString(finalColor), " ,cost=", cost, "ms");
        return finalColor;
    }


    /**
     * 色相范围图
     */
    public static class HueRange {
        public float minHue;
        public float maxHue;
        public int color;

        public HueRange(float min, float max, int color) {
            this.minHue = min;
            this.maxHue = max;
            this.color = color;
        }
    }
    /**
     * Supplies the bounds used for both saturation and value, the exact colors to skip (null or
     * empty means none), and hue ranges that must be non-null because they are iterated directly.
     */
    public interface ColorScheme {
         float getMinSaturation();
         float getMaxSaturation();

         int[] getExcludedColors();
         @NonNull
         HueRange[] getHueRanges();
    }
}
