package com.teltenix.ads.api;

/**
 * Size of an ad view in pixels; -1 for a side that is not fixed.
 */
public class AdSize {
    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** "width*height", e.g. "-1*-1". */
    @Override
    public String toString() {
        return width + "*" + height;
    }
}
