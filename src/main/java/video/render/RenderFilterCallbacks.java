/*
 * Draws video frames from a SurfaceTexture onto an EGL window surface, running all EGL work on a
 * dedicated HandlerThread. Calls from other threads, and frame-available callbacks from the
 * SurfaceTexture, become messages that RenderHandler dispatches on that thread to set up EGL, bind
 * the target surface, resize, switch filters and draw through RenderController. start6 must run
 * first: until it creates the handler, every posted request is dropped. Window size and the
 * pending-update flag are shared across threads under lock, and failures are sent to the warning
 * listener with a short string code.
 */
package video.render;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.rallerel.media.player.MgtvPlayerListener;
import com.rallerel.media.player.pragma.DebugLog;
import com.rallerel.media.player.utils.SurfaceUtil;
import com.rallerel.media.utils.FpsStatistic;
import com.rallerel.media.widget.IVideoView;

import java.lang.ref.WeakReference;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

import video.render.EglConfigChooser.Rgb888Chooser;
import video.render.filter.Filter;
import video.render.filter.context.ContextAwareFilter;
import video.render.filter.context.ContextBoundFilter;

public class RenderFilterCallbacks implements SurfaceTexture.OnFrameAvailableListener {
    private static final int MSG_INIT_EGL = 1000;
    private static final int MSG_SET_FILTER = 1003;
    private static final int MSG_FRAME_AVAILABLE = 1001;
    private static final int MSG_RESIZE_WINDOW = 1005;
    private static final int MSG_RESIZE_VIEW = 1002;

    /**
     * Created lazily by getSurfaceTexture; its frame-available callback drives rendering.
     */
    public SurfaceTexture surfaceTexture;
    public Surface surface;

    private static final int MSG_CREATE_SURFACE = 2005;
    private static final int MSG_RELEASE_SURFACE = 2006;

    /**
     * Current filter, replaced only by selectFilter and handed to frameRenderer when the window
     * surface is bound.
     */
    public Filter filter = new Filter();
    /**
     * Texture transform read from surfaceTexture on each frame and passed to frameRenderer.draw;
     * it keeps its previous value while skipTransform is set.
     */
    public float[] matrix = new float[16];
    public int textureId;
    public RenderHandler handler;
    public HandlerThread renderThread;
    public RenderController frameRenderer = new RenderController();
    public Context context;
    /**
     * Target for eglCreateWindowSurface, either a SurfaceHolder or another surface object.
     */
    public Object boundSurface;
    public int windowWidth;
    public int windowHeight;
    /**
     * Set by reset so the first frame afterwards keeps the previous matrix instead of reading a
     * new one.
     */
    public boolean skipTransform;

    // EGL
    public EGL10 egl = null;
    public EGLDisplay eglDisplay = EGL10.EGL_NO_DISPLAY;
    public EGLContext eglContext = EGL10.EGL_NO_CONTEXT;
    public EGLConfig eglConfig;
    public Rgb888Chooser configChooser;
    public int eglVersion = 2;
    public EGLSurface eglSurface;

    public int viewWidth;
    public int viewHeight;

    public FpsStatistic fpsCounter = new FpsStatistic();

    public MgtvPlayerListener.OnWarningListener warningListener;

    // 是否已经上报过渲染错误
    public volatile boolean errorReported = false;
    /**
     * While true, frame messages render under lock so they cannot overlap a window resize.
     */
    public boolean paused = false;
    public boolean eglInitialized;
    /**
     * Guards the window size fields and pendingUpdate, and serializes paused rendering with
     * resizes.
     */
    public Object lock = new Object();
    /**
     * Set on the render thread when the window size changes; while paused, the next frame rebuilds
     * the window surface and then clears the flag.
     */
    public volatile boolean pendingUpdate = false;
    public IVideoView videoView;
    public RenderInfoListener infoListener;

    public RenderFilterCallbacks(Context context) {
        this.context = context;
    }

    public RenderFilterCallbacks setInfoListener(RenderInfoListener infoListener) {
        this.infoListener = infoListener;
        return this;
    }


