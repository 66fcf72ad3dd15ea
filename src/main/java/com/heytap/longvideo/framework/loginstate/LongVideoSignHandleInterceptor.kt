/*
 * Declares which request paths get a signature and which parameter names feed it, by giving
 * RoutingInterceptor a list of PathSignRule entries. Each rule pairs one path with its key set and
 * with generateSign as the signer. generateSign drops null values, signs the rest with
 * RequestSigner and returns the result under the key sign. LongVideoDomain adds this interceptor
 * only in initLoginOkhttp, after the common-parameter interceptors.
 */
package com.heytap.longvideo.framework.loginstate

import app.interceptor.RoutingInterceptor
import app.network.filter.RequestFilter
import app.request.sign.PathSignRule
import com.heytap.yoli.component.utils.RequestSigner

class LongVideoSignHandleInterceptor : RoutingInterceptor() {

    /**
     * There are five rules, and all of them share nine keys: deviceBrand, deviceModel, terminal,
     * appVersion, nonce, timestamp, requestId, f and appId. A new signed endpoint needs its own
     * entry with a path constant and its full key set.
     */
    override fun createInterceptors(): List<RequestFilter> {
        return listOf(
            // Payment Result
            newGetRequestHandlerImpl(
                PAYMENT_RESULT_PATH,
                setOf(
                    "orderId",
                    "deviceBrand",
                    "deviceModel",
                    "terminal",
                    "appVersion",
                    "nonce",
                    "timestamp",
                    "requestId",
                    "f",
                    "appId"
                )
            ),
            // Pre-payment Info
            newGetRequestHandlerImpl(
                PRE_PAYMENT_INFO_PATH,
                setOf(
                    "price",
                    "title",
                    "sid",
                    "count",
                    "appPackage",
                    "token",
                    "deviceBrand",
                    "deviceModel",
                    "terminal",
                    "appVersion",
                    "nonce",
                    "timestamp",
                    "requestId",
                    "f",
                    "appId"
                )
            ),
            // User Assets Journal
            newGetRequestHandlerImpl(
                USER_ASSETS_JOURNAL_PATH,
                setOf(
                    "type",
                    "timeline",
                    "sort",
                    "deviceBrand",
                    "deviceModel",
                    "terminal",
                    "appVersion",
                    "nonce",
                    "timestamp",
                    "requestId",
                    "f",
                    "appId"
                )
            ),

            // Create Sign Order
            newGetRequestHandlerImpl(
                CREATE_SIGN_ORDER_PATH,
                setOf(
                    "appVersion",
                    "appPackage",
                    "payAPKVersion",
                    "payAPKPackage",
                    "token",
                    "activityId",
                    "productId",
                    "deviceBrand",
                    "deviceModel",
                    "terminal",
                    "source",
                    "openId",
                    "groupId",
                    "appKey",
                    "flashSaleTaskId",
                    "nonce",
                    "timestamp",
                    "requestId",
                    "f",
                    "appId"
                )
            ),

            // VIP Gift
            newGetRequestHandlerImpl(
                VIP_GIFT_PATH,
                setOf(
                    "appVersion",
                    "activityId",
                    "bizType",
                    "deviceBrand",
                    "deviceModel",
                    "terminal",
                    "vipToken",
                    "sid",
                    "vid",
                    "sourceAlbumId",
                    "sourceVideoId",
                    "episode",
                    "eid",
                    "nonce",
                    "timestamp",
                    "requestId",
                    "f",
                    "appId"
                )
            )
        )
    }

    /**
     * Binds a path and its keys to generateSign through a function reference, so every rule signs
     * the same way.
     */
    private fun newGetRequestHandlerImpl(
        path: String,
        paramKeys: Set<String>
    ) = PathSignRule(path, paramKeys, ::generateSign)

    /**
     * Example: {orderId="42", token=null, appId="7"} is filtered to {orderId="42", appId="7"}.
     * With no nulls left, orEmpty only narrows the type to String, and the result is Pair("sign",
     * signature).
     */
    private fun generateSign(params: Map<String, String?>): Pair<String, String> {
        // RequestSigner skips null values, so they are left out before the call.
        return Pair(SIGN_PARAM_KEY, RequestSigner.sign(params.filterValues { it != null }.mapValues { it.value.orEmpty() }))
    }

    /**
     * The path constants are public so the same strings can be reused outside this class.
     */
    companion object {
        const val PAYMENT_RESULT_PATH: String = "/v1/assets/getPaymentResult"
        const val PRE_PAYMENT_INFO_PATH: String = "/v1/assets/getPrePaymentInfo"
        const val USER_ASSETS_JOURNAL_PATH: String = "/v1/assets/getUserAssetsJournal"
        const val CREATE_SIGN_ORDER_PATH: String = "/v1/activity/createSignOrder"
        const val VIP_GIFT_PATH: String = "/v1/activity/vipGift"

        /**
         * Name of the parameter under which generateSign returns the signature.
         */
        private const val SIGN_PARAM_KEY = "sign"
    }
}
