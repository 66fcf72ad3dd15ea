package com.teltenix.ssp;

/**
 * The size an express ad is rendered at, in pixels; -1 and -2 stand for the layout params'
 * MATCH_PARENT and WRAP_CONTENT.
 */
public class ADSize {
    private final int width;
    private final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
