/*
 * A TextureView that passes its SurfaceTexture to a MediaPlayer2 and uses a nested listener to
 * decide who releases each texture. The view installs a TextureSurfaceListener as its TextureView
 * listener. That listener records the latest texture and size, then forwards each callback back to
 * this view. When the player is a SurfaceTextureHolder, the view gives it the texture and
 * registers the listener with it. The listener's attached flag is cleared whenever the player
 * takes the texture. That flag, together with the window detach flags set here, decides in
 * onTextureFrame whether a texture is released, handed back or left to the TextureView.
 */
package com.heytap.browser.player.ui;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;

import com.oplus.tbl.exoplayer2.util.Log;

import player.api.MediaPlayer2;
import app.player.ui.SurfaceTextureHolder;

public class HeytapTextureRenderView extends TextureView implements TextureView.SurfaceTextureListener {

    private static final String TAG = HeytapTextureRenderView.class.getSimpleName();

    /**
     * Assigned only in setPlayer; while it is null, onSurfaceTextureAvailable ignores new
     * textures.
     */
    private MediaPlayer2 player;
    /**
     * The texture given to the player. It is kept across destroy callbacks while the player holds
     * it, so a texture that becomes available again is swapped back to this one.
     */
    private SurfaceTexture surfaceTexture;
    private TextureSurfaceListener surfaceListener;

    public HeytapTextureRenderView(Context context) {
        super(context);
        init();
    }

    public HeytapTextureRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HeytapTextureRenderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every TextureView callback goes through the listener first, so it records texture and size
     * before this view reacts; the listener's delegate is this view.
     */
    private void init() {
        surfaceListener = new TextureSurfaceListener();
        surfaceListener.setDelegate(this);

        setSurfaceTextureListener(surfaceListener);

    }

    public static String getLogTag() {
        return TAG;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reattaching resets both detach phases, so onTextureFrame treats textures as live again.
        surfaceListener.willDetach = false;
        surfaceListener.didDetach = false;
    }