    /**
     * Runs GL calls on the calling thread to create the external texture, then wraps it so each
     * new frame calls onFrameAvailable.
     */
    public SurfaceTexture createSurfaceTexture() {
        textureId = createTexture();
        surfaceTexture = new SurfaceTexture(textureId);
        surfaceTexture.setOnFrameAvailableListener(this);
        return surfaceTexture;
    }

    public interface RenderInfoListener {
        void onInfo(int what, int arg1, String message);
    }


    public String getLogTag() {
        return RenderFilterCallbacks.class.getSimpleName();
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        postMessage(MSG_FRAME_AVAILABLE, 0, 0);
    }


    public SurfaceTexture getSurfaceTexture() {
        if (surfaceTexture == null) {
            createSurfaceTexture();
        }
        return surfaceTexture;
    }


    /**
     * Removes any queued message of the same kind before sending, so bursts collapse into one. For
     * example, three frame callbacks that arrive before the render thread runs lead to a single
     * draw. If start6 has not run, or release has cleared the handler, the request is dropped.
     */
    public void postMessage(int what, int arg1, int arg2) {
        if (handler != null) {
            handler.removeMessages(what);
        }
        Message msg = new Message();
        msg.what = what;
        msg.arg1 = arg1;
        msg.arg2 = arg2;
        if (handler != null) {
            handler.sendMessage(msg);
        }
    }

    /**
     * Makes the next frame skip its transform, allows one more render error report, and restarts
     * the fps statistics.
     */
    public void reset() {
        skipTransform = true;
        errorReported = false;
        fpsCounter.resetFps();
    }

    /**
     * Holds the renderer weakly, so queued messages do not keep it alive; once it has been
     * collected, messages are ignored.
     */
    public static class RenderHandler extends Handler {
        public WeakReference<RenderFilterCallbacks> rendererRef;

        public RenderHandler(RenderFilterCallbacks renderer, Looper looper) {
            super(looper);
            rendererRef = new WeakReference<RenderFilterCallbacks>(renderer);
        }

