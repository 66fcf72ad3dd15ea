/*
 * Gathers device and app details (brand, model, Wi-Fi MAC address, app version name) and builds
 * dispatch request URLs, keeping a seconds offset so times can follow a server clock. State is
 * process-wide: the version name is cached once a non-empty value is read, and the offset set by
 * updateTimestamp is subtracted in getCurrentTime, which returns plain local seconds until then.
 */
package com.letv.android.sdk.utils

import android.annotation.SuppressLint
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import android.text.TextUtils
import com.letv.android.sdk.LetvPlayerSDK

internal object LeUtils {

    private var mDeviceId: String = ""
    private var versionName: String = ""

    private var mHasRecodeServerTime = false
    private var offset = 0

    /**
     * 将该字符串更改服务器的版本
     */
    private fun replaceM3v(src: String): String {
        val ver = "&m3v=3"
        if (!src.contains("&m3v=")) {
            return src + ver
        } else {
            // Example: "u?a=1&m3v=2&vid=5" splits into ["u?a=1", "m3v=2", "vid=5"]; the last
            // non-empty piece is index 2, the scan hits "m3v=2" and "&m3v=2" becomes "&m3v=3"; a
            // URL without "&m3v=" just gets "&m3v=3" appended.
            val split = src.split("&")
            for (index in split.indices.reversed()) {
                if (TextUtils.isEmpty(split[index])) {
                    continue
                } else {
                    val lastSplit = split.subList(0, index + 1)
                    for (it in lastSplit) {
                        if (it.startsWith("m3v=")) {
                            return src.replace("&$it", ver)
                        }
                    }
                    break
                }
            }
        }
        return src
    }

    fun getBrandName(): String {
        return Build.BRAND?.let {
            if (it.isNotEmpty()) {
                return it
            } else {
                return@let ""
            }
        } ?: ""
    }

    fun getClientVersionName(): String {
        // Only a non-empty name is cached, so an empty result or a failed lookup is retried on
        // every call and yields "".
        if (!TextUtils.isEmpty(versionName)) {
            return versionName
        }
        try {
            return LetvPlayerSDK.newInstance().context.packageManager.getPackageInfo(LetvPlayerSDK.newInstance().context.packageName, 0).versionName.orEmpty().also {
                versionName = it
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Example: if updateTimestamp(990) ran when local time was 1000 s, offset is 10 and this
     * returns local seconds minus 10, matching the server clock.
     */
    fun getCurrentTime() = ((System.currentTimeMillis() / 1000) - offset).toInt()

    fun getDdUrl(dispatchUrl: String, vid: String, uuid: String): String? {
        if (TextUtils.isEmpty(dispatchUrl)) {
            return null
        }
        var URL = dispatchUrl + "&pcode=" + "YOUR_PCODE"
        URL += "&p1=0" + "&p2=" + "00" + "&uuid=" + uuid
        // Runs after vid is appended, so an m3v value already present in dispatchUrl is rewritten
        // to the fixed one.
        URL = replaceM3v(URL + "&vid=" + vid)
        LogInfo.log("pang", "调度地址 = $URL")
        return URL
    }

    fun getDeviceName(): String {
        return Build.MODEL?.let {
            if (it.isNotEmpty()) {
                return it
            } else {
                return@let ""
            }
        } ?: ""
    }

    @SuppressLint("MissingPermission")
    fun getMacAddress(context: Context?): String {
        if (context == null) {
            return ""
        }
        try {
            return (context.getSystemService(Context.WIFI_SERVICE) as WifiManager).connectionInfo.macAddress?.let {
                if (it.isNotEmpty())
                    it
                else
                    ""
            } ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    fun updateTimestamp(newTimestamp: Int) {
        mHasRecodeServerTime = true
        offset = ((System.currentTimeMillis() / 1000) - newTimestamp).toInt()
    }
}
