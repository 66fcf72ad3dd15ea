/*
 * Builds one-shot broadcast PendingIntents and returns their IntentSender, adding FLAG_IMMUTABLE
 * only when ComponentUtils.shouldUseImmutableFlag() is true. The class-bound variant targets an
 * explicit component, attaches optional extras and adds FLAG_UPDATE_CURRENT, so new extras replace
 * those held by a matching pending intent.
 */
package app.broadcast

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import com.heytap.yoli.component.utils.ComponentUtils

object PendingBroadcasts {

    fun getBroadcastSender(context: Context, action: String): IntentSender {
        val flag = if (ComponentUtils.shouldUseImmutableFlag()
        ) PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_ONE_SHOT
        // Both methods use request code 0, so a later call with an equal intent gets back the same
        // pending intent rather than a new one.
        return PendingIntent.getBroadcast(context, 0, Intent(action), flag).intentSender
    }

    fun getBroadcastSenderForClass(
        context: Context,
        action: String,
        clz: Class<*>,
        bundle: Bundle?
    ): IntentSender {
        val intent = Intent(action).apply {
            component = ComponentName(context, clz)
            bundle?.let { putExtras(it) }
        }
        val flag = if (ComponentUtils.shouldUseImmutableFlag()
        ) PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT
        return PendingIntent.getBroadcast(
            context,
            0,
            intent,
            flag
        ).intentSender
    }
}
