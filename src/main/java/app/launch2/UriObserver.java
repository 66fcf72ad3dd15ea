/*
 * Waits for a change on one content URI, queries the result for that URI, hands it to the callback
 * and then unregisters itself. Every instance delivers its notifications on one shared background
 * thread, created lazily under a lock.
 */
package app.launch2;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.Map;

import callback.QueryCallback;
import app.install.OapsProvider;

/**
 * 监听结果uri，变化时查询结果并回调，之后注销自身。
 */
public class UriObserver extends ContentObserver {

    /**
     * Guards creation of the shared thread and handler that all observers reuse.
     */
    public static final Object LOCK = new Object();
    public static HandlerThread sHandlerThread = null;
    public static Handler sHandler = null;
    public Context context = null;
    public QueryCallback callback = null;
    public Map<String, Object> params = null;
    public Uri uri = null;

    public UriObserver(Context context, Map<String, Object> params,
                        QueryCallback callback, Uri uri) {
        super(obtainHandler());
        if (context != null) {
            // Keeps the application context rather than the one passed in.
            this.context = context.getApplicationContext();
        }
        this.callback = callback;
        this.params = params;
        this.uri = uri;
    }

    /**
     * Recreates the thread and handler if the thread was never started or is no longer alive.
     * Otherwise every caller gets the same handler, so callbacks from all observers run one at a
     * time on that thread.
     */
    public static Handler obtainHandler() {
        synchronized (LOCK) {
            if (sHandlerThread == null || !sHandlerThread.isAlive()) {
                sHandlerThread = new HandlerThread("oaps_callback");
                sHandlerThread.start();
                sHandler = new Handler(sHandlerThread.getLooper());
            }
            return sHandler;
        }
    }


    @Override
    public void onChange(boolean selfChange) {
        // Routes to the two-argument form with the stored URI; with no stored URI the observer
        // just unregisters.
        if (uri != null) {
            onChange(selfChange, uri);
        } else {
            if (context != null) {
                context.getContentResolver().unregisterContentObserver(this);
            }
        }
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        // Changes on any other URI are ignored and leave the observer registered.
        if (this.uri == null || !this.uri.equals(uri)) {
            return;
        }
        if (context != null && callback != null) {
            callback.onResponse(params, OapsProvider.queryUri(context, params, uri));
        }
        if (context != null) {
            context.getContentResolver().unregisterContentObserver(this);
        }
    }
}
