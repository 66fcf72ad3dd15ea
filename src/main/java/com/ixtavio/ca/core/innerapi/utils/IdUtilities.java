/*
 * Builds string ids for ads and requests from a per-install uuid, the current time in milliseconds
 * and a process-wide counter. The uuid is loaded lazily from preferences or created and saved
 * there, and kept in memory afterwards. Every caller of getUuid here is synchronized, so loading
 * and counter increments are serialized.
 */
package com.ixtavio.ca.core.innerapi.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.UUID;

public class IdUtilities {
    private static volatile long sAdUIdCount = 0;
    private static volatile long sRequestCount = 0;
    private static volatile String sUuid = "";

    private static String getUuid() {
        // Runs only while no uuid is held; once set, later calls return the cached value.
        if (TextUtils.isEmpty(sUuid)) {
            Context context = AppContext.get();
            if (context != null) {
                sUuid = PreferenceUtilities.getString(context, "uuid", "");
                if (TextUtils.isEmpty(sUuid)) {
                    String uuid = UUID.randomUUID().toString();
                    PreferenceUtilities.putString(context, "uuid", uuid);
                    sUuid = uuid;
                }
            }
            // Without a context the uuid is random and not saved, and since it is now non-empty it
            // is never written to preferences in this process.
            if (TextUtils.isEmpty(sUuid)) {
                sUuid = UUID.randomUUID().toString();
            }
        }
        return sUuid;
    }

    private IdUtilities() {
    }

    /**
     * 生成广告item的唯一id
     *
     * @return id string
     */
    public synchronized static String generateAdUId() {
        // Format: uuid-adUid-millis-counter, with the counter starting at 0 in each process and
        // growing by one per call.
        return getUuid() + "-adUid-" + System.currentTimeMillis() + "-" + (sAdUIdCount++);
    }

    public synchronized static String generateRequestId() {
        return getUuid() + "-" + System.currentTimeMillis() + "-" + (sRequestCount++);
    }

    /**
     * 生成唯一id，但无序
     */
    public synchronized static String generateUniqueId() {
        // Does not use the stored uuid, so these ids share no prefix and cannot be ordered by
        // counter.
        return UUID.randomUUID().toString() + "-" + System.currentTimeMillis();
    }
    /**
     * 保存下 uuid，启动时调用
     */
    public synchronized static void init() {
        getUuid();
    }
}
