package com.rallerel.media.player;

import android.view.SurfaceHolder;
import android.view.View;

import app.player.core.MediaPlayerCore;

/**
 * A view the media player renders into (a SurfaceView or a TextureView), and the surface it hands
 * to the player once created.
 */
public interface IMgtvRenderView {

    /** The Android view that shows the picture. */
    View getView();

    /** Told of this view's surface coming, changing and going. */
    void addRenderCallback(IRenderCallback callback);

    void removeRenderCallback(IRenderCallback callback);

    /** The video's size, rotation, sample aspect ratio and the aspect ratio mode the view lays out by. */
    void setVideoSize(int videoWidth, int videoHeight);

    void setVideoSampleAspectRatio(int videoSarNum, int videoSarDen);

    void setVideoRotation(int degree);

    void setAspectRatio(int aspectRatio);

    /** Whether a new video size takes effect only after the surface has been resized (SurfaceView). */
    boolean shouldWaitForResize();

    /** A created surface of a render view, ready to be bound to a player. */
    interface ISurfaceHolder {
        IMgtvRenderView getRenderView();

        /** The Android surface holder of a SurfaceView render; null for a texture. */
        SurfaceHolder getSurfaceHolder();

        /** Lets go of the surface made for the player (a texture's Surface). */
        void releaseSurface();

        /** Hands this surface to the player as its display. */
        void bindToMediaPlayer(MediaPlayerCore player);

        /** The same, for a display that the player keys by the given render view type. */
        void bindToMediaPlayer(MediaPlayerCore player, int key);
    }

    /** Told when the render view's surface is created, changes size or goes away. */
    interface IRenderCallback {
        void onSurfaceCreated(ISurfaceHolder holder, int width, int height);

        void onSurfaceChanged(ISurfaceHolder holder, int format, int width, int height);

        void onSurfaceDestroyed(ISurfaceHolder holder, boolean needReleaseSurface);
    }

    /** The part of the view the picture is drawn in, as fractions of its width and height. */
    class FloatRect {
        public float left;
        public float top;
        public float right = 1f;
        public float bottom = 1f;

        public FloatRect() {
        }

        public FloatRect(float left, float top, float right, float bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }
    }
}
