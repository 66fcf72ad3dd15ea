/*
 * Finds where the emulated internal storage, the removable SD card and any USB OTG volumes are
 * mounted by reading the system volume list. The first getter call runs update, which fills the
 * cached path fields and subscribes to volume changes. After that, the broadcast receiver
 * refreshes the cache on mount and unmount and notifies listeners. Paths come from the cache,
 * while mount states are queried fresh through StorageReflection on each call. lock guards the
 * updated flag and each refreshVolumes call made in this class.
 */
package app.storage;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.os.storage.DiskInfo;
import android.os.storage.IMountService;
import android.os.storage.StorageEventListener;
import android.os.storage.StorageManager;
import android.os.storage.VolumeInfo;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Android M以上的存储检测
 */
@TargetApi(Build.VERSION_CODES.M)
public class StorageEnvironmentImpl extends StorageEnvironment {
    public final String emulatedRootPath = "/storage/emulated/0";

    /**
     * Taken from the first context passed to any getter and reused after that.
     */
    public StorageManager storageManager;

    /**
     * Set once under lock and never reset, so update lists volumes at most once; later changes
     * arrive only through the receiver.
     */
    public boolean updated = false;
    /**
     * Keeps this default until refreshVolumes sees an emulated volume with a path, and later
     * refreshes that find none do not clear it.
     */
    public String internalSdPath = "/storage/emulated/0";
    /**
     * Null means no SD volume was found, which isExternalSdRemoved reports as removed.
     */
    public String externalSdPath = null;
    public List<String> otgPaths = new ArrayList<>();

