/*
 * Gathers the fixed package name, deep-link and pay URLs, broadcast actions, storage names and
 * request codes used for VIP and payment, plus two storage keys kept only in hashed form.
 */
package torbetia

import com.heytap.common.utils.SHA2256

object VipConstants{
    //vip key值
    private val hashedVipInfoKey: String? = SHA2256.shaEncrypt("long_video_vip_info")
    /**
     * Both digests are computed once when the object initializes, and the getters return these
     * digests rather than the plain key names.
     */
    private val hashedInfoTimestampKey: String? = SHA2256.shaEncrypt("info_timestamp")

    const val yoliPackageName = "com.heytap.yoli"
    const val vipWebUrlPrefix = "ucvip://vip.app.example/vipMain?html="
    const val yoliDeepLinkUrl = "videoapp://app.example"
    const val actionWebActivityExit =
        "com.heytap.vip.sdk.action_web_activity_exit" // 退出vip中心广播
    const val actionNearmePayResponse = "com.heytap.vip.sdk.nearme_pay_response" // 支付结果广播
    const val nearmePayResponse = "nearme.pay.response"
    const val nearmePayResponseOrder = "nearme.pay.response.order"

    const val videoVipType = "video_vip"
    const val mongoVideoVipType = "mongo_video_vip"
    const val longVideoMmkvFile = "long_video_mmkv_file" //mmkv文件名

    //开通页面地址
    const val videoPayUrl =
        "https://vip.vendor.example/vip/video_pay.html?isGradualToolbar=false&isTranslucentBar=false&isHideToolbar=false"
    /**
     * Uses the same toolbar query flags as videoPayUrl, plus sourceId and sourcePage parameters.
     */
    const val mongoVideoPayUrl =
        "https://vip.vendor.example/vip/mongoVideo_pay.html?isGradualToolbar=false&isTranslucentBar=false&isHideToolbar=false&sourceId=reg_btn_float&sourcePage=mongo_video_vip"
    const val vipRequestCode = 10133
    const val vipResultCode = 10111

    /**
     * Returns the stored digest and is null only if shaEncrypt returned null.
     */
    fun getVipInfoKey(): String? {
        return hashedVipInfoKey
    }

    fun getInfoTimestampKey(): String? {
        return hashedInfoTimestampKey
    }
}
