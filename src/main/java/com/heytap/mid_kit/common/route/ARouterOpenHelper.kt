/*
 * Turns incoming intents and deep-link uris into page jumps and video-open parameters.
 * executeIntent checks the request_from extra. The value "open_url" goes to AdHelper.openHtml. Any
 * other value, or none, attaches an optional VideoPushMessage to a fresh ARouterOpenHelper and
 * calls requestRoute with the intent's data. requestRoute builds a CommonDeeplink and hands the
 * uri to JumpHelper.openUrl with a JumpResultListenerImpl, whose lost-route callback switches or
 * opens a tab. The companion's helpers read query parameters into a VideoOpenEntity, and
 * addParmasWithUri appends spage parameters to yoli paths.
 */
package com.heytap.mid_kit.common.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import com.heytap.common.ad.utils.AdHelper
import com.heytap.common.util.default
import com.heytap.common.utils.StringUtils
import com.heytap.yoli.commoninterface.push.viewmodel.bean.VideoPushMessage
import com.heytap.yoli.component.jump.deeplink.CommonDeeplink
import com.heytap.yoli.component.jump.deeplink.DeeplinkJumper
import com.heytap.yoli.component.jump.jumper.JumpHelper
import navigation.TabNavigationCallback
import java.net.URLDecoder

/**
 * This class is used for [ARouter] to request route.
 *
 */
class ARouterOpenHelper {
    /**
     * Set by executeIntent from the pushData extra before requestRoute, since any non-null value
     * here marks the jump as coming from a push.
     */
    var videoPushMessage: VideoPushMessage? = null

    /**
     * Request the specified [uri] route with [requestCode].
     *
     * @param context The context used when starting the page.
     * @param uri The uri to route.
     * @param function Called with the uri string when the route target is lost.
     * @param newTask Whether the jump starts a new task.
     * @param finishCurrent Whether the current page finishes after the jump.
     * @param requestCode The request code passed to the jump.
     * @param ignoreHistory Whether the jump ignores history.
     */
    fun requestRoute(
        context: Context,
        uri: Uri?,
        function: ((String) -> Unit)?,
        newTask: Boolean = true,
        finishCurrent: Boolean = false,
        requestCode: Int = -1,
        ignoreHistory: Boolean = false
    ) {
        // A null uri returns without any jump and without ever invoking function.
        if (uri == null) {
            return
        }
        val hasPushMessage = videoPushMessage != null
        val openFrom = uri.getQueryParameter("openFrom")
        // Either source is enough: with no push message, openFrom=notification_push still gives
        // true.
        val fromPush = hasPushMessage || (openFrom == "notification_push")
        val commonDeeplink = CommonDeeplink.Builder().setFromPush(fromPush)
            .setFinishCurrent(finishCurrent)
            .setNewTask(newTask)
            .setRequestCode(requestCode)
            .setIgnoreHistory(ignoreHistory)
        // function is wrapped in JumpResultListenerImpl, which invokes it only from onLost, when
        // the router cannot find the target.
        JumpHelper.openUrl(uri.toString(), context, JumpResultListenerImpl(function), true, commonDeeplink)
    }

