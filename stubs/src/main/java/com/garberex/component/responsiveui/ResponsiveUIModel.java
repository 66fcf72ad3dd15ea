// Stand-in for the maker's responsive-UI library (com.garberex.component.responsiveui): the layout
// grid of a window (size classes, column count, margins) built from its width in px.
package com.garberex.component.responsiveui;

import android.content.Context;
import com.garberex.component.responsiveui.layoutgrid.MarginType;
import com.garberex.component.responsiveui.unit.Dp;
import com.garberex.component.responsiveui.window.LayoutGridWindowSize;
import com.garberex.component.responsiveui.window.WindowSizeClass;
import com.garberex.component.responsiveui.window.WindowWidthSizeClass;

public class ResponsiveUIModel {
    private final Context context;
    private LayoutGridWindowSize windowSize;
    private WindowSizeClass windowSizeClass;
    private MarginType marginType = MarginType.MARGIN_SMALL;

    public ResponsiveUIModel(Context context, LayoutGridWindowSize windowSize) {
        this.context = context;
        this.windowSize = windowSize;
        compute();
    }

    public ResponsiveUIModel(Context context, int widthPx, int heightPx) {
        this(context, new LayoutGridWindowSize(widthPx, heightPx));
    }

    public ResponsiveUIModel rebuild(int widthPx, int heightPx) {
        windowSize = new LayoutGridWindowSize(widthPx, heightPx);
        compute();
        return this;
    }

    public ResponsiveUIModel rebuild(LayoutGridWindowSize size) {
        return rebuild(size.getWidth(), size.getHeight());
    }

    public ResponsiveUIModel chooseMargin(MarginType type) {
        marginType = type;
        return this;
    }

    private void compute() {
        float density = context == null ? 1f : context.getResources().getDisplayMetrics().density;
        if (density <= 0f) {
            density = 1f;
        }
        windowSizeClass = WindowSizeClass.calculateFromSize(
                new Dp(windowSize.getWidth() / density), new Dp(windowSize.getHeight() / density));
    }

    public WindowSizeClass windowSizeClass() { return windowSizeClass; }

    public LayoutGridWindowSize windowSize() { return windowSize; }

    public MarginType marginType() { return marginType; }

    public int columnCount() {
        WindowWidthSizeClass w = windowSizeClass.getWindowWidthSizeClass();
        if (w == WindowWidthSizeClass.Expanded) {
            return 12;
        }
        return w == WindowWidthSizeClass.Medium ? 8 : 4;
    }

    public int margin() {
        float density = context == null ? 1f : context.getResources().getDisplayMetrics().density;
        return (int) ((marginType == MarginType.MARGIN_LARGE ? 24 : 16) * density);
    }

    public int gutter() {
        float density = context == null ? 1f : context.getResources().getDisplayMetrics().density;
        return (int) (12 * density);
    }

    /** Width in px of {@code columns} grid columns with the gutters between them. */
    public int calculateGridWidth(int columns) {
        int count = columnCount();
        int total = windowSize.getWidth() - 2 * margin() - (count - 1) * gutter();
        int column = count > 0 ? total / count : 0;
        int n = Math.max(0, Math.min(columns, count));
        return n * column + Math.max(0, n - 1) * gutter();
    }
}
