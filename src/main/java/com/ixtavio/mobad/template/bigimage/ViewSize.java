package com.ixtavio.mobad.template.bigimage;

/** A template view's size in px. */
public class ViewSize {
    public final int width;
    public final int height;

    public ViewSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
