/*
 * Turns two remote config groups into the settings for feed ad views and picks which ad view style
 * to build. parseConfig runs on first use of the object and again on every load or refresh. It
 * reads the SwitchOnAdSdk integer, then fills four fields from adCardOnFeeds for the
 * immersive-detail builder and six fields from newAdCardOnFeeds for the small-video builder.
 * buildAdViewConfigHolder chooses between the two builders on each call, so each holder reflects
 * the latest parse.
 */
package com.heytap.config.business

import app.common3.BuildFlags
import app.log4.YoliLog
import com.heytap.common.ad.cavideo.AdViewConfigHolder
import com.heytap.common.json.JsonObject
import com.heytap.config.GroupConfigManager
import com.ixtavio.ca.video.ui.api.factory.ImmersiveDetailAdViewFactory
import com.ixtavio.ca.video.ui.api.factory.SmallVideoAdViewFactory

object AdCardOnFeedsConfigManager : GroupConfigManager() {
    private const val LOG_TAG = "AdCardOnFeedsConfig"

    private const val AD_CARD_ON_FEEDS_KEY = "adCardOnFeeds"
    private const val ADCARD1_TIME_KEY = "timeForAdCard1OnFeeds"
    private const val ADCARD2_TIME_KEY = "timeForAdCard2OnFeeds"
    private const val ADCARD2_EFFECT_KEY = "timeForAdCard2EffectOnFeeds"
    private const val EXPAND_AD_AREA_KEY = "expandAdAreaOnFeeds"

    private const val DEFAULT_CARD1_DELAY = 3
    private const val DEFAULT_CARD2_DELAY = 2
    private const val DEFAULT_CARD2_EFFECT_DELAY = 2
    private const val DEFAULT_EXPAND_AREA = 0
    private const val EXPAND_AREA_ON = 1

    /**
     * These keep their last parsed values, or the defaults above, whenever the adCardOnFeeds group
     * is missing.
     */
    private var focusCardAppearDelaySecond = DEFAULT_CARD1_DELAY
    private var enhanceCardAppearDelaySecond = DEFAULT_CARD2_DELAY
    private var enhanceCardEffectAppearDelaySecond = DEFAULT_CARD2_EFFECT_DELAY
    private var expandClickArea = DEFAULT_EXPAND_AREA

    private const val SWITCH_ON_AD_SDK_KEY = "SwitchOnAdSdk"
    private const val NEW_AD_CARD_KEY = "newAdCardOnFeeds"
    private const val AD_BUTTON_TIME_KEY = "timeForAdButtonOnFeeds"
    /**
     * Same key string as ADCARD1_TIME_KEY, but it is read from the newAdCardOnFeeds group into a
     * separate field.
     */
    private const val ADCARD1_TIME_NEW_KEY = "timeForAdCard1OnFeeds"
    private const val HORIZONTAL_AD_CARD_TIME_KEY = "timeForHorizontalAdCardOnFeeds"
    private const val SWIPE_LEFT_SWITCH_KEY = "switchOnSwipeLeft"
    private const val SWIPE_LEFT_THRESHOLD_KEY = "thresholdOnSwipeLeft"
    private const val FULL_SCREEN_CLICKABLE_KEY = "fullScreenClickable"

    /**
     * True when SwitchOnAdSdk is 0, which selects the immersive-detail configs; any other value
     * selects the small-video configs.
     */
    private var enableDefaultSdkStyle = true

    private var timeForAdButtonOnFeeds = 2
    private var timeForAdCard1OnFeeds = 2
    private var timeForHorizontalAdCardOnFeeds = 2
    private var switchOnSwipeLeft = false
    /**
     * Default 0.1; readFloatOrDefault keeps a configured value only when it lies strictly between
     * 0 and 1.
     */
    private var thresholdOnSwipeLeft = 1f / 10
    private var fullScreenClickable = false

    /**
     * Parses when the object is first accessed rather than waiting for onDataLoad.
     */
    init {
        parseConfig()
    }

    override fun initDefaultValue() {
    }

    override fun onDataLoad() {
        parseConfig()
    }

    override fun onDataRefresh(keys: MutableList<String>?) {
        parseConfig()
    }

    /**
     * A missing switch falls back to 0 and so keeps the immersive-detail style. Both groups are
     * parsed whatever the switch says, so each style's values are already current if the switch
     * changes.
     */
    private fun parseConfig() {
        val sdkConfig = getIntGroupByKey(SWITCH_ON_AD_SDK_KEY, 0)
        enableDefaultSdkStyle = sdkConfig == 0
        if (BuildFlags.isDebug) {
            YoliLog.debug(LOG_TAG, "enableDefaultSdkStyle:$enableDefaultSdkStyle")
        }
        parseAdCardConfig()
        parseNewAdCardConfig()
    }

    /**
     * A missing group returns early and leaves all four fields as they were rather than resetting
     * them. The expand flag allows 0 so it can be switched off, while the delays must be positive:
     * a delay of 0 or -1 becomes the default 3 for the first card.
     */
    private fun parseAdCardConfig() {
        val config = getJSONGroupByKey(AD_CARD_ON_FEEDS_KEY)
        if (config == null) {
            YoliLog.info(LOG_TAG, "adCardOnFeeds is null")
            return
        }
        focusCardAppearDelaySecond =
            readIntOrDefault(ADCARD1_TIME_KEY, config, DEFAULT_CARD1_DELAY)
        enhanceCardAppearDelaySecond =
            readIntOrDefault(ADCARD2_TIME_KEY, config, DEFAULT_CARD2_DELAY)
        enhanceCardEffectAppearDelaySecond =
            readIntOrDefault(ADCARD2_EFFECT_KEY, config, DEFAULT_CARD2_EFFECT_DELAY)
        expandClickArea = readIntOrDefault(
            EXPAND_AD_AREA_KEY,
            config,
            DEFAULT_EXPAND_AREA,
            true
        )
        if (BuildFlags.isDebug) {
            YoliLog.debug(
                LOG_TAG,
                "parseConfig, $ADCARD1_TIME_KEY: $focusCardAppearDelaySecond, $ADCARD2_TIME_KEY: $enhanceCardAppearDelaySecond, $ADCARD2_EFFECT_KEY: $enhanceCardEffectAppearDelaySecond, $EXPAND_AD_AREA_KEY: $expandClickArea"
            )
        }
    }

