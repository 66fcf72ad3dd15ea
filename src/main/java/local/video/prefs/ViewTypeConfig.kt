package local.video.prefs

import com.heytap.yoli.component.sp.SpManager

/**
 * Each value has its own default for when nothing is stored yet: 0L, -1L, 0 and false.
 */
object ViewTypeConfig {
    @JvmStatic
    fun getCloseInterruptValidTime(): Long = SpManager.getLong(
        LocalVideoConfig.Keys.spName,
        LocalVideoConfig.Keys.closeInterruptValidTimeKey,
        0L
    )

    /**
     * The default is -1 here, not 0 as for the interrupt time, so an unset value always counts as
     * passed.
     */
    @JvmStatic
    fun getCloseRecommendValidTime(): Long = SpManager.getLong(
        LocalVideoConfig.Keys.spName,
        LocalVideoConfig.Keys.closeRecommendValidTimeKey,
        -1L
    )

    @JvmStatic
    fun getInterruptCount(): Int = SpManager.getInt(
        LocalVideoConfig.Keys.spName,
        LocalVideoConfig.Keys.interruptCountKey,
        0
    )

    @JvmStatic
    fun isLocalVideoShowTypeList(): Boolean {
        return SpManager.getBoolean(
            LocalVideoConfig.Keys.spName,
            LocalVideoConfig.Keys.localVideoShowTypeIsListKey,
            false
        )
    }

    /**
     * With nothing stored, the default -1 makes this true. A stored value of 5000 gives false at
     * time 5000 and true from 5001, because the test is strictly greater.
     */
    @JvmStatic
    fun isRecommendValid(): Boolean {
        val currentTime = System.currentTimeMillis()
        val expireTime = getCloseRecommendValidTime()
        return currentTime - expireTime > 0
    }

    @JvmStatic
    fun setCloseInterruptValidTime(value: Long) {
        SpManager.putLong(
            LocalVideoConfig.Keys.spName,
            LocalVideoConfig.Keys.closeInterruptValidTimeKey,
            value
        )
    }

    @JvmStatic
    fun setCloseRecommendValidTime(value: Long) {
        SpManager.putLong(
            LocalVideoConfig.Keys.spName,
            LocalVideoConfig.Keys.closeRecommendValidTimeKey,
            value
        )
    }

    @JvmStatic
    fun setInterruptCount(count: Int) {
        SpManager.putInt(
            LocalVideoConfig.Keys.spName,
            LocalVideoConfig.Keys.interruptCountKey,
            count
        )
    }

    @JvmStatic
    fun setLocalVideoShowTypeList(isList: Boolean) {
        SpManager.putBoolean(
            LocalVideoConfig.Keys.spName,
            LocalVideoConfig.Keys.localVideoShowTypeIsListKey,
            isList
        )
    }

    // The call forms used by the local video screens and the player.

    /** Local videos are shown as a list (true) or as pages (false). */
    @JvmStatic
    fun isShowTypeList(): Boolean = isLocalVideoShowTypeList()

    @JvmStatic
    fun setShowTypeList(isList: Boolean) = setLocalVideoShowTypeList(isList)

    /** Recommendations are on once the time they were switched off until has passed. */
    @JvmStatic
    fun isRecommendEnabled(): Boolean = isRecommendValid()

    @JvmStatic
    fun setRecommendExpireTime(time: Long) = setCloseRecommendValidTime(time)

    /** The play-end recommendations follow the recommendation switch. */
    @JvmStatic
    fun isPlayEndEnabled(): Boolean = isRecommendValid()

    /** The back-intercept dialog count of the day and the time at which it starts over. */
    @JvmStatic
    fun getBackInterceptResetTime(): Long = getCloseInterruptValidTime()

    @JvmStatic
    fun setBackInterceptResetTime(time: Long) = setCloseInterruptValidTime(time)

    @JvmStatic
    fun getBackInterceptShowCount(): Int = getInterruptCount()

    @JvmStatic
    fun setBackInterceptShowCount(count: Int) = setInterruptCount(count)
}
