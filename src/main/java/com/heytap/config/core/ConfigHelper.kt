/*
 * Wraps the unified server config singleton behind two setup flags. initialize() configures it
 * once with an environment-chosen secret, an MMKV store, cookies, a KKUA value provider and a
 * stats reporter, while startListening() only attaches a persistent store. Reads, clearing and
 * listener registration work after either path, but writes and reload need initialize().
 * KkuaProvider records identity changes in pendingReload, and refreshIfChanged() later acts on
 * that flag or on a fresh DUID/BUUID check by calling reload().
 */
package com.heytap.config.core

import android.content.Context
import app.AppContextHolder
import app.callback2.EventReporter
import app.callback2.ResultCallback
import app.callback2.ValueProvider
import app.common3.BuildFlags
import app.config.impl.ServerConfigParserFactory
import app.config7.MmkvConfigStore
import app.log4.YoliLog
import app.pref.PrefsHelper
import app.service.ServiceRouter
import com.heytap.config.serverconfig.ServerConfig
import com.heytap.config.serverconfig.UnifiedServerConfig
import com.heytap.config.serverconfig.UnifiedStaticFileManager
import com.heytap.login.webservice.KKUAUtils
import com.heytap.login.yoli.YoliEnvironment
import com.heytap.yoli.commoninterface.cookie.provide.connector.ICookieService
import com.heytap.yoli.component.statistic_api.stat.ModelStat
import com.heytap.yoli.component.statistic_api.stat.StatProxy
import com.heytap.yoli.component.utils.AccountOpenIdProvider
import com.heytap.yoli.component.utils.SettingConfigStore

object ConfigHelper {

    private const val TAG = "ConfigHelper"

    private const val VIDEO_KEY = "video"
    private const val APP_SECRET = "YOUR_APP_SECRET"
    private const val APP_SECRET_TEST = "YOUR_TEST_APP_SECRET"
    private const val APP_SECRET_FINAL = "YOUR_FINAL_APP_SECRET"

    /**
     * Set by startListening(); it is enough to make read, clear and listener calls reach
     * UnifiedServerConfig without a full initialize().
     */
    private var listening = false
    /**
     * Set once, at the start of initialize(), and never cleared here; it is what keeps
     * initialize() from running twice.
     */
    private var initialized = false

    /**
     * Last DUID seen by checkDuidChanged(), compared with the current one on each check.
     */
    private var lastDuid: String? = null

    /**
     * Last BUUID; null before the first successful check, which makes that check report a change
     * whatever the DUID is.
     */
    private var lastStamp: Long? = null

    /**
     * Written by KkuaProvider outside the lock, then read and cleared inside refreshIfChanged();
     * volatile so that the write is visible to the thread that later refreshes.
     */
    @Volatile
    private var pendingReload = false

    // 按当前环境选择 appSecret
    private val appSecret by lazy(LazyThreadSafetyMode.PUBLICATION) {
        // Env 0 maps to APP_SECRET, 2 to the test secret and 3 to the final one; any other value
        // falls back to the test secret. PUBLICATION mode may compute this more than once under a
        // race but keeps the first published result.
        when (YoliEnvironment.getEnv()) {
            0 -> APP_SECRET
            2 -> APP_SECRET_TEST
            3 -> APP_SECRET_FINAL
            else -> APP_SECRET_TEST
        }
    }

    private val isDebug by lazy(LazyThreadSafetyMode.PUBLICATION) {
        // True for every environment other than 0; initialize() copies it into
        // serverConfig.isEnabled, so with env 0 the config is switched off.
        YoliEnvironment.getEnv() != 0
    }

    fun refresh() {
        // Allowed after either setup path; with neither, this does nothing.
        if (initialized || listening) {
            UnifiedServerConfig.getInstance().clearConfigs()
        }
    }

    fun getConfigKeys(): List<String> {
        if (!initialized && !listening) {
            // Before any setup, returns a new empty list without touching UnifiedServerConfig.
            return mutableListOf()
        }
        return UnifiedServerConfig.getInstance().configKeys
    }

    fun getConfigValue(key: String, default: String): String {
        if (!initialized && !listening) {
            // Before any setup, the caller's default comes back unchanged.
            return default
        }
        return UnifiedServerConfig.getInstance().getString(key, default)
    }

    fun refreshIfChanged() {
        // Locks the same monitor as initialize() and startListening(), so a refresh cannot
        // interleave with setup.
        synchronized(this) {
            if (!initialized) {
                return
            }
            // checkDuidChanged() runs first and updates the stored pair. If it reports a change,
            // pendingReload is not read but is still cleared, so a single reload() covers both
            // causes.
            if (checkDuidChanged() || pendingReload) {
                pendingReload = false
                reload()
            }
        }
    }

    fun startListening(context: Context) {
        // Only the first call attaches a persistent store. This path never sets initialized, so
        // setConfigValue() and reload() stay no-ops.
        if (!listening) {
            synchronized(this) {
                listening = true
                UnifiedServerConfig.getInstance().setPersistentStrategy(MmkvConfigStore(context))
            }
        }
    }

