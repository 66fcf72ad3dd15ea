// Stand-in for the maker's responsive-UI library (com.garberex.component.responsiveui): height class of a window.
package com.garberex.component.responsiveui.window;

import com.garberex.component.responsiveui.unit.Dp;

public final class WindowHeightSizeClass {
    public static final WindowHeightSizeClass Compact = new WindowHeightSizeClass("Compact");
    public static final WindowHeightSizeClass Medium = new WindowHeightSizeClass("Medium");
    public static final WindowHeightSizeClass Expanded = new WindowHeightSizeClass("Expanded");

    private final String name;

    private WindowHeightSizeClass(String name) { this.name = name; }

    public static WindowHeightSizeClass fromHeight(Dp height) {
        float dp = height.getValue();
        if (dp < 480f) {
            return Compact;
        }
        return dp < 900f ? Medium : Expanded;
    }

    @Override
    public String toString() { return name; }
}
