package com.obrilor.toolkits.android.tksdk.device;

import android.content.Context;

public interface IdProvider {
    interface IdCallback {
        void onIdLoaded(String oaid);
    }

    void fetchIds(Context context, IdCallback callback);
}
