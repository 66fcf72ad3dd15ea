package com.rallerel.media.alpha;

import android.content.Context;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.view.View;

import app.player.core.view.AspectRatioHelper;

/**
 * The alpha view's SurfaceView render: a GLSurfaceView that measures itself by the video's size
 * and aspect ratio; when it is not opaque its surface keeps the alpha the renderer draws (where it
 * sits among the window's layers is the video view's setZOrderMediaOverlay).
 */
public class MgtvGLSurfaceView extends GLSurfaceView implements GLRenderView {

    private final AspectRatioHelper aspectHelper = new AspectRatioHelper(this);

    public MgtvGLSurfaceView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setOpaque(boolean opaque) {
        getHolder().setFormat(opaque ? PixelFormat.OPAQUE : PixelFormat.TRANSLUCENT);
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
}