    @Override
    public void onDetachedFromWindow() {
        // willDetach is raised before super and didDetach after it, so onTextureFrame can tell
        // whether a callback came during super's teardown or after it.
        surfaceListener.markWillDetachFromWindow();
        super.onDetachedFromWindow();
        surfaceListener.markDetachedFromWindow();

        Log.i(TAG, "onDetachedFromWindow");
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture s, int width, int height) {
        // On the first available texture with a player set, the texture is adopted and handed
        // over, and attached is cleared because the player now holds it.
        if (surfaceTexture == null) {
            // The texture is not recorded without a player; setPlayer picks it up later through
            // getSurfaceTexture.
            if (player == null) {
                return;
            }
            surfaceListener.setAttached(false);
            surfaceTexture = s;
            Log.i(TAG, "onSurfaceTextureAvailable " + s + " " + surfaceTexture);

            // A player that is not a SurfaceTextureHolder is given nothing here, while setPlayer
            // throws for such a player.
            if (player instanceof SurfaceTextureHolder) {
                ((SurfaceTextureHolder) player).setSurfaceTexture(surfaceTexture);
                ((SurfaceTextureHolder) player).setListener(surfaceListener);
            }
        } else {
            // Keep showing the texture that is already in use.
            setSurfaceTexture(surfaceTexture);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        Log.i(TAG, "onSurfaceTextureDestroyed " + surface);
        // The player's surface is cleared only while the TextureView still owns the texture; once
        // the player holds it (attached false), it keeps rendering into it.
        if (player != null && surfaceListener.isAttached()) {
            player.setVideoSurface(null);
        }
        // Cleared while the TextureView owns it, so the next available callback adopts a texture again.
        if (surfaceListener.isAttached()) {
            surfaceTexture = null;
        }

        // This value never reaches the TextureView, because its listener is surfaceListener, which
        // ignores it and returns its own attached flag.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    public void setPlayer(MediaPlayer2 p) {
        Log.i(TAG, "setPlayer");
        // Passing the same player again does nothing; passing null only clears the reference and
        // leaves surfaceTexture and attached as they were.
        if (p == player) {
            return;
        }
        player = p;
        if (player == null) {
            return;
        }

        SurfaceTexture s = null;
        // Reading the texture only when it is available lets a player set after the texture exists
        // still receive it; otherwise onSurfaceTextureAvailable does the hand-off later.
        if (isAvailable()) {
            s = getSurfaceTexture();
        }

        if (s != null) {
            if (surfaceTexture != s) {
                surfaceTexture = s;
            }
            // The player now holds the texture, so the destroy callback must not let the
            // TextureView release it.
            surfaceListener.setAttached(false);

            if (player instanceof SurfaceTextureHolder) {
                ((SurfaceTextureHolder) player).setSurfaceTexture(surfaceTexture);
                ((SurfaceTextureHolder) player).setListener(surfaceListener);
            } else {
                // Once a texture exists, only SurfaceTextureHolder players are accepted; by this
                // point player has already been assigned.
                throw new RuntimeException("use texturesurface must use ExoPlayControllerUseTexture");
            }
        }
    }

    /**
     * Sits between the TextureView and its delegate, tracking the latest texture and size, and in
     * onTextureFrame decides who frees a texture passed to it.
     */
    public static final class TextureSurfaceListener implements
            app.player.ui.SurfaceTextureListener,
            TextureView.SurfaceTextureListener {
        public TextureView.SurfaceTextureListener delegate;
        /**
         * True while the TextureView owns the texture and false while a player holds it; it is
         * returned from onSurfaceTextureDestroyed.
         */
        public boolean attached = true;
        public boolean willDetach = false;
        public boolean didDetach = false;
        /**
         * Last texture seen in any TextureView callback; onTextureFrame compares against it by
         * identity.
         */
        public SurfaceTexture surfaceTexture;
        public int width;
        public int height;

        public void setDelegate(TextureView.SurfaceTextureListener delegate) {
            this.delegate = delegate;
        }

        public void markWillDetachFromWindow() {
            willDetach = true;
        }

        public void markDetachedFromWindow() {
            didDetach = true;
        }

        public boolean isAttached() {
            return attached;
        }

        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            Log.i(HeytapTextureRenderView.getLogTag(),
                    "onSurfaceTextureAvailable " + surface + " " + width + " " + height);
            surfaceTexture = surface;
            this.width = 0;
            this.height = 0;
            if (delegate != null) {
                delegate.onSurfaceTextureAvailable(surface, width, height);
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            surfaceTexture = surface;
            this.width = width;
            this.height = height;
            if (delegate != null) {
                delegate.onSurfaceTextureSizeChanged(surface, width, height);
            }
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            surfaceTexture = surface;
            width = 0;
            height = 0;
            if (delegate != null) {
                delegate.onSurfaceTextureDestroyed(surface);
            }
            // Let the TextureView release the texture only while it is attached.
            return attached;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {

        }

        public void setAttached(boolean attached) {
            this.attached = attached;
        }

        /**
         * Sorts the texture into one of three phases: after detach, during detach, or attached to
         * a window. In every phase, a texture other than the recorded one is released here.
         */
        @Override
        public void onTextureFrame(SurfaceTexture s) {
            SurfaceTexture texture = s;
            Log.i(HeytapTextureRenderView.getLogTag(),
                    "releaseSurfaceTexture mUsedSurfaceTexture =" + texture + " " + width + " " + height);
            if (texture == null) {
                Log.i(HeytapTextureRenderView.getLogTag(), "releaseSurfaceTexture: null");
            } else if (didDetach) {
                if (texture != surfaceTexture) {
                    Log.i(
                            HeytapTextureRenderView.getLogTag(),
                            "releaseSurfaceTexture: didDetachFromWindow(): release different SurfaceTexture");
                    texture.release();
                } else if (!attached) {
                    Log.i(
                            HeytapTextureRenderView.getLogTag(),
                            "releaseSurfaceTexture: didDetachFromWindow(): release detached SurfaceTexture");
                    texture.release();
                } else {
                    Log.i(HeytapTextureRenderView.getLogTag(), "releaseSurfaceTexture: didDetachFromWindow(): "
                            + "already released by TextureView");
                }
            } else if (willDetach) {
                if (texture != surfaceTexture) {
                    Log.i(
                            HeytapTextureRenderView.getLogTag(),
                            "releaseSurfaceTexture: willDetachFromWindow(): release different SurfaceTexture");
                    texture.release();
                } else if (!attached) {
                    Log.i(HeytapTextureRenderView.getLogTag(), "releaseSurfaceTexture: "
                            + "willDetachFromWindow(): re-attach SurfaceTexture to TextureView");
                    setAttached(true);
                } else {
                    Log.i(HeytapTextureRenderView.getLogTag(), "releaseSurfaceTexture: "
                            + "willDetachFromWindow(): will released by TextureView");
                }
            } else if (texture != surfaceTexture) {
                Log.i(
                        HeytapTextureRenderView.getLogTag(),
                        "releaseSurfaceTexture: alive: release different SurfaceTexture");
                texture.release();
            } else if (!attached) {
                Log.i(HeytapTextureRenderView.getLogTag(),
                        "releaseSurfaceTexture: alive: re-attach SurfaceTexture to TextureView");
                setAttached(true);
            } else {
                Log.i(HeytapTextureRenderView.getLogTag(), "releaseSurfaceTexture: alive: will released by TextureView");
            }
        }
    }
}
