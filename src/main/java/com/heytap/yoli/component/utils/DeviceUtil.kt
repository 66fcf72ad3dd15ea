/*
 * Answers device questions from Build.BRAND and system properties that lazy fields read once: the
 * brand checks compare the display brand or the raw brand with constant brand strings, ignoring
 * case, and the brand selectors return one of two values the caller supplies. The OS version check
 * parses a ROM version property, and the model check matches the model property against a fixed
 * list.
 */
package com.heytap.yoli.component.utils

import android.content.Context
import android.os.Build
import android.text.TextUtils
import app.AppContextHolder
import com.heytap.browser.tools.SystemFeature
import com.heytap.common.utils.StringUtils
import app.log4.YoliLog
import java.util.Locale

/**
 * 设备相关判断
 */
object DeviceUtil {

    private const val TAG = "DeviceUtil"

    private val OPPO_BRAND: String? = String(byteArrayOf(79, 80, 80, 79))

    private val ONEPLUS_BRAND: String? = String(byteArrayOf(79, 78, 69, 80, 76, 85, 83))

    private val REALME_BRAND: String? = String(byteArrayOf(82, 69, 65, 76, 77, 69))
    private val special_model = arrayOf("PEDM00", "PEEM00")
    /**
     * Each lazy field is read on first use and then cached for the rest of the process, so a
     * property that changes later is not seen.
     */
    private val BRAND by lazy { Build.BRAND }
    private val SUB_BRAND by lazy {
        SystemPropUtil.getProperty(
            "ro.product.brand.sub"
        )
    }
    private val DEVICE_NAME by lazy {
        SystemPropUtil.getProperty(
            "ro.product.model"
        )
    }
    private val DEVICE_OS_OPPO_VERSION by lazy { SystemPropUtil.getProperty("ro.build.version.opporom") }
    private val DEVICE_OS_OPLUS_VERSION by lazy { SystemPropUtil.getProperty("ro.build.version.oplusrom") }

    private const val OS_VERSION_THRESHOLD = 11.3
    private const val SUBSTRING_START_INDEX = 1

    @JvmStatic
    fun getDisplayBrand(): String {
        // When StringUtils.emptyToNull yields null for Build.BRAND, the value of the sub-brand
        // property is returned instead.
        return StringUtils.emptyToNull(BRAND) ?: SUB_BRAND
    }

    @JvmStatic
    fun isTablet(context: Context): Boolean {
        // Only the values 6, 7 and 8 from SystemFeature.b give true; any other value gives false.
        val versionCode = SystemFeature.b(context)
        return versionCode == 6 || versionCode == 7 || versionCode == 8
    }

    @JvmStatic
    fun isColorOsApp(): Boolean {
        return AppContextHolder.getInstance().getAppContext().packageName == "com.coloros.yoli"
    }

    @JvmStatic
    fun isApiLevelAtLeast24(context: Context): Boolean {
        // Uses the same SystemFeature.b value as isTablet, and 24 itself passes.
        val versionApi = SystemFeature.b(context)
        return versionApi >= 24
    }

    @JvmStatic
    fun selectStringByBrand(
        targetString: String,
        otherString: String,
        condition: (String) -> Boolean
    ): String {
        // The condition receives the raw Build.BRAND, not getDisplayBrand, so an empty BRAND is
        // not replaced by the sub-brand here.
        return if (condition(BRAND)) targetString else otherString
    }

    @JvmStatic
    fun selectIntByBrand(
        trueValue: Int,
        falseValue: Int,
        condition: (String) -> Boolean
    ): Int {
        return if (condition(BRAND)) trueValue else falseValue
    }

    @JvmStatic
    fun usedStringWith_O(O2: String, other: String) =
        selectStringByBrand(O2, other) { getOppoBrand().equals(it, true) }

    @JvmStatic
    fun usedStringWith_O(oppoValue: Int, otherValue: Int) =
        selectIntByBrand(oppoValue, otherValue) { getOppoBrand().equals(it, true) }

    fun getOppoBrand(): String? = OPPO_BRAND

    @JvmStatic
    fun isOppo(): Boolean {
        // This goes through getDisplayBrand, so a device with an empty Build.BRAND is judged by
        // its sub-brand property; isOnePlus and isRealme work the same way.
        return getOppoBrand().equals(getDisplayBrand().lowercase(Locale.getDefault()), ignoreCase = true)
    }

    @JvmStatic
    fun isOnePlus(): Boolean {
        return getOnePlusBrand().equals(getDisplayBrand().lowercase(Locale.getDefault()), ignoreCase = true)
    }

    fun getOnePlusBrand(): String? = ONEPLUS_BRAND

    @JvmStatic
    fun isOsVersionAtLeastThreshold(): Boolean {
        // Starting at 0.0 means that a missing or unparsable version makes the method return
        // false.
        var osVersion = 0.0
        try {
            // The oplusrom property wins over opporom, and the first character is dropped. For
            // example, "V12.1" becomes "12.1", which parses to 12.1, and 12.1 >= 11.3 gives true.
            val tempVersion =
                when {
                    !TextUtils.isEmpty(DEVICE_OS_OPLUS_VERSION) -> {
                        DEVICE_OS_OPLUS_VERSION
                    }
                    !TextUtils.isEmpty(DEVICE_OS_OPPO_VERSION) -> {
                        DEVICE_OS_OPPO_VERSION
                    }
                    else -> {
                        null
                    }
                }?.substring(SUBSTRING_START_INDEX)
            osVersion = tempVersion?.let {
                if (!TextUtils.isEmpty(it)) {
                    it.toDouble()
                } else
                    null
            } ?: run {
                0.0
            }
        } catch (e: Exception) {
            YoliLog.error(TAG, "get os version fail!")
        }
        return osVersion >= OS_VERSION_THRESHOLD
    }

    @JvmStatic
    fun isRealme(): Boolean {
        return getRealmeBrand().equals(getDisplayBrand().lowercase(Locale.getDefault()), ignoreCase = true)
    }

    fun getRealmeBrand(): String? = REALME_BRAND

    @JvmStatic
    fun replaceOppoBrand(input: String) = input.replace(getOppoBrand().toString(), getDisplayBrand(), true)

    @JvmStatic
    fun isSpecialModel(): Boolean {
        return if (!TextUtils.isEmpty(DEVICE_NAME)) {
            // This is an exact, case-sensitive match of the model property against special_model.
            special_model.contains(DEVICE_NAME)
        } else {
            false
        }
    }
}
