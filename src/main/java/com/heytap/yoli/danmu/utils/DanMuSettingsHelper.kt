/*
 * Keeps the danmaku display preferences (transparency, shown region, speed, font size, the on/off
 * switch and whether the child-mode tip was shown) in one SpManager store named by SP_NAME. Each
 * getter reads the store on every access and falls back to its DEFAULT_ constant when nothing has
 * been written. Each setter writes its value as given. The description helpers turn a speed or
 * font-size index into a label from a string array resource, which is loaded lazily and then kept.
 */
package com.heytap.yoli.danmu.utils

import app.AppContextHolder
import com.heytap.yoli.component.sp.SpManager
import com.heytap.yoli.danmu.R
import app.log4.YoliLog

object DanMuSettingsHelper {
    const val TAG: String = "DanMuSettingsHelper"

    private const val SP_NAME = "dan_mu_settings"

    private const val KEY_TRANSPARENCY = "key_transparency"
    private const val KEY_SHOW_REGION = "key_show_region"
    private const val KEY_SPEED = "key_speed"
    private const val KEY_FONT_SIZE = "key_font_size"
    private const val KEY_SWITCH_OPEN = "key_switch_open"
    private const val KEY_CHILD_MODE_TIP = "key_child_mode_tip"

    const val LEVEL_LOW: Int = 0
    const val LEVEL_MEDIUM: Int = 1
    const val LEVEL_HIGH: Int = 2

    const val MIN_TRANSPARENCY: Int = 20
    const val MAX_TRANSPARENCY: Int = 100
    private const val DEFAULT_TRANSPARENCY = 85

    const val MIN_SHOW_REGION: Int = 15
    const val MAX_SHOW_REGION: Int = 100
    private const val DEFAULT_SHOW_REGION = 35

    const val MIN_SPEED: Int = 4
    private const val DEFAULT_SPEED = 2
    const val MAX_SPEED: Int = 4

    private const val DEFAULT_FONT_SIZE = 1

    private const val EMPTY_TEXT = ""

    /**
     * The resource arrays are read only at the first description lookup, which asks
     * AppContextHolder for the context at that moment.
     */
    private val speedArrayLazy = lazy {
        AppContextHolder.getInstance().getContext().resources.getStringArray(R.array.arr_dan_mu_setting_speed)
    }
    private val fontSizeArrayLazy = lazy {
        AppContextHolder.getInstance().getContext().resources.getStringArray(R.array.arr_dan_mu_setting_font_size)
    }

    /**
     * An index outside the array, such as -1 or the array size, logs a warning and returns an
     * empty string instead of throwing. For example, the default font size 1 yields the second
     * entry when the array has at least two.
     */
    fun getFontSizeDesc(index: Int): String {
        val fontArray = fontSizeArray
        if (index in fontArray.indices) {
            return fontArray[index]
        }
        YoliLog.warn(TAG, "getFontSizeDesc：font index out of range!")
        return EMPTY_TEXT
    }

    fun getSpeedDesc(index: Int): String {
        val speedArray = speedArray
        if (index in speedArray.indices) {
            return speedArray[index]
        }
        YoliLog.warn(TAG, "getSpeedDesc：speed index out of range!")
        return EMPTY_TEXT
    }

    private val fontSizeArray: Array<String>
        get() = fontSizeArrayLazy.value

    private val speedArray: Array<String>
        get() = speedArrayLazy.value

    val fontSize: Int
        get() = SpManager.getInt(SP_NAME, KEY_FONT_SIZE, DEFAULT_FONT_SIZE)

    val showRegion: Int
        get() = SpManager.getInt(SP_NAME, KEY_SHOW_REGION, DEFAULT_SHOW_REGION)

    val speed: Int
        get() = SpManager.getInt(SP_NAME, KEY_SPEED, DEFAULT_SPEED)

    val transparency: Int
        get() = SpManager.getInt(SP_NAME, KEY_TRANSPARENCY, DEFAULT_TRANSPARENCY)

    fun isChildModeTipShown(): Boolean =
        SpManager.getBoolean(SP_NAME, KEY_CHILD_MODE_TIP, false)

    /**
     * Defaults to true, so the danmaku switch counts as on until the user turns it off.
     */
    fun isSwitchOpen(): Boolean =
        SpManager.getBoolean(SP_NAME, KEY_SWITCH_OPEN, true)

    fun setFontSize(value: Int) {
        SpManager.putInt(SP_NAME, KEY_FONT_SIZE, value)
    }

    fun setChildModeTipShown(value: Boolean) {
        SpManager.putBoolean(SP_NAME, KEY_CHILD_MODE_TIP, value)
    }

    fun setShowRegion(value: Int) {
        SpManager.putInt(SP_NAME, KEY_SHOW_REGION, value)
    }

    fun setSpeed(value: Int) {
        SpManager.putInt(SP_NAME, KEY_SPEED, value)
    }

    fun setSwitchOpen(value: Boolean) {
        SpManager.putBoolean(SP_NAME, KEY_SWITCH_OPEN, value)
    }

    /**
     * The value is not checked against MIN_TRANSPARENCY or MAX_TRANSPARENCY here, so callers must
     * keep it within 20 to 100.
     */
    fun setTransparency(value: Int) {
        SpManager.putInt(SP_NAME, KEY_TRANSPARENCY, value)
    }
}
