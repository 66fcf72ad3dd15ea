/*
 * Four font variants. Danmaku and TextStyle both default to NORMAL.
 */
package com.heytap.heymedia.danmaku;

public enum FontStyle {
    NORMAL,
    BOLD,
    ITALIC,
    BOLD_ITALIC
}