        @Override
        public void handleMessage(Message msg) {
            RenderFilterCallbacks renderer = rendererRef.get();
            if (renderer == null) {
                return;
            }
            switch (msg.what) {
                case MSG_INIT_EGL:
                    renderer.initEgl();
                    break;
                case MSG_FRAME_AVAILABLE:
                    // Paused rendering takes the same lock as markPendingUpdate and setWindowSize.
                    if (renderer.paused) {
                        renderer.renderSynchronized();
                    } else {
                        renderer.renderFrame();
                    }
                    break;
                // A window resize first records the new size under the lock, then shares the
                // filter-selection step with arg1.
                case MSG_RESIZE_WINDOW:
                case MSG_SET_FILTER:
                    if (MSG_RESIZE_WINDOW == msg.what) {
                        renderer.markPendingUpdate(msg.arg1, msg.arg2);
                    }
                    renderer.selectFilter(msg.arg1);
                    break;
                case MSG_RESIZE_VIEW:
                    renderer.resizeFrameRenderer(msg.arg1, msg.arg2);
                    break;
                case MSG_CREATE_SURFACE:
                    renderer.bindSurfaceTexture();
                    break;
                case MSG_RELEASE_SURFACE:
                    renderer.destroyEglSurface();
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * SurfaceTexture needs an external OES texture. Minification uses nearest and magnification
     * linear, both axes clamp to edge, and the texture is unbound before its id is returned.
     */
    public final int createTexture() {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        // Make it external texture
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textures[0]);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        // Set S,T texture wrap mode.
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        // Unbind texture
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
        return textures[0];
    }

    public void setFilterMode(int filterMode) {
        postMessage(MSG_SET_FILTER, filterMode, 0);
    }

    public final void resizeFrameRenderer(int width, int height) {
        frameRenderer.onVideoSizeChanged(width, height);
    }

    /**
     * Runs on the render thread; the flag and the renderer's window size change together under the
     * lock.
     */
    public final void markPendingUpdate(int width, int height) {
        synchronized (lock) {
            pendingUpdate = true;
            frameRenderer.onWindowSizeChanged(width, height);
        }
    }


    /**
     * Tears down in the order surface, context, display, nulling each field so a second call skips
     * work already done.
     */
    public final void releaseEgl() {
        if (egl != null) {
            destroyEglSurface();

            if (eglContext != null) {
                DebugLog.i(getLogTag(), "eglDestroyContext in");
                egl.eglDestroyContext(eglDisplay, eglContext);
                eglContext = null;
                DebugLog.i(getLogTag(), "eglDestroyContext out");
            }
            if (eglDisplay != null) {
                DebugLog.i(getLogTag(), "eglTerminate in");
                egl.eglTerminate(eglDisplay);
                eglDisplay = null;
                DebugLog.i(getLogTag(), "eglTerminate out");
            }
        }
    }

    /**
     * Updates the size under the lock on the caller's thread and posts only when it changes.
     * Sending 1920x1080 twice queues one message.
     */
    public void setWindowSize(int windowWidth, int windowHeight) {
        synchronized (lock) {
            DebugLog.i(getLogTag(), "resizeWindow width:" + windowWidth + ",height:" + windowHeight);
            if (this.windowWidth != windowWidth || this.windowHeight != windowHeight) {
                DebugLog.i(getLogTag(), "send resizeWindow width:" + windowWidth + ",height:" + windowHeight);
                this.windowWidth = windowWidth;
                this.windowHeight = windowHeight;
                postMessage(MSG_RESIZE_WINDOW, windowWidth, windowHeight);
            }
        }
    }

    public void setVideoView(IVideoView videoView) {
        this.videoView = videoView;
        if (frameRenderer != null) {
            frameRenderer.setVideoView(videoView);
        }
    }

    public void setBindSurface(Object surfaceTexture) {
        // A SurfaceHolder always triggers a rebind, even when it is the same object as before; any
        // other object triggers one only when it differs.
        if (boundSurface != surfaceTexture || (surfaceTexture instanceof SurfaceHolder)) {
            boundSurface = surfaceTexture;
            postMessage(MSG_CREATE_SURFACE, 0, 0);
        }
    }

    public final void destroyEglSurface() {
        if (egl != null && eglSurface != null && eglSurface != EGL10.EGL_NO_SURFACE) {
            DebugLog.i(getLogTag(), "eglDestroySurface in");
            // Detaches the context from the surface before destroying it, so the context never
            // stays bound to a destroyed surface.
            egl.eglMakeCurrent(eglDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
            egl.eglDestroySurface(eglDisplay, eglSurface);
            eglSurface = null;
            DebugLog.i(getLogTag(), "eglDestroySurface out");
        }
    }

    /**
     * Returns without drawing until initEgl has succeeded and a window surface exists.
     */
    public final void renderFrame() {
        if (!eglInitialized) {
            return;
        }
        if (egl == null || eglDisplay == null || eglSurface == null || eglContext == null) {
            return;
        }
        // The rebind is tried only when an update is pending and playback is paused. In that case
        // bindSurfaceTexture makes the new surface current itself. Otherwise, or if the rebind
        // fails, the existing surface is made current here.
        if (!pendingUpdate || !paused || !bindSurfaceTexture()) {
            egl.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext);
        }
        try {
            boolean drop = false;
            if (videoView != null && !videoView.isPlaying()) {
                drop = true;
            }
            if (surfaceTexture != null) {
                // Consumes the frame even when it will not be drawn, which keeps the
                // SurfaceTexture's queue moving.
                surfaceTexture.updateTexImage();
                if (skipTransform) {
                    skipTransform = false;
                } else {
                    surfaceTexture.getTransformMatrix(matrix);
                }
                if (drop) {
                    // A frame dropped because the view is not playing is neither counted nor
                    // swapped, and returning here leaves pendingUpdate set for the next frame.
                    return;
                }
                fpsCounter.onFrame();
                frameRenderer.draw(matrix);
            }
            egl.eglSwapBuffers(eglDisplay, eglSurface);
        } catch (Exception e) {
            // Only the first failure after construction or reset is reported, as code 106.
            if (!errorReported) {
                errorReported = true;
                reportError("106", e.getMessage());
            }
        }
        if (pendingUpdate) {
            pendingUpdate = false;
        }
    }

    public Filter getFilter() {
        return filter;
    }


    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    /**
     * Mode 1 builds a ContextBoundFilter and mode 2 a ContextAwareFilter. Any other mode, a null
     * context, or a constructor that throws leaves a plain Filter, and a throwing constructor is
     * also reported as code 102. Modes above 100 keep the current filter unchanged.
     */
    public final void selectFilter(int filerMode) {
        Filter newFilter = new Filter();
        try {
            if (filerMode == 1) {
                if (context != null) {
                    newFilter = new ContextBoundFilter(context);
                }
            } else if (filerMode == 2) {
                if (context != null) {
                    newFilter = new ContextAwareFilter(context);
                }
            }
        } catch (Exception e) {
            reportError("102", "filter:" + filerMode + ",detail:" + e.getMessage());
        }
        if (filerMode <= 100) {
            filter = newFilter;
            if (frameRenderer.setFilter(filter)) {
                postMessage(3, filter.getMessageArg1(), filter.getMessageArg2());
            }
        }
    }

    public void setViewSize(int width, int height) {
        // Negative sizes and unchanged sizes are ignored, so a 0x0 view is accepted but a -1 width
        // is not.
        if (width >= 0 && height >= 0 && (viewWidth != width || viewHeight != height)) {
            DebugLog.d(getLogTag(), "resize width:" + width + ",height:" + height);
            viewWidth = width;
            viewHeight = height;
            postMessage(MSG_RESIZE_VIEW, width, height);
        }
    }


    /**
     * Each failed step reports code 101 and returns with eglInitialized still false, which keeps
     * renderFrame a no-op. On success the info listener receives (1, 1).
     */
    public final void initEgl() {
        DebugLog.i(getLogTag(), "initEGL in");
        egl = (EGL10) EGLContext.getEGL();
        eglDisplay = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        if (eglDisplay == EGL10.EGL_NO_DISPLAY) {
            reportError("101", "initEGL eglGetDisplay failed! " + egl.eglGetError());
            return;
        }

        int[] version = new int[2];
        if (!egl.eglInitialize(eglDisplay, version)) {
            reportError("101", "initEGL eglInitialize failed! " + egl.eglGetError());
            return;
        }

        configChooser = new Rgb888Chooser(true, eglVersion);

        eglConfig = configChooser.chooseConfig(egl, eglDisplay);

        // Requests a context for the client version in eglVersion, which defaults to 2.
        int[] attrib_list = {EGL14.EGL_CONTEXT_CLIENT_VERSION, eglVersion, EGL10.EGL_NONE};
        eglContext = egl.eglCreateContext(eglDisplay, eglConfig, EGL10.EGL_NO_CONTEXT, attrib_list);
        if (eglDisplay == EGL10.EGL_NO_DISPLAY || eglContext == EGL10.EGL_NO_CONTEXT) {
            reportError("101", "initEGL eglCreateContext fail failed! " + egl.eglGetError());
            return;
        }
        eglInitialized = true;

        // Notify that EGL is initialized
        notifyInfo(1, 1, "");
        DebugLog.i(getLogTag(), "initEGL out");
    }


    /**
     * Replaces any existing window surface with one created from boundSurface and makes it
     * current. It then initializes frameRenderer with the texture id, view size, window size and
     * filter. It returns true once the surface is current, whatever init returns. Each failing
     * precondition produces one code 101 warning naming the step that failed.
     */
    public final boolean bindSurfaceTexture() {
        String errmsg = null;
        if (egl != null) {
            if (eglDisplay != null) {
                if (eglConfig != null) {
                    destroyEglSurface();
                    if (boundSurface != null) {
                        eglSurface = egl.eglCreateWindowSurface(eglDisplay, eglConfig, boundSurface, null);
                        if (eglSurface != null && eglSurface != EGL10.EGL_NO_SURFACE) {
                            if (egl.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext)) {
                                if (frameRenderer.init(textureId, viewWidth, viewHeight, windowWidth, windowHeight, filter)) {
                                    postMessage(3, filter.getMessageArg1(), filter.getMessageArg2());
                                }
                                return true;
                            } else {
                                errmsg = "updateSurfaceTextureImpl eglMakeCurrent error";
                            }
                        } else {
                            errmsg = "updateSurfaceTextureImpl eglCreateWindowSurface error:" + egl.eglGetError();
                        }
                    } else {
                        errmsg = "createSurfaceImpl mBindedSurfaceTexture null";
                    }

                } else {
                    errmsg = "updateSurfaceTextureImpl mEglConfig not initialized";
                }
            } else {
                errmsg = "updateSurfaceTextureImpl eglDisplay not initialized";
            }
        } else {
            errmsg = "updateSurfaceTextureImpl egl not initialized";
        }
        reportError("101", errmsg);
        return false;
    }

