package com.ixtavio.mobad.template;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.widget.TextView;

import com.ixtavio.cmn.an.syssvc.win.WinMgrTool;
import com.ixtavio.mobad.config.AdConfig;

/** What the templates ask of the device (animations, sensors) and the shared hint text style. */
public final class TemplateHelper {

    private TemplateHelper() {
    }

    /**
     * Loads an ad image through the ad's config into the callback (null when it failed), and
     * reports the load's result code to the template's listener.
     */
    public static void loadBitmap(String url, String md5, int width, int height, AdConfig config,
                                  final BitmapCallback callback, final Template.TemplateListener listener) {
        config.loadImage(url, md5, width, height, new AdConfig.ImageLoadListener() {
            @Override
            public void onLoaded(int code, Bitmap bitmap) {
                callback.onBitmapLoaded(bitmap);
                if (listener != null) {
                    listener.onImageLoadResult(code);
                }
            }
        });
    }

    /** Whether the system plays animations (the animator duration scale is not off). */
    public static boolean isAnimationEnabled() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O || ValueAnimator.areAnimatorsEnabled();
    }

    /** Whether the system has what the templates' animations use (path interpolators, pausing). */
    public static boolean isAnimationSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /** Whether the device has an accelerometer, which the shake bars read. */
    public static boolean isSensorSupported(Context context) {
        return sensor(context, Sensor.TYPE_ACCELEROMETER) != null;
    }

    /** Whether the device can tell its tilt: a gravity sensor or an accelerometer. */
    public static boolean isTiltSupported(Context context) {
        return sensor(context, Sensor.TYPE_GRAVITY) != null || isSensorSupported(context);
    }

    /** The hint text over the splash picture: a soft dark shadow keeps the white text readable. */
    public static void applyTextStyle(TextView textView) {
        Context context = textView.getContext();
        textView.setShadowLayer(WinMgrTool.dip2px(context, 2), 0, WinMgrTool.dip2px(context, 1),
                Color.argb(77, 0, 0, 0));
    }

    static Sensor sensor(Context context, int type) {
        SensorManager manager = context == null ? null
                : (SensorManager) context.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
        return manager == null ? null : manager.getDefaultSensor(type);
    }
}
