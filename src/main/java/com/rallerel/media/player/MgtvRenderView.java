package com.rallerel.media.player;

import android.content.Context;
import android.view.View;

import com.rallerel.media.widget.IVideoView;

import app.player.core.render.SurfaceRenderView;
import app.player.core.render.TextureRenderView;
import video.render.RenderFilterCallbacks;

/**
 * The render view a video view shows: a SurfaceView render (type 0) or a TextureView render (any
 * other type), with the video's size, rotation and aspect ratio passed on to it. With OpenGL asked
 * for, it also keeps the frame filter renderer (RenderFilterCallbacks), which takes the filter
 * mode, the view it serves, and the warning and info listeners; the player's picture still goes
 * straight to the render view.
 */
public class MgtvRenderView {
    private final int mRenderViewType;
    private final IMgtvRenderView mRenderView;
    private RenderFilterCallbacks mFilterRenderer;
    private IMgtvRenderView.FloatRect mDisplayFloatRect;
    private boolean mAntiShake;
    private boolean mIsInScaleAnim;

    public MgtvRenderView(Context context, int renderViewType, boolean enableOpengl,
                          MgtvPlayerListener.OnWarningListener warningListener,
                          RenderFilterCallbacks.RenderInfoListener infoListener) {
        mRenderViewType = renderViewType;
        if (renderViewType == 0) {
            mRenderView = new SurfaceRenderView(context);
        } else {
            mRenderView = new TextureRenderView(context);
        }
        if (enableOpengl && RenderFilterCallbacks.isAvailable()) {
            mFilterRenderer = new RenderFilterCallbacks(context).setInfoListener(infoListener);
            mFilterRenderer.setWarningListener(warningListener);
        }
    }

    /** The Android view to add to the layout. */
    public View getView() {
        return mRenderView.getView();
    }

    /** The render view the player binds to. */
    public IMgtvRenderView getRenderView() {
        return mRenderView;
    }

    /** 0 for the SurfaceView render, else the TextureView render. */
    public int getRenderViewType() {
        return mRenderViewType;
    }

    /** The video view this render serves. */
    public void bind(IVideoView videoView) {
        if (mFilterRenderer != null) {
            mFilterRenderer.setVideoView(videoView);
        }
    }

    public void addRenderCallback(IMgtvRenderView.IRenderCallback callback) {
        mRenderView.addRenderCallback(callback);
    }

    public void removeRenderCallback(IMgtvRenderView.IRenderCallback callback) {
        mRenderView.removeRenderCallback(callback);
    }

    /** Frees the filter renderer; the view itself goes with its parent. */
    public void release() {
        if (mFilterRenderer != null) {
            mFilterRenderer.release();
            mFilterRenderer = null;
        }
    }

    /** Forgets the frame state (filter error report, frame count) for the next video. */
    public void reset() {
        if (mFilterRenderer != null) {
            mFilterRenderer.reset();
        }
    }

    /** The part of the view the picture is drawn in. */
    public void setDisplayFloatRect(IMgtvRenderView.FloatRect rect) {
        mDisplayFloatRect = rect;
    }

    public void setAntiShake(boolean antiShake) {
        mAntiShake = antiShake;
    }

    public void setIsInScaleAnim(boolean isInScaleAnim) {
        mIsInScaleAnim = isInScaleAnim;
    }

    public void setVideoSize(int videoWidth, int videoHeight) {
        mRenderView.setVideoSize(videoWidth, videoHeight);
    }

    public void setVideoSampleAspectRatio(int videoSarNum, int videoSarDen) {
        mRenderView.setVideoSampleAspectRatio(videoSarNum, videoSarDen);
    }

    public void setVideoRotation(int degree) {
        mRenderView.setVideoRotation(degree);
    }

    public void setAspectRatio(int aspectRatio) {
        mRenderView.setAspectRatio(aspectRatio);
    }

    public boolean shouldWaitForResize() {
        return mRenderView.shouldWaitForResize();
    }

    /** The filter code: 0 plain, 1 unsharp edge, 2 unsharp edge with comparison. */
    public void setRenderFilter(int filterMode) {
        if (mFilterRenderer != null) {
            mFilterRenderer.setFilterMode(filterMode);
        }
    }
}
