/*
 * Answers device brand, model and OS-version questions from Build fields and system properties,
 * and reads each value only once through a lazy. Brand checks compare against fixed byte-array
 * literals. getBrand uses the sub-brand property when emptyToNull gives null for Build.BRAND, but
 * the select helpers test only the raw Build.BRAND. The OS check parses the second version
 * property when it is not empty, and otherwise the first.
 */
package com.heytap.longvideo.framework.utils

import android.os.Build
import android.text.TextUtils
import app.log4.YoliLog
import com.heytap.common.utils.StringUtils
import com.heytap.yoli.component.utils.SystemPropertyUtils
import kotlin.jvm.JvmStatic

object DeviceUtil {

    private val tag = "DeviceUtil"

    private val brandBytes = byteArrayOf(
        'O'.toByte(), 'P'.toByte(),
        'P'.toByte(), 'O'.toByte()
    )

    private val brandText: String? = String(brandBytes)

    private val secondBrandBytes = byteArrayOf(
        'O'.toByte(), 'N'.toByte(), 'E'.toByte(),
        'P'.toByte(), 'L'.toByte(), 'U'.toByte(), 'S'.toByte())
    private val secondBrandText: String? = String(secondBrandBytes)

    private val thirdBrandBytes = byteArrayOf(
        'R'.toByte(), 'E'.toByte(),
        'A'.toByte(), 'L'.toByte(), 'M'.toByte(), 'E'.toByte())
    private val thirdBrandText: String? = String(thirdBrandBytes)

    private val brandLazy: Lazy<String> = lazy {
        Build.BRAND
    }

    private val subBrandLazy: Lazy<String> = lazy {
        SystemPropertyUtils.getProperty("ro.product.brand.sub")
    }

    private val deviceNameLazy: Lazy<String> = lazy {
        SystemPropertyUtils.getProperty("ro.product.model")
    }

    /**
     * isKnownDeviceModel matches these as whole model names, while isSpecialModel looks for
     * specialModel as a substring.
     */
    private val deviceModels = arrayOf("PEDM00", "PEEM00")

    private val specialModel = "A59s"

    private val oppoOsVersionLazy: Lazy<String> = lazy {
        SystemPropertyUtils.getProperty("ro.build.version.opporom")
    }

    private val valbeRenVersionLazy: Lazy<String> = lazy {
        SystemPropertyUtils.getProperty("ro.build.version.oplusrom")
    }

    private val minOsVersion = 11.3

    private val prefixLength = 1

    @JvmStatic
    fun getDeviceModel(): String {
        // Uses the model system property, and uses Build.MODEL only when emptyToNull yields null
        // for it.
        return StringUtils.emptyToNull(getDeviceName()) ?: Build.MODEL
    }

    @JvmStatic
    fun isSpecialModel(): Boolean {
        // An empty model property gives false; otherwise any model name that contains specialModel
        // counts, so longer variant names also match.
        if (!TextUtils.isEmpty(getDeviceName())) {
            return getDeviceName().contains(specialModel)
        }
        return false
    }

    @JvmStatic
    fun isKnownDeviceModel(): Boolean {
        if (!TextUtils.isEmpty(getDeviceName())) {
            return getDeviceName() in deviceModels
        }
        return false
    }

    /**
     * The detected brand may come from the sub-brand property, and it is compared with the second
     * literal ignoring case.
     */
    @JvmStatic
    fun isSecondBrand(): Boolean {
        val brand = getBrand().lowercase()
        return secondBrandText.equals(brand, true)
    }

    @JvmStatic
    fun isOsVersionSupported(): Boolean {
        var osVersion = 0.0
        try {
            if (!TextUtils.isEmpty(getValbeRenVersion())) {
                val value = getValbeRenVersion().substring(prefixLength)
                if (!TextUtils.isEmpty(value)) {
                    osVersion = value.toDouble()
                }
            } else if (!TextUtils.isEmpty(getOppoOsVersion())) {
                val value = getOppoOsVersion().substring(prefixLength)
                if (!TextUtils.isEmpty(value)) {
                    osVersion = value.toDouble()
                }
            }
        } catch (exception: Exception) {
            YoliLog.error(tag, "get os version fail!")
            osVersion = 0.0
        }
        return osVersion >= minOsVersion
    }


    @JvmStatic
    fun isThirdBrand(): Boolean {
        val brand = getBrand().lowercase()
        return thirdBrandText.equals(brand, true)
    }


    @JvmStatic
    fun replaceBrandName(input: String): String {
        // Replaces every case-insensitive occurrence of the brand literal with the detected brand.
        return input.replace(brandText.toString(), getBrand(), true)
    }


    private fun getRawBrand(): String {
        return brandLazy.value
    }

    @JvmStatic
    fun getBrand(): String {
        return StringUtils.emptyToNull(getRawBrand()) ?: getSubBrand()
    }

    private fun getDeviceName(): String {
        return deviceNameLazy.value
    }

    private fun getValbeRenVersion(): String {
        return valbeRenVersionLazy.value
    }

    private fun getOppoOsVersion(): String {
        return oppoOsVersionLazy.value
    }

    private fun getSubBrand(): String {
        return subBrandLazy.value
    }


    /**
     * The condition runs with the raw Build.BRAND as its receiver, not getBrand, so the sub-brand
     * value never applies here.
     */
    @JvmStatic
    fun selectIntByBrand(
        targetInt: Int,
        otherInt: Int,
        condition: String.() -> Boolean
    ): Int {
        val b = getRawBrand()
        return if (b.condition()) targetInt else otherInt
    }

    @JvmStatic
    fun selectStringByBrand(
        targetString: String,
        otherString: String,
        condition: String.() -> Boolean
    ): String {
        val b = getRawBrand()
        return if (b.condition()) targetString else otherString
    }

    /**
     * Matches Build.BRAND against the brand literal ignoring case, so a brand that differs only in
     * letter case still returns oppoInt.
     */
    @JvmStatic
    fun selectIntIfOppo(oppoInt: Int, otherInt: Int): Int {
        return selectIntByBrand(oppoInt, otherInt) {
            getOppoBrand().equals(this, true)
        }
    }

    @JvmStatic
    fun selectStringIfOppo(O2: String, other: String): String {
        return selectStringByBrand(O2, other) {
            getOppoBrand().equals(this, true)
        }
    }

    /**
     * Returns the same literal that replaceBrandName searches for and that both IfOppo helpers
     * compare against.
     */
    fun getOppoBrand(): String? {
        return brandText
    }

}
