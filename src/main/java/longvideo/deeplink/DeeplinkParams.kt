/*
 * Builds a CommonDeeplink.Builder whose params are a copy of the caller's map. When sourceInfo is
 * given, it is added under "SourcePageInfoEntity", and the current dark mode flag is always added
 * as a string under "darkModeFlag". The Bundle variant first copies the bundle's non-null values
 * into a map.
 */
package longvideo.deeplink

import android.os.Bundle
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity
import com.heytap.yoli.component.jump.deeplink.CommonDeeplink
import darkmode.Utils

/**
 * Called as DeeplinkParams.buildDeeplink(...) from Java and Kotlin alike.
 */
object DeeplinkParams {

@JvmStatic
fun buildDeeplink(
    map: Map<String, Any>?,
    sourceInfo: SourcePageInfoEntity? = null,
): CommonDeeplink.Builder {
    val builder = CommonDeeplink.Builder()
    // Copying leaves the caller's map unchanged, and the keys added below overwrite any entries of
    // the same name.
    val temp = HashMap<String, Any>(map ?: emptyMap())

    if (sourceInfo != null) {
        temp["SourcePageInfoEntity"] = sourceInfo
    }
    temp["darkModeFlag"] = Utils.darkModeFlag.toString()
    return builder.withParams(temp)
}

@JvmStatic
fun buildDeeplinkFromBundle(
    bundle: Bundle?,
    sourceInfo: SourcePageInfoEntity? = null
): CommonDeeplink.Builder {
    val map = mutableMapOf<String, Any>()
    // A null bundle gives an empty map, so only the added keys reach the builder.
    bundle?.let { bundle ->
        bundle.keySet()?.forEach {
            bundle.get(it)?.let { obj ->
                map.put(it, obj)
            }
        }
    }
    return buildDeeplink(map, sourceInfo)
}
}
