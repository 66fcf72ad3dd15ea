/*
 * Initializes ARouter and then runs every routed provider that implements AppInitCallback. Each
 * call compares a signature built from the installed package's version and file times with the one
 * saved last time. If they differ, or nothing was saved, it stores the new signature and clears
 * ARouter's cached version keys before ARouter.init. Providers are then found in providersIndexMap
 * by interface name, built through the router, and handed the application. The initialized flag
 * makes later calls return at once.
 */
package router

import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.text.TextUtils
import app.common3.BuildFlags
import app.launch.AppInitCallback
import app.log4.YoliLog
import com.alibaba.android.arouter.launcher.ARouter
import com.heytap.common.utils.providersIndexMap
import com.heytap.yoli.component.sp.SpManager
import java.io.File

object ARouterInitializer {

    private const val TAG = "arouter_init"
    private const val PREF_APP_STATUS_NAME = "pref_arouter_app_status"
    private const val KEY_APP_STATUS = "arouter_app_status"

    @Volatile
    private var initialized = false

    private fun clearRouteCache(context: Context) {
        // Removing the stored version name and code makes ARouter treat the next init as a new
        // version, so it rebuilds its route map instead of reusing the cached one.
        val sharedPreferences = context.getSharedPreferences("SP_AROUTER_CACHE", 0)
        sharedPreferences.edit()
                .remove("LAST_VERSION_NAME")
                .remove("LAST_VERSION_CODE")
                .apply()
        YoliLog.debug(TAG, "clearARouterMapCache")
    }

    private fun getAppVersionSignature(context: Context, packageName: String): String {
        var packageInfo: PackageInfo? = null
        try {
            packageInfo = context.packageManager.getPackageInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        if (null == packageInfo) {
            // An unreadable package yields "", which never counts as unchanged. The app is then
            // treated as changed on every launch.
            return ""
        } else {
            val versionName = packageInfo.versionName
            val versionCode = packageInfo.versionCode
            val lastUpdateTime = packageInfo.lastUpdateTime
            var lastModified: Long = 0
            try {
                // Left at 0 if the APK file can't be read. For example, version 2.1, code 21 and
                // update time 500 would give "2.1_21_500_0".
                lastModified = File(packageInfo.applicationInfo.sourceDir).lastModified()
            } catch (e: Throwable) {
                YoliLog.warn(TAG, "get file lastModified fail msg = " + e.message)
            }

            return "${versionName}_${versionCode}_${lastUpdateTime}_${lastModified}"
        }
    }

    @Suppress("SameParameterValue")
    private fun isAppChanged(context: Context): Boolean {
        val sp = SpManager.getPreferences(PREF_APP_STATUS_NAME, 2)
        val oldAppStatus = sp.getString(KEY_APP_STATUS, "")
        val packageName = context.packageName
        val newAppStatus = getAppVersionSignature(context, packageName)
        // An empty stored status counts as changed, so the first launch after install always
        // clears the route cache.
        val isChanged = if (TextUtils.isEmpty(oldAppStatus) || !TextUtils.equals(oldAppStatus, newAppStatus)) {
            true
        } else {
            false
        }
        YoliLog.debug(TAG, String.format("isApkChange: %s, oldAppStatus: %s, newAppStatus: %s", isChanged, oldAppStatus, newAppStatus))

        if (isChanged) {
            sp.edit().putString(KEY_APP_STATUS, newAppStatus).apply()
        }

        return isChanged
    }

    fun initRouter(application: Application) {
        if (initialized) {
            return
        }
        YoliLog.info(TAG, "initRouter start")
        if (isAppChanged(application)) {
            clearRouteCache(application)
        }

        if (BuildFlags.isDebug) {
            ARouter.openLog()
            ARouter.printStackTrace()
        }

        ARouter.init(application)

        //init app
        val router = ARouter.getInstance()
        // Builds every provider that implements AppInitCallback. A provider that fails to build is
        // logged and skipped, the rest still run, and init still finishes.
        val list = try {
            // Class.interfaces lists only interfaces the destination declares directly, and they
            // are compared by name.
            providersIndexMap
                    .filter { indexMapEntry ->
                        indexMapEntry.value.destination.interfaces
                                .any { cls -> cls.name == AppInitCallback::class.java.name }
                    }
                    .mapNotNull {
                        try {
                            router.build(it.value.path).navigation()
                        } catch (e: Throwable) {
                            YoliLog.warn(TAG, "build init callback fail path = " + it.value.path + " msg = " + e.message)
                            null
                        }
                    }
                    .filterIsInstance<AppInitCallback>()
        } catch (e: Throwable) {
            YoliLog.warn(TAG, "collect init callbacks fail msg = " + e.message)
            emptyList()
        }
        // The callbacks run outside the try. An exception thrown from onARouteInit therefore
        // propagates, and initialized stays false.
        list.forEach { it.onARouteInit(application) }
        initialized = true
        YoliLog.info(TAG, "initRouter finished")
    }
}
