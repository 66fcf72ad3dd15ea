/*
 * Turns an incoming intent into a delivery to a component of the same app. handleIntent reads and
 * decrypts the extras, records a scene touch, and builds a new intent that carries from_dcc and
 * dcc_message. It then dispatches that intent according to the method string: it calls onReceive
 * on a receiver class through reflection, binds a service briefly, or starts a service. A missing
 * or zero from extra throws IllegalArgumentException before anything is tracked or sent.
 */
package app.notify

import app.analytics.scene.SceneTouchTracker
import app.analytics.scene.StringDecryptor

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder

import com.oplus.dcc.internal.common.utils.AppLogger

/**
 * 通知管理器
 */
internal object NotifyManager {

    private const val TAG = "NotifyManager"

    /**
     * Default action, used when the decrypted service_action is null.
     */
    private const val ACTION_SCENE_SERVICE = "com.oplus.dcc.action.SCENE_SERVICE"

    private fun reflectReceive(context: Context, intent: Intent) {
        // The class is looked up by name at runtime. A missing class or method throws, and
        // handleIntent does not catch this, so the caller gets the exception.
        val clazz = Class.forName("com.oplus.dcc.NotifyReceiver")
        val method = clazz.getDeclaredMethod(
            "onReceive",
            Context::class.java,
            Intent::class.java
        )
        // Lets the call succeed even when onReceive is not public.
        method.isAccessible = true
        // Each call creates a fresh instance through the no-argument constructor.
        method.invoke(clazz.newInstance(), context, intent)
    }

    private fun bindService(context: Context, intent: Intent) {
        val notifyConnection = NotifyConnection()
        // A false return is only logged; the unbind step below still runs.
        if (!context.bindService(intent, notifyConnection, Context.BIND_AUTO_CREATE or Context.BIND_IMPORTANT)) {
            AppLogger.e(TAG, "Bind service fail: ${context.packageName}/${intent.action}")
        }
        // Keeps the binding for about 100 ms on the calling thread, then unbinds; runCatching
        // drops any exception from the sleep or the unbind.
        runCatching {
            Thread.sleep(100)
            context.unbindService(notifyConnection)
        }
    }

    /**
     * Only logs the callbacks; the binder is never used.
     */
    class NotifyConnection : ServiceConnection {
        override fun onServiceConnected(p0: ComponentName?, p1: IBinder?) {
            AppLogger.d(TAG, "onServiceConnected")
        }

        override fun onServiceDisconnected(p0: ComponentName?) {
        }

        override fun onNullBinding(name: ComponentName?) {
            AppLogger.d(TAG, "onNullBinding")
        }
    }

    private fun startService(context: Context, intent: Intent) {
        // startService returns null when no matching service exists; this case is only logged.
        if (context.startService(intent) == null) {
            AppLogger.e(TAG, "Can't find service: ${context.packageName}/${intent.action}")
        }
    }

    fun handleIntent(context: Application, intent: Intent) {
        // 0 is also the default for an absent extra, so an explicit from of 0 is rejected too.
        val from = intent.getIntExtra("from", 0)
        if (from == 0) {
            AppLogger.e(TAG, "Not set from")
            throw IllegalArgumentException("Not set from")
        }
        val appId = StringDecryptor.decrypt(intent.getStringExtra("appId"))
        val sceneId = StringDecryptor.decrypt(intent.getStringExtra("sceneId"))
        val sceneType = StringDecryptor.decrypt(intent.getStringExtra("sceneType"))
        // Unlike the other extras, source is passed on without decryption.
        val source = intent.getStringExtra("source")
        val method = StringDecryptor.decrypt(intent.getStringExtra("method"))
        val action = StringDecryptor.decrypt(intent.getStringExtra("service_action"))
        val serviceAction = action ?: ACTION_SCENE_SERVICE
        val message = StringDecryptor.decrypt(intent.getStringExtra("message"))
        AppLogger.d(TAG, "handle: $from, $method, $serviceAction, $message")
        SceneTouchTracker.track(sceneId, sceneType, appId, source)
        val newIntent = Intent(serviceAction).apply {
            // Restricting the intent to this app's own package stops the implicit action from
            // resolving to components in other apps.
            `package` = context.packageName
            putExtra("from_dcc", from)
            putExtra("dcc_message", message)
        }
        when (method) {
            "reflect" -> {
                reflectReceive(context, newIntent)
            }

            "bindService" -> {
                bindService(context, newIntent)
            }

            "startService" -> {
                startService(context, newIntent)
            }

            else -> {
                reflectReceive(context, newIntent)
            }
        }
    }
}
