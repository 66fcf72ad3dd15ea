/*
 * Answers JSON messages sent from a card. registerCardCallbacks attaches a handler that parses
 * each message, dispatches on its method field and replies through card.sendMessage with the same
 * index. Three methods reply at once. launchInstantApp parses params, builds a from-map and opens
 * the target via DraneMexOpenHelper; LaunchResultCallback replies later. Every early exit in the
 * launch branch replies "fail".
 */
package app.dranemex

import android.content.Context
import android.net.Uri
import app.AppContextHolder
import app.log4.YoliLog
import app.pref.PrefsHelper
import app.service.ServiceRouter
import theme.ThemeSettings
import com.heytap.common.json.JsonUnified
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import com.oplus.instant.router.callback.Callback
import org.hapjs.card.api.Card

object DraneMexMessageHelper {
    private const val TAG = "DraneMexMessageHelper"

    /**
     * Carries card and index so the asynchronous launch result reaches the message that asked for
     * it.
     */
    class LaunchResultCallback(
        private val card: Card,
        private val index: Int
    ) : Callback() {
        override fun onResponse(response: Response?) {
            // A null response also counts as failure, as does any code other than 1.
            if (response != null && response.code == DraneMexConstants.CODE_SUCCESS) {
                YoliLog.info(TAG, "launch success")
                card.sendMessage(index, DraneMexConstants.SUCCESS)
            } else {
                YoliLog.warn(TAG, "launch error : ${response?.msg}")
                card.sendMessage(index, DraneMexConstants.FAIL)
            }
        }
    }

    private fun handleCardMessage(context: Context, card: Card, index: Int, message: String?) {
        YoliLog.info(TAG, "onMessage: %d # %s", index, message)

        // If the message cannot be parsed, the method returns without sending any reply.
        val jsonObject = JsonUnified.parseObject(message)
        if (jsonObject == null) {
            YoliLog.warn(TAG, "dealMessageCallback: jsonObject null ")
            return
        }

        val method = jsonObject.getString(DraneMexConstants.BridgeKeys.METHOD_KEY)
        val params = jsonObject.getString(DraneMexConstants.BridgeKeys.PARAMS_KEY)

        YoliLog.info(TAG, "dealMessageCallback: method : $method")


        // Methods not listed here fall through with no reply.
        when (method) {
            DraneMexConstants.BridgeMethods.METHOD_CHECK_INFO_RECOMMEND -> {
                // Replies success only when isSecureLogin is false and the personalised switch is
                // on; for example, with the switch on under secure login the reply is fail.
                val callbackData =
                    if (!ServiceRouter.getService(IUniformLoginService::class.java).isSecureLogin() && PrefsHelper.getPersonalizedSwitchStatus()) {
                        DraneMexConstants.SUCCESS
                    } else {
                        DraneMexConstants.FAIL

                    }
                card.sendMessage(index, callbackData)
            }

            DraneMexConstants.BridgeMethods.METHOD_THEME_MODE -> {
                // Sends the theme as numeric text: "2" for dark mode, "1" otherwise.
                val mode =
                    if (ThemeSettings.getInstance(context).isDarkMode()) 2 else 1
                card.sendMessage(index, mode.toString())
            }

            DraneMexConstants.BridgeMethods.METHOD_BOTTOM_BAR_HEIGHT -> {
                // Pixel size of the main tab bar height dimension, sent as decimal text.
                val bottomBarHeight = context.resources.getDimensionPixelSize(
                    R.dimen.main_tab_bar_height
                )
                card.sendMessage(index, bottomBarHeight.toString())
            }

            DraneMexConstants.BridgeMethods.METHOD_LAUNCH_INSTANT_APP -> {
                handleLaunchInstantApp(card, context, index, params)
            }
        }
    }

    private fun handleLaunchInstantApp(card: Card, context: Context, index: Int, params: String?) {
        if (params.isNullOrEmpty()) {
            card.sendMessage(index, DraneMexConstants.FAIL)
            return
        }

        // Strips every backslash before parsing, so an escaped text such as {\"uri\":\"x\"}
        // becomes {"uri":"x"}.
        val formatParams = params.replace("\\", "")
        val paramsObject = JsonUnified.parseObject(formatParams)
        if (paramsObject == null) {
            YoliLog.warn(TAG, "dealGameLaunch parseObject failed : $formatParams")
            card.sendMessage(index, DraneMexConstants.FAIL)
            return
        }

        val uriStr = paramsObject.getString("uri")
        if (uriStr.isNullOrEmpty()) {
            YoliLog.warn(TAG, "dealGameLaunch uriStr isEmpty")
            card.sendMessage(index, DraneMexConstants.FAIL)
            return
        }

        val uri = Uri.parse(uriStr)
        if (uri == null) {
            YoliLog.warn(TAG, "dealGameLaunch uri is NULL")
            card.sendMessage(index, DraneMexConstants.FAIL)
            return
        }

        // extend is optional. Non-null values are turned into strings, so {"page":3} gives page ->
        // "3", and null values are dropped.
        val extend = paramsObject.getJsonObject("extend")
        val fromMap = HashMap<String, String>()

        extend?.entries?.forEach { (key, value) ->
            value?.let {
                fromMap[key] = it.toString()
            }
        }

        // The raw uriStr is passed rather than the parsed uri; the card's reply comes from
        // LaunchResultCallback.
        DraneMexOpenHelper.openDraneMexWithParams(
            context,
            uriStr,
            fromMap,
            LaunchResultCallback(card, index)
        )
    }

    /**
     * The context is taken from AppContextHolder and used for the theme, resources and launches.
     */
    fun registerCardCallbacks(card: Card) {
        val context = AppContextHolder.instance().context
        card.registerMessageCallback { index, message ->
            handleCardMessage(context, card, index, message)
        }
    }
}
