package device.info

import android.os.Build
import android.text.TextUtils

object DeviceInfo2 {

    private const val PLATFORM_KEY_A = ""
    private const val PLATFORM_KEY_B = ""
    private const val PLATFORM_KEY_C = ""
    private const val PLATFORM_KEY_D = ""
    private const val PLATFORM_KEY_E = ""
    private const val PLATFORM_KEY_F = ""
    private const val PLATFORM_KEY_G = ""
    private const val PLATFORM_KEY_H = ""
    private const val PLATFORM_KEY_I = ""

    val platformClassName: String
        get() {
            if (Build.VERSION.SDK_INT >= 30) {
                return Base64Utils.decode(PLATFORM_KEY_F)
            }
            return Base64Utils.decode(PLATFORM_KEY_B)

        }

    private val serialProperty: String
        get() {
            var serial = SystemPropertyReader.getProperty(serialPropertyKey)
            if (TextUtils.isEmpty(serial)) {
                serial = SystemPropertyReader.getProperty(serialFallbackKey)
            }
            return serial
        }

    /**
     * 获取当前ROM Region
     *
     * @return ROM Region
     */
    val romRegion: String
        get() {
            var property = SystemPropertyReader.getProperty(regionPropertyKey)
            if (property.isEmpty()) {
                property = SystemPropertyReader.getPropertyOrDefault(regionFallbackKey, "")
            }
            return if (property.equals("", ignoreCase = true)) {
                ""
            } else property
        }

    /**
     * If has exception on get platform number, return 0 instead
     *
     * @return platform number
     */
    private val platformNumber: Int
        get() = try {
            val clazz = Class.forName(platformClassName)
            val method = clazz.getDeclaredMethod(platformNumberMethodName)
            val `object` = method.invoke(clazz) ?: throw NullPointerException("")
            `object` as Int
        } catch (e: Exception) {
            0
        }

    /**
     * @return Platform class method name
     */
    private val platformNumberMethodName: String
        get() {
            if (Build.VERSION.SDK_INT >= 30) {
                return Base64Utils.decode(PLATFORM_KEY_E)
            }
            return Base64Utils.decode(PLATFORM_KEY_H)

        }

    val buildTime: Long
        get() {
            return Build.TIME
        }

    val deviceSerial: String
        get() {
            return serialProperty
        }

    fun getPlatformNumber(): Int {
        return platformNumber
    }

    fun getOsVersion(): String {
        return Build.VERSION.RELEASE
    }

    fun getSdkVersion(): String {
        return Build.VERSION.SDK_INT.toString()
    }

    /**
     * @return Region fallback property key
     */
    private val regionFallbackKey: String
        get() {
            return Base64Utils.decode(PLATFORM_KEY_C)
        }

    /**
     * @return Region property key
     */
    private val regionPropertyKey: String
        get() {
            return Base64Utils.decode(PLATFORM_KEY_A)
        }

    /**
     * @return serial property key
     */
    private val serialPropertyKey: String
        get() = Base64Utils.decode(PLATFORM_KEY_B)

    /**
     * @return fallback serial property key
     */
    private val serialFallbackKey: String
        get() = Base64Utils.decode(PLATFORM_KEY_I)
}
