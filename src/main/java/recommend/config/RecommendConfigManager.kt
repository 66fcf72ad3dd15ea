package recommend.config

import app.log4.YoliLog
import com.heytap.common.json.JsonObject
import com.heytap.config.GroupConfigManager

object RecommendConfigManager : GroupConfigManager() {

    private const val TAG = "RecommendConfigManager"

    private const val GROUP_KEY = "LocalVideoPlayRecommendHideOrShow"

    private const val APP_KEY = "app"

    private const val PRIVATE_KEY = "private"

    private const val TRIPARTITE_KEY = "tripartite"

    private var appRecommendHidden = true

    private var privateRecommendHidden = false

    private var tripartiteRecommendHidden = true

    private fun parseConfig() {
        val config: JsonObject = getJSONGroupByKey(GROUP_KEY) ?: return
        YoliLog.debug(TAG, "Parse configs=$config")
        appRecommendHidden = 0 == getIntValueByKey(APP_KEY, config, 0)
        privateRecommendHidden = 0 == getIntValueByKey(PRIVATE_KEY, config, 1)
        tripartiteRecommendHidden = 0 == getIntValueByKey(TRIPARTITE_KEY, config, 0)
    }

    fun reload() {
        parseConfig()
    }

    fun isAppRecommendHidden(): Boolean {
        return appRecommendHidden
    }

    fun isPrivateRecommendHidden(): Boolean {
        return privateRecommendHidden
    }

    fun isTripartiteRecommendHidden(): Boolean {
        return tripartiteRecommendHidden
    }

    override fun onDataLoad() {
        parseConfig()
    }

    override fun onDataRefresh(updateKeys: MutableList<String>?) {
        if (updateKeys != null) {
            parseConfig()
        }
    }

    override fun initDefaultValue() {
    }
}
