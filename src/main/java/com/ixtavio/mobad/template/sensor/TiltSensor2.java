package com.ixtavio.mobad.template.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

/**
 * Reads how far the phone turns sideways (its roll, from gravity) against the angle it had when
 * registered, reports each reading, and reports a tap once the turn reaches the configured angle:
 * either way, or only to the right when two-way response is off. After a tap it waits the
 * configured interval, then measures from the angle it has then.
 */
public class TiltSensor2 implements SensorEventListener {

    /** The area a tilt reports (a tilt has no touch point: its position is empty). */
    public static final int AREA_TILT = 1;

    public interface TiltListener {
        void onTiltChanged(float fromDegrees, float toDegrees);

        void onTapped(int clickArea, int[] pos);
    }

    private final TiltListener listener;
    private final SensorManager sensorManager;
    private final Sensor sensor;
    private int maxAngle = 30;
    private int intervalMs = 2000;
    private boolean twoWay = true;
    private boolean registered;
    private boolean hasFromAngle;
    private float fromAngle;
    private long quietUntil;

    public TiltSensor2(Context context, TiltListener listener) {
        this.listener = listener;
        sensorManager = (SensorManager) context.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
        Sensor gravity = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);
        sensor = gravity != null || sensorManager == null ? gravity : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    /** Whether the device has a sensor to read the tilt from. */
    public boolean isAvailable() {
        return sensor != null;
    }

    /** The angle (degrees), the wait after a tap (ms) and whether both directions count. */
    public void configure(int maxAngle, int intervalMs, boolean twoWay) {
        if (maxAngle > 0) {
            this.maxAngle = maxAngle;
        }
        if (intervalMs > 0) {
            this.intervalMs = intervalMs;
        }
        this.twoWay = twoWay;
    }

    public void register() {
        if (registered || sensor == null) {
            return;
        }
        registered = true;
        hasFromAngle = false;
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
    }

    public void unregister() {
        if (!registered) {
            return;
        }
        registered = false;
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
        // Positive when the right edge goes down (the accelerometer's x reading then falls below 0).
        float angle = (float) Math.toDegrees(Math.atan2(-event.values[0],
                Math.sqrt(event.values[1] * event.values[1] + event.values[2] * event.values[2])));
        if (!hasFromAngle) {
            hasFromAngle = true;
            fromAngle = angle;
            return;
        }
        listener.onTiltChanged(fromAngle, angle);
        float turn = angle - fromAngle;
        if (twoWay ? Math.abs(turn) >= maxAngle : turn >= maxAngle) {
            quietUntil = now + intervalMs;
            hasFromAngle = false;
            listener.onTapped(AREA_TILT, new int[0]);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