    fun initialize(context: Context): Boolean {
        synchronized(this) {
            // A second call returns false and leaves the existing configuration untouched; true
            // means this call did the setup.
            if (initialized) {
                return false
            }
            initialized = true

            val serverConfig = ServerConfig.getInstance().newConfig()
            serverConfig.isEnabled = isDebug
            serverConfig.appSecret = appSecret
            // Polling follows the build flag, whereas isEnabled follows the runtime environment.
            serverConfig.pollingEnabled = BuildFlags.isDebug
            serverConfig.persistentStrategy = MmkvConfigStore(context)
            serverConfig.cacheEnabled = false
            serverConfig.isDebugEnabled = false
            // The cookie jar comes from whichever ICookieService ServiceRouter returns at this
            // moment.
            serverConfig.cookieJar = ServiceRouter.getService(ICookieService::class.java).getCookieJar()
            serverConfig.kkuaHelper = KkuaProvider(context)
            serverConfig.statisticsCallback = StatReporter2()

            // Both managers receive the same serverConfig; the unified config is registered under
            // the "video" key.
            UnifiedServerConfig.getInstance().init(
                context, VIDEO_KEY, ServerConfigParserFactory(), serverConfig
            )
            UnifiedStaticFileManager.getInstance().init(context, serverConfig)
        }
        return true
    }

    fun addListener(listener: ResultCallback) {
        if (initialized || listening) {
            UnifiedServerConfig.getInstance().addListener(listener)
        }
    }

    fun setConfigValue(key: String, value: String) {
        // Needs initialize(); after startListening() alone, the value is dropped silently.
        if (initialized) {
            UnifiedServerConfig.getInstance().setConfigValue(key, value)
        }
    }

    fun reload() {
        if (initialized) {
            // Polling is stopped first, then the static-file cache is cleared.
            UnifiedServerConfig.getInstance().stopPolling()
            UnifiedStaticFileManager.getInstance().clearCache()
        }
    }

    /**
     * Compares the current DUID and BUUID with the stored pair, and stores the new pair when
     * either differs or no BUUID has been stored yet. Example: stored (d1, 5) and current (d1, 5)
     * returns false, while current (d2, 5) stores d2 and returns true. An exception from either
     * lookup is logged and returns false, leaving the stored pair unchanged.
     */
    fun checkDuidChanged(): Boolean {
        var changed = false
        try {
            val duid = AccountOpenIdProvider.getDuid()
            val context = AppContextHolder.getInstance().appContext
            val buuid = SettingConfigStore.getBuuid(context)
            val oldStamp = lastStamp
            if (lastDuid != duid || oldStamp == null || oldStamp != buuid) {
                lastDuid = duid
                lastStamp = buuid
                changed = true
            }
        } catch (e: Exception) {
            YoliLog.error(TAG, "Get DUID BUUID Error! message: %s", e.message)
        }
        return changed
    }

    /**
     * Supplies the KKUA string from KKUAUtils, but an empty string while no privacy agreement
     * version is stored.
     */
    class KkuaProvider(private val context: Context) : ValueProvider {
        override fun readValue(): String {
            val privacyVersion = PrefsHelper.getPrivacyAgreeVersion()
            val notAllow = privacyVersion.isNullOrEmpty()
            if (!notAllow) {
                try {
                    // Called for its side effect of refreshing the cached DUID/BUUID pair; a
                    // detected change is kept for the next refreshIfChanged.
                    if (checkDuidChanged()) {
                        pendingReload = true
                    }
                    // A null from KKUAUtils becomes an empty string.
                    return KKUAUtils.getKKUAV3(context) ?: ""
                } catch (e: Exception) {
                    // After this log, the code still falls through to the info log and the empty
                    // result below.
                    YoliLog.error(TAG, "Get KKUA Error! message: %s", e.message)
                }
            }
            YoliLog.info(TAG, "Hasn't agree privacy.")
            return ""
        }
    }

    class StatReporter2 : EventReporter {
        override fun trackEvent(appId: String, appKey: String, appSecret: String) {
            // appId must parse as a Long; toLong() throws NumberFormatException otherwise, here
            // and in reportEvent().
            StatProxy.registerApp(appId.toLong(), appKey, appSecret)
        }

        override fun reportEvent(
            context: Context,
            appId: String,
            eventType: String,
            eventId: String,
            eventMap: Map<String, String>
        ) {
            ModelStat.report(appId.toLong(), eventType, eventId, eventMap)
        }
    }

    fun fetchAdBlockRule(url: String, callback: (String?) -> Unit) {
        // A new AdBlockHelper is made on each call, and the result, which may be null, arrives
        // through callback.
        val adBlockHelper = AdBlockHelper()
        adBlockHelper.loadScriptForUrl(url, callback)
    }
}
