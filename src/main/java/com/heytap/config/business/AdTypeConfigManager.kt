/*
 * Holds, per ad placement, whether ads come from "sdk" or "api", read from the "AdTypeConfig"
 * config group into private string fields. parseConfig fills the fields at construction, on data
 * load, and on a refresh whose key list names the group. The isXxxSdk getters and
 * getImmerseListAdType only read those fields. When the group is missing, parseConfig returns
 * before assigning, so the fields keep their current values. On a first parse these are the
 * declared initializers, where only shortDetailPicAdTypeValue starts as "sdk".
 */
package com.heytap.config.business

import app.log4.YoliLog
import com.heytap.config.GroupConfigManager

object AdTypeConfigManager : GroupConfigManager() {
    private const val TAG = "AdTypeConfigManager"
    private const val AD_TYPE_CONFIG_KEY = "AdTypeConfig"
    private const val IMMERSE_LIST_AD_TYPE_KEY = "immerseListAdType"
    private const val SHORT_DETAIL_PIC_AD_TYPE_KEY = "shortDetailPicAdType"
    private const val SHORT_POST_ROLL_AD_TYPE_KEY = "shortPostRollAdType"
    private const val LONG_DETAIL_TOP_TYPE_KEY = "longDetailTopType"
    private const val LONG_LIST_2N_KEY = "longList2N"
    private const val LONG_LIST_BANNER_KEY = "longListBanner"
    private const val LONG_DETAIL_CARD_KEY = "longDetailCard"

    const val LV_DETAIL_TOP_SWITCH_KEY = "lvDetailTopSwitch"
    const val LV_LIST_2N_SWITCH_KEY = "lvList2NSwitch"
    const val LV_LIST_BANNER_SWITCH_KEY = "lvListBannerSwitch"
    const val LV_DETAIL_CARD_SWITCH_KEY = "lvDetailCardSwitch"

    const val SDK_VALUE = "sdk"
    const val API_VALUE = "api"
    const val BANNER_AD_SDK_TRANS_KEY = "bannerAdSdkTrans"

    private const val SERVER_VALUE_API = "0"
    private const val SERVER_VALUE_SDK = "1"

    /**
     * The init block below must stay after these declarations, because Kotlin runs initializers
     * and init blocks in textual order and a later initializer would overwrite parsed values.
     */
    private var immerseListAdTypeValue: String = API_VALUE
    private var shortDetailPicAdTypeValue: String = SDK_VALUE
    private var shortPostRollAdTypeValue: String = API_VALUE
    private var longDetailTopTypeValue: String = API_VALUE
    private var longList2NValue: String = API_VALUE
    private var longListBannerValue: String = API_VALUE
    private var longDetailCardValue: String = API_VALUE

    init {
        parseConfig()
    }

    private fun parseConfig() {
        val json = getJSONGroupByKey(AD_TYPE_CONFIG_KEY) ?: return
        // Every key is read with SERVER_VALUE_API as the fallback passed to getStrValueByKey; that
        // value is not equal to SDK_VALUE, so the matching isXxxSdk check then returns false.
        immerseListAdTypeValue =
            getStrValueByKey(IMMERSE_LIST_AD_TYPE_KEY, json, SERVER_VALUE_API)
        shortDetailPicAdTypeValue =
            getStrValueByKey(SHORT_DETAIL_PIC_AD_TYPE_KEY, json, SERVER_VALUE_API)
        shortPostRollAdTypeValue =
            getStrValueByKey(SHORT_POST_ROLL_AD_TYPE_KEY, json, SERVER_VALUE_API)
        longDetailTopTypeValue =
            getStrValueByKey(LONG_DETAIL_TOP_TYPE_KEY, json, SERVER_VALUE_API)
        longList2NValue =
            getStrValueByKey(LONG_LIST_2N_KEY, json, SERVER_VALUE_API)
        longListBannerValue =
            getStrValueByKey(LONG_LIST_BANNER_KEY, json, SERVER_VALUE_API)
        longDetailCardValue =
            getStrValueByKey(LONG_DETAIL_CARD_KEY, json, SERVER_VALUE_API)
        YoliLog.debug(
            TAG,
            "immerseAdType is: $immerseListAdTypeValue+shortDetailPicAdType is:$shortDetailPicAdTypeValue+shortPostRollAdType is:$shortPostRollAdTypeValue" +
                    " +longDetailTopType is${longDetailTopTypeValue}+longList2N is$longList2NValue+longListBanner is $longListBannerValue" +
                    " +longDetailCard is $longDetailCardValue"
        )
    }

    override fun onDataLoad() {
        parseConfig()
    }

    override fun onDataRefresh(needRequestKeys: List<String>?) {

        // A null list, or one without "AdTypeConfig", leaves every field unchanged.
        if (needRequestKeys?.contains(AD_TYPE_CONFIG_KEY) == true) {
            parseConfig()
        }
    }

    override fun initDefaultValue() {

    }

    @JvmStatic
    fun isLongDetailCardSdk(): Boolean {
        // True only for an exact match with "sdk"; any other stored value, including the codes "0"
        // or "1", counts as not SDK.
        return longDetailCardValue == SDK_VALUE
    }

    @JvmStatic
    fun isLongDetailTopSdk(): Boolean {
        return longDetailTopTypeValue == SDK_VALUE
    }


    @JvmStatic
    fun isShortPostRollSdk(): Boolean {
        return shortPostRollAdTypeValue == SDK_VALUE
    }

    @JvmStatic
    fun isLongList2NSdk(): Boolean {
        return longList2NValue == SDK_VALUE
    }

    @JvmStatic
    fun isLongListBannerSdk(): Boolean {
        return longListBannerValue == SDK_VALUE
    }

    @JvmStatic
    fun isShortDetailPicSdk(): Boolean {
        return shortDetailPicAdTypeValue == SDK_VALUE
    }

    fun getSdkValue(): String {
        // Returns the SDK code "1" whatever the parsed config says.
        return SERVER_VALUE_SDK
    }

    fun getImmerseListAdType(): String {
        // Translates the stored word into a code: "sdk" gives "1", and anything else, for example
        // "api" or "0", gives "0".
        return if (immerseListAdTypeValue == "sdk") {
            SERVER_VALUE_SDK
        } else {
            SERVER_VALUE_API
        }
    }

}
