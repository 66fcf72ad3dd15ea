/*
 * Holds a mutable float scale and integer width and height, with no logic.
 */
package com.pribemex;

public class LayoutMetrics {
    public float scale;
    public int width;
    public int height;
}
