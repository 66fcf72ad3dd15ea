/*
 * Reads device identifiers (the Android ID, the model, the ro.product.model property and the
 * serial) and passes each to CollectionHelper the first time its getter runs in the process. Later
 * calls return the value without recording it again. The model, serial and property are each read
 * once through lazy values. The Android ID is cached in a field and queried again while that field
 * is empty.
 */
package com.heytap.video.unified.utils

import android.content.Context
import android.os.Build
import android.provider.Settings
import com.heytap.common.utils.StringUtils
import com.heytap.yoli.component.db.collection.CollectionHelper
import com.heytap.yoli.component.db.collection.DataType
import com.heytap.yoli.component.utils.SystemPropertyUtils

/**
 * 获取设备信息并且进行采集.
 */
object DeviceCollectionUtil {

    private val TAG = "DeviceCollectionUtil"

    private var androidId: String? = null
    /**
     * Per-identifier flags that keep each value from being recorded more than once per process.
     */
    private var androidIdReported = false
    private var deviceTypeReported = false
    private var deviceNameReported = false
    private var serialReported = false

    /**
     * Each lazy reads its source on first access and returns the stored value after that.
     */
    private val modelLazy = lazy { Build.MODEL }
    private val serialLazy = lazy { Build.SERIAL }
    private val deviceNameLazy = lazy { SystemPropertyUtils.getProperty("ro.product.model") }


    @JvmStatic
    fun getAndroidId(context: Context): String {
        if(androidId.isNullOrEmpty()) {

            // Queried again on each call while the cached value is null or empty.
            androidId = Settings.System.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        }
        if(!androidIdReported) {
            // Recorded even if the value read is null, and the flag is set either way.
            CollectionHelper.insertRecord(DataType.DEVICE_ANDROID_ID, androidId)
            androidIdReported = true
        }
        // A null ID is returned to callers as an empty string.
        return androidId ?: ""
    }

    @JvmStatic
    fun getDeviceType(): String {
        if(!deviceTypeReported) {
            CollectionHelper.insertRecord(DataType.DEVICE_TYPE, readModel())
            deviceTypeReported = true
        }
        return readModel()
    }
    @JvmStatic
    fun getDeviceName(): String {
        if(!deviceNameReported) {
            CollectionHelper.insertRecord(DataType.DEVICE_NAME, readDeviceName())
            deviceNameReported = true
        }
        // When emptyToNull gives null, the model from getDeviceType is returned instead. On its
        // first call, that can also record the device type.
        return StringUtils.emptyToNull(readDeviceName()) ?: getDeviceType()
    }
    @JvmStatic
    fun getSerial(): String {
        if(!serialReported) {

            CollectionHelper.insertRecord(DataType.DEVICE_SERIAL, readSerial())
            serialReported = true
        }
        return readSerial()
    }


    private fun readDeviceName(): String {
        return deviceNameLazy.value
    }
    private fun readModel(): String {
        return modelLazy.value
    }
    private fun readSerial(): String {
        return serialLazy.value
    }
}
