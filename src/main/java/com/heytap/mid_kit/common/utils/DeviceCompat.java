/*
 * Reads a device serial from system properties once and caches it in static fields, then records
 * the value through CollectionHelper. After a lookup that finds nothing, every later call returns
 * null without reading the properties again.
 */
package com.heytap.mid_kit.common.utils;

import android.text.TextUtils;

import com.heytap.yoli.component.db.collection.CollectionHelper;
import com.heytap.yoli.component.db.collection.DataType;
import com.heytap.yoli.component.utils.SystemPropertyUtils;

import app.log4.YoliLog;

public class DeviceCompat {

    private static final String TAG = "DeviceCompat";
    private static String sPcbaId = null;
    private static boolean sCanGetPcbaId = true;

    public static String getPcbaId() {
        if (!sCanGetPcbaId) {
            YoliLog.error(TAG, "Can not get PCBA ID!");
            return null;
        }

        if(!TextUtils.isEmpty(sPcbaId)) {
            return sPcbaId;
        }

        // The vendor-prefixed property is tried only when the first property is empty.
        // CollectionHelper receives the result even when both properties are empty.
        sPcbaId = SystemPropertyUtils.getProperty("gsm.serial");
        if (TextUtils.isEmpty(sPcbaId)) {
            sPcbaId = SystemPropertyUtils.getProperty("vendor.gsm.serial");
        }
        sCanGetPcbaId = !TextUtils.isEmpty(sPcbaId);

        CollectionHelper.INSTANCE.insertRecord(DataType.DEVICE_PCBA, sPcbaId);

        return sPcbaId;
    }
}
