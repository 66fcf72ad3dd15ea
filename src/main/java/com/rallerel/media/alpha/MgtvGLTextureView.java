package com.rallerel.media.alpha;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;
import android.view.TextureView;
import android.view.View;

import com.rallerel.media.player.pragma.DebugLog;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

/**
 * The alpha view's TextureView render: a TextureView that, like GLSurfaceView, runs its renderer
 * on a GL thread of its own (set up with the client version and config asked for) and draws
 * continuously while its texture is there; it measures itself by the video's size and aspect
 * ratio. setOpaque is TextureView's own.
 */
public class MgtvGLTextureView extends TextureView implements GLRenderView, TextureView.SurfaceTextureListener {

    private static final String TAG = "MgtvGLTextureView";
    private static final int EGL_CONTEXT_CLIENT_VERSION = 0x3098;
    private static final int EGL_OPENGL_ES2_BIT = 4;
    private static final long FRAME_INTERVAL_MS = 16;

    private final app.player.core.view.AspectRatioHelper aspectHelper = new app.player.core.view.AspectRatioHelper(this);
    private int clientVersion = 2;
    private int[] configSizes = {8, 8, 8, 8, 16, 0};
    private GLSurfaceView.Renderer renderer;
    private GLThread glThread;

    public MgtvGLTextureView(Context context) {
        super(context);
        setSurfaceTextureListener(this);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setEGLContextClientVersion(int version) {
        clientVersion = version;
    }

    @Override
    public void setEGLConfigChooser(int redSize, int greenSize, int blueSize, int alphaSize, int depthSize, int stencilSize) {
        configSizes = new int[]{redSize, greenSize, blueSize, alphaSize, depthSize, stencilSize};
    }

    /** The GL thread keeps its context for as long as the texture lives; this view has no pause of its own. */
    @Override
    public void setPreserveEGLContextOnPause(boolean preserveOnPause) {
    }

    @Override
    public void setRenderer(GLSurfaceView.Renderer renderer) {
        this.renderer = renderer;
        SurfaceTexture texture = getSurfaceTexture();
        if (glThread == null && texture != null) {
            startThread(texture, getWidth(), getHeight());
        }
    }

    @Override
    public void setVideoSize(int videoWidth, int videoHeight) {
        if (videoWidth > 0 && videoHeight > 0) {
            aspectHelper.setVideoSize(videoWidth, videoHeight);
            requestLayout();
        }
    }

    @Override
    public void setAspectRatio(int aspectRatio) {
        aspectHelper.setAspectRatio(aspectRatio);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        aspectHelper.doMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(aspectHelper.getMeasuredWidth(), aspectHelper.getMeasuredHeight());
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (renderer != null && glThread == null) {
            startThread(surface, width, height);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        if (glThread != null) {
            glThread.onSizeChanged(width, height);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (glThread != null) {
            // As GLSurfaceView does, the texture goes only once the GL thread has let go of it.
            glThread.finish();
            try {
                glThread.join(FRAME_INTERVAL_MS * 30);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            glThread = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    private void startThread(SurfaceTexture texture, int width, int height) {
        glThread = new GLThread(texture, renderer, clientVersion, configSizes, width, height);
        glThread.start();
    }

    /** Sets up EGL on the texture, then draws a frame every FRAME_INTERVAL_MS until finished. */
    private static final class GLThread extends Thread {
        private final SurfaceTexture texture;
        private final GLSurfaceView.Renderer renderer;
        private final int clientVersion;
        private final int[] sizes;
        private int width;
        private int height;
        private boolean sizeChanged = true;
        private volatile boolean running = true;

        GLThread(SurfaceTexture texture, GLSurfaceView.Renderer renderer, int clientVersion, int[] sizes,
                 int width, int height) {
            super(TAG);
            this.texture = texture;
            this.renderer = renderer;
            this.clientVersion = clientVersion;
            this.sizes = sizes;
            this.width = width;
            this.height = height;
        }

        synchronized void onSizeChanged(int newWidth, int newHeight) {
            width = newWidth;
            height = newHeight;
            sizeChanged = true;
        }

        void finish() {
            running = false;
            interrupt();
        }

        @Override
        public void run() {
            EGL10 egl = (EGL10) EGLContext.getEGL();
            EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
            EGLContext context = EGL10.EGL_NO_CONTEXT;
            EGLSurface surface = EGL10.EGL_NO_SURFACE;
            try {
                egl.eglInitialize(display, new int[2]);
                int[] attributes = {
                        EGL10.EGL_RED_SIZE, sizes[0], EGL10.EGL_GREEN_SIZE, sizes[1],
                        EGL10.EGL_BLUE_SIZE, sizes[2], EGL10.EGL_ALPHA_SIZE, sizes[3],
                        EGL10.EGL_DEPTH_SIZE, sizes[4], EGL10.EGL_STENCIL_SIZE, sizes[5],
                        EGL10.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT, EGL10.EGL_NONE};
                EGLConfig[] configs = new EGLConfig[1];
                int[] count = new int[1];
                if (!egl.eglChooseConfig(display, attributes, configs, 1, count) || count[0] == 0) {
                    DebugLog.e(TAG, "no EGL config");
                    return;
                }
                EGLConfig config = configs[0];
                context = egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT,
                        new int[]{EGL_CONTEXT_CLIENT_VERSION, clientVersion, EGL10.EGL_NONE});
                surface = egl.eglCreateWindowSurface(display, config, texture, null);
                if (surface == null || surface == EGL10.EGL_NO_SURFACE
                        || !egl.eglMakeCurrent(display, surface, surface, context)) {
                    DebugLog.e(TAG, "EGL surface set-up failed: " + egl.eglGetError());
                    return;
                }
                GL10 gl = (GL10) context.getGL();
                renderer.onSurfaceCreated(gl, config);
                while (running) {
                    synchronized (this) {
                        if (sizeChanged) {
                            renderer.onSurfaceChanged(gl, width, height);
                            sizeChanged = false;
                        }
                    }
                    renderer.onDrawFrame(gl);
                    egl.eglSwapBuffers(display, surface);
                    try {
                        Thread.sleep(FRAME_INTERVAL_MS);
                    } catch (InterruptedException e) {
                        break;
                    }
                }
            } finally {
                if (display != EGL10.EGL_NO_DISPLAY) {
                    egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
                    if (surface != EGL10.EGL_NO_SURFACE) {
                        egl.eglDestroySurface(display, surface);
                    }
                    if (context != EGL10.EGL_NO_CONTEXT) {
                        egl.eglDestroyContext(display, context);
                    }
                    egl.eglTerminate(display);
                }
            }
        }
    }
}
