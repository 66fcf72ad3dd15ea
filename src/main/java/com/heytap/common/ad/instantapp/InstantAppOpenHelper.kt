/*
 * Opens an instant-app link and tells a listener whether it opened. checkOpen first validates the
 * link and gets a trace id, either the one passed in or one parsed from the link's query. It then
 * builds a "from" value from the scene code and trace id and starts the router request, with this
 * object as its callback. The router's answer reaches onResponse, which switches to the main
 * thread. There it reports a stat and calls the listener's success or failure method. A failure is
 * reported either by checkOpen before any request starts or later by onResponseImpl.
 */
package com.heytap.common.ad.instantapp

import android.content.Context
import app.log4.YoliLog
import app.task3.NamedTask
import com.heytap.common.ad.constants.ConstantKeys
import com.heytap.common.utils.StringUtils
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.yoli.component.statistic_api.stat.ModelStat
import com.oplus.instant.router.Instant
import com.oplus.instant.router.callback.Callback

/**
 * 打开秒开链接，并通过回调通知打开结果
 */
class InstantAppOpenHelper(
    private val context: Context,
    private val instantLink: String,
    private val mCallback: IInstantLinkCallback?
) : Callback() {

    /**
     * Scene codes passed as the scene argument to buildFrom, so list and detail launches carry
     * distinct codes in the "from" value.
     */
    enum class Scene(val scene: String) {
        LIST("28001"),
        DETAIL("28002")
    }

    companion object {
        private const val TAG = "InstantAppOpenHelper"


        /**
         * @param scene scene
         * @param traceId traceId
         * @return from参数
         */
        fun buildFrom(scene: String, traceId: String): String? {
            // The result goes to launch as the from value; launch skips setFrom when it is null or
            // empty.
            return Instant.createFromBuilder()
                .setScene(scene)
                .setTraceId(traceId).build()
        }

        /**
         * 是否是秒开
         * @param uri uri
         * @return Boolean
         */
        fun isOapsUri(uri: String): Boolean {
            return Instant.isInstantOapsUri(uri)
        }

        /**
         * 跳转秒开，不带回调
         * @param context context
         * @param url url
         * @param from from
         */
        fun launch(context: Context, url: String, from: String) {
            launch(context, url, from, null)
        }

        /**
         * 跳转秒开认证，入口function
         * @param context context
         * @param uri uri
         * @param from from
         * @param callback  Callback
         */
        private fun launch(context: Context, uri: String, from: String?, callback: Callback?) {
            // The request always uses the origin and key from ConstantKeys. The callback may be
            // null, as it is in the public three-argument launch.
            val builder = Instant.createBuilder(
                ConstantKeys.INSTANT_ORIGIN,
                ConstantKeys.INSTANT_SKEY
            )
                .setRequestUrl(uri)
                .setCallback(callback)
            if (from != null && from.isNotEmpty()) {
                builder.setFrom(from)
            }
            val temp = builder.build()
            temp.request(context)
        }

        /**
         * 秒开版本
         * @param context context
         * @return String
         */
        fun getVersion(context: Context): String {
            return Instant.getVersion(context)
        }

        /**
         * 是否支持秒开。宽松版本检查
         * @param context context
         * @param url url
         * @return Boolean
         */
        fun support(context: Context, url: String): Boolean {
            return Instant.isFitPltVersion(context, url)
        }

        /**
         * 是否支持秒开。严格版本检查
         * @param context context
         * @param url url
         * @return Boolean
         */
        fun supportStrict(context: Context, url: String): Boolean {
            return Instant.isFitPltVersionStrict(context, url)
        }

        /**
         * 是否秒开Uri
         * @param uri url uri
         * @param context context
         * @return Boolean
         */
        private fun isOapsUri(uri: String, context: Context?): Boolean {
            // With a context, a link must also pass the loose version check in support; without
            // one, only the URI form is checked.
            return if (context == null) Instant.isInstantOapsUri(uri) else Instant.isInstantOapsUri(
                uri
            ) && support(context, uri)
        }
    }

    override fun onResponse(response: Response) {
        // Without a listener there is nothing to notify, so the response is not posted to the main
        // thread.
        if (mCallback == null) {
            return
        }

        // Posting here makes every listener method, including the stat hooks, run on the main
        // thread.
        AppExecutors.runOnMainThread(object : NamedTask("onResponse") {
            override fun execute() {
                onResponseImpl(response)
            }
        })
    }

    private fun onResponseImpl(response: Response?) {
        var success = false
        // Only response code 1 counts as success; any other code, or a null response, is a
        // failure.
        if (response != null && response.code == 1) {
            success = true
        }
        mCallback?.let {
            // The stat is optional: if createModelStat returns null nothing is reported, but the
            // success or failure callback below still runs. onUpdateModelStat lets the listener
            // add fields before report.
            it.createModelStat(this)?.let { modeStat ->
                modeStat.put("openResult", if (success) "succ" else "fail");
                // Error code and message are added only for a failure that has a response to read
                // them from.
                if (!success && response != null) {
                    modeStat.putInt("errorCode", response.code);
                    modeStat.put("errorMsg", response.msg);
                }
                it.onUpdateModelStat(this, modeStat, success)
                modeStat.report()
            }
        }
        if (success) {
            mCallback?.onOpenInstantAppSuccess(this)
        } else {
            mCallback?.onOpenInstantAppFailure(this)
        }
    }

    /**
     * Returns false without launching when the link is empty, is not an instant link, is
     * unsupported, or has no trace id to use. True only means the request started; the outcome
     * arrives later in onResponse.
     */
    private fun open(scene: Scene, traceId: String? = ""): Boolean {
        val uri = StringUtils.emptyToNull(instantLink) ?: return false
        if (!isOapsUri(uri, context)) {
            return false
        }
        YoliLog.debug(TAG, "mInstantLink =$uri")
        // A caller-given trace id wins. Both null and "" fall back to the traceId parameter in the
        // link, and a link without one fails.
        if (traceId.isNullOrEmpty()) {
            val theTraceId = parseTraceId(uri) ?: return false
            launch(context, uri, buildFrom(scene.scene, theTraceId), this)
        } else {
            launch(context, uri, buildFrom(scene.scene, traceId), this)
        }
        return true
    }

    private fun parseTraceId(url: String): String? {
        var param: String?
        var result: String? = null
        // For a link that fails this check, result stays null and open returns false.
        val isOapsUriPart = isOapsUri(url, context)
        if (isOapsUriPart) {
            //截取traceId标记,url:ins10020001:///home?params1=value1&params2=value2&traceId=##################################
            val split = url.split("[?&]".toRegex()).dropLastWhile { it.isEmpty() }
            for (s in split) {
                if (s.startsWith("traceId=")) {
                    param = s
                    val length = param.length
                    // Only a segment starting with "traceId=" matches, so substring(8) drops
                    // exactly that prefix. For "traceId=abc" the result is "abc".
                    result = param.substring(8, length)
                    break
                }
            }
        }
        return result
    }

    /**
     * Public entry point. When open fails, the failure is reported here synchronously. Otherwise
     * success or failure comes later through onResponse, so each call gets exactly one of these
     * outcomes.
     */
    fun checkOpen(scene: Scene, traceId: String? = ""):Boolean{
        val result = open(scene, traceId)
        if (!result) {
            mCallback?.onOpenInstantAppFailure(this@InstantAppOpenHelper)
        }
        return result
    }

    /**
     * Full listener: besides failure, it supplies and fills the stat that onResponseImpl reports.
     */
    interface IInstantLinkCallback : IInstantLinkFailureCallback {
        fun onOpenInstantAppSuccess(helper: InstantAppOpenHelper)
        fun createModelStat(helper: InstantAppOpenHelper): ModelStat?
        fun onUpdateModelStat(helper: InstantAppOpenHelper, modeStat: ModelStat, success: Boolean)
    }

    interface IInstantLinkFailureCallback {
        fun onOpenInstantAppFailure(helper: InstantAppOpenHelper)
    }

    interface OpenDeepLinkFailureCallback {

        fun onFailure()
    }
}
