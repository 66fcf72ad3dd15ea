/*
 * Shows alpha video through an OpenGL ES 2 renderer drawing into a see-through texture view. The
 * renderer reports surface creation and teardown to a private listener, which keeps the newest
 * SurfaceTexture in a public field and forwards each event to any outside listener. The video size
 * is stored on each call and sent to the renderer on the GL thread, together with the measured
 * view size, whenever measuring or a new size arrives.
 */
package com.ixtavio.cmn.func.avp.apiimpl.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.View;

import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.func.avp.api.IAlphaVideoView;
import com.ixtavio.cmn.func.avp.api.listener.ISurfaceListener;
import com.ixtavio.cmn.func.avp.api.scale.ScaleType;
import com.ixtavio.cmn.func.avp.api.videoinfo.VideoSize;
import com.ixtavio.cmn.func.avp.apiimpl.render.AlphaGLRenderer;
import com.ixtavio.cmn.func.avp.apiimpl.render.AlphaRenderer;

/**
 * 绘图载体:[GLTextureView]
 */
public class AlphaVideoGLTextureView extends GLTextureView implements IAlphaVideoView {
    private static final String TAG = "AlphaVideoGLTextureView";
    /**
     * Stay 0 until a size with both sides positive arrives, and keep the last good values after
     * that.
     */
    private float videoWidth = 0f;
    private float videoHeight = 0f;
    private VideoSize videoSize = null;
    private AlphaRenderer renderer;
    private ScaleType scaleType = ScaleType.SCALE_ASPECT_FILL;
    public SurfaceTexture surfaceTexture = null;
    public ISurfaceListener surfaceListener = null;

    public AlphaVideoGLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setEGLContextClientVersion(2);
        this.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        this.setPreserveEGLContextOnPause(true);
        // Non-opaque, so transparent rendered pixels show the views behind it.
        this.setOpaque(false);
        renderer = new AlphaGLRenderer(this);
        this.setRenderer(renderer);
        // This field is built before the constructor body runs, so it is already non-null here.
        renderer.setSurfaceListener(internalSurfaceListener);
        this.setRenderMode(0);
    }

    private ISurfaceListener internalSurfaceListener = new ISurfaceListener() {
        @Override
        public void onSurfacePrepared(SurfaceTexture surfaceTexture) {
            // Releases the texture it held before storing the new one, so a second prepare does
            // not leak the first.
            if (AlphaVideoGLTextureView.this.surfaceTexture != null) {
                AlphaVideoGLTextureView.this.surfaceTexture.release();
            }
            AlphaVideoGLTextureView.this.surfaceTexture = surfaceTexture;
            if (AlphaVideoGLTextureView.this.surfaceListener != null) {
                AlphaVideoGLTextureView.this.surfaceListener.onSurfacePrepared(surfaceTexture);
            }
            LogTool.d(TAG, "onSurfacePrepared");
        }

        @Override
        public void onSurfaceDestroyed() {
            if (AlphaVideoGLTextureView.this.surfaceListener != null) {
                AlphaVideoGLTextureView.this.surfaceListener.onSurfaceDestroyed();
            }
            LogTool.d(TAG, "onSurfaceDestroyed");
        }
    };


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        LogTool.d(TAG, "onMeasure");
        // Sends the stored size again so the layout uses the newly measured view size; does
        // nothing while no size has been set.
        setVideoSizeInfo(videoSize);
    }

    @Override
    public void pause() {
        LogTool.d(TAG, "pause");
        onPause();
    }

    @Override
    public void resume() {
        LogTool.d(TAG, "resume");
        onResume();
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
        renderer.setScaleType(scaleType);
    }

    @Override
    public void setVideoSizeInfo(final VideoSize videoSize) {
        if (videoSize != null) {
            this.videoSize = videoSize;

            // A size with a zero or negative side is still stored, but the earlier dimensions are
            // kept.
            if (videoSize.width > 0 && videoSize.height > 0) {
                videoWidth = videoSize.width;
                videoHeight = videoSize.height;
            }
            if (videoWidth > 0 && videoHeight > 0) {
                // Runs on the GL thread, where the measured size is read again at that moment.
                queueEvent(new Runnable() {
                    @Override
                    public void run() {
                        float viewWidth = getMeasuredWidth();
                        float viewHeight = getMeasuredHeight();
                        if (viewWidth > 0 && viewHeight > 0 && videoWidth > 0 && videoHeight > 0) {
                            // Only half the video width is passed: a 1440x1280 video is laid out
                            // as 720x1280.
                            renderer.updateLayout(viewWidth, viewHeight, videoWidth * 0.5f, videoHeight);
                        }
                    }
                });
            }
        }
    }

    @Override
    public ScaleType getScaleType() {
        return this.scaleType;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setSurfaceListener(ISurfaceListener surfaceListener) {
        this.surfaceListener = surfaceListener;
    }

}
