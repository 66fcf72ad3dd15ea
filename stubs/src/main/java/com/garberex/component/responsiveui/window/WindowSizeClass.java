// Stand-in for the maker's responsive-UI library (com.garberex.component.responsiveui): width and height classes.
package com.garberex.component.responsiveui.window;

import com.garberex.component.responsiveui.unit.Dp;

public final class WindowSizeClass {
    private final WindowWidthSizeClass windowWidthSizeClass;
    private final WindowHeightSizeClass windowHeightSizeClass;

    public WindowSizeClass(WindowWidthSizeClass width, WindowHeightSizeClass height) {
        this.windowWidthSizeClass = width;
        this.windowHeightSizeClass = height;
    }

    public static WindowSizeClass calculateFromSize(Dp width, Dp height) {
        return new WindowSizeClass(WindowWidthSizeClass.fromWidth(width), WindowHeightSizeClass.fromHeight(height));
    }

    public WindowWidthSizeClass getWindowWidthSizeClass() { return windowWidthSizeClass; }
    public WindowHeightSizeClass getWindowHeightSizeClass() { return windowHeightSizeClass; }
}
