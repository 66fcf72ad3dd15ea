/*
 * Abstract base for storage queries: subclasses answer the internal SD, removable SD and OTG
 * questions declared here. This class keeps the listener list that notifyEnvironmentChanged walks.
 * Registering, unregistering and notifying all synchronize on that list.
 */
package app.storage;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Android M以上的存储检测
 */
public abstract class StorageEnvironment {

    /**
     * Static, so one switch governs every instance; StorageUtils.enableLogging sets it, and
     * nothing shown clears it.
     */
    public static boolean logEnabled = false;

    /**
     * Public, yet every method here reads or changes it only while holding its own monitor, and
     * outside code that touches it needs that same lock to stay consistent with them.
     */
    public final List<StorageListener> listeners = new ArrayList<StorageListener>();

    /**
     * 获取内置外部储存设备（内置SD）
     */
    public abstract File getInternalSdDir(Context context);

    /**
     * 获取内置外部存储设备（SD）路径
     */
    public abstract String getInternalSdPath(Context context);

    /**
     * 获取内置外部储存设备Logic(内置SD)的Storage状态
     */
    public abstract String getInternalSdState(Context context);

    /**
     * 判断内置外部存储设备（内置SD）是否已挂载(mounted).
     */
    public abstract boolean isInternalSdMounted(Context context);

    /**
     * 获取可移除外部储存设备(TF or OTG)
     */
    public abstract File getExternalSdDir(Context context);

    /**
     * 获取可移除外部储存设备路径(TF or OTG)
     */
    public abstract String getExternalSdPath(Context context);

    /**
     * 获取可移除外部储存设备Logic(TF or OTG)的Storage状态
     */
    public abstract String getExternalSdState(Context context);

    /**
     * 判断可移除外部存储设备（TF OR OTG）是否已挂载(mounted).
     */
    public abstract boolean isExternalSdMounted(Context context);

    /**
     * 判断可移除外部存储设备（TF）是否已被移除(removed).
     */
    public abstract boolean isExternalSdRemoved(Context context);

    /**
     * 获取OTG的存储路径.
     */
    public abstract List<String> getOtgPaths(Context context);

    public void notifyEnvironmentChanged() {
        // performEnvironmentChanged
        if (logEnabled) {
            String.format(Locale.US, "performEnvironmentChanged: %s", Arrays.toString(listeners.toArray(new StorageListener[0])));
        }
        // Callbacks run on the caller's thread with the list locked. Because the lock is
        // reentrant, a callback that registers or unregisters on this thread changes the list
        // mid-iteration, and the ArrayList iterator rejects that with
        // ConcurrentModificationException.
        synchronized (listeners) {
            for (StorageListener l : listeners) {
                l.onEnvironmentChanged();
            }
        }
    }

    public void registerListener(StorageListener listener) {
        if (logEnabled) {
            String.format(Locale.US, "registerListener: %s", listener == null ? null : listener.getClass().getName());
        }
        synchronized (listeners) {
            // Null listeners are ignored, and an equal listener is added at most once, so repeated
            // registration still gives one callback per change.
            if (listener != null && !listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public void unregisterListener(StorageListener listener) {
        if (logEnabled) {
            String.format(Locale.US, "unregisterListener: %s", listener == null ? null : listener.getClass().getName());
        }
        synchronized (listeners) {
            // Unregistering a null or unknown listener does nothing.
            if (listener != null && listeners.contains(listener)) {
                listeners.remove(listener);
            }
        }
    }

}
