package com.heytap.common.manager

import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build
import com.heytap.common.Logger
import com.heytap.common.iinterface.IApkInfo

/**
 * The app's package name and version, read once from the package manager.
 */
class ApkInfo(private val context: Context, private val logger: Logger? = null) : IApkInfo {

    private val packageInfo: PackageInfo? by lazy {
        try {
            context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: Exception) {
            logger?.w(TAG, "getPackageInfo failed: ${e.message}")
            null
        }
    }

    override fun packageName(): String = context.packageName ?: ""

    override fun appVersion(): String = packageInfo?.versionName ?: ""

    override fun appVersionCode(): Long {
        val info = packageInfo ?: return 0L
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            info.longVersionCode
        } else {
            @Suppress("DEPRECATION")
            info.versionCode.toLong()
        }
    }

    companion object {
        private const val TAG = "ApkInfo"
    }
}
