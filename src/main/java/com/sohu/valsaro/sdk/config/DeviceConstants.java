package com.sohu.valsaro.sdk.config;

import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.util.UUID;

/**
 * Device values that the player puts into its play and user-action logs: screen size, maker and
 * model, the device uid (derived from the duid the host hands over) and the preview state.
 */
public final class DeviceConstants {

    /** SIM state reported when the SDK cannot read it. */
    public static final int SIM_STATE_UNKNOWN = 0;
    /** Gen type of a device whose uid was generated before this run. */
    public static final int GEN_TYPE_OLD = 1;
    /** Gen type of a device whose uid was generated in this run. */
    public static final int GEN_TYPE_NEW = 2;

    private static volatile DeviceConstants sInstance;
    private static volatile String sDuid;

    private String uid;
    private int genType = GEN_TYPE_OLD;
    private boolean previewInited;

    private DeviceConstants() {
    }

    public static DeviceConstants getInstance() {
        if (sInstance == null) {
            synchronized (DeviceConstants.class) {
                if (sInstance == null) {
                    sInstance = new DeviceConstants();
                }
            }
        }
        return sInstance;
    }

    /** The duid the host identifies this device with; the uid is derived from it. */
    public static void initDuid(String duid) {
        DeviceConstants instance = getInstance();
        synchronized (instance) {
            sDuid = duid;
            instance.uid = null;
            instance.genType = GEN_TYPE_OLD;
        }
    }

    public static String getsDuid() {
        return sDuid;
    }

    public synchronized String getmUID() {
        if (uid == null) {
            if (!TextUtils.isEmpty(sDuid)) {
                uid = UUID.nameUUIDFromBytes(sDuid.getBytes()).toString().replace("-", "");
            } else {
                uid = UUID.randomUUID().toString().replace("-", "");
                genType = GEN_TYPE_NEW;
            }
        }
        return uid;
    }

    public String getSvUid() {
        return getmUID();
    }

    public String getPUidMemo() {
        return "";
    }

    public int getGenType() {
        getmUID();
        return genType;
    }

    public int getSimState() {
        return SIM_STATE_UNKNOWN;
    }

    public String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public String getModel() {
        return Build.MODEL;
    }

    public int getScreenWidth() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        return Math.min(dm.widthPixels, dm.heightPixels);
    }

    public int getScreenHeight() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        return Math.max(dm.widthPixels, dm.heightPixels);
    }

    /** Marks the preview as to be set up again (true) or as set up (false). */
    public void reInitPreview(boolean reInit) {
        previewInited = !reInit;
    }

    public boolean isPreviewInited() {
        return previewInited;
    }
}