    private fun parseNewAdCardConfig() {
        val newConfig = getJSONGroupByKey(NEW_AD_CARD_KEY)
        if (newConfig == null) {
            YoliLog.info(LOG_TAG, "newAdCardOnFeeds is null")
            return
        }
        timeForAdButtonOnFeeds = readIntOrDefault(AD_BUTTON_TIME_KEY, newConfig, 2)
        timeForAdCard1OnFeeds = readIntOrDefault(ADCARD1_TIME_NEW_KEY, newConfig, 2)
        timeForHorizontalAdCardOnFeeds =
            readIntOrDefault(HORIZONTAL_AD_CARD_TIME_KEY, newConfig, 2)
        // Zero is allowed here, so 0 turns the switch off and any positive value turns it on. A
        // negative value falls back to 0 and also leaves it off.
        switchOnSwipeLeft = readIntOrDefault(SWIPE_LEFT_SWITCH_KEY, newConfig, 0, true) != 0
        thresholdOnSwipeLeft =
            readFloatOrDefault(SWIPE_LEFT_THRESHOLD_KEY, newConfig, 1f / 10)
        // Only exactly 1 enables this; 0 falls back to the default 0, and 2 also gives false.
        fullScreenClickable = readIntOrDefault(FULL_SCREEN_CLICKABLE_KEY, newConfig, 0) == 1
        if (BuildFlags.isDebug) {
            YoliLog.debug(
                LOG_TAG,
                "newConfig:$newConfig,$timeForAdButtonOnFeeds,$timeForAdCard1OnFeeds,$timeForHorizontalAdCardOnFeeds,$switchOnSwipeLeft,$thresholdOnSwipeLeft,$fullScreenClickable"
            )
        }
    }

    /**
     * Only a stored value of exactly 1 expands the click area; 0, or a larger number such as 2,
     * leaves it off.
     */
    private fun createImmersiveDetailConfigs(): ImmersiveDetailAdViewFactory.ImmersiveDetailAdViewConfigs {
        return ImmersiveDetailAdViewFactory.ImmersiveDetailAdViewConfigs.Builder()
            .setFocusCardAppearDelaySecond(focusCardAppearDelaySecond)
            .setEnhanceCardAppearDelaySecond(enhanceCardAppearDelaySecond)
            .setEnhanceCardEffectAppearDelaySecond(enhanceCardEffectAppearDelaySecond)
            .setExpandClickArea(expandClickArea == EXPAND_AREA_ON)
            .build()
    }

    /**
     * Both cards are always enabled. Swipe left is on only for order ads with the switch set, and
     * the full-screen flag becomes the expand-click-area setting.
     */
    private fun createSmallVideoConfigs(isOrderAd: Boolean = false): SmallVideoAdViewFactory.SmallVideoAdViewConfigs {
        return SmallVideoAdViewFactory.SmallVideoAdViewConfigs.Builder()
            .setFocusCardEnable(true)
            .setEnhanceCardEnable(true)
            .setTimeForAdButtonOnFeeds(timeForAdButtonOnFeeds)
            .setTimeForAdCard1OnFeeds(timeForAdCard1OnFeeds)
            .setTimeForHorizontalAdCardOnFeeds(timeForHorizontalAdCardOnFeeds)
            .setSwitchOnSwipeLeft(isOrderAd && switchOnSwipeLeft)
            .setThresholdOnSwipeLeft(thresholdOnSwipeLeft)
            .setExpandClickArea(fullScreenClickable).build()
    }

    /**
     * Keeps the read value only if it is positive, or non-negative when defValue0 is true, and
     * otherwise returns default. For example, with default 3 a read of 0 gives 3, but gives 0 when
     * defValue0 is true; -2 gives 3 either way.
     */
    private fun readIntOrDefault(
        key: String,
        config: JsonObject,
        default: Int,
        defValue0: Boolean = false
    ): Int {
        val valueRead = getIntValueByKey(key, config, default)
        return if (if (defValue0) valueRead >= 0 else valueRead > 0) valueRead else default
    }

    /**
     * The check excludes both ends: 0.25 is kept, while 0, 1 or 1.5 yields the default.
     */
    private fun readFloatOrDefault(key: String, config: JsonObject, default: Float): Float {
        val valueRead = getFloatValueByKey(key, config, default)
        return if (valueRead > 0f && valueRead < 1f) valueRead else default
    }

    /**
     * isOrderAd only affects the small-video style; the immersive-detail configs ignore it.
     */
    fun buildAdViewConfigHolder(isOrderAd: Boolean = false): AdViewConfigHolder {
        return AdViewConfigHolder(
            if (enableDefaultSdkStyle) {
                createImmersiveDetailConfigs()
            } else {
                createSmallVideoConfigs(isOrderAd)
            }
        )
    }

    /**
     * Builds immersive-detail configs whatever SwitchOnAdSdk is set to.
     */
    fun buildImmersiveAdViewConfigHolder(): AdViewConfigHolder {
        return AdViewConfigHolder(createImmersiveDetailConfigs())
    }
}
