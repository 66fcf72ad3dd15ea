package com.heytap.common.image.constant;

/**
 * Which part of an image is kept when it is cut to a strict aspect ratio: its start (top or left),
 * its centre, or its end (bottom or right).
 */
public enum CutType {
    START,
    CENTER,
    END
}
