package com.obrilor.toolkits.android.sdk.oaid;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.obrilor.toolkits.android.tksdk.common.oaid.OaidMgr;
import com.obrilor.toolkits.android.tksdk.device.IdProvider;

/**
 * Supplies the OAID, keeping the first non-empty value so later calls answer right away.
 */
public class OaidProvider implements IdProvider {

    @NonNull
    private String oaid = "";

    private Handler handler = null;

    public static void fetchOaidFor(OaidProvider provider, Context context, IdProvider.IdCallback callback) {
        provider.fetchOaid(context, callback);
    }

    private void fetchOaid(Context context, IdCallback callback) {
        String result = "";
        try {
            result = OaidMgr.getInstance().getOaid(context);
        } catch (Throwable e) {
        }
        // Empty results are not cached, so the next fetchIds queries again.
        if(!TextUtils.isEmpty(result)) {
            this.oaid = result;
        }
        // The callback is called even when the lookup threw, with "" in that case.
        callback.onIdLoaded(result);
    }

    @Override
    public void fetchIds(Context context, IdProvider.IdCallback callback) {
        if (!TextUtils.isEmpty(this.oaid)) {
            callback.onIdLoaded(this.oaid);
            return;
        }

        // On devices without support the callback gets "" at once, with no delay.
        if(!OaidMgr.getInstance().isSupported(context)) {
            callback.onIdLoaded("");
            return;
        }
        if(handler == null) {
            // Runs on the main looper, so the callback is also called on the main thread.
            handler = new Handler(context.getMainLooper());
        }
        // Query the OAID on the main thread after a short delay
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                fetchOaidFor(OaidProvider.this, context, callback);
            }
        }, 1000);


    }
}
