/*
 * Holds auto-play settings per key in one process-wide instance and decides from them, plus the
 * last known network type, whether playback may start. Construction loads the three keys in
 * sPlayTypeKeys from preferences into the shared sPlayTypeMap, reads the current network type and
 * registers for network changes, which then keep netType current. onTypeChange writes both the map
 * and preferences, while getStateValue reads only the map and falls back to WIFI_MOBILE.
 * getListPlayUsingType chooses which key governs list auto-play, and canPlay combines that choice,
 * the stored value and the network state.
 */
package com.heytap.mid_kit.common.bean

import android.content.Context
import android.content.SharedPreferences
import app.AppContextHolder
import app.log4.YoliLog
import com.heytap.common.utils.NetworkObserver
import com.heytap.mid_kit.common.R
import com.heytap.yoli.component.extendskt.hasText
import com.heytap.yoli.component.sp.SpManager
import com.heytap.yoli.component.utils.isTabletDevice
import java.io.Serializable

/**
 * @Desc 播放设置项，管理播放流量设置
 */
class AutoPlaySetting private constructor(): NetworkObserver.INetworkObserver, Serializable {
    companion object {
        const val SYS_TYPE_NONE = -1
        const val SYS_TYPE_MOBILE = 0
        const val SYS_TYPE_WIFI = 1
        /**
         * Synchronized lazy init makes the constructor, and so the preference load and observer
         * registration, run once.
         */
        @get:JvmName("instance") val instance: AutoPlaySetting by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            AutoPlaySetting()
        }
        @JvmStatic fun getInstance(): AutoPlaySetting = instance
        const val TAG = "AutoPlaySetting"
        val sPlayTypeKeys = listOf(
            "type", "main_list_type", "auto_next_play"
        )
        /**
         * Filled only by init and onTypeChange; a key absent here reads as WIFI_MOBILE in
         * getStateValue.
         */
        val sPlayTypeMap: MutableMap<String, Int> = mutableMapOf()
        @JvmStatic val TIP_DURATION = 3
    }
    enum class PlayType(val value: Int) {
        WIFI_MOBILE(0),
        ONLY_WIFI(1),
        CLOSE(2)
    }

    private val appContext: Context = AppContextHolder.getInstance().appContext
    private val mPrefs: SharedPreferences = SpManager.getPreferences("auto_play", 2)
    // -99 表示尚未获取到网络类型
    private var netType: Int = -99
    /**
     * On tablets the array has two entries, so getTypeDesc clamps a stored 2 (CLOSE) to the last
     * entry; indices map directly to PlayType values only on the three-entry variant.
     */
    val typeDescArr: Array<String> = when {
        // 平板端只提供仅WiFi与关闭两项
        isTabletDevice() -> arrayOf(
            appContext.getString(R.string.videocom_auto_play_only_wifi),
            appContext.getString(R.string.videocom_auto_play_close)
        )
        else -> arrayOf(
            appContext.getString(R.string.videocom_auto_play_all_net),
            appContext.getString(R.string.videocom_auto_play_only_wifi),
            appContext.getString(R.string.videocom_auto_play_close)
        )
    }

    val typeDescArr2: Array<String> = arrayOf(appContext.getString(R.string.videocom_auto_play_all_net),
            appContext.getString(R.string.videocom_auto_play_only_wifi))

    /**
     * Includes the sentinel "auto_play_default_close", so canPlay rejects it too once list play is
     * closed.
     */
    private fun isListPlayKey(key: String): Boolean {
        val playTypes = arrayListOf(
            "main_list_type", "auto_next_play", "auto_play_default_close"
        )
        return key in playTypes
    }

    /**
     * Example: key "main_list_type" while the list uses "auto_next_play" whose value is 1
     * (ONLY_WIFI), with netType 0; netType is not WiFi, so the result rests on the cached WiFi
     * check.
     */
    fun canPlay(key: String): Boolean {
        val listPlayUsingType = getListPlayUsingType()
        YoliLog.info(TAG, "canPlay, play useKey: %s, listUsingType: %s, state value: %s",
            key, listPlayUsingType, getStateValue(key))

        // 列表自动播放已关闭
        if (isListPlayKey(key) && listPlayUsingType == "auto_play_default_close") {
            return false
        }
        // 连播设置未被列表使用时不播放
        if (key == "auto_next_play" && listPlayUsingType != key) {
            return false
        }
        // 列表使用连播设置时，取连播的状态值
        val stateValue = if (key == "main_list_type" && listPlayUsingType == "auto_next_play") {
            getStateValue("auto_next_play")
        } else {
            getStateValue(key)
        }
        // ONLY_WIFI needs WiFi; every other value, including unknown ones such as 5, plays unless
        // it is CLOSE and a connection is known from netType or the cached check.
        return if (stateValue == PlayType.ONLY_WIFI.value) {
            netType == SYS_TYPE_WIFI || NetworkObserver.NetworkCacheUtils.isWifiNetwork()
        } else {
            stateValue != PlayType.CLOSE.value
                    && ((netType != SYS_TYPE_NONE && netType != -99) || NetworkObserver.NetworkCacheUtils.isNetworkConnected())
        }
    }

    // 列表自动播放当前使用的设置项
    fun getListPlayUsingType(): String {
        // An explicitly stored choice wins; otherwise "auto_next_play", then "main_list_type", is
        // used if its value is not CLOSE.
        val listPlayKey = mPrefs.getString("auto_play_default", "")
        if (listPlayKey.hasText()) {
            return listPlayKey ?: "auto_play_default_close"
        }
        // 连播未关闭时使用连播的Key
        if (getStateValue("auto_next_play") != PlayType.CLOSE.value) {
            return "auto_next_play"
        }
        if (getStateValue("main_list_type") != PlayType.CLOSE.value) {
            return "main_list_type"
        }
        return "auto_play_default_close"
    }

    @JvmOverloads
    fun onTypeChange(newType: Int, key: String = "type") {
        // The map changes at once, while apply writes preferences in the background, so
        // getStateValue sees the new value immediately.
        sPlayTypeMap[key] = newType
        mPrefs.edit().putInt(key, newType).apply()
    }

    @JvmOverloads
    fun getStateValue(key: String = "type"): Int =
        sPlayTypeMap[key] ?: PlayType.WIFI_MOBILE.value

    /**
     * On tablets a stored 0 (WIFI_MOBILE) maps to index 0, the only-WiFi text.
     */
    @JvmOverloads
    fun getTypeDesc(key: String = "type"): String =
        typeDescArr[getStateValue(key).coerceIn(0, typeDescArr.lastIndex)]

    // 详情页自动播放已关闭
    fun isDetailPlayNextClosed(): Boolean = PlayType.CLOSE.value == getStateValue("type")

    // 列表自动播放已关闭
    fun isListAutoPlayClosed(): Boolean = "auto_play_default_close" == getListPlayUsingType()

    /**
     * Only preferences change; getListPlayUsingType picks it up on its next call.
     */
    fun onListPlayTypeChange(key: String) {
        mPrefs.edit().putString("auto_play_default", key).apply()
    }

    override fun onNetworkChanged(isConnected: Boolean, changeType: Int, netType: Int, isDefault: Boolean) {
        // Overwritten with each value the observer passes; -99 remains only until the first value
        // arrives.
        this.netType = netType
    }

    init {
        // init play types
        sPlayTypeKeys.forEach {
            sPlayTypeMap[it] = mPrefs.getInt(it, PlayType.WIFI_MOBILE.value)
        }

        // Falls back to -99 when no active network info is available.
        netType = NetworkObserver.NetworkCacheUtils.getActiveNetworkInfo()?.type ?: -99
        NetworkObserver.getInstance().registerObserver(this)
    }
}
