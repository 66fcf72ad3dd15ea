package com.heytap.config.business

import app.log4.YoliLog
import com.heytap.common.json.JsonObject
import com.heytap.config.GroupConfigManager

/**
 * 播放器配置: whether players may show ads, and how much of a video the list players preload.
 * Both come from the "playerConfig" group; until it is read (or when it is missing) ads are on
 * and a single item preloads [DEFAULT_PRELOAD_SIZE_KB] KB.
 */
class PlayerConfigManager private constructor() : GroupConfigManager() {

    companion object {
        private const val TAG = "PlayerConfigManager"

        private const val KEY_PLAYER_CONFIG = "playerConfig"
        private const val KEY_NEED_AD = "needAd"
        /** Preload size in KB; "preloadSize_<source>" overrides it for one article source. */
        private const val KEY_PRELOAD_SIZE = "preloadSize"

        private const val DEFAULT_PRELOAD_SIZE_KB = 600

        private val holder: PlayerConfigManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            PlayerConfigManager()
        }

        @JvmStatic
        fun getInstance(): PlayerConfigManager = holder
    }

    @Volatile
    private var config: JsonObject? = null

    @Volatile
    private var needAd: Boolean = true

    @Volatile
    private var preloadSizeKb: Int = DEFAULT_PRELOAD_SIZE_KB

    override fun onDataLoad() {
        parseConfig()
    }

    override fun onDataRefresh(changedKeys: List<String>?) {
        super.onDataRefresh(changedKeys)
        parseConfig()
    }

    private fun parseConfig() {
        val group = getJSONGroupByKey(KEY_PLAYER_CONFIG)
        config = group
        // 1 (or no value) allows ads; any other number turns them off.
        needAd = getIntValueByKey(KEY_NEED_AD, group, 1) == 1
        val size = getIntValueByKey(KEY_PRELOAD_SIZE, group, DEFAULT_PRELOAD_SIZE_KB)
        preloadSizeKb = if (size > 0) size else DEFAULT_PRELOAD_SIZE_KB
        YoliLog.info(TAG, "parseConfig: needAd=$needAd, preloadSizeKb=$preloadSizeKb")
    }

    /** Whether the players may request and show ads. */
    fun isNeedAd(): Boolean = needAd

    /**
     * Bytes to preload for one list item of the given article source. With several columns
     * ([spanCount]) on screen, several items preload at once, so each gets its share of the size.
     */
    fun getPreloadSize(source: String?, spanCount: Int): Long {
        var sizeKb = preloadSizeKb
        if (!source.isNullOrEmpty()) {
            val sourceSize = getIntValueByKey("${KEY_PRELOAD_SIZE}_$source", config, 0)
            if (sourceSize > 0) {
                sizeKb = sourceSize
            }
        }
        val columns = if (spanCount > 1) spanCount else 1
        return sizeKb * 1024L / columns
    }
}
