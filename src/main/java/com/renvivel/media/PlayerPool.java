/*
 * Process-wide holder of one shared MgtvVideoView, created lazily, plus a weak reference to its
 * current owner. acquireView always returns that same view. When a different owner asks, the
 * previous one, if still alive, gets onReleased before ownership moves, so only the latest caller
 * keeps using it.
 */
package com.renvivel.media;

import android.content.Context;

import com.rallerel.media.widget.MgtvVideoView;
import com.teltenix.ads.api.AdGlobalContext;

import java.lang.ref.WeakReference;

public final class PlayerPool {

    private static PlayerPool instance;

    private MgtvVideoView view;
    /**
     * Weak, so the pool does not keep an owner alive; a collected owner is replaced without any
     * callback.
     */
    private WeakReference<ViewOwner> owner;

    public interface ViewOwner {
        void onReleased();
    }

    public static PlayerPool getInstance() {
        if (instance == null) {
            synchronized (PlayerPool.class) {
                if (instance == null) {
                    instance = new PlayerPool();
                }
            }
        }
        return instance;
    }

    public MgtvVideoView acquireView(Context context, ViewOwner candidate) {
        if (view == null) {
            // The caller's context is ignored; the view is built on the application context so it
            // can outlive the screen that first asked.
            view = new MgtvVideoView(AdGlobalContext.getAppContext(), 1, true, false);
            owner = new WeakReference<>(candidate);
        } else {
            if (owner != null) {
                ViewOwner existing = owner.get();
                if (candidate != existing) {
                    if (existing != null) {
                        existing.onReleased();
                    }
                    owner = new WeakReference<>(candidate);
                }
            } else {
                owner = new WeakReference<>(candidate);
            }
        }
        return view;
    }
}
