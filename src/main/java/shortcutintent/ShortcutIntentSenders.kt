package shortcutintent

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle

/**
 * Builds the IntentSender a pin request carries: once the launcher has pinned the shortcut it
 * broadcasts [action] with [extras] to [receiver] in this app.
 */
object ShortcutIntentSenders {

    @JvmStatic
    fun createIntentSender(
        context: Context,
        action: String,
        receiver: Class<out BroadcastReceiver>,
        extras: Bundle?
    ): IntentSender {
        val intent = Intent(action).setClass(context, receiver)
        extras?.let { intent.putExtras(it) }
        // One request code per shortcut id, so pending requests for different shortcuts keep
        // their own extras.
        val requestCode = extras?.getString("extra_id")?.hashCode() ?: 0
        return PendingIntent.getBroadcast(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        ).intentSender
    }
}
