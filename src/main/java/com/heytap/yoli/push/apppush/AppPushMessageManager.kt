package com.heytap.yoli.push.apppush

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.AppContextHolder
import app.log4.YoliLog
import com.heytap.yoli.commoninterface.push.viewmodel.bean.VideoPushMessage
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Holds app pushes that arrive while the app is in the foreground (they are not shown in the
 * notification bar). The page that observes this manager's lifecycle receives them through
 * [messages] while it is resumed; messages posted meanwhile wait for the next resume.
 */
class AppPushMessageManager private constructor() : DefaultLifecycleObserver {

    private val pending = ConcurrentLinkedQueue<VideoPushMessage>()
    private val messageData = MutableLiveData<VideoPushMessage>()
    private val mainHandler = Handler(Looper.getMainLooper())

    @Volatile
    private var resumed = false

    /** The in-app push messages, one at a time. */
    val messages: LiveData<VideoPushMessage>
        get() = messageData

    private fun post(msg: VideoPushMessage) {
        if (!isPushEnabled()) {
            YoliLog.info(TAG, "post: app push disabled, drop ${msg.globalId}")
            return
        }
        pending.add(msg)
        if (resumed) {
            flush()
        }
    }

    private fun flush() {
        while (true) {
            val msg = pending.poll() ?: break
            YoliLog.info(TAG, "deliver ${msg.globalId}")
            mainHandler.post { messageData.value = msg }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        resumed = true
        flush()
    }

    override fun onPause(owner: LifecycleOwner) {
        resumed = false
    }

    override fun onDestroy(owner: LifecycleOwner) {
        resumed = false
    }

    companion object {
        private const val TAG = "Push-AppPushMessage"
        private const val PREFS_NAME = "pref_mcs"
        private const val KEY_PUSH_ENABLED = "app_push_enabled"

        @JvmStatic
        val instance: AppPushMessageManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AppPushMessageManager()
        }

        @JvmStatic
        fun isPushEnabled(): Boolean {
            return AppContextHolder.getInstance().appContext
                .getSharedPreferences(PREFS_NAME, 0).getBoolean(KEY_PUSH_ENABLED, true)
        }

        /**
         * Turning app push off also drops the messages still waiting for a resume.
         */
        @JvmStatic
        fun setPushEnabled(enabled: Boolean) {
            YoliLog.info(TAG, "setPushEnabled:$enabled")
            AppContextHolder.getInstance().appContext
                .getSharedPreferences(PREFS_NAME, 0).edit()
                .putBoolean(KEY_PUSH_ENABLED, enabled).apply()
            if (!enabled) {
                instance.pending.clear()
            }
        }

        @JvmStatic
        fun postMessage(msg: VideoPushMessage) {
            instance.post(msg)
        }
    }
}
