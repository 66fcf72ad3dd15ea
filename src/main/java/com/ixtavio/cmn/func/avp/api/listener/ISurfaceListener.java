package com.ixtavio.cmn.func.avp.api.listener;

import android.graphics.SurfaceTexture;

/**
 * Follows the drawing surface of an alpha video view: the player attaches to the surface texture
 * once it is prepared and lets go of it when it is destroyed.
 */
public interface ISurfaceListener {

    void onSurfacePrepared(SurfaceTexture surfaceTexture);

    void onSurfaceDestroyed();
}