    public final Object lock = new Object();
    public BroadcastReceiver volumeStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            synchronized (lock) {
                String action = intent.getAction();
                // A missing state extra reads as -1, which matches neither tested state, so
                // nothing is refreshed but listeners are still notified.
                int state = intent.getIntExtra("android.os.storage.extra.VOLUME_STATE", -1);
                String id = intent.getStringExtra("android.os.storage.extra.VOLUME_ID");
                if (logEnabled) {
                    String.format("onReceive: action: %s, state: %d, id: %s", action, state, id);
                }
                // Only mount and unmount transitions re-read the volume list; other states leave
                // the cache as it is.
                if (state == VolumeInfo.STATE_MOUNTED || state == VolumeInfo.STATE_UNMOUNTED) {
                    refreshVolumes();
                }
            }
            // Notification runs after the lock is released, so listener callbacks never run while
            // lock is held.
            notifyEnvironmentChanged();
        }
    };

    public StorageEventListener storageEventListener = new StorageEventListener() {

    };


    /**
     * The first call loads the volumes and registers for change events exactly once. Later calls
     * only reuse the cached fields. The updated check runs under the lock, so only one first call
     * runs it.
     */
    private void update(Context context) {
        if (storageManager == null) {
            storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        }

        synchronized (lock) {
            if (!updated) {
                // The flag is set before refreshing, so if the first refresh throws an unchecked
                // exception, later calls do not retry it.
                updated = true;
                refreshVolumes();

                // Registering on the application context ties the receiver to the application
                // rather than to the component whose context was passed in.
                Context appContext = context.getApplicationContext();
                boolean hasPermission = context.checkSelfPermission("android.permission.WRITE_MEDIA_STORAGE") == PackageManager.PERMISSION_GRANTED;
                if (logEnabled) {
                    String.format("update: hasPerm WRITE_MEDIA_STORAGE ? %b", hasPermission);
                }
                // The receiver is used only when WRITE_MEDIA_STORAGE is granted and an application
                // context exists; otherwise the StorageManager listener is registered, and if
                // storageManager is also null nothing subscribes.
                if (appContext != null && hasPermission) {
                    IntentFilter vsFilter = new IntentFilter();
                    vsFilter.addAction("android.os.storage.action.VOLUME_STATE_CHANGED");
                    appContext.registerReceiver(volumeStateReceiver, vsFilter);
                } else if (storageManager != null) { // 直接防止NPE
                    StorageReflection.registerListener(storageManager, storageEventListener);
                }
            }
        }
    }

    /**
     * 获取内置外部储存设备（内置SD）
     */
    public File getInternalSdDir(Context context) {
        update(context);
        return internalSdPath == null ? null : new File(internalSdPath);
    }

    /**
     * 获取内置外部储存设备（内置SD）路径
     */
    public String getInternalSdPath(Context context) {
        update(context);
        return internalSdPath;
    }

    /**
     * 获取内置外部储存设备Logic(内置SD)的Storage状态
     */
    public String getInternalSdState(Context context) {
        update(context);
        // StorageReflection returns "unknown" when the reflective call fails, which
        // isInternalSdMounted then treats as not mounted.
        return internalSdPath == null ? null : StorageReflection.getVolumeState(storageManager, internalSdPath);
    }

    /**
     * 判断内置外部存储设备（内置SD）是否已挂载(mounted).
     */
    public boolean isInternalSdMounted(Context context) {
        String state = getInternalSdState(context);
        return Environment.MEDIA_MOUNTED.equals(state);
    }

    /**
     * 获取可移除外部储存设备(TF or OTG)
     */
    public File getExternalSdDir(Context context) {
        update(context);
        return externalSdPath == null ? null : new File(externalSdPath);
    }

    /**
     * 获取可移除外部储存设备(TF or OTG)路径
     */
    public String getExternalSdPath(Context context) {
        update(context);
        return externalSdPath;
    }

    /**
     * 获取可移除外部储存设备Logic(TF or OTG)的Storage状态
     */
    public String getExternalSdState(Context context) {
        update(context);
        return externalSdPath == null ? null : StorageReflection.getVolumeState(storageManager, externalSdPath);
    }

    /**
     * 判断可移除外部存储设备（TF）是否已挂载(mounted).
     */
    public boolean isExternalSdMounted(Context context) {
        String state = getExternalSdState(context);
        return Environment.MEDIA_MOUNTED.equals(state);
    }

    /**
     * 判断可移除外部存储设备（TF）是否已被移除(removed).
     */
    public boolean isExternalSdRemoved(Context context) {
        update(context);
        if (externalSdPath == null) {
            // With no SD path cached, the card counts as removed.
            return true;
        }
        String state = StorageReflection.getVolumeState(storageManager, externalSdPath);
        if (logEnabled) {
            String.format("isExternalStorageRemoved: the state of volume is: %s", state);
        }
        // Only the exact "removed" state gives true; states such as "unmounted" or "unknown" give
        // false.
        return Environment.MEDIA_REMOVED.equals(state);
    }

    /**
     * 获取OTG的存储路径.
     */
    public List<String> getOtgPaths(Context context) {
        update(context);
        // Returns a read-only snapshot of the list, which later refreshes do not change.
        synchronized (lock) {
            return otgPaths != null ? Collections.unmodifiableList(new ArrayList<>(otgPaths)) : null;
        }
    }

    /**
     * Rebuilds the cached paths from the volume list. The callers in this class invoke it while
     * holding lock, since it takes no lock itself. Only RemoteException is caught; unchecked
     * exceptions from the loop propagate to update or the receiver.
     */
    public final void refreshVolumes() {
        try {
            VolumeInfo[] volumes = null;

            // API 25 and below read volumes from the mount service binder; newer releases use the
            // reflective StorageManager.getVolumes.
            if (Build.VERSION.SDK_INT <= 25) {
                IMountService m = IMountService.Stub.asInterface(ServiceManager.getService("mount"));
                if (m != null) {
                    volumes = m.getVolumes(0);
                } else {
                    Log.e("IEnvironment", "getVolumes: mMountService is null!!!");
                    // Both early returns leave every cached path from the previous refresh
                    // untouched.
                    return;
                }
            } else {
                List<VolumeInfo> vidEntries = StorageReflection.getVolumes(storageManager);
                if (vidEntries == null || vidEntries.isEmpty()) {
                    return;
                }
                volumes = vidEntries.toArray(new VolumeInfo[0]);
            }

            // These are reset only after volumes were obtained, so an SD or OTG volume that has
            // gone disappears from the cache; internalSdPath is kept.
            externalSdPath = null;
            otgPaths.clear();
            for (VolumeInfo vid : volumes) {
                String path = vid.path;
                if (vid.type == VolumeInfo.TYPE_EMULATED) {
                    // The user id is appended to the emulated root: a path of /storage/emulated
                    // for user 0 gives /storage/emulated/0, and for user 10 gives
                    // /storage/emulated/10.
                    final String subDir = Integer.toString(StorageReflection.getMyUserId());
                    if (path != null) {
                        internalSdPath = path + "/" + subDir;
                        if (logEnabled) {
                            new StringBuilder().append("getVolumes: mInternalSdDir").append(internalSdPath);
                        }
                    }
                } else {
                    DiskInfo diskInfo = vid.getDisk();
                    if (diskInfo != null) {
                        boolean isSdCard = diskInfo.isSd();
                        if (isSdCard && path != null ) {
                            // If several SD volumes exist, the last one in the list wins.
                            externalSdPath = path;
                            if (logEnabled) {
                                new StringBuilder().append("getVolumes: mExternalSdDir=").append(externalSdPath);
                            }
                        }

                        // The SD and USB checks are independent, so one disk that reports both
                        // would set externalSdPath and also join otgPaths.
                        boolean isUsbCard = diskInfo.isUsb();
                        if (isUsbCard && path != null && !otgPaths.contains(path)) {
                            otgPaths.add(path);
                            if (logEnabled) {
                                new StringBuilder().append("getVolumes: otgPathList.add=").append(path);
                            }
                        }
                    }
                }
            }
        } catch (RemoteException e) {
            // ignored
        }
    }
}
