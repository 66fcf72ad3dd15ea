/*
 * Holds the detail-page settings for push landing pages as integer codes read from the
 * "FeedDetailTypeConfig" config group, and answers questions about them through boolean checks
 * against the nested enums. parseConfig reads all four codes in one pass, passing each field's
 * enum default as the fallback. It runs when the object is initialized, on onDataLoad and after
 * onDataRefresh, so every check reflects the most recent parse.
 */
package com.heytap.yoli.plugin.detailfeed.push.config

import com.heytap.config.GroupConfigManager
import app.log4.YoliLog

object FeedDetailTypeConfig : GroupConfigManager() {

    private const val KEY_CONFIG_GROUP = "FeedDetailTypeConfig"
    private const val TAG = "${KEY_CONFIG_GROUP}"

    private const val KEY_JUMP_TO_NEW_DETAIL_PAGE = "jumpToNewDetailPage"
    /**
     * Compared only against JUMP_TO_IMMERSIVE_VERTICAL_DETAIL (0), so any other code, including 1,
     * makes isJumpToImmersiveVerticalDetail return false.
     */
    private var jumpToNewDetailPage: Int = JumpType.JUMP_TO_IMMERSIVE_VERTICAL_DETAIL.value

    private const val KEY_PUSH_DETAIL_PAGE_TYPE = "pushDetailPageType"
    /**
     * The default 1 makes both isImmersiveVerticalDetail and isMultiTypeCombinedDetail false, as
     * does any code other than 2 or 3.
     */
    private var pushDetailPageType: Int = DetailPageType.IMMERSED_HORIZONTAL_DETAIL.value

    private const val KEY_WAITING_TIME_FOR_AD_IN_COMBINED_DETAIL = "waitingAdTimeInCombinedDetail"
    private const val Default_WAITING_TIME_FOR_AD_IN_COMBINED_DETAIL = 1000
    /**
     * Readable from outside but written only by parseConfig; it stays 1000 until a parse assigns
     * another value.
     */
    var waitingTimeForAdInCombinedDetail: Int = Default_WAITING_TIME_FOR_AD_IN_COMBINED_DETAIL
        private set

    private const val KEY_NEW_PUSH_LANDING_AD_STYLE = "newPushLandingAd"
    private var newPushLandingAdStyle: Int = NewPushLandingAdStyle.DEFAULT.value

    /**
     * Kotlin runs property initializers and init blocks in textual order, so this block must stay
     * below the fields; placed above them, the defaults would overwrite the parsed values.
     */
    init {
        parseConfig()
    }

    override fun initDefaultValue() {
    }

    private fun parseConfig() {
        try {
            val config = getJSONGroupByKey(KEY_CONFIG_GROUP)
            YoliLog.info(TAG, "parseConfigForLongVideo config = $config")
            // Fields are assigned one after another, so if a later read throws, the earlier fields
            // already hold new values and the later ones keep their previous values.
            jumpToNewDetailPage = getIntValueByKey(
                KEY_JUMP_TO_NEW_DETAIL_PAGE,
                config,
                JumpType.JUMP_TO_IMMERSIVE_VERTICAL_DETAIL.value
            )
            pushDetailPageType =
                getIntValueByKey(
                    KEY_PUSH_DETAIL_PAGE_TYPE,
                    config,
                    DetailPageType.IMMERSED_HORIZONTAL_DETAIL.value
                )
            waitingTimeForAdInCombinedDetail = getIntValueByKey(
                KEY_WAITING_TIME_FOR_AD_IN_COMBINED_DETAIL,
                config,
                Default_WAITING_TIME_FOR_AD_IN_COMBINED_DETAIL
            )
            newPushLandingAdStyle = getIntValueByKey(
                KEY_NEW_PUSH_LANDING_AD_STYLE,
                config,
                NewPushLandingAdStyle.DEFAULT.value
            )
        } catch (e: Throwable) {
            // Any Throwable is logged here and not rethrown, so a failed read does not propagate
            // out of init or the data callbacks.
            YoliLog.error(TAG, "parseConfig: error = ${e.localizedMessage}")
        }
    }

    enum class DetailPageType(val value: Int) {
        // 沉浸式横版
        IMMERSED_HORIZONTAL_DETAIL(1),

        // 沉浸式竖版
        IMMERSIVE_VERTICAL_DETAIL(2),

        // 合一页
        IMMERSIVE_MULTI_TYPE_COMBINED_DETAIL(3),
    }

    enum class NewPushLandingAdStyle(val value: Int) {
        // 默认样式
        DEFAULT(0),

        // 高亮背景样式
        HIGHLIGHT_AD_BACKGROUND(1),
    }

    enum class JumpType(val value: Int) {
        // 默认跳转到沉浸式竖版
        JUMP_TO_IMMERSIVE_VERTICAL_DETAIL(0),

        // 跳转到合一页
        JUMP_TO_MULTI_TYPE_COMBINED_DETAIL(1),
    }

    override fun onDataLoad() {
        parseConfig()
    }

    /**
     * The base class handles the refreshed data before the values are reparsed.
     */
    override fun onDataRefresh(data: MutableList<String>?) {
        super.onDataRefresh(data)
        parseConfig()
    }

    /**
     * 当前是否是沉浸式竖版
     */
    fun isImmersiveVerticalDetail(): Boolean {
        return pushDetailPageType == DetailPageType.IMMERSIVE_VERTICAL_DETAIL.value
    }

    /**
     * 当前是否要跳转到沉浸式竖版
     */
    fun isJumpToImmersiveVerticalDetail(): Boolean {
        return jumpToNewDetailPage == JumpType.JUMP_TO_IMMERSIVE_VERTICAL_DETAIL.value
    }

    fun isMultiTypeCombinedDetail(): Boolean {
        return pushDetailPageType == DetailPageType.IMMERSIVE_MULTI_TYPE_COMBINED_DETAIL.value
    }

    fun isUseHighLightAdStyleForMultiAppCardAd(): Boolean {
        // The default code 0 gives false; only code 1 gives true.
        return newPushLandingAdStyle == NewPushLandingAdStyle.HIGHLIGHT_AD_BACKGROUND.value
    }
}
