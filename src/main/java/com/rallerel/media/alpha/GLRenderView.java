package com.rallerel.media.alpha;

import android.opengl.GLSurfaceView;
import android.view.View;

/**
 * A render view whose picture a GL renderer draws (MgtvGLSurfaceView, MgtvGLTextureView): the GL
 * set-up calls of GLSurfaceView, and the video's size and aspect ratio it measures itself by.
 */
public interface GLRenderView {

    /** The Android view to add to the layout. */
    View getView();

    void setEGLContextClientVersion(int version);

    void setEGLConfigChooser(int redSize, int greenSize, int blueSize, int alphaSize, int depthSize, int stencilSize);

    void setPreserveEGLContextOnPause(boolean preserveOnPause);

    /** False lets what lies beneath show through the picture's transparent pixels. */
    void setOpaque(boolean opaque);

    void setRenderer(GLSurfaceView.Renderer renderer);

    void setVideoSize(int videoWidth, int videoHeight);

    void setAspectRatio(int aspectRatio);

    void setVisibility(int visibility);
}
