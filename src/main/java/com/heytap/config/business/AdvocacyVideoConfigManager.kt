/*
 * Reads an on/off flag and a download URL from the "AdvocacyRiskConfig" group into two fields. It
 * parses at construction, on data load and on every refresh, whatever keys are passed. isOpen and
 * getDownloadUrl only read those fields.
 */
package com.heytap.config.business

import app.log4.YoliLog
import com.heytap.common.json.JsonObject
import com.heytap.config.GroupConfigManager

/**
 * 公益广告开关设置
 */
object AdvocacyVideoConfigManager : GroupConfigManager() {

    private const val TAG = "AdvocacyVideoConfigManager"

    private const val ADVOCACY_RISK_CONFIG_KEY = "AdvocacyRiskConfig"

    private const val OPEN_KEY = "open"

    private const val DOWNLOAD_URL_KEY = "downloadUrl"

    private var openFlag: Int? = null

    private var downloadUrl: String? = null

    init {
        parseConfig()
    }

    private fun parseConfig() {
        // There is no early return here; a null group is passed straight to the getters together
        // with the fallbacks 1 and null.
        val configJson: JsonObject? = getJSONGroupByKey(ADVOCACY_RISK_CONFIG_KEY)
        val defaultOpenFlag = 1
        openFlag = getIntValueByKey(OPEN_KEY, configJson, defaultOpenFlag)
        downloadUrl = getStrValueByKey(DOWNLOAD_URL_KEY, configJson, null)
        YoliLog.info(
            TAG,
            "parseConfig： open=$openFlag, downloadUrl=$downloadUrl"
        )
    }

    override fun onDataRefresh(keys: List<String>?) {
        super.onDataRefresh(keys)
        parseConfig()
    }

    fun getDownloadUrl(): String? {
        return downloadUrl
    }

    /**
     * Open only when the parsed flag is exactly 1; null, 0 or any other number means closed.
     */
    fun isOpen(): Boolean = openFlag != null && openFlag == 1


    override fun initDefaultValue() {
    }

    override fun onDataLoad() {
        parseConfig()
    }
}
