/*
 * Exposes a group of published config values through the typed getters of GroupConfigManager and
 * serves aldaNorEnabled to PubConfigInter. Only the stack-collection flag is re-parsed, both on
 * load and on refresh. The other values are lazy, so each is fixed at its first read and a later
 * refresh leaves it unchanged. Play lengths and loop counts come from constants and are never read
 * from config.
 */
package com.heytap.config.business

import android.text.TextUtils
import com.heytap.common.ad.api.PubConfigInter
import com.heytap.config.GroupConfigManager

/**
 * 一些配置项放这里
 */
object PubConfigManager : GroupConfigManager(), PubConfigInter {

    // 是否收集启动栈
    var isCollectStartActivityStackEnabled = false
        /**
         * Only parseConfig writes this, from the load and refresh hooks.
         */
        private set

    // 分享面板使用的域名
    val shareBoard: String by lazy {
        // Cached at first access, so a host that arrives in a later refresh is not seen.
        getStrGroupByKey(ShareBoardKeys.shareBoardKey, ShareBoardKeys.defaultShareBoardHost)
    }

    /**
     * 刷新配置项内的数据
     * @param Keys 实际被变更的数据项
     */
    override fun onDataRefresh(Keys: List<String>?) {
        // The base refresh handling runs first, and then the flag is derived again. The lazy
        // properties below keep their cached values.
        super.onDataRefresh(Keys)
        parseConfig()
    }

    /**
     * Nothing is needed here because every getter call passes its own fallback.
     */
    override fun initDefaultValue() {
    }

    /**
     * 加载配置项内的数据
     */
    override fun onDataLoad() {
        parseConfig()
    }

    private fun parseConfig() {
        // Only an exact int match enables the flag. A value of 1 gives true, while 0, a missing
        // key (default 0) or 2 all give false.
        isCollectStartActivityStackEnabled = getIntGroupByKey(
            CollectStackKeys.collectStackKey,
            CollectStackKeys.defaultValue
        ) == CollectStackKeys.enabledValue
    }

    /**
     * 大卡的播放循环次数
     */
    val bigCardLoopCount: Int by lazy {
        // Constant 1, unaffected by any config.
        PlayLengthDefaults.defaultLoopCount
    }

    /**
     * 小卡的播放循环次数
     */
    val loopCount: Int by lazy {
        PlayLengthDefaults.defaultLoopCount
    }

    /**
     * 大卡的默认播放时长
     */
    val bigCardPlayLength: Int by lazy {
        PlayLengthDefaults.defaultPlayLength
    }

    /**
     * 小卡的默认播放时长
     */
    val playLength: Int by lazy {
        PlayLengthDefaults.defaultPlayLength
    }

    /**
     * aldaNor 开关，默认开启
     */
    val aldaNorEnabled: Boolean by lazy {
        // Returns true when the key is absent.
        getBooleanGroupByKey(
            AldaNorKeys.aldaNorKey, AldaNorKeys.defaultValue
        )
    }

    /**
     * Returns the cached lazy value, so it does not change after the first call.
     */
    override fun aldaNorEnabled(): Boolean = aldaNorEnabled

    /**
     * longNum 配置，可为空
     */
    val longNumber: String? by lazy { getStrGroupByKey(LongNumKeys.longNumKey, null) }

    /**上传xlog配置*/
    val isXLogUploadEnabled: Boolean by lazy {
        getBooleanGroupByKey(
            XlogKeys.xlogUploadKey, false
        )
    }

    /**
     * 资讯详情的相关视频大图
     * related_videos 为 big_pics 时使用大图
     */
    val isDetailVideoListBigPic: Boolean by lazy {
        // Falls back to small_pics, so a missing key yields false.
        val showPictureStyle: String? = getStrGroupByKey(
            RelatedVideosKeys.relatedVideosKey,
            RelatedVideosKeys.smallPicsValue
        )
        // A null-tolerant comparison: only the exact string big_pics gives true, and null or any
        // other style gives false.
        TextUtils.equals(
            showPictureStyle,
            RelatedVideosKeys.bigPicsValue
        )
    }

    /**
     * 配置项的与key相关的常量
     */
    object CollectStackKeys {
        const val collectStackKey = "is_collect_start_activity_stack_enable"
        const val defaultValue = 0
        const val enabledValue = 1
    }

    object ShareBoardKeys {
        const val shareBoardKey = "shareBoard"
        const val defaultShareBoardHost = "brand.sharehost.example"
    }

    @Deprecated("废弃，默认playLength:10000,默认loopCount:1;废弃，后续只按照feedStyle: styleB展示小视频大卡片")
    object PlayLengthDefaults {
        const val defaultPlayLength = 10000
        const val defaultLoopCount = 1
    }

    @Deprecated("废弃，后台未见此配置项")
    object AldaNorKeys {
        const val aldaNorKey = "aldaNorEnabled"
        const val defaultValue = true
    }

    object LongNumKeys {
        const val longNumKey = "longNum"
    }

    @Deprecated(" 废弃，后台未见此配置项")
    object XlogKeys {
        const val xlogUploadKey = "XlogUploadEnabled"
    }

    object RelatedVideosKeys {
        const val relatedVideosKey = "related_videos"
        const val smallPicsValue = "small_pics"
        const val bigPicsValue = "big_pics"
    }
}
