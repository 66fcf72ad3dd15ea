/*
 * Wraps a listener and re-posts each onFirstFrameRendered call to the main thread through a
 * Handler. A null listener is allowed and is checked when the posted task runs. Loading the class
 * runs nativeInit once.
 */
package com.heytap.heymedia.danmaku.inner;

import android.os.Handler;
import android.os.Looper;

import com.heytap.heymedia.danmaku.DanmakuPlayer;

class NativePlayerListener implements DanmakuPlayer.Listener {
    static {
        nativeInit();
    }

    private final Handler handler;
    private final DanmakuPlayer.Listener listener;

    private native static void nativeInit();

    public NativePlayerListener(DanmakuPlayer.Listener listener) {
        // Bound to the main looper, so every callback runs on the main thread whatever thread
        // native calls from.
        handler = new Handler(Looper.getMainLooper());
        this.listener = listener;
    }

    @Override
    public void onFirstFrameRendered(long nanoTime) {
        handler.post(() -> {
            if (listener != null)
                listener.onFirstFrameRendered(nanoTime);
        });
    }
}
