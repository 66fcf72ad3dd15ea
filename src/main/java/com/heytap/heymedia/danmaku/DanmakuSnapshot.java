/*
 * Pairs a danmaku with its on-screen rectangle, built from four edge coordinates.
 */
package com.heytap.heymedia.danmaku;

import android.graphics.RectF;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
public class DanmakuSnapshot {

    @NonNull
    public final Danmaku danmaku;

    @NonNull
    public final RectF bounds;

    public DanmakuSnapshot(@NonNull Danmaku danmaku, float left, float top, float right, float bottom) {
        this.danmaku = danmaku;
        bounds = new RectF(left, top, right, bottom);
    }

    static {
        nativeInit();
    }

    private static native void nativeInit();

    /**
     * Calling this empty method forces class initialization, which runs the static native
     * registration. HeyDanmaku.initialize calls it as its last step.
     */
    public static void init() {}

}
