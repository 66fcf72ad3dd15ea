package com.ixtavio.mobad.template.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

/**
 * Reads how far the phone leans forward or back (its pitch, from gravity) against the angle it
 * had when started, reports each reading, and triggers once the lean reaches the configured angle.
 * After a trigger it waits the configured duration, then measures from the angle it has then.
 */
public class TiltSensor implements SensorEventListener {

    /** The trigger source a tilt reports (a tilt has no touch point: its coordinates are empty). */
    public static final int SOURCE_TILT = 1;

    public interface TiltSensorListener {
        void onTiltProgress(float initAngle, float currentAngle);

        void onTriggered(int source, int[] coords);
    }

    private final TiltSensorListener listener;
    private final SensorManager sensorManager;
    private final Sensor sensor;
    private int maxAngle = 30;
    private int durationMs = 1000;
    private boolean started;
    private boolean hasInitAngle;
    private float initAngle;
    private long quietUntil;

    public TiltSensor(Context context, TiltSensorListener listener) {
        this.listener = listener;
        sensorManager = (SensorManager) context.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
        Sensor gravity = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);
        sensor = gravity != null || sensorManager == null ? gravity : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    /** The angle (degrees) that triggers and the wait (ms) after a trigger; non-positive values are kept out. */
    public void configure(int maxAngle, int durationMs) {
        if (maxAngle > 0) {
            this.maxAngle = maxAngle;
        }
        if (durationMs > 0) {
            this.durationMs = durationMs;
        }
    }

    public void start() {
        if (started || sensor == null) {
            return;
        }
        started = true;
        hasInitAngle = false;
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
    }

    public void stop() {
        if (!started) {
            return;
        }
        started = false;
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event == null || event.values == null || event.values.length < 3) {
            return;
        }
        long now = SystemClock.elapsedRealtime();
        if (now < quietUntil) {
            return;
        }
        float angle = (float) Math.toDegrees(Math.atan2(event.values[1], event.values[2]));
        if (!hasInitAngle) {
            hasInitAngle = true;
            initAngle = angle;
            return;
        }
        listener.onTiltProgress(initAngle, angle);
        if (Math.abs(angle - initAngle) >= maxAngle) {
            quietUntil = now + durationMs;
            hasInitAngle = false;
            listener.onTriggered(SOURCE_TILT, new int[0]);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
