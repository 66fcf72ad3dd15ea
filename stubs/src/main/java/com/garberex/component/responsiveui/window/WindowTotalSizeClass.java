// Stand-in for the maker's responsive-UI library (com.garberex.component.responsiveui): size class of
// a window from both its width and height.
package com.garberex.component.responsiveui.window;

import com.garberex.component.responsiveui.unit.Dp;

public final class WindowTotalSizeClass {
    public static final WindowTotalSizeClass Compact = new WindowTotalSizeClass("Compact");
    public static final WindowTotalSizeClass MediumPortrait = new WindowTotalSizeClass("MediumPortrait");
    public static final WindowTotalSizeClass MediumLandScape = new WindowTotalSizeClass("MediumLandScape");
    public static final WindowTotalSizeClass ExpandedPortrait = new WindowTotalSizeClass("ExpandedPortrait");
    public static final WindowTotalSizeClass ExpandedLandScape = new WindowTotalSizeClass("ExpandedLandScape");

    private final String name;

    private WindowTotalSizeClass(String name) { this.name = name; }

    public static WindowTotalSizeClass fromWidthAndHeight(Dp width, Dp height) {
        WindowWidthSizeClass w = WindowWidthSizeClass.fromWidth(width);
        boolean landscape = width.getValue() > height.getValue();
        if (w == WindowWidthSizeClass.Compact) {
            return Compact;
        }
        if (w == WindowWidthSizeClass.Medium) {
            return landscape ? MediumLandScape : MediumPortrait;
        }
        return landscape ? ExpandedLandScape : ExpandedPortrait;
    }

    @Override
    public String toString() { return name; }
}
