package com.platform.usercenter.common.util

import android.content.Context
import androidx.annotation.Keep

/**
 * The account SDK's hold on the host app: [init] keeps the application context (the first one
 * given stays), [getSdkVersionName] names the version that the SDK's logs report.
 */
@Keep
object AcAppHelper {

    @Volatile
    private var appContext: Context? = null

    @JvmStatic
    fun init(context: Context?) {
        if (appContext == null && context != null) {
            appContext = context.applicationContext ?: context
        }
    }

    /**
     * The SDK is built into the app, so its version is the app's version name; empty before
     * [init] or when the package cannot be read.
     */
    @JvmStatic
    fun getSdkVersionName(): String {
        val context = appContext ?: return ""
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
    }
}