    public static boolean isAvailable() {
        return true;
    }


    /**
     * Safe to call more than once; the thread and handler are each created once. The EGL init
     * message is queued only when the handler is first created, so it runs before any request
     * posted later.
     */
    public void start6() {
        if (renderThread == null) {
            renderThread = new HandlerThread("mgtvmp_jRender");
            renderThread.start();
        }
        if (handler == null) {
            handler = new RenderHandler(this, renderThread.getLooper());
            postMessage(MSG_INIT_EGL, 0, 0);
        }
    }

    /**
     * Creates the Surface lazily from the SurfaceTexture. If it is no longer valid, both are
     * released and rebuilt, with the frame listener removed first. If the result is still invalid,
     * code 105 is reported and a RuntimeException is thrown.
     */
    public Surface getSurface() {
        if (surface == null) {
            surface = SurfaceUtil.create(getSurfaceTexture());
        }
        if (!surface.isValid()) {
            SurfaceUtil.release(surface);
            //保证surfaceTexture无效时候，调用
            if (surfaceTexture != null) {
                surfaceTexture.setOnFrameAvailableListener(null);
                surfaceTexture.release();
                surfaceTexture = null;
            }
            surface = SurfaceUtil.create(getSurfaceTexture());
        }
        if (surface == null || !surface.isValid()) {
            reportError("105", "Surface invalid mSurface:" + surface + ",valid:" + (surface != null ? surface.isValid() : false));
            throw new RuntimeException("getSurface invalid");
        }
        return surface;
    }

