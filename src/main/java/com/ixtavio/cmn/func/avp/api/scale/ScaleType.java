package com.ixtavio.cmn.func.avp.api.scale;

/**
 * How an alpha video is fitted into its view.
 */
public enum ScaleType {
    /** Stretched to fill the view, ignoring the aspect ratio. */
    SCALE_FIT_XY,
    /** Whole video shown, aspect ratio kept, centred (may leave empty bands). */
    SCALE_ASPECT_FIT,
    /** View filled, aspect ratio kept, centred (the overflow is cut off). */
    SCALE_ASPECT_FILL
}