    companion object {
        const val TAG = "ARouterOpenHelper"
        private const val DEBUG = false

        const val KEY_PLAY_DURATION = "duration"
        private const val KEY_CHANNEL_ID = "channel_id"
        private const val KEY_COVERT_URL = "coverUrl"
        private const val KEY_PUBLISHER_INFO = "publisherInfo"
        private const val KEY_SPAGE_ID = "spageID"
        private const val KEY_SPAGE_DETAIL = "spageDetail"
        private const val KEY_LANDING_PAGE_ID = "landingPageID"
        private const val KEY_BACK_HOME = "background"
        private const val KEY_AUTHOR_ID = "authorId"
        private const val KEY_VIDEO_URL = "videoUrl"
        private const val KEY_OPEN_COMMENT = "openComment"
        private const val KEY_SAFTY_PLAN = "saftyplan"

        /**
         * 解析唤醒 Intent 中 uri_data 携带的视频参数
         *
         * @param intent 唤醒 Intent
         * @return 视频打开参数，没有 uri_data 时为 null
         */
        @JvmStatic
        fun parseFromUri(intent: Intent?): VideoOpenEntity? {
            // Without an intent or a uri_data extra the let block is skipped and the method
            // returns null.
            intent?.getStringExtra("uri_data")?.let {
                val uri = Uri.parse(it)
                val videoUrl = uri.getQueryParameter(KEY_VIDEO_URL) ?: ""
                // The value is decoded once more with URLDecoder after getQueryParameter's own
                // decoding; a missing videoUrl decodes to an empty string.
                val realUrl = URLDecoder.decode(videoUrl, "utf-8")
                val videoId = uri.getQueryParameter("id") ?: ""
                val source = uri.getQueryParameter("source") ?: ""
                // A missing or non-numeric publisherInfo falls back to 1; "3" gives 3, "abc" gives
                // 1.
                val publisherInfo = uri.getQueryParameter(KEY_PUBLISHER_INFO)?.toIntOrNull() ?: 1
                // Calls the Uri overload, which yields a string such as
                // deepLink_from='notification_push'.
                val fromAction = parseFromUri(uri)
                val openComment = uri.getQueryParameter(KEY_OPEN_COMMENT) ?: "false"
                // A missing or non-numeric duration gives a null Long, which default() replaces.
                val startPos = uri.getQueryParameter(KEY_PLAY_DURATION)?.toLongOrNull().default()
                val coverUrl = uri.getQueryParameter(KEY_COVERT_URL) ?: ""
                val spageId = uri.getQueryParameter(KEY_SPAGE_ID) ?: ""
                val spageDetail = parseSPageDetailFromUri(uri)
                // getBooleanQueryParameter returns the given false when background is absent.
                val backGroundVideo = uri.getBooleanQueryParameter(KEY_BACK_HOME, false)
                val authorId = uri.getQueryParameter(KEY_AUTHOR_ID) ?: ""
                // A missing or non-numeric saftyplan falls back to -1.
                val saftyPlan = uri.getQueryParameter(KEY_SAFTY_PLAN)?.toIntOrNull() ?: -1
                val channelId = uri.getQueryParameter(KEY_CHANNEL_ID) ?: ""
                return VideoOpenEntity(
                    id = videoId,
                    videoUrl = realUrl,
                    source = source,
                    publisherInfo = publisherInfo,
                    deepLinkFrom = fromAction,
                    openComment = openComment,
                    duration = startPos,
                    coverUrl = coverUrl,
                    spageID = spageId,
                    spageDetail = spageDetail,
                    backHome = backGroundVideo,
                    authorId = authorId,
                    saftyplan = saftyPlan,
                    channelId = channelId
                )
            }
            return null
        }

        private fun parseSPageDetailFromUri(uri: Uri): String {
            val spageId = uri.getQueryParameter(KEY_SPAGE_ID)
            // With spageID 8007, the value addParmasWithUri writes, the detail comes from
            // landingPageID; otherwise from spageDetail. For ?spageID=8007&landingPageID=12 the
            // result is "12".
            return if ("8007" == spageId) {
                uri.getQueryParameter(KEY_LANDING_PAGE_ID) ?: ""
            } else {
                uri.getQueryParameter(KEY_SPAGE_DETAIL) ?: ""
            }
        }

        fun parseFromUri(uri: Uri?, pushMessageNonNull: Boolean = false): String {
            val urlOpenFrom = uri?.getQueryParameter("openFrom")
            // An absent or empty openFrom yields deepLink_from='' with nothing between the quotes.
            return "deepLink_from='${StringUtils.emptyToNull(urlOpenFrom) ?: ""}'"
        }

        /**
         * Is the intent from MCS bridge.
         */
        @JvmStatic
        fun isFromMCSBridge(intent: Intent?): Boolean {
            // A null intent and a missing extra both give false.
            return intent?.getBooleanExtra("from_mcs_bridge", false) ?: false
        }

        /**
         * Checks whether the [uri] path is one of the main page tabs.
         */
        fun isRequestMainPage(uri: Uri): Boolean {
            // Only exact paths match; a trailing slash such as /yoli/main/mine/ returns false, and
            // host and query are not checked.
            return when (uri.path) {
                "/yoli/main/tab" -> true
                "/yoli/main/small_video" -> true
                "/yoli/main/rec" -> true
                "/yoli/main/longvideo" -> true
                "/yoli/main/variety" -> true
                "/yoli/main/short_drama" -> true
                "/yoli/main/mine" -> true
                else -> false
            }
        }

        /**
         * Execute the [intent] and open target url route.
         *
         * @param tabCount Current tab count.
         * @param onNewIntent True: Current intent execute on new intent.
         */
        @JvmStatic
        fun executeIntent(
            context: Context,
            intent: Intent,
            onNewIntent: Boolean,
            tabCount: Int,
            targetTabCallback: TabNavigationCallback
        ) {
            // A new helper per call, so a push message from an earlier intent never carries into
            // this jump.
            val voiceARouterHelper = ARouterOpenHelper()
            val requestFrom = intent.getStringExtra("request_from")
            if (!requestFrom.isNullOrEmpty()) {
                // A missing or empty url extra opens nothing.
                if ("open_url" == requestFrom) {
                    intent.getStringExtra("url")?.let { adUrl ->
                        if (adUrl.isNotEmpty()) {
                            AdHelper.openHtml(
                                context,
                                adUrl,
                                intent.getStringExtra("ad_id"),
                                intent.getStringExtra("ad_title"),
                                autoOpen = true,
                                isDetailPage = false
                            )
                        }
                    }
                } else {
                    (intent.getParcelableExtra<Parcelable?>("pushData"))?.let { parcelable ->
                        if (parcelable is VideoPushMessage) {
                            // Parcelables of other types are ignored, leaving the from-push flag
                            // to openFrom alone.
                            voiceARouterHelper.videoPushMessage = parcelable
                        }
                    }
                    // If the route is lost and the page has tabs or got the intent through
                    // onNewIntent, the tab is switched. Otherwise, as with tabCount 0 on a first
                    // launch, the tab is opened. newTask is false so the jump stays in the current
                    // task.
                    voiceARouterHelper.requestRoute(context, intent.data, { url ->
                        if (onNewIntent || tabCount > 0) {
                            targetTabCallback.switchTab(url)
                        } else {
                            targetTabCallback.openTab(url)
                        }
                    }, newTask = false)
                }
            } else {
                (intent.getParcelableExtra<Parcelable?>("pushData"))?.let { parcelable ->
                    if (parcelable is VideoPushMessage) {
                        voiceARouterHelper.videoPushMessage = parcelable
                    }
                }
                // With no request_from the handling is the same as for any value other than
                // open_url.
                voiceARouterHelper.requestRoute(context, intent.data, { url ->
                    if (onNewIntent || tabCount > 0) {
                        targetTabCallback.switchTab(url)
                    } else {
                        targetTabCallback.openTab(url)
                    }
                }, newTask = false)
            }
        }

        fun addParmasWithUri(webUrl: String, intentUri: Uri): String {
            // A uri whose string is a JSON object is returned unchanged.
            if (DeeplinkJumper.isJsonObject(intentUri.toString())) {
                return intentUri.toString()
            }
            val columnList = intentUri.path
            if (columnList != null && columnList.contains("/yoli") && intentUri.toString().contains("?")) {
                // If webUrl has no landingPageID, the text null is written into the result.
                val landingPageID = Uri.parse(webUrl).getQueryParameter(KEY_LANDING_PAGE_ID)
                return "$intentUri&$KEY_SPAGE_ID=8007&$KEY_LANDING_PAGE_ID=$landingPageID"
            } else if (columnList != null && columnList.contains("/yoli")) {
                val landingPageID = Uri.parse(webUrl).getQueryParameter(KEY_LANDING_PAGE_ID)
                return "$intentUri?$KEY_SPAGE_ID=8007&$KEY_LANDING_PAGE_ID=$landingPageID"
            }
            // Uris whose path is null or lacks /yoli are returned as they are.
            return intentUri.toString()
        }
    }
}
