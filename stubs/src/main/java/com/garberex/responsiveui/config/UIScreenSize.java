// Stand-in for the maker's responsive-UI library (com.garberex.responsiveui): a window size in dp.
package com.garberex.responsiveui.config;

public class UIScreenSize {
    private int widthDp;
    private int heightDp;

    public UIScreenSize(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    public int getWidthDp() { return widthDp; }
    public int getHeightDp() { return heightDp; }
    public void setWidthDp(int widthDp) { this.widthDp = widthDp; }
    public void setHeightDp(int heightDp) { this.heightDp = heightDp; }

    @Override
    public boolean equals(Object o) {
        return o instanceof UIScreenSize && ((UIScreenSize) o).widthDp == widthDp && ((UIScreenSize) o).heightDp == heightDp;
    }

    @Override
    public int hashCode() { return widthDp * 31 + heightDp; }

    @Override
    public String toString() { return "UIScreenSize{" + widthDp + "x" + heightDp + "dp}"; }
}