    public void release() {
        releaseInternal();
    }

    /**
     * Clearing handler makes later postMessage calls no-ops, and quitting the thread stops its
     * queue. After that, the renderer, EGL objects and Surface are released on the calling thread.
     */
    public final void releaseInternal() {
        DebugLog.i(getLogTag(), "releaseImpl in");
        if (null != handler) {
            handler.removeMessages(MSG_INIT_EGL);
            handler.removeMessages(MSG_FRAME_AVAILABLE);
            handler = null;
        }
        if (renderThread != null) {
            renderThread.quit();
            renderThread = null;
        }
        frameRenderer.release();
        releaseEgl();
        if (surface != null && surface.isValid()) {
            DebugLog.i(getLogTag(), "Surface.release() in");
            surface.release();
            surface = null;
            DebugLog.i(getLogTag(), "Surface.release() out");
        }
        DebugLog.i(getLogTag(), "releaseImpl out");
    }

    public void setWarningListener(MgtvPlayerListener.OnWarningListener warningListener) {
        this.warningListener = warningListener;
    }

    public final void reportError(String info, String detail) {
        notifyWarning(info, detail, null);
    }

    /**
     * Every warning uses code 801001 and carries the short code as info, for example 101 for EGL
     * setup and 106 for draw failures.
     */
    public final void notifyWarning(String info, String detail, Object obj) {
        MgtvPlayerListener.OnWarningListener warningListener = this.warningListener;
        if (warningListener != null) {
            warningListener.onWarning(801001, info, detail, obj);
        }
    }

    public final void notifyInfo(int arg1, int arg2, String info) {
        RenderInfoListener infoListener = this.infoListener;
        if (null != infoListener) {
            infoListener.onInfo(arg1, arg2, info);
        }
    }

    public int getFps() {
        return fpsCounter.getFps();
    }

    public void startFpsCounting() {
        fpsCounter.startFps();
    }

    public void stopFpsCounting() {
        fpsCounter.stopFps();
    }

    /**
     * Render in the calling thread
     */
    public final void renderSynchronized() {
        // Holds the lock for the whole frame, so a window resize cannot change the size or
        // pendingUpdate while the frame is drawn.
        synchronized (lock) {
            renderFrame();
        }
    }
}
