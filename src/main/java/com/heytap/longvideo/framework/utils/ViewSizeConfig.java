/*
 * Mutable set of six int size values for a view, with fixed defaults set in the constructor and
 * plain getters and setters for each.
 */
package com.heytap.longvideo.framework.utils;

public class ViewSizeConfig {
    private int expandedHeight;
    private int collapsedHeight;
    private int paddingTop;
    private int maxHeight;
    private int paddingBottom;
    private int minHeight;

    public ViewSizeConfig() {
        // With the accessor mapping below, these defaults make getCollapsedHeight return 245 and
        // getExpandedHeight return 295.
        this.expandedHeight = 245;
        this.collapsedHeight = 295;
        this.paddingTop = 20;
        this.maxHeight = 340;
        this.paddingBottom = 40;
        this.minHeight = 105;
    }

    /**
     * getExpandedHeight and setExpandedHeight both use the field collapsedHeight, and the
     * collapsed-height pair uses the field expandedHeight.
     */
    public int getExpandedHeight() {
        return collapsedHeight;
    }

    public int getCollapsedHeight() {
        return expandedHeight;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public int getMinHeight() {
        return minHeight;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }

    public void setExpandedHeight(int expandedHeight) {
        this.collapsedHeight = expandedHeight;
    }

    public void setCollapsedHeight(int collapsedHeight) {
        this.expandedHeight = collapsedHeight;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    public void setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
    }

    public void setMinHeight(int minHeight) {
        this.minHeight = minHeight;
    }

    public void setPaddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
    }
}
