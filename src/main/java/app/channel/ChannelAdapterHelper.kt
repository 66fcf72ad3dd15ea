package app.channel

import com.heytap.yoli.shortvideohome.home.adapter.ChannelViewPagerAdapter

/**
 * Channel adapter helpers
 */
object ChannelAdapterHelper {
    /**
     * Checks whether the given adapter is empty
     * @param adapter The adapter to check
     * @return true if adapter is null or empty, false otherwise
     */
    @JvmStatic
    fun isAdapterEmpty(adapter: ChannelViewPagerAdapter?): Boolean {
        // A negative count is treated as empty, the same as null.
        return adapter == null || adapter.count <= 0
    }
}
