/*
 * Hooks the card client so that each card load is logged and its URI remembered, and a later
 * launch request opens that remembered URI through the instant router. registerInterceptors must
 * run first to install both hooks. interceptCardLoad writes lastCardUri and launchDraneMexCard
 * reads it, so a launch always targets the most recently loaded card. cardSessionParams is a
 * separate shared JSON holder that callers can read or replace.
 */
package app.dranemex

import android.content.Context
import android.content.Intent
import app.log4.YoliLog
import com.heytap.common.ad.constants.ConstantKeys
import com.nearme.instant.xcard.CardClient
import com.oplus.instant.router.Instant
import com.oplus.instant.router.callback.Callback
import org.json.JSONObject

object DraneMexCardInterceptor {
    private const val TAG = "DraneMexCardInterceptor"

    /**
     * Shared between the two hooks: written on every card load, read on launch, and null until the
     * first load.
     */
    private var lastCardUri: String? = null

    private var cardSessionParams = JSONObject().apply {
        put("cardSession", "channelDraneMexCard")
    }

    fun getCardSession(): JSONObject {
        return cardSessionParams
    }

    fun setCardSession(json: JSONObject) {
        cardSessionParams = json
    }


    /**
     * Only logs and stores uri; it returns false for every call whatever the arguments.
     */
    private fun interceptCardLoad(appId: String?, card: String?, uri: String?): Boolean {
        YoliLog.info(TAG, "appId: %s, card: %s, uri: %s", appId, card, uri)
        lastCardUri = uri
        return false
    }

    private fun launchDraneMexCard(context: Context, intent: Intent?, session: String?) {
        YoliLog.info(TAG, "session: %s, cardUri: %s", session, lastCardUri)
        // Opens the stored URI in one task; intent and session are only logged. Before any card
        // has loaded, the URL passed is null.
        Instant.createBuilder(ConstantKeys.INSTANT_ORIGIN, ConstantKeys.INSTANT_SKEY)
            .putExtra("in_one_task", "1")
            .setRequestUrl(lastCardUri)
            .setCallback(DraneMexCardCallback())
            .build().request(context)
    }

    class DraneMexCardCallback : Callback() {
        override fun onResponse(response: Response?) {
            YoliLog.info(TAG, "code: %s, message: %s", response?.code, response?.msg)
        }
    }

    /**
     * The launch lambda keeps this context and uses it for every later launch.
     */
    fun registerInterceptors(context: Context) {
        CardClient.getInstance().setCardInterceptor { appId, card, uri ->
            interceptCardLoad(
                appId,
                card,
                uri
            )
        }
        CardClient.getInstance()
            .setLaunchInterceptor { intent, session -> launchDraneMexCard(context, intent, session) }
    }
}
