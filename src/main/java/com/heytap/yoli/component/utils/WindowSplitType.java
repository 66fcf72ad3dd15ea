package com.heytap.yoli.component.utils;

/**
 * How the window is split in multi-window mode: not split, or split 4:6, 5:5 or 6:4.
 */
public enum WindowSplitType {
    WINDOW_NOT_SPLIT,
    WINDOW_SPLIT_46,
    WINDOW_SPLIT_55,
    WINDOW_SPLIT_64
}
