/*
 * Returns a device identifier and caches it in a static field after the first call. It tries the
 * locally read id first, then a UUID kept in shared preferences, and finally a freshly generated
 * MD5 of a random UUID, which is then persisted through UuidStore.
 */
package com.ixtavio.cmn.jsapi.common.apiimpl.utils;

import android.content.Context;
import android.text.TextUtils;

import com.ixtavio.cmn.an.crypt.Md5Tool;
import com.ixtavio.cmn.third.id.ImeiTool;

import java.util.UUID;

public class DeviceIdProvider {
    private static volatile String cachedId;

    /**
     * Synchronized, so two first callers cannot both generate and save different random ids.
     */
    public static synchronized String getDeviceId(Context context) {
        if (TextUtils.isEmpty(cachedId)) {
            cachedId = ImeiTool.getLocalId(context);
            if (TextUtils.isEmpty(cachedId)) {
                cachedId = UuidStore.getUuid(context);
                if (TextUtils.isEmpty(cachedId)) {
                    cachedId = createRandomId();
                    UuidStore.saveUuid(context, cachedId);
                }
            }
        }
        return cachedId;
    }

    private static String createRandomId() {
        return Md5Tool.md5(UUID.randomUUID().toString());
    }
}
