/*
 * Classifies mixed ad entities by their numeric type code and builds ad reasons from two resource
 * string arrays that are paired by index; the AdUtils object forwards to the top-level functions
 * so Java callers can reach them as static methods.
 */
package com.heytap.video.unified.biz.entity

import app.AppContextHolder
import com.heytap.common.ad.bean.AdType
import com.heytap.video.pb.pojo.common.ReasonObjBean

private fun loadAdReasons(): MutableList<ReasonObjBean>? {
    val reasonsArr = AppContextHolder.getInstance().appContext.resources.getStringArray(R.array.ad_reason_codes)
    val reasonDescArr = AppContextHolder.getInstance().appContext.resources.getStringArray(R.array.ad_reason_desc)
    val defaultReasons = ArrayList<ReasonObjBean>()
    // Codes and descriptions are matched by index, so arrays of unequal length yield no reasons
    // rather than misaligned pairs.
    if (reasonsArr.size == reasonDescArr.size) {
        for (i in reasonsArr.indices) {
            defaultReasons.add(ReasonObjBean().copy(reasonsArr[i], reasonDescArr[i]))
        }
    }
    // Callers get null, not an empty list, when the arrays differ in length or are both empty.
    return if (defaultReasons.isEmpty()) null else defaultReasons
}

/**
 * A null anywhere in the chain, or a non-numeric code, gives null, which never equals the type, so
 * the result is false.
 */
fun isAppAd(entity: UnifiedMixAdEntity?): Boolean =
    entity?.mixAd?.typeCode?.toIntOrNull() == AdType.APP.type

fun isInstantAppAd(entity: UnifiedMixAdEntity?): Boolean =
    entity?.mixAd?.typeCode?.toIntOrNull() == AdType.INSTANT_APP.type

fun getAdReasons(): MutableList<ReasonObjBean>? {
    return loadAdReasons()
}

/** The same helpers under the name Kotlin callers use (AdUtils.isAppAd(entity)). */
object AdUtils {
    @JvmStatic
    fun isAppAd(entity: UnifiedMixAdEntity?): Boolean =
        com.heytap.video.unified.biz.entity.isAppAd(entity)

    @JvmStatic
    fun isInstantAppAd(entity: UnifiedMixAdEntity?): Boolean =
        com.heytap.video.unified.biz.entity.isInstantAppAd(entity)

    @JvmStatic
    fun getAdReasons(): MutableList<ReasonObjBean>? = com.heytap.video.unified.biz.entity.getAdReasons()
}
