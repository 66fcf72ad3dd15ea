package com.rallerel.media.player.utils;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.PixelCopy;
import android.view.SurfaceView;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Snapshots of what a SurfaceView shows. A SurfaceView's pixels are not in the view hierarchy, so
 * they are copied with PixelCopy (API 24 and later), whose answer comes on a worker thread.
 */
public class SurfaceViewUtil {
    private static final long COPY_TIMEOUT_MS = 1000L;

    public static boolean isSnapshotSupport() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    /** The view's current picture at the given size, or null when it cannot be copied. */
    public static Bitmap getSnapshot(SurfaceView view, int width, int height) {
        if (!isSnapshotSupport() || view == null || width <= 0 || height <= 0
                || view.getHolder() == null || view.getHolder().getSurface() == null
                || !view.getHolder().getSurface().isValid()) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        HandlerThread thread = new HandlerThread("SurfaceViewSnapshot");
        thread.start();
        try {
            CountDownLatch latch = new CountDownLatch(1);
            int[] result = {PixelCopy.ERROR_UNKNOWN};
            PixelCopy.request(view, bitmap, copyResult -> {
                result[0] = copyResult;
                latch.countDown();
            }, new Handler(thread.getLooper()));
            if (!latch.await(COPY_TIMEOUT_MS, TimeUnit.MILLISECONDS) || result[0] != PixelCopy.SUCCESS) {
                bitmap.recycle();
                return null;
            }
            return bitmap;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            bitmap.recycle();
            return null;
        } finally {
            thread.quitSafely();
        }
    }
}
