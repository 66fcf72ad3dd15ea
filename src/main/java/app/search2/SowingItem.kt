/*
 * Extensions for SowingItem carousel entries. fromProto builds an entry from its protobuf form,
 * and isSdkAd marks entries whose picType is "sdkAd". For those entries, the ad id and timeout are
 * read from the JSON in picValue; both readers swallow JSONException and fall back to a default.
 */
package app.search2

import com.heytap.video.pb.common.PbSowingInfo
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.SowingItem
import app.data.parser.PbBeanConverter
import org.json.JSONException
import org.json.JSONObject

/**
 * Returns the first entry of picValue's adIds array. It returns an empty string when the item is
 * not an SDK ad, the JSON fails to parse, or the array is absent.
 */
fun SowingItem.getSdkAdId(): String {
    var adId: String = ""
    if (isSdkAd()) {
        try {
            val picValueJson = JSONObject(picValue)
            val adJsonArray = picValueJson.optJSONArray("adIds")
            adId = adJsonArray?.optString(0) ?: ""
        } catch (e: JSONException) {
        }
    }
    return adId
}

/**
 * The timeout stays 3000 for non-SDK items or unparsable JSON. If picValue parses but has no
 * timeout field, optInt returns 0, and that value replaces the 3000.
 */
fun SowingItem.getSdkAdTimeout(): Int {
    var timeout: Int = 3000
    if (isSdkAd()) {
        try {
            val picValueJson = JSONObject(picValue)
            timeout = picValueJson.optInt("timeout")
        } catch (e: JSONException) {
        }
    }
    return timeout
}

/**
 * Arguments are positional and follow the SowingItem constructor's order; appInfo is converted
 * through PbBeanConverter.
 */
fun fromProto(info: PbSowingInfo.SowingItem) = SowingItem(
    info.sowingId,
    info.picUrl,
    info.picType,
    info.picValue,
    info.picOrder,
    info.status,
    info.startTime,
    info.endTime,
    info.sowingName,
    PbBeanConverter.buildAppInfoBean(info.appInfo),
    info.showButton,
    info.buttonTextColor,
    info.buttonBgColor
)

fun SowingItem.isSdkAd() = picType == "sdkAd"
