package region

import com.oplus.dcc.internal.common.utils.BuildUtils

/**
 * The device's sales region: China ("CN") or global (any other region).
 */
object RegionUtil {

    private const val REGION_CHINA = "CN"

    @JvmStatic
    fun isGlobal(): Boolean = BuildUtils.getRegion() != REGION_CHINA
}
