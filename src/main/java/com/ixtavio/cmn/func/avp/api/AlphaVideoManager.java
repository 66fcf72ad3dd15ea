package com.ixtavio.cmn.func.avp.api;

import android.content.Context;

import com.ixtavio.cmn.func.avp.apiimpl.widget.AlphaVideoGLTextureView;

/**
 * Entry point of the alpha video player: makes the views that draw alpha videos.
 */
public class AlphaVideoManager {

    private static volatile AlphaVideoManager sInstance;

    private AlphaVideoManager() {
    }

    public static AlphaVideoManager getInstance() {
        if (sInstance == null) {
            synchronized (AlphaVideoManager.class) {
                if (sInstance == null) {
                    sInstance = new AlphaVideoManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * A new alpha video view (an OpenGL texture view) for the given context.
     */
    public IAlphaVideoView createAlphaVideo(Context context) {
        return new AlphaVideoGLTextureView(context, null);
    }
}
