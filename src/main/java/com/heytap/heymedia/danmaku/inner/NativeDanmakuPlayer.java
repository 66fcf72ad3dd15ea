/*
 * Drives a native danmaku player through a handle created in the constructor; each public method
 * forwards to a native call with that handle unless release has begun. setView hooks up a
 * TextureView, and the drawing Surface is built from its SurfaceTexture either at once, if it is
 * already available, or later in the listener callback. setSurface hands the new Surface to native
 * before freeing the previous one. release detaches the surface, frees the native player and
 * zeroes the handle, and after that calls return early, return null, or return an empty result.
 */
package com.heytap.heymedia.danmaku.inner;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import androidx.annotation.Keep;

import com.heytap.browser.common.log.Log;
import com.heytap.heymedia.danmaku.Danmaku;
import com.heytap.heymedia.danmaku.DanmakuEditor;
import com.heytap.heymedia.danmaku.DanmakuPlayer;
import com.heytap.heymedia.danmaku.DanmakuSnapshot;
import com.heytap.heymedia.danmaku.Result;
import com.heytap.heymedia.danmaku.Source;

import java.lang.reflect.Field;

@Keep
final class NativeDanmakuPlayer implements DanmakuPlayer {
    private static final String TAG = "HeyMedia-DanmakuPlayer";

    static {
        // Runs once when the class loads, before any constructor creates a native player.
        nativeInit();
    }

    /**
     * Handle passed to every native call. It is zeroed in release, after which the releasing guard
     * keeps it from being used again.
     */
    private long nPlayer;
    private DanmakuEditor editor = null;
    /**
     * One listener instance for the player's lifetime, so removeSurfaceCallbacks can tell by
     * identity whether a view's listener is still this one.
     */
    private final DrawSurfaceTextureListener surfaceTextureListener = new DrawSurfaceTextureListener();
    private Surface surface = null;
    /**
     * True only for Surfaces this class built from a SurfaceTexture, and releaseSurface releases
     * only those.
     */
    private boolean ownsSurface = false;
    private TextureView textureView;
    private String surfaceName;
    private Long surfaceNativeObjectPtr;

    /**
     * Set once release() starts; all later calls are ignored.
     */
    private boolean releasing = false;

    public NativeDanmakuPlayer() {
        nPlayer = nCreatePlayer();
    }

    private static native void nativeInit();

    private native long nCreatePlayer();
    private native void nRelease(long nPlayer);
    private native void nPlay(long nPlayer);
    private native void nPause(long nPlayer);
    private native void nUpdate(long nPlayer);
    private native void nSeekTo(long nPlayer, long ms);
    private native void nSetSpeed(long nPlayer, float speed);
    private native void nSetVisible(long nPlayer, boolean visible);
    private native void nSetListener(long nPlayer, Listener listener);
    private native void nSetSurface(long nPlayer, Surface surface);
    private native void nSetSource(long nPlayer, Source source);
    private native DanmakuSnapshot nMapDanmakuFromPosition(long nPlayer, float x, float y);
    private native Danmaku nMapDanmakuFromCurrentPosition(long nPlayer, float x, float y);

