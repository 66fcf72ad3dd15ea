/*
 * Offers three entry points that build an instant-router request with the same origin and key.
 * Each optionally adds in_one_task = "1", which defaults to on, then sets the URL and callback and
 * sends the request. They differ in how the source is set: a plain from string, a from-object
 * built from a map, or no source. Only openDraneMexWithParams hands the result to the caller; the
 * other two just log it.
 */
package app.dranemex

import android.content.Context
import app.log4.YoliLog
import com.heytap.common.ad.constants.ConstantKeys
import com.oplus.instant.router.Instant
import com.oplus.instant.router.callback.Callback

object DraneMexOpenHelper {
    private const val TAG = "DraneMexOpenHelper"

    fun openDraneMex(
        context: Context,
        url: String,
        from: String?,
        inOneTask: Boolean = true
    ) {
        val builder = Instant.createBuilder(ConstantKeys.INSTANT_ORIGIN, ConstantKeys.INSTANT_SKEY)
        if (inOneTask) {
            builder.putExtra("in_one_task", "1")
        }
        // A null or empty from leaves the request's source unset.
        if (!from.isNullOrEmpty()) {
            builder.setFrom(from)
        }
        builder.setRequestUrl(url)
            .setCallback(OpenResultLogCallback())
            .build()
            .request(context)
    }

    fun openDraneMexWithParams(
        context: Context,
        url: String,
        params: Map<String, String>,
        callback: Callback,
        inOneTask: Boolean = true
    ) {
        val builder = Instant.createBuilder(ConstantKeys.INSTANT_ORIGIN, ConstantKeys.INSTANT_SKEY)
        if (inOneTask) {
            builder.putExtra("in_one_task", "1")
        }
        // An empty map sets no from; otherwise each key/value pair becomes one entry of the built
        // from object.
        if (params.isNotEmpty()) {
            val fromBuilder = Instant.createFromBuilder()
            params.forEach { (key, value) ->
                fromBuilder.set(key, value)
            }
            builder.setFrom(fromBuilder.build())
        }
        builder.setRequestUrl(url)
            .setCallback(callback)
            .build()
            .request(context)
    }

    fun openDraneMexWithLog(context: Context, url: String, inOneTask: Boolean = true) {
        val builder = Instant.createBuilder(ConstantKeys.INSTANT_ORIGIN, ConstantKeys.INSTANT_SKEY)
        if (inOneTask) {
            builder.putExtra("in_one_task", "1")
        }
        builder.setRequestUrl(url)
            .setCallback(OpenLogCallback())
            .build()
            .request(context)
    }

    /**
     * OpenLogCallback and OpenResultLogCallback log the code and message in the same way.
     */
    class OpenLogCallback : Callback() {
        override fun onResponse(response: Callback.Response?) {
            YoliLog.info(TAG, "code: %s, message: %s", response?.code, response?.msg)
        }
    }

    class OpenResultLogCallback : Callback() {
        override fun onResponse(response: Callback.Response?) {
            YoliLog.info(TAG, "code: %s, message: %s", response?.code, response?.msg)
        }
    }
}
