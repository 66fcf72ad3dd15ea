/*
 * Default text appearance: white text, font size 32 and stroke width 1.
 */
package com.heytap.heymedia.danmaku;

import android.graphics.Color;

public class TextStyle {

    public FontStyle fontStyle = FontStyle.NORMAL;

    public int textColor = Color.WHITE;
    public float font_size = 32.0f;
    public float strokeWidth = 1.0f;
    public int strokeColor = 51;

}
