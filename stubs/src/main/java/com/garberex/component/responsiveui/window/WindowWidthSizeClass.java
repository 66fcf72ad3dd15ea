// Stand-in for the maker's responsive-UI library (com.garberex.component.responsiveui): width class
// of a window (compact < 600dp <= medium < 840dp <= expanded).
package com.garberex.component.responsiveui.window;

import com.garberex.component.responsiveui.unit.Dp;

public final class WindowWidthSizeClass {
    public static final WindowWidthSizeClass Compact = new WindowWidthSizeClass(0, "Compact");
    public static final WindowWidthSizeClass Medium = new WindowWidthSizeClass(1, "Medium");
    public static final WindowWidthSizeClass Expanded = new WindowWidthSizeClass(2, "Expanded");

    private final int value;
    private final String name;

    private WindowWidthSizeClass(int value, String name) {
        this.value = value;
        this.name = name;
    }

    public static WindowWidthSizeClass fromWidth(Dp width) {
        float dp = width.getValue();
        if (dp < 600f) {
            return Compact;
        }
        return dp < 840f ? Medium : Expanded;
    }

    public static boolean isCompact(WindowWidthSizeClass c) { return c == Compact; }
    public static boolean isMedium(WindowWidthSizeClass c) { return c == Medium; }
    public static boolean isExpanded(WindowWidthSizeClass c) { return c == Expanded; }
    public static boolean isMediumOrExpanded(WindowWidthSizeClass c) { return c == Medium || c == Expanded; }

    @Override
    public String toString() { return name; }

    @Override
    public int hashCode() { return value; }
}
