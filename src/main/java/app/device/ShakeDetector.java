/*
 * Turns accelerometer and game-rotation-vector events into shake reports to one listener: type 1
 * from acceleration, type 2 from rotation. Acceleration strength is either the resultant or the
 * largest axis, per mode. It fires at once when the peak threshold is not above the acceleration
 * threshold. Otherwise it opens a 500 ms pending window that ends on a peak sample or on expiry.
 * Rotation compares each axis against a baseline taken from the first reading after start. Each
 * path has its own 2000 ms throttle. Set the listener and thresholds, then call start, and later
 * stop.
 */
package app.device;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class ShakeDetector implements SensorEventListener {
    private SensorManager sensorManager = null;
    private ShakeListener listener = null;
    /**
     * Time of the last type-1 report. It starts at 0, so the first accelerometer sample is never
     * throttled.
     */
    private volatile long lastTriggerTime;
    /**
     * Throttle clock for the rotation path only, independent of lastTriggerTime.
     */
    private volatile long lastPeakTime;
    private Sensor accelerometer;
    private Sensor rotationSensor;
    /**
     * Samples arriving 2000 ms or less after a report are dropped on the matching path.
     */
    private long sampleIntervalMs = 2000;
    private boolean calibrated = false;
    /**
     * Compared against each axis change multiplied by 180, not against raw sensor units.
     */
    private float angleThreshold = 50;
    private float lastX, lastY, lastZ;
    private float accelerationThreshold = 13;
    /**
     * 1 selects the resultant magnitude; any other value selects the largest single axis.
     */
    private int mode = 0;
    /**
     * Defaults to 0, so until it is set exceedsThreshold is false and over-threshold samples fire
     * directly.
     */
    private float peakThreshold;

    // 防误触特性
    private final long shakeWindowMs = 500;
    /**
     * Start of the pending window. Every new over-threshold sample resets it to the current time.
     */
    private volatile long pendingStartTime = 0;
    private volatile boolean shaking = false;
    private volatile boolean pending = false;

    public ShakeDetector(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    private void fireShake() {
        listener.onShake(1);
        lastTriggerTime = System.currentTimeMillis();
    }

    private void resetState() {
        pendingStartTime = 0;
        shaking = false;
        pending = false;
    }

    /**
     * Called right after pendingStartTime is set to now, so the window test normally fails. Only a
     * magnitude at or above peakThreshold then fires, with shaking true; otherwise the shake stays
     * pending.
     */
    private void handleSample(float magnitude) {
        long now = System.currentTimeMillis();
        if (now - pendingStartTime >= shakeWindowMs) {
            shaking = false;
            finishShake();
            return;
        }
        if (magnitude >= peakThreshold) {
            shaking = true;
            finishShake();
        }
    }

    /**
     * Reports type 1 like fireShake and also closes the pending window. It leaves shaking as the
     * caller set it.
     */
    private void finishShake() {
        listener.onShake(1);
        lastTriggerTime = System.currentTimeMillis();
        pendingStartTime = 0;
        pending = false;
    }

    private float max3(float x, float y, float z) {
        return Math.max(Math.max(y, x), z);
    }

    public static boolean hasAccelerometer(Context ctx) {
        if (ctx == null) {
            return false;
        }
        SensorManager sm = (SensorManager) ctx.getSystemService(Context.SENSOR_SERVICE);
        if (sm == null) {
            return false;
        }
        Sensor accelerometer = null;
        try {
            accelerometer = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        } catch (Throwable ignore) {
        }
        return accelerometer != null;
    }

    public static boolean hasRotationSensor(Context ctx) {
        if (ctx == null) {
            return false;
        }
        SensorManager sm = (SensorManager) ctx.getSystemService(Context.SENSOR_SERVICE);
        if (sm == null) {
            return false;
        }
        Sensor rotationSensor = null;
        try {
            rotationSensor = sm.getDefaultSensor(Sensor.TYPE_GAME_ROTATION_VECTOR);
        } catch (Throwable ignore) {
        }
        return rotationSensor != null;
    }

    /**
     * Sensors are looked up once and cached. calibrated is reset so the first rotation reading
     * after each start becomes the new baseline. resetState discards any pending shake.
     */
    public void start() {
        if (sensorManager == null) {
            return;
        }
        try {
            if (accelerometer == null) {
                accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            }
            if (rotationSensor == null) {
                rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_GAME_ROTATION_VECTOR);
            }
        } catch (Throwable ignore) {
        }
        try {
            calibrated = false;
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
            sensorManager.registerListener(this, rotationSensor, SensorManager.SENSOR_DELAY_GAME);
            resetState();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void stop() {
        if (sensorManager == null) {
            return;
        }
        // Unregisters from both sensors. Pending fields are kept until the next start clears them.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        int type = event.sensor.getType();
        float[] values = event.values;
        // Absolute values are used, so direction is ignored on both paths.
        float x = Math.abs(values[0]);
        float y = Math.abs(values[1]);
        float z = Math.abs(values[2]);
        switch (type) {
            case Sensor.TYPE_ACCELEROMETER:
                if (listener == null) {
                    return;
                }
                // With the 2000 ms interval, a report at t=0 blocks samples up to t=2000
                // inclusive.
                if (System.currentTimeMillis() - lastTriggerTime <= sampleIntervalMs) {
                    return;
                }
                // 加速度强度：模式1取合力，否则取X,Y,Z三个方向的最大值
                double a;
                boolean over;
                // Example with threshold 13 and axes (10, 8, 3): the resultant sqrt(173) ≈ 13.15
                // is over, but the largest axis, 10, is not.
                if (mode == 1) {
                    a = Math.sqrt(Math.pow(x, 2) + Math.pow(y, 2) + Math.pow(z, 2));
                    over = a > accelerationThreshold;
                } else {
                    a = max3(x, y, z);
                    over = a > accelerationThreshold;
                }
                // Three cases: fire now when no higher peak is required; open or restart the
                // window when over; otherwise close an expired window.
                if (!exceedsThreshold() && over) {
                    // 峰值阈值不高于触发阈值，直接触发
                    fireShake();
                } else if (over) {
                    // 超过值，进入PENDING。 单次采样，抖动强度 大于峰峰 判断
                    // 触发 【时间】开始时间
                    pendingStartTime = System.currentTimeMillis();
                    pending = true;
                    handleSample((float) a);
                } else if (pending) {
                    // 没有超过值， 已经过了抖动间隔, 直接结束
                    if (System.currentTimeMillis() - pendingStartTime >= shakeWindowMs) {
                        shaking = false;
                        finishShake();
                    }
                }
                break;
            case Sensor.TYPE_GAME_ROTATION_VECTOR:
                // An all-zero reading is skipped so it can never become the baseline.
                if (x == 0 && y == 0 && z == 0) {
                    return;
                }
                // The baseline is taken once per start and is not moved after a report, so later
                // changes are measured from the first reading.
                if (!calibrated) {
                    calibrated = true;
                    lastX = x;
                    lastY = y;
                    lastZ = z;
                } else {
                    // 计算变化角度
                    float dx = Math.abs(x - lastX) * 180;
                    float dy = Math.abs(y - lastY) * 180;
                    float dz = Math.abs(z - lastZ) * 180;
                    if (dx > angleThreshold || dy > angleThreshold
                            || dz > angleThreshold) {
                        if (listener == null || System.currentTimeMillis() - lastPeakTime <= sampleIntervalMs) {
                            return;
                        }
                        listener.onShake(2);
                        lastPeakTime = System.currentTimeMillis();
                    }
                }
                break;
        }
    }

    /**
     * The comparison is strict, so equal thresholds fall back to firing directly.
     */
    private boolean exceedsThreshold() {
        return peakThreshold > accelerationThreshold;
    }

    public void setAccelerationThreshold(float accelerationThreshold) {
        this.accelerationThreshold = accelerationThreshold;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setListener(ShakeListener listener) {
        this.listener = listener;
    }

    public void setPeakThreshold(float peakThreshold) {
        this.peakThreshold = peakThreshold;
    }

    public boolean isShaking() {
        // True only after a pending sample met the peak threshold. It is cleared by window expiry
        // or resetState.
        return shaking;
    }

    public void setAngleThreshold(float angleThreshold) {
        this.angleThreshold = angleThreshold;
    }

    public interface ShakeListener {
        void onShake(int type);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
