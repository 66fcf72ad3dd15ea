/*
 * Callback that receives the SurfaceTexture when a frame is reported.
 */
package app.player.ui;

import android.graphics.SurfaceTexture;

public interface SurfaceTextureListener {
    void onTextureFrame(SurfaceTexture surfaceTexture);
}
