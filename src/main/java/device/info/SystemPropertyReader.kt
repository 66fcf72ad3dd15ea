package device.info

import android.os.SystemProperties
import java.lang.reflect.Method

/**
 * System property read operation util
 */
object SystemPropertyReader {

    /**
     * Read property by system key
     *
     * @param key system key
     * @return system value
     */
    fun getProperty(key: String): String {
        var value = ""
        try {
            val maxLength = SystemProperties.PROP_NAME_MAX
            val method: Method = SystemProperties::class.java
                .getDeclaredMethod("get", String::class.java, String::class.java)
            value = method.invoke(
                null,
                key,
                value
            ) as String
        } catch (throwable: Throwable) {
        }
        return value
    }

    /**
     * Read property by system key, returned with defaultValue when encounters any exceptions
     *
     * @param key          system key
     * @param defaultValue default value
     * @return system value
     */
    fun getPropertyOrDefault(key: String, defaultValue: String): String {
        var value = defaultValue
        try {
            val maxLength = SystemProperties.PROP_NAME_MAX
            val method: Method = SystemProperties::class.java
                .getDeclaredMethod("get", String::class.java, String::class.java)
            value = method.invoke(
                null,
                key,
                value
            ) as String
        } catch (throwable: Throwable) {
        }
        return value
    }
}
