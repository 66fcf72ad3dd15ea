package com.rallerel.media.player.utils;

import android.graphics.SurfaceTexture;
import android.view.Surface;

/**
 * Makes and frees the Surface that the render thread hands to the player over its SurfaceTexture.
 */
public class SurfaceUtil {

    /** A Surface over the texture, or null when there is no texture. */
    public static Surface create(SurfaceTexture surfaceTexture) {
        if (surfaceTexture == null) {
            return null;
        }
        return new Surface(surfaceTexture);
    }

    public static void release(Surface surface) {
        if (surface != null) {
            surface.release();
        }
    }
}
