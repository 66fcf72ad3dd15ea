/*
 * Keeps a main-thread list of AppStateListener instances and passes each app or page lifecycle
 * event to all of them in registration order. Each notify method except notifyAppExit logs the
 * event, then loops over the list inside runWithDispatchFlag, which raises the dispatching flag
 * for the length of the loop. When called on the main thread, the direct register and unregister
 * variants check that flag and throw IllegalArgumentException if a listener tries to change the
 * list mid-dispatch, because changing an ArrayList during for-each iteration would otherwise fail
 * with ConcurrentModificationException. Calls from other threads, and the plain register and
 * unregister methods, hand the change to AppExecutors.runOnMainThread instead.
 */
package com.heytap.yoli.component.app

import android.app.Activity
import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.lifecycle3.AppStateListener
import app.log4.YoliLog
import com.heytap.struct.webservice.executor.AppExecutors
import java.util.concurrent.atomic.AtomicBoolean

/**
 * <b>名称：</b>AppStateObserver<br/>
 * <b>描述：</b>应用层状态监听接口回调管理器<br/>
 *
 */
object AppStateObserver {

    private const val TAG = "AppStateObserver"

    // 回调集合（所有操作必须在主线程）
    private val callbacks = ArrayList<AppStateListener>()
    // 标记是否处于回调分发过程中
    private var dispatching = AtomicBoolean(false)

    /**
     * 回调剩余的Activity列表
     */
    @MainThread
    @JvmStatic
    fun notifyAppExit(remainingActivities: List<Activity>) {
        // Forwards the remaining activities unchanged to onActivityStackChanged, including when
        // the list is empty.
        runWithDispatchFlag {
            for (callback in callbacks) {
                callback.onActivityStackChanged(remainingActivities)
            }
        }
    }

    /**
     * 当app前后台切换的时候回调
     */
    @MainThread
    @JvmStatic
    fun notifyAppBackground(lastFocusedActivity: Activity) {
        YoliLog.info(TAG, "onAppBackground.name:${lastFocusedActivity.javaClass.simpleName}")
        runWithDispatchFlag {
            for (callback in callbacks) {
                callback.onAppBackground(lastFocusedActivity)
            }
        }
    }

    /**
     * 当app前后台切换的时候回调
     */
    @MainThread
    @JvmStatic
    fun notifyAppForeground(lastFocusedActivity: Activity, isChangingConfigurations: Boolean) {
        YoliLog.info(TAG, "onAppForeground.name:${lastFocusedActivity.javaClass.simpleName}")
        runWithDispatchFlag {
            for (callback in callbacks) {
                callback.onAppForeground(lastFocusedActivity, isChangingConfigurations)
            }
        }
    }

    /**
     * 当app完全进入后台的时候回调
     */
    @MainThread
    @JvmStatic
    fun notifyAppFullyBackground(lastDestroyedActivity: Activity) {
        YoliLog.info(TAG, "onAppFullyBackground.name:${lastDestroyedActivity.javaClass.simpleName}")
        runWithDispatchFlag {
            for (callback in callbacks) {
                callback.onLastActivityDestroyed(lastDestroyedActivity)
            }
        }
    }

    /**
     * 页面不可见时回调
     */
    @MainThread
    @JvmStatic
    fun notifyPageInvisible(activity: FragmentActivity, fragment: Fragment?) {
        YoliLog.info(TAG, "onPageInvisible.activity:${activity.javaClass.simpleName} , fragment:${fragment?.javaClass?.simpleName}")
        runWithDispatchFlag {
            for (callback in callbacks) {
                callback.onPageInvisible(activity, fragment)
            }
        }
    }

    /**
     * 页面可见时回调
     */
    @MainThread
    @JvmStatic
    fun notifyPageVisible(activity: FragmentActivity, fragment: Fragment?) {
        YoliLog.info(TAG, "onPageVisible.activity:${activity.javaClass.simpleName} , fragment:${fragment?.javaClass?.simpleName}")
        runWithDispatchFlag {
            for (callback in callbacks) {
                callback.onPageVisible(activity, fragment)
            }
        }
    }

    /**
     * 切到主线程添加回调
     */
    @JvmStatic
    fun registerCallback(callback: AppStateListener) {
        YoliLog.info(TAG, "postRegisterRegisterCallback:$callback")
        // Hands the add to AppExecutors.runOnMainThread without looking at the current thread or
        // the dispatching flag.
        AppExecutors.runOnMainThread { callbacks.add(callback) }
    }

    /**
     * 切到主线程移除回调
     */
    @JvmStatic
    fun unregisterCallback(callback: AppStateListener) {
        YoliLog.info(TAG, "postRemoveRegisterCallback:$callback")
        // Removes only the first matching entry, and only once the main-thread task runs.
        AppExecutors.runOnMainThread { callbacks.remove(callback) }
    }

    /**
     * 注册回调，在主线程时直接添加，否则切到主线程添加
     */
    @JvmStatic
    fun registerCallbackOnMainThread(callback: AppStateListener) {
        YoliLog.info(TAG, "registerCallbackOnMainThread:$callback")
        if (AppExecutors.isMainThread()) {
            // require fails while the flag is true, so a listener that registers from inside its
            // own callback throws instead of changing the list under iteration.
            require(!dispatching.get()) { "Required value was ${!dispatching.get()}" } // 禁止在回调分发期间修改集合
            callbacks.add(callback)
        } else {
            // The posted add skips the flag check and takes effect whenever the main thread runs
            // it.
            AppExecutors.runOnMainThread { callbacks.add(callback) }
        }
    }

    /**
     * 移除回调，在主线程时直接移除，否则切到主线程移除
     */
    @JvmStatic
    fun unregisterCallbackOnMainThread(callback: AppStateListener) {
        YoliLog.info(TAG, "removeRegisterCallbackOnMainThread:$callback")
        if (AppExecutors.isMainThread()) {
            require(!dispatching.get()) { "Required value was ${!dispatching.get()}" } // 禁止在回调分发期间修改集合
            callbacks.remove(callback)
        } else {
            AppExecutors.runOnMainThread { callbacks.remove(callback) }
        }
    }

    /**
     * 分发期间置位标记，用于禁止修改回调集合
     */
    private fun runWithDispatchFlag(block: () -> Unit) {
        dispatching.set(true)
        // block runs synchronously on the calling thread, so the flag covers exactly the listener
        // loop.
        block()
        dispatching.set(false)
    }
}
