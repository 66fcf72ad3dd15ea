/*
 * Holds shared string keys, the CNY currency and CN country values, and a payment callback URL.
 */
package promo

import com.heytap.longvideo.framework.loginstate.LongVideoDomains

object PrivaRiaConfig {
    val appId = "YOUR_APP_ID"
    const val privaRiaKey = "privaRia"
    const val privaRiaNoticeKey = "privaRiaNotice"
    const val appDownloadPrivaRiaKey = "appDownloadPrivaRia"
    const val lvAdTaskV2Key = "lvAdTaskV2"
    val publicKey = "YOUR_RSA_KEY"
    val currencyCode = "CNY"
    val currencyName = "人民币"
    val countryCode = "CN"
    /**
     * Computed once when the object first loads, so later changes to mainDomain's url are not
     * picked up.
     */
    val paymentCallbackUrl = "${LongVideoDomains.mainDomain.url}v1/assets/paymentCallback"
    const val bizTypeKey = "bizType"
    const val fieldKey = "f"
    const val vipTokenKey = "vipToken"
    const val activityIdKey = "activityId"
}
