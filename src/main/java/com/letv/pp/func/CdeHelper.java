package com.letv.pp.func;

import android.content.Context;

import com.letv.pp.listener.OnServiceConnectionListener;

/**
 * Client of the CDE service, the local proxy that turns the SDK's play and link-shell urls into
 * urls a player can open. This host ships no CDE service, so the helper never becomes ready:
 * {@link #start(boolean)} reports a disconnected service and the url calls answer null, which
 * the SDK treats as "no url".
 */
public class CdeHelper {

    private static volatile CdeHelper sInstance;

    private final Context context;
    private final String params;
    private volatile boolean ready;
    private OnServiceConnectionListener listener;

    private CdeHelper(Context context, String params) {
        this.context = context == null ? null : context.getApplicationContext();
        this.params = params;
    }

    public static CdeHelper getInstance(Context context, String params, boolean debug, boolean keepAlive) {
        if (sInstance == null) {
            synchronized (CdeHelper.class) {
                if (sInstance == null) {
                    sInstance = new CdeHelper(context, params);
                }
            }
        }
        return sInstance;
    }

    public void setOnServiceConnectionListener(OnServiceConnectionListener listener) {
        this.listener = listener;
    }

    /** Binds to the CDE service; with none on this host the listener hears it is disconnected. */
    public void start(boolean restart) {
        ready = false;
        if (listener != null) {
            listener.onServiceDisconnected();
        }
    }

    public void stop() {
        ready = false;
    }

    public boolean isReady() {
        return ready;
    }

    public String getLinkshellUrl(String url) {
        return ready ? url : null;
    }

    public String getPlayUrl(String url) {
        return ready ? url : null;
    }

    public void pausePlay(String url) {
    }

    public void resumePlay(String url) {
    }

    public String getParams() {
        return params;
    }
}
