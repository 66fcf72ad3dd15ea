package utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.util.Log
import androidx.core.content.ContextCompat

/**
 * Registers broadcast receivers with the export flag newer Android versions require. A failed
 * registration is logged and reported as false instead of thrown.
 */
object BroadcastUtils {
    private const val TAG = "BroadcastUtils"

    @JvmStatic
    fun registerReceiver(
        context: Context,
        receiver: BroadcastReceiver,
        filter: IntentFilter,
        exported: Boolean
    ): Boolean {
        return try {
            val flags = if (exported) ContextCompat.RECEIVER_EXPORTED else ContextCompat.RECEIVER_NOT_EXPORTED
            ContextCompat.registerReceiver(context, receiver, filter, flags)
            true
        } catch (e: Exception) {
            Log.e(TAG, "registerReceiver failed: ${e.message}")
            false
        }
    }

    @JvmStatic
    fun unregisterReceiver(context: Context, receiver: BroadcastReceiver) {
        try {
            context.unregisterReceiver(receiver)
        } catch (e: Exception) {
            Log.e(TAG, "unregisterReceiver failed: ${e.message}")
        }
    }
}
