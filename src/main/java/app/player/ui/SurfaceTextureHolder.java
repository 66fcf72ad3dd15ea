/*
 * Holds a SurfaceTexture together with a listener to be told about its frames.
 */
package app.player.ui;

import android.graphics.SurfaceTexture;

public interface SurfaceTextureHolder {

    void setListener(SurfaceTextureListener listener);

    void setSurfaceTexture(SurfaceTexture surfaceTexture);

    SurfaceTexture getSurfaceTexture();
}
