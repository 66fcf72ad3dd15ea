package com.heytap.yoli.component.jump.deeplink

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.text.TextUtils
import android.util.ArrayMap
import android.view.View
import app.log4.YoliLog
import app.route4.RouteParamParser
import app.task3.NamedTask
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.heytap.common.utils.toast.ToastUtils
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.yoli.component.R
import com.heytap.yoli.component.jump.jumper.YoliRouterCallbackRegister
import java.io.Serializable
import java.net.URLDecoder
import kotlin.LazyThreadSafetyMode
import org.json.JSONObject

object CommonDeeplink {
    private const val LOG_TAG = "DeepLinkHelper"

    /**
     * JSON keys read by parseDeepLinkJson: "url" becomes the request path and "backup" becomes
     * backUpUrl.
     */
    const val URL_KEY = "url"
    const val BACKUP_KEY = "backup"

    private const val PATH_PREFIX = "/"
    /**
     * Of the three wtai forms, only mc; is acted on. sd; and ap; return false, so the path falls
     * through to the later routes.
     */
    private const val WTAI_PREFIX = "wtai://wp/"
    private const val WTAI_MC_PREFIX = "wtai://wp/mc;"
    private const val WTAI_SD_PREFIX = "wtai://wp/sd;"
    private const val WTAI_AP_PREFIX = "wtai://wp/ap;"

    private const val TEL_PREFIX = "tel:"

