package com.cyvenor.ssp.play;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cyvenor.ssp.play.dlnasdk.OnDlnaListener;

/**
 * The partner's DLNA (cast) address service: given a video id and a definition it resolves the
 * address that a TV plays. The partner's service is not in the tree, so no address is resolved:
 * every prepare reports an error to the listener set on this core.
 */
public class DlnaCore {
    public static final String ERROR_UNAVAILABLE = "dlna service unavailable";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;
    private OnDlnaListener listener;
    private String vid;
    private int definition;

    public void init(Context context) {
        this.context = context;
    }

    /** Resolves the cast address of vid at the given definition; the answer goes to the listener. */
    public void dlnaPrepare(String vid, int definition) {
        this.vid = vid;
        this.definition = definition;
        // Posted, so a listener set right after this call still hears the answer.
        mainHandler.post(() -> {
            OnDlnaListener l = listener;
            if (l != null) {
                l.onDlnaError(context == null ? "dlna core not initialised" : ERROR_UNAVAILABLE);
            }
        });
    }

    public void setOnDlnaListener(OnDlnaListener listener) {
        this.listener = listener;
    }
}
