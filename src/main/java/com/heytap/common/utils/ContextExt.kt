/*
 * Android helpers that move service binding and receiver registration or unregistration off the
 * main thread onto a background executor. Failures are caught and logged instead of thrown.
 * Binding reports failure, including bindService returning false, by posting the callback to the
 * main looper. Receiver calls run inline when the caller is already off the main thread and are
 * queued when called from it. From API 33 on, registration passes the export flags.
 */
package com.heytap.common.utils

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.database.ContentObserver
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper

import com.heytap.struct.webservice.executor.AppExecutors

import app.log4.LogUtil

/**
 * This main-looper handler is used only to deliver asyncBindService failure callbacks on the main
 * thread.
 */
private val mainHandler: Handler = Handler(Looper.getMainLooper())

private const val TAG = "ContextExt"

/**
 * @description: 异步绑定服务
 */
fun Context.asyncBindService(service: Intent, conn: ServiceConnection, flags: Int, failCallback: () -> Unit = {}) {
    AppExecutors.BACKGROUND().scheduleDirect {
        runCatching {
            // check turns a false return into an exception, so it takes the same onFailure path as
            // a thrown error: it is logged and failCallback fires.
            check(applicationContext.bindService(service, conn, flags)) { "bindService returned false" }
        }.onFailure {
            LogUtil.error(TAG, "asyncBindService ${it.message}")
            mainHandler.post {
                failCallback()
            }
        }
    }
}

/**
 * @description: 异步注册广播,注意非主线程解绑需要使用[unregisterReceiverAutoSwitchThread]
 */
fun Context.registerReceiverAutoSwitchThread(receiver: BroadcastReceiver?, filter: IntentFilter?, @SuppressLint("InlinedApi") flags: Int = Context.RECEIVER_EXPORTED) {
    // Delegates to the five-argument overload with no permission and no handler.
    registerReceiverAutoSwitchThread(receiver, filter, null, null, flags)
}

/**
 * @description: 注册广播，工具方法
 */
fun Context.registerReceiverInner(receiver: BroadcastReceiver, filter: IntentFilter, permission: String?, handler: Handler?, @SuppressLint("InlinedApi") flags: Int = Context.RECEIVER_EXPORTED) {
    runCatching {
        // The registerReceiver overload that takes flags exists only from API 33; earlier releases
        // drop the flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            applicationContext.registerReceiver(receiver, filter, permission, handler, flags)
        } else {
            applicationContext.registerReceiver(receiver, filter, permission, handler)
        }
    }.onFailure {
        LogUtil.error(TAG, "asyncRegisterReceiver ${it.message}")
    }
}

/**
 * @description: 异步取消注册广播
 */
fun Context.unregisterReceiverAutoSwitchThread(receiver: BroadcastReceiver?) {
    if (receiver == null) {
        return
    }
    // From the main thread the work is queued and finishes after this call returns; off the main
    // thread, unregistering completes before return.
    if (Looper.myLooper() == Looper.getMainLooper()) {
        AppExecutors.BACKGROUND().scheduleDirect {
            runCatching {
                applicationContext.unregisterReceiver(receiver)
            }.onFailure {
                LogUtil.error(TAG, "asyncUnregisterReceiver ${it.message}")
            }
        }
    } else {
        runCatching {
            applicationContext.unregisterReceiver(receiver)
        }.onFailure {
            LogUtil.error(TAG, "asyncUnregisterReceiver ${it.message}")
        }
    }
}

/**
 * @description: 异步注册广播,注意非主线程解绑需要使用[unregisterReceiverAutoSwitchThread]
 */
fun Context.registerReceiverAutoSwitchThread(receiver: BroadcastReceiver?, filter: IntentFilter?, permission: String? = null, handler: Handler? = null, @SuppressLint("InlinedApi") flags: Int = Context.RECEIVER_EXPORTED) {
    // A null receiver or filter is silently ignored.
    if (receiver == null || filter == null) {
        return
    }
    if (Looper.myLooper() == Looper.getMainLooper()) {
        AppExecutors.BACKGROUND().scheduleDirect {
            registerReceiverInner(receiver, filter, permission, handler, flags)
        }
    } else {
        registerReceiverInner(receiver, filter, permission, handler, flags)
    }
}

/**
 * @description: 注册内容观察者
 */
fun Context.asyncRegisterContentObserver(uri: Uri, notifyForDescendants: Boolean, observer: ContentObserver) {
    // Despite its name, this registers synchronously on the calling thread and lets exceptions
    // propagate.
    contentResolver.registerContentObserver(uri, notifyForDescendants, observer)
}

/**
 * @description: 异步解绑服务
 */
fun Context.asyncUnbindService(conn: ServiceConnection) {
    AppExecutors.BACKGROUND().scheduleDirect {
        runCatching {
            // Unbinding a connection that is not bound throws; that error is caught and logged.
            applicationContext.unbindService(conn)
        }.onFailure {
            LogUtil.error(TAG, "asyncUnbindService ${it.message}")
        }
    }
}