    /**
     * Created once on first use, guarded by the lazy lock.
     */
    private val routeParameterHandleIntercept : RouteParamParser by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        RouteParamParser()
    }

    /**
     * Parses the path with URI_INTENT_SCHEME, then clears component and selector and strips the
     * four URI-grant flags. The intent can then only resolve implicitly by its data and carries no
     * URI permission grants. A parse or start failure returns false, so processDeepLink moves on
     * to the generic intent route.
     */
    private fun openRtspUrl(context: Context, path: String): Boolean {
        if (path.startsWith("rtsp://") || path.startsWith("rtspu://") || path.startsWith("rtspt://")) {
            try {
                val intent = Intent.parseUri(path, Intent.URI_INTENT_SCHEME)
                intent.addCategory("android.intent.category.BROWSABLE")
                intent.component = null
                intent.selector = null
                intent.flags = intent.flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                        Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or Intent.FLAG_GRANT_PREFIX_URI_PERMISSION).inv()
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
                return true
            } catch (e: Exception) {
                return false
            }

        }
        return false
    }

    private fun handleWtaiScheme(context: Context, path: String): Boolean {
        if (path.startsWith(WTAI_PREFIX)) {
            if (path.startsWith(WTAI_MC_PREFIX)) {
                val tel = TEL_PREFIX + path.substring(WTAI_MC_PREFIX.length)
                val uri = Uri.parse(tel)
                val telIntent = Intent(Intent.ACTION_VIEW, uri)
                telIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                try {
                    context.startActivity(telIntent)
                } catch (e: ActivityNotFoundException) {
                    YoliLog.warnThrown(LOG_TAG, e, "handleWtaiScheme")
                }
                return true
            }
            if (path.startsWith(WTAI_SD_PREFIX)) {
                return false
            }
            if (path.startsWith(WTAI_AP_PREFIX)) {
                return false
            }
        }
        return false
    }

    /**
     * Reports true only after startActivity returns. For a finishing Activity nothing starts and
     * the callback is never invoked. Exceptions from startActivity propagate to processDeepLink,
     * which decides whether to retry.
     */
    private fun startActivitySafely(context: Context, intent: Intent, function: ((Boolean) -> Unit)?) {
        if (context !is Activity) {
            context.startActivity(intent)
            function?.invoke(true)
        } else if (!context.isFinishing) {
            context.startActivity(intent)
            function?.invoke(true)
        }
    }

    /**
     * Splits at the first "?" only, e.g. "/video/detail?id=5" gives "/video/detail". A path
     * without "?" comes back whole.
     */
    private fun stripQuery(path: String): String {
        val split = path.split("\\?".toRegex(), 2).toTypedArray()
        return split[0]
    }

    /**
     * Everything here depends on builder. With a null builder nothing is put on the postcard and
     * no navigation is started.
     */
    private fun navigateArouter(
        context: Context,
        path: String,
        postcard: Postcard,
        builder: Builder?,
        callback: NavigationCallback?
    ) {
        builder?.let {
            // The full path, query included, goes in as uri_data, so the target can read the query
            // that stripQuery removed from the route.
            postcard.withString("uri_data", path)
            postcard.withBoolean("from_app_push", builder.fromAppPush)
            postcard.withBoolean("support_dark", builder.supportDark)
            postcard.withBoolean("app_open_from_deep_link", builder.appOpenFromDeepLink)
            postcard.withBoolean("support_melvomex", builder.supportMelvomex)
            postcard.withBoolean("ignore_history", builder.ignoreHistory)
            if (builder.newTask) {
                postcard.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // Null values are dropped and insertion order is kept. Parcelable is tested before
            // Serializable, so a value implementing both is put as Parcelable, and any other type
            // is sent as its toString().
            builder.extraMap?.let { map ->
                val filteredMap = LinkedHashMap<String, Any>()
                map.entries.forEach {
                    if (it.value != null) {
                        filteredMap[it.key] = it.value!!
                    }
                }
                filteredMap.entries.forEach {
                    val value = it.value
                    when (value) {
                        is Parcelable -> {
                            postcard.withParcelable(it.key, value)
                        }
                        is Serializable -> {
                            postcard.withSerializable(it.key, value)
                        }
                        else -> {
                            postcard.withString(it.key, value.toString())
                        }
                    }
                }
            }
            // Interceptors get the postcard before any navigation. If one claims it, neither
            // navigation nor finishCurrent happens here.
            if (!runRedirectInterceptors(postcard, builder)) {
                val requestCode = builder.requestCode
                // A result can only come back to an Activity, so requestCode -1 or lower, or a
                // non-Activity context, uses plain navigation. For example, requestCode 0 from an
                // Activity navigates with requestCode 0.
                if (requestCode <= -1 || context !is Activity) {
                    postcard.navigation(context, callback)
                } else {
                    postcard.navigation(context, requestCode, callback)
                }
                // The caller is finished only after navigation has been issued, and only if it is
                // not already finishing.
                if (builder.finishCurrent && context is Activity && !context.isFinishing) {
                    context.finish()
                }
            }
        }
    }

    /**
     * Returns without invoking function when context or path is null, the Activity is finishing,
     * or the given view is hidden. Callers then get no result: the sync path reports false and no
     * backup handler runs.
     */
    private fun processDeepLink(deeplinkStrategy: DeeplinkRequest, function: ((Boolean) -> Unit)?): Unit {
        val context = deeplinkStrategy.context
        val view = deeplinkStrategy.view
        var path = deeplinkStrategy.path
        val builder = deeplinkStrategy.commonBuilder


        context?.let {
            if (context is Activity && context.isFinishing) {
                return
            }

            // A view that is not shown, or whose window is not visible, stops the jump.
            if (view != null && (!view.isShown || view.windowVisibility != View.VISIBLE)) {
                return
            }

            path?.let {
                builder?.let {
                    // Adds app_open_from_deep_link only when the path lacks it, so a value already
                    // in the path wins. For example, "/a?x=1" with the flag true becomes
                    // "/a?x=1&app_open_from_deep_link=true". Without a builder the path is left as
                    // is.
                    if ((Uri.parse(path).getQueryParameter("app_open_from_deep_link") == null)) {
                        path = Uri.parse(path).buildUpon().appendQueryParameter(
                            "app_open_from_deep_link", builder.appOpenFromDeepLink.toString()
                        ).build().toString()
                    }
                }

                path?.let {
                    // For "/" routes, true is reported right after navigateArouter, whether the
                    // router found the route or an interceptor took it.
                    if (it.startsWith(PATH_PREFIX)) {
                        YoliLog.debug(LOG_TAG, "processDeepLink: arouter startWith / path=$it")
                        navigateArouter(
                            context,
                            it,
                            DeeplinkJumper.router.build(stripQuery(it))
                                .withBoolean("jump_with_scheme", false),
                            builder,
                            deeplinkStrategy.navigationCallback
                        )
                        function?.invoke(true)
                        return
                    }
                    // The router is built from the full Uri, query included. The result comes from
                    // the wrapped callback: onFound reports true and onLost reports false.
                    // function is not called directly here.
                    if (it.startsWith("yoli://yoli.com")) {
                        val uri = Uri.parse(it)
                        navigateArouter(
                            context,
                            it,
                            DeeplinkJumper.router.build(uri).withBoolean("jump_with_scheme", true),
                            builder,
                            CallbackWrapper(deeplinkStrategy.navigationCallback, function).callback
                        )
                        return
                    }
                    // Order matters: wtai, then rtsp, then the generic intent. A path handled by
                    // an earlier route never reaches the later ones.
                    if (handleWtaiScheme(context, it)) {
                        YoliLog.info(LOG_TAG, "handle wtai scheme. $it")
                        function?.invoke(true)
                        return
                    }
                    if (openRtspUrl(context, it)) {
                        YoliLog.info(LOG_TAG, "handle rtsp scheme. $it")
                        function?.invoke(true)
                        return
                    }
                    // A null intent from DeeplinkIntentGet counts as failure and reports false.
                    val intent: Intent? = DeeplinkIntentGet.buildIntent(deeplinkStrategy);
                    if (intent != null) {
                        try {
                            startActivitySafely(context, intent, function)
                        } catch (e: Exception) {
                            YoliLog.error(LOG_TAG, e.message)
                            try {
                                // On ActivityNotFoundException the BROWSABLE category is removed
                                // and the start is tried once more, so activities that do not
                                // declare it can match. Any other exception, or a second failure,
                                // reports false.
                                if (e is ActivityNotFoundException) {
                                    intent.removeCategory("android.intent.category.BROWSABLE")
                                    startActivitySafely(context, intent, function)
                                } else {
                                    function?.invoke(false)
                                }
                            } catch (e: Exception) {
                                function?.invoke(false)
                            }
                        }
                    } else {
                        function?.invoke(false)
                    }

                }
            }
        }
    }

    /**
     * Runs on the caller's thread and returns whatever the callback set before processDeepLink
     * returned, false if it was never called. When doBackupUrl is false, a failure does not invoke
     * the handler.
     */
    private fun processDeepLinkSync(deeplinkStrategy: DeeplinkRequest, doBackupUrl: Boolean = true): Boolean{
        var successJump = false
        processDeepLink(deeplinkStrategy) {
            successJump = it
            YoliLog.warn(LOG_TAG, "processDeepLinkSync: success= $it")
            if (!it && doBackupUrl) {
                deeplinkStrategy.handler?.handle(deeplinkStrategy)
            }
        }
        return successJump
    }

    /**
     * Does nothing, not even the handler, when context is null or jsonStr is null or empty.
     * optString yields "" for a missing key, so JSON without "url" leads dispatchDeepLink to the
     * handler. Invalid JSON, or any exception thrown inside the try including from that handler,
     * ends in the error toast.
     */
    private fun parseDeepLinkJson(deeplinkStrategy: DeeplinkRequest) = with(deeplinkStrategy){
        context?.apply {
            if (!jsonStr.isNullOrEmpty()) {
                try {
                    val jsonObject = JSONObject(jsonStr);
                    deeplinkStrategy.path = jsonObject.optString(URL_KEY);
                    deeplinkStrategy.backUpUrl = jsonObject.optString(BACKUP_KEY);
                    dispatchDeepLink(deeplinkStrategy);
                } catch (e: Exception) {
                    ToastUtils.showToast(applicationContext, (getString(R.string.livedata_error_feedback)), false);
                }
            }
        }
    }

    /**
     * A null or empty path goes to the handler at once. Any other path is processed
     * asynchronously.
     */
    private fun dispatchDeepLink(deeplinkStrategy: DeeplinkRequest) {
        deeplinkStrategy.path?.run {
            if (isEmpty()) {
                deeplinkStrategy.handler?.handle(deeplinkStrategy);
            } else {
                processDeepLinkAsyn(deeplinkStrategy);
            }
        } ?: run {
            deeplinkStrategy.handler?.handle(deeplinkStrategy);
        }
    }

    /**
     * Splits on "&" and then "=", keeping only pieces that give exactly two parts. For example,
     * "a=1&b=x%20y&c&d=1=2" with decoding gives {a=1, b=x y}. "e=" gives e with an empty value, a
     * pair that fails to decode is skipped silently, and a repeated key keeps its last value.
     */
    fun parseDeepLinkParams(deepLinkParam: String, isUrlDecode: Boolean): ArrayMap<String, String> {
        val params = ArrayMap<String, String>()
        if (TextUtils.isEmpty(deepLinkParam)) {
            return params
        }

        val paramArray = deepLinkParam.split("\\&".toRegex()).toTypedArray()

        for (param in paramArray) {
            val p = param.split("\\=".toRegex()).toTypedArray()
            if (p.size == 2) {
                try {
                    params[p[0]] = if (isUrlDecode) URLDecoder.decode(p[1], "utf-8") else p[1]
                } catch (e: Exception) {
                }

            }
        }

        return params
    }

    // Returns true when a registered router callback takes over the navigation.
    fun runRedirectInterceptors(postcard: Postcard?, builder: Builder?): Boolean {
        postcard?.let { routeParameterHandleIntercept.handle(it) }
        val registerList = YoliRouterCallbackRegister.listeners
        registerList.forEach {
            if (it.interceptRedirecting(postcard, builder)) {
                return true
            }
        }
        return false
    }

    /**
     * Public entry. A non-empty path is dispatched directly, while a null or empty path means the
     * JSON string is parsed for url and backup first. For example, path "" with jsonStr
     * {"url":"/a"} ends up dispatching "/a".
     */
    fun handleDeepLink(deeplinkStrategy: DeeplinkRequest) {
        deeplinkStrategy.path?.run {
            if (isEmpty()) {
                parseDeepLinkJson(deeplinkStrategy);
            } else {
                dispatchDeepLink(deeplinkStrategy);
            }
        } ?: run {
            parseDeepLinkJson(deeplinkStrategy);
        }
    }

    /**
     * processDeepLink runs on the disk IO executor, so its startActivity and router calls happen
     * there. A false result hands the request to its handler, and nothing is returned to the
     * caller.
     */
    private fun processDeepLinkAsyn(deeplinkStrategy: DeeplinkRequest) {
        AppExecutors.runOnDiskIO(object : NamedTask("processDeepLink") {
            override fun execute() {
                processDeepLink(deeplinkStrategy) {
                    YoliLog.warn(LOG_TAG, "processDeepLinkAsyn: success= $it")
                    if (!it) {
                        deeplinkStrategy.handler?.handle(deeplinkStrategy);
                    }
                }
            }
        })
    }

    /**
     * Public synchronous variant. See processDeepLinkSync for when the returned value can be false
     * without a failed start.
     */
    fun jumpDeepLinkSync(deeplinkStrategy: DeeplinkRequest, doBackupUrl: Boolean = true): Boolean {
        return processDeepLinkSync(deeplinkStrategy, doBackupUrl)
    }

    /**
     * Each event goes to the caller's callback first. Only onFound and onLost are mapped to
     * function, as true and false; arrival and interrupt are forwarded without invoking it.
     */
    class CallbackWrapper(callback: NavigationCallback?, function: ((Boolean) -> Unit)?) {

        val callback: NavigationCallback = WrappedNavigationCallback(callback, function)

        class WrappedNavigationCallback(
            private val callback: NavigationCallback?,
            private val function: ((Boolean) -> Unit)?
        ) : NavigationCallback {

            override fun onFound(postcard: Postcard?) {
                callback?.onFound(postcard)
                function?.invoke(true)
            }

            override fun onLost(postcard: Postcard?) {
                callback?.onLost(postcard)
                function?.invoke(false)
            }

            override fun onArrival(postcard: Postcard?) {
                callback?.onArrival(postcard)
            }

            override fun onInterrupt(postcard: Postcard?) {
                callback?.onInterrupt(postcard)
            }
        }
    }

    /**
     * Defaults: every flag is false except supportMelvomex, which is true. requestCode -1 means no
     * result is requested.
     */
    /**
     * Name kept for callers that take the jump parameters as DeeplinkParams.
     */
    class DeeplinkParams : Builder()

    /**
     * Entry kept for callers that reach the helpers through CommonDeeplink.DeeplinkHelper.
     */
    object DeeplinkHelper {
        fun parseDeepLinkParams(deepLinkParam: String, isUrlDecode: Boolean): ArrayMap<String, String> =
            CommonDeeplink.parseDeepLinkParams(deepLinkParam, isUrlDecode)

        fun runRedirectInterceptors(postcard: Postcard?, builder: Builder?): Boolean =
            CommonDeeplink.runRedirectInterceptors(postcard, builder)
    }

    /**
     * Every setter returns this for chaining. The properties have private setters, so these
     * methods are the only way to change them.
     */
    open class Builder {

        var fromAppPush = false
            private set

        var appOpenFromDeepLink = false
            private set

        var supportDark = false
            private set

        var extraMap: Map<String, Any?>? = null
            private set

        var supportMelvomex = true
            private set

        var requestCode = -1
            private set

        /**
         * Stores the given map itself and replaces any earlier map. All the alias methods below
         * end here, so calling two of them does not merge their maps.
         */
        fun withExtraMap(extraMap: Map<String, Any?>): Builder {
            this.extraMap = extraMap
            return this
        }

        /**
         * The extras that go into the postcard, read back for the backurl.
         */
        val extras: Map<String, Any?>?
            get() = extraMap

        /**
         * withParams, setParams, params, setExtras and putExtras are all the same operation as
         * withExtraMap.
         */
        fun withParams(params: Map<String, Any?>): Builder = withExtraMap(params)

        fun setParams(params: Map<String, Any?>): Builder = withExtraMap(params)

        fun params(params: Map<String, Any?>): Builder = withExtraMap(params)

        fun setExtras(extras: Map<String, Any?>): Builder = withExtraMap(extras)

        fun putExtras(extras: Map<String, Any?>): Builder = withExtraMap(extras)

        fun setFromPush(fromAppPush: Boolean): Builder = withFromAppPush(fromAppPush)

        fun withAppOpenFromDeepLink(appOpenFromDeepLink: Boolean): Builder {
            this.appOpenFromDeepLink = appOpenFromDeepLink
            return this
        }

        fun withFromAppPush(fromAppPush: Boolean): Builder {
            this.fromAppPush = fromAppPush
            return this
        }

        /**
         * navigateArouter treats values of -1 or lower as no request code. Values of 0 or more are
         * used only when the context is an Activity.
         */
        fun withRequestCode(requestCode: Int): Builder {
            this.requestCode = requestCode
            return this
        }

        fun withSupportDark(supportDark: Boolean): Builder {
            this.supportDark = supportDark
            return this
        }

        fun withSupportMelvomex(supportMelvomex: Boolean): Builder {
            this.supportMelvomex = supportMelvomex
            return this
        }

        /** Start the target in a new task (FLAG_ACTIVITY_NEW_TASK on the postcard). */
        var newTask = false
            private set

        /** Finish the calling Activity once the target has been reached. */
        var finishCurrent = false
            private set

        /** Passed to the target as "ignore_history": the page is not recorded in its history. */
        var ignoreHistory = false
            private set

        fun setNewTask(newTask: Boolean): Builder {
            this.newTask = newTask
            return this
        }

        fun setFinishCurrent(finishCurrent: Boolean): Builder {
            this.finishCurrent = finishCurrent
            return this
        }

        fun setIgnoreHistory(ignoreHistory: Boolean): Builder {
            this.ignoreHistory = ignoreHistory
            return this
        }

        /**
         * Same as withRequestCode.
         */
        fun setRequestCode(requestCode: Int): Builder = withRequestCode(requestCode)
    }

}
