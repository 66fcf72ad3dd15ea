// Stand-in for the ad SDK's GLTextureView (com.ixtavio.cmn.func.avp.apiimpl.widget.GLTextureView,
// a TextureView driven by its own EGL thread), which is not in this tree. No EGL thread runs
// here: the renderer is kept but never called, so nothing is drawn; queued events run on the
// main thread.
package com.ixtavio.cmn.func.avp.apiimpl.widget;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.TextureView;

public class GLTextureView extends TextureView {
    public static final int RENDERMODE_WHEN_DIRTY = 0;
    public static final int RENDERMODE_CONTINUOUSLY = 1;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private GLSurfaceView.Renderer mRenderer;
    private int mRenderMode = RENDERMODE_CONTINUOUSLY;

    public GLTextureView(Context context) {
        super(context);
    }

    public GLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEGLContextClientVersion(int version) {
    }

    public void setEGLConfigChooser(int redSize, int greenSize, int blueSize, int alphaSize, int depthSize, int stencilSize) {
    }

    public void setPreserveEGLContextOnPause(boolean preserveOnPause) {
    }

    public void setRenderer(GLSurfaceView.Renderer renderer) {
        mRenderer = renderer;
    }

    public void setRenderMode(int renderMode) {
        mRenderMode = renderMode;
    }

    public int getRenderMode() {
        return mRenderMode;
    }

    public void requestRender() {
    }

    public void queueEvent(Runnable r) {
        if (r != null) {
            mHandler.post(r);
        }
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
