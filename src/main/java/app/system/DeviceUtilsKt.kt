/*
 * Reads system properties through reflection and tests a Configuration for night mode; one
 * property key is also assembled once, when this file's class loads.
 */
package app.system

import android.content.res.Configuration
import android.os.SystemProperties
import java.nio.charset.StandardCharsets

/**
 * The key is a fixed prefix, then the byte array decoded as UTF-8, then a fixed suffix.
 */
val romVersionKey = buildString {
    with(byteArrayOf(111, 112, 112, 111)) {
        append("ro.build.version.")
        append(String(this, StandardCharsets.UTF_8))
        append("rom")
    }
}

fun getSystemProperty(key: String?, defaultValue: String?): String? {
    // Any exception, including a null result failing the String cast, makes the call return
    // defaultValue.
    val result = runCatching {
        SystemProperties::class.java
            .getMethod("get", String::class.java, String::class.java)
            .invoke(SystemProperties::class.java, key, defaultValue) as String
    }
    return result.getOrElse { defaultValue }
}

/**
 * A null configuration yields false.
 */
fun isDarkMode(configuration: Configuration?): Boolean =
    configuration?.run { uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES } == true
