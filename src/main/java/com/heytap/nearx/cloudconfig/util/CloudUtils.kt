package com.heytap.nearx.cloudconfig.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Looper

fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

/**
 * The context configs are stored under: the application context, or on Android N and later its
 * device-protected storage context (so configs can be read before the user unlocks).
 */
fun Context.getStorageContext(): Context? {
    val app = applicationContext ?: this
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !app.isDeviceProtectedStorage) {
        app.createDeviceProtectedStorageContext()
    } else {
        app
    }
}

/** Whether the device is connected to a network now. */
@Suppress("DEPRECATION")
fun isConnectNet(context: Context): Boolean {
    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
    return try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
            caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        } else {
            cm.activeNetworkInfo?.isConnected == true
        }
    } catch (e: SecurityException) {
        false
    }
}
