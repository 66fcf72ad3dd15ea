/*
 * Reads a JSON array of push-detail return rules from one config key on both load and refresh and
 * caches it. getMatchConfig returns the first enabled rule whose enterPath has the same host and
 * path as the given URI. The openFrom and linkValue query parameters are compared only when both
 * URIs carry a non-empty value.
 */
package com.heytap.config.business

import android.net.Uri
import androidx.annotation.Keep
import app.common3.BuildFlags
import logging.AppLog
import com.google.gson.reflect.TypeToken
import com.heytap.common.json.JsonUnified
import com.heytap.config.GroupConfigManager
import java.io.Serializable

/**
 * PUSH 详情页返回配置管理
 */
object PushDetailBackConfigManager : GroupConfigManager() {

    private const val TAG = "PushDetailBackConfigManager"

    private const val CONFIG_KEY = "pushDetailBackTab"
    override fun initDefaultValue() {}

    @Keep
    data class PushBackConfigEntity(
        val enterPath: String,
        val newBackPath: String,
        val switchStatus: Int = 0
    ) : Serializable

    private var pushBackConfigs: List<PushBackConfigEntity>? = null

    /**
     * A concrete subclass keeps the generic list type available at runtime for the JSON parser.
     */
    class PushBackConfigListType : TypeToken<List<PushBackConfigEntity>>()

    override fun onDataLoad() {
        parseConfig()
    }

    /**
     * The changed keys are ignored and the whole list is parsed again.
     */
    override fun onDataRefresh(changedKeys: List<String>?) {
        parseConfig()
    }

    private fun parseConfig() {
        // The "[]" fallback yields an empty list when the key is missing.
        val json = getStrGroupByKey(CONFIG_KEY, "[]")
        try {
            val type = PushBackConfigListType().type
            // If parsing throws, the previously cached list stays in place, which is null before
            // any success.
            pushBackConfigs = JsonUnified.fromJson(json, type)
        } catch (e: Exception) {
            AppLog.info(TAG, "getPushBackConfigList: exception = $e")
        }
        if (BuildFlags.isDebug){
            AppLog.info(TAG, "parseConfig: pushDetailBackTab = $pushBackConfigs")
        }
    }

    fun getMatchConfig(uri: Uri): PushBackConfigEntity? {
        val backTabTargetConfigList = getPushBackConfigList()
        var matchedEntity: PushBackConfigEntity? = null
        // The first match in array order wins, and a null list returns null.
        backTabTargetConfigList?.find { entity ->
            var isMatched = false
            // Only status 1 enables a rule, and the default of 0 leaves it off.
            if (entity.switchStatus == 1) {
                var configUri: Uri? = null
                try {
                    configUri = Uri.parse(entity.enterPath)
                } catch (e: Exception) {
                    AppLog.info(TAG, "getBackTabTargetUri, config uri parse exception: $e")
                }
                if (configUri != null) {
                    val uriOpenFrom = uri.getQueryParameter("openFrom")
                    val configUriOpenFrom = configUri.getQueryParameter("openFrom")
                    // The parameter fails only when both sides are non-empty and differ. For
                    // example, openFrom=push against a rule without openFrom still matches, but
                    // push against sms does not.
                    val openFromMatched = !(!uriOpenFrom.isNullOrEmpty() &&
                            !configUriOpenFrom.isNullOrEmpty() &&
                            uriOpenFrom != configUriOpenFrom)

                    val uriLinkValue = uri.getQueryParameter("linkValue")
                    val configUriLinkValue = configUri.getQueryParameter("linkValue")
                    val linkValueMatched = !(!uriLinkValue.isNullOrEmpty() &&
                            !configUriLinkValue.isNullOrEmpty() &&
                            uriLinkValue != configUriLinkValue)

                    // Host and path must be equal exactly, and any other query parameters are
                    // ignored.
                    isMatched = (configUri.path == uri.path && configUri.host == uri.host
                            && linkValueMatched && openFromMatched)
                }
            }
            isMatched
        }.also { result ->
            matchedEntity = result
            if (BuildFlags.isDebug){
                AppLog.debug(TAG, "getMatchConfig, uri=$uri, matchedEntity = $result")
            }
        }

        return matchedEntity
    }

    fun getPushBackConfigList(): List<PushBackConfigEntity>? {
        return pushBackConfigs
    }
}
