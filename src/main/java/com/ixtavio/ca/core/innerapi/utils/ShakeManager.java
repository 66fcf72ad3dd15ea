/*
 * Detects shakes from the accelerometer and passes each one to a single registered listener.
 * Listeners are held through weak references. The sensor stays registered only while at least one
 * reference remains: addListener, removeListener and the cleanup in pushOnShake each call
 * checkSensorListener to switch it on or off. onSensorChanged throttles events by mTimeInterval,
 * tests the acceleration magnitude against mSpeedThreshold, and enforces a 500 ms gap between
 * delivered shakes before calling pushOnShake.
 */
package com.ixtavio.ca.core.innerapi.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.ixtavio.cmn.an.logan.LogTool;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ShakeManager implements SensorEventListener {

    private static final String TAG = "ShakeManager";
    /**
     * Minimum gap in milliseconds between two delivered shakes. The test is strictly greater, so
     * an event exactly 500 ms after the last shake is dropped.
     */
    private static final long SHAKE_INTERVAL = 500;

    private final SensorManager mSensorManager;
    /**
     * Records whether this object is registered with the sensor service, so registering and
     * unregistering each happen once per change between empty and non-empty.
     */
    private boolean mListenerAdded;
    private final CopyOnWriteArrayList<WeakReference<OnShakeListener>> mAllListeners = new CopyOnWriteArrayList<>();
    /**
     * Minimum gap in milliseconds between two processed sensor events. setUpdateIntervalTime
     * accepts only positive values for it.
     */
    private long mTimeInterval = 60;
    /**
     * 摇一摇速度阈值
     */
    private float mSpeedThreshold = 20;
    /**
     * Time of the last event that passed the throttle. It starts at 0, so the first event always
     * passes.
     */
    private long mLastUpdateTime;
    private long mLastShakeTime;

    public ShakeManager(Context context) {
        // The application context is used instead of the given one. getSystemService may return
        // null, which checkSensorListener treats as having no sensor.
        mSensorManager = (SensorManager) context.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
    }

    private void checkSensorListener() {
        if (mSensorManager == null) {
            return;
        }
        int size = mAllListeners.size();
        LogTool.i(TAG, "checkSensorListener: size = " + size);
        if (size == 0) {
            if (mListenerAdded) {
                mListenerAdded = false;
                // Listeners cleared only by garbage collection are dropped in pushOnShake, which
                // then comes back here so the sensor is released once none remain.
                mSensorManager.unregisterListener(ShakeManager.this);
                LogTool.d(TAG, "checkSensorListener: unregisterListener");
            }
        } else {
            if (!mListenerAdded) {
                mListenerAdded = true;
                // The flag is already set at this point, so on a device with no accelerometer
                // later additions do not look the sensor up again.
                Sensor sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                if (sensor != null) {
                    mSensorManager.registerListener(ShakeManager.this, sensor, SensorManager.SENSOR_DELAY_GAME);
                }
                LogTool.dArray(TAG, "checkSensorListener: registerListener,sensor", sensor);
            }
        }
    }

    private boolean isShakeSpeedOverThreshold(float[] values, long time) {
        float ux = values[0];
        float uy = values[1];
        float uz = values[2];
        // This is the magnitude of the acceleration vector. For values (16, 12, 0) it is sqrt(256
        // + 144 + 0) = 20, which meets the default threshold of 20 because the test is >=.
        double recordValue = Math.sqrt(ux * ux + uy * uy + uz * uz);
        return recordValue >= mSpeedThreshold;
    }

    private void pushOnShake() {
        LogTool.i(TAG, "pushOnShake: ");
        boolean success = false;
        List<WeakReference<OnShakeListener>> removeList = new ArrayList<>();
        // Iteration follows insertion order, so the earliest added listener that is still
        // reachable receives the shake, and later live listeners are skipped.
        for (WeakReference<OnShakeListener> next : mAllListeners) {
            OnShakeListener listener = next.get();
            if (listener != null) {
                // 只通知第一个有效的监听
                if (!success) {
                    listener.onShake();
                    success = true;
                }
            } else {
                removeList.add(next);
            }
        }

        // 清除已被回收的监听
        mAllListeners.removeAll(removeList);
        // Sensor state is rechecked only when something was dropped, because removing collected
        // references is the only way this method shrinks the list.
        if (!removeList.isEmpty()) {
            checkSensorListener();
        }
    }

    public void addListener(OnShakeListener listener) {
        LogTool.d(TAG, "addListener: " + listener);
        if (listener == null) {
            return;
        }
        // Adding the same listener twice stores two references. The caller must keep its own
        // strong reference, otherwise the listener can be collected and dropped without notice.
        mAllListeners.add(new WeakReference<>(listener));

        // 检测是否需要启动或者关闭传感器监听
        checkSensorListener();
    }

    /**
     * mTimeInterval 控制两次重力改变的最小间隔，间隔不足则忽略。
     */
    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        if (sensorEvent.sensor == null) {
            return;
        }
        if (sensorEvent.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
            return;
        }
        float[] values = sensorEvent.values;
        if (values == null || values.length < 3) {
            return;
        }
        // This is wall-clock time. If the clock moves backwards, the difference is negative and
        // events are ignored until the time again reaches mLastUpdateTime plus mTimeInterval.
        long currentUpdateTime = System.currentTimeMillis();
        long timeInterval = currentUpdateTime - mLastUpdateTime;
        // With the default 60 ms and a last accepted event at 960, an event at 1000 is dropped and
        // leaves mLastUpdateTime at 960, so an event at 1020 is processed.
        if (timeInterval < mTimeInterval) {
            return;
        }
        // 检测摇一摇速度是否超过阈值
        if (isShakeSpeedOverThreshold(values, timeInterval)) {
            long currentTime = currentUpdateTime;
            long timeInterval1 = currentTime - mLastShakeTime;
            if (timeInterval1 > SHAKE_INTERVAL) {
                mLastShakeTime = currentTime;
                pushOnShake();
            }
        }
        // Updated for every event that passed the throttle, whether or not it counted as a shake.
        mLastUpdateTime = currentUpdateTime;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
        // ignore
    }

    public void removeListener(OnShakeListener listener) {
        LogTool.d(TAG, "removeListener: " + listener);
        if (listener == null) {
            return;
        }
        WeakReference<OnShakeListener> target = null;
        for (WeakReference<OnShakeListener> next : mAllListeners) {
            // Matching is by identity, and only the first matching reference is removed, so a
            // listener added twice needs two calls.
            if (next.get() == listener) {
                target = next;
                break;
            }
        }
        if (target != null) {
            mAllListeners.remove(target);
        }

        // 检测是否需要关闭传感器监听
        checkSensorListener();
    }

    public void setUpdateIntervalTime(long timeInterval) {
        if (timeInterval > 0) {
            mTimeInterval = timeInterval;
        }
    }

    public void setSpeedThreshold(float speedThreshold) {
        // No range check is applied. A threshold of 0 makes every event that passes the throttle
        // count as a shake, subject to the 500 ms gap.
        this.mSpeedThreshold = speedThreshold;
        LogTool.d(TAG, "setSpeedThreshold speedThreshold:" + speedThreshold);
    }

    /**
     * Does nothing; the argument is ignored.
     */
    @Deprecated
    public void setUseOldAlgorithm(boolean useOldAlgorithm) {
    }

    @Deprecated
    public void setSpeedThresholdOld(int speedThreshold) {
    }

    public interface OnShakeListener {
        void onShake();
    }
}