    private String getSurfaceName(Surface surface){
        String name="";
        String surfaceName = "";
        try {
            Class cls = Surface.class;
            Field field = cls.getDeclaredField("mName");
            field.setAccessible(true);
            name = (String) field.get(surface);
            if(name == null){
                return surfaceName;
            }else if(name.contains("SurfaceTexture")){
                surfaceName = name;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return surfaceName;
    }

    private long getSurfaceNativeObject(Surface surface){
        long surfacePtr = 0;
        try {
            Class cls = Surface.class;
            Field field = cls.getDeclaredField("mNativeObject");
            field.setAccessible(true);
            surfacePtr  = (long)field.get(surface);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return surfacePtr;
    }

    /**
     * Does nothing when no surface is held; otherwise it forgets the surface whether or not it
     * owned it.
     */
    private void releaseSurface() {
        if (surface != null) {
            if (ownsSurface) {
                surface.release();
            }
            surface = null;
            ownsSurface = false;
        }
    }

    private boolean dealSurfaceChanged(Surface newDrawSurface){
        if(surface != newDrawSurface){
            return true;
        }else{
            return false;
        }
    }

    /**
     * The listener is cleared only if it is still ours, so a listener someone else installed on
     * the view is left in place; the view reference is dropped either way.
     */
    private void removeSurfaceCallbacks() {
        if (textureView != null) {
            if (textureView.getSurfaceTextureListener() != surfaceTextureListener) {
                Log.w(TAG, "SurfaceTextureListener already unset or replaced.");
            } else {
                textureView.setSurfaceTextureListener(null);
            }
            textureView = null;
        }
    }

    /**
     * Native gets the new surface (or null to detach) before the old one is released, so the old
     * Surface is already replaced when it is freed.
     */
    private void setSurface(Surface surface, boolean ownsSurface) {
        Log.i(TAG, "set draw surface: " + surface);
        nSetSurface(nPlayer, surface);
        releaseSurface();
        this.surface = surface;
        this.ownsSurface = ownsSurface;
    }

    @Override
    public DanmakuEditor getEditor() {
        // The editor is created once and then reused; after release this returns null.
        if(releasing) return null;
        if(editor==null)
            editor = new NativeDanmakuEditor(nPlayer);
        return editor;
    }

    @Override
    public Result getResult() {
        // After release the returned result keeps its defaults, errorCode 0 and count 0, and
        // native is not called.
        if(releasing) return new NativeResult();
        NativeResult result = new NativeResult();
        result.fetchValues(nPlayer);
        return result;
    }

    @Override
    public void pause() {
        if(releasing) return;
        nPause(nPlayer);
    }

    @Override
    public void play() {
        if(releasing) return;
        nPlay(nPlayer);
    }

    @Override
    public void release() {
        if(releasing) return;
        // Set before any teardown, so a second release call returns above and surface callbacks
        // arriving meanwhile return early.
        releasing = true;
        // The surface is detached, and released if owned, before the native player is freed.
        setSurface(null,false);
        nRelease(nPlayer);
        nPlayer = 0;
    }

    @Override
    public void seekTo(long ms) {
        if(releasing) return;
        // Negative times are logged and dropped; zero is accepted.
        if(ms< 0){
            Log.w(TAG,"wrong seek time " + ms);
            return;
        }
        nSeekTo(nPlayer, ms);
    }

    @Override
    public void setListener(Listener listener) {
        if(releasing) return;
        // Even a null listener is wrapped; the wrapper checks for null when it delivers each
        // callback.
        nSetListener(nPlayer, new NativePlayerListener(listener));
    }

    @Override
    public void setSource(Source source) {
        if(releasing) return;
        if (source == null) {
            Log.w(TAG, "Source null");
            return;
        }
        // Native always receives a SourceDelegate, whose class runs its own nativeInit when
        // loaded, rather than the caller's object.
        source = new SourceDelegate(source);
        nSetSource(nPlayer, source);
    }

    @Override
    public void setSpeed(float speed){
        if(releasing) return;
        nSetSpeed(nPlayer, speed);
    }

    @Override
    public void setView(TextureView view) {
        if(releasing) return;
        // Setting the same view again, or null twice, is a no-op, so the listener is not
        // reinstalled and the surface is not rebuilt.
        if (view == textureView) {
            return;
        }

        Log.i(TAG, "Set View " + (view == null ? "null" : Integer.toHexString(System.identityHashCode(view))));
        removeSurfaceCallbacks();
        textureView = view;
        if (textureView == null) {
            setSurface(null, false);
        } else {
            // A non-opaque TextureView lets whatever is beneath it show through pixels left
            // transparent.
            textureView.setOpaque(false);
            textureView.setSurfaceTextureListener(surfaceTextureListener);
            // If the texture is not available yet, onSurfaceTextureAvailable builds the Surface
            // later.
            if (textureView.isAvailable()) {
                setSurface(new Surface(textureView.getSurfaceTexture()), true);
            }
        }
    }

    /**
     * Also called from onSurfaceTextureSizeChanged, and it does its own releasing check.
     */
    public void update(){
        if(releasing) return;
        nUpdate(nPlayer);
    }

    @Override
    public DanmakuSnapshot mapDanmakuFromPosition(float x, float y){
        // Returns null after release, like the other calls that are ignored then.
        if(releasing) return null;
        return nMapDanmakuFromPosition(nPlayer, x, y);
    }

    @Override
    public Danmaku mapDanmakuFromCurrentPosition(float x, float y){
        if(releasing) return null;
        return nMapDanmakuFromCurrentPosition(nPlayer, x, y);
    }

    /**
     * Inner class, so it reads the player's releasing flag and calls the player's setSurface
     * directly.
     */
    public class DrawSurfaceTextureListener implements TextureView.SurfaceTextureListener {

        private DrawSurfaceTextureListener() {
        }

        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
            Log.i(TAG, "onSurfaceTextureAvailable: " + width + " x" + height );
            if(releasing) return;
            // The new Surface is owned, so the next setSurface or releaseSurface call releases it.
            setSurface(new Surface(surfaceTexture), true);
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
            Log.i(TAG, "onSurfaceTextureDestroyed");
            if(releasing) return true;
            // Returning true lets TextureView release the SurfaceTexture; releaseSurface has already
            // released the Surface built on it.
            setSurface(null, true);
            return true;
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
            Log.i(TAG, "onSurfaceTextureSizeChanged: " + width + " x " + height);
            update();
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

        }
    }
}
