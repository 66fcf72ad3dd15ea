/*
 * Answers whether the app may post notifications, and opens the screen where the user can change
 * that. isNotificationEnabled asks NotificationManager on Android N and later, and otherwise calls
 * AppOpsManager.checkOpNoThrow by reflection. isSystemNotifyEnabled uses that check for system
 * version codes below 6, and otherwise reads three switches from a content provider. Handled
 * failures are logged and reported as false.
 */
package app.webview2

import android.annotation.SuppressLint
import android.app.AppOpsManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.log4.YoliLog
import com.heytap.browser.tools.SystemFeature
import com.heytap.yoli.component.utils.ComponentUtils
import java.lang.reflect.InvocationTargetException

/**
 * 系统通知开关工具类
 */
object SystemNotificationUtils {

    private const val TAG = "SystemNotificationUtils"

    private val POWERS_URI: Uri = Uri.parse(
        "content://com.oppo.notification_center/powers")
    private const val OP_NAME = "OP_POST_NOTIFICATION"
    private const val CHECK_OP_METHOD = "checkOpNoThrow"

    /**
     * 判断应用通知开关是否开启：
     * 优先走 NotificationManager.areNotificationsEnabled()，
     * 否则通过反射调用 AppOpsManager.checkOpNoThrow 检查。
     */
    @JvmStatic
    fun isNotificationEnabled(context: Context): Boolean {
        // If the service lookup gives null, control falls through to the reflective check instead
        // of returning.
        if (ComponentUtils.isAtLeastN()) {
            val nm = context.getSystemService(
                Context.NOTIFICATION_SERVICE) as? NotificationManager
            if (nm != null) {
                return nm.areNotificationsEnabled()
            }
        }

        val manager = context.getSystemService(
            Context.APP_OPS_SERVICE) as AppOpsManager
        val appInfo = context.applicationInfo
        val pkg = context.applicationContext.packageName
        val uid = appInfo.uid

        return try {
            // The method takes the op, the uid and the package. The op number comes from the
            // static OP_POST_NOTIFICATION field, and a result of 0 (MODE_ALLOWED) counts as
            // enabled, while any other mode counts as disabled.
            val clazz = Class.forName(AppOpsManager::class.java.name)
            val method = clazz.getMethod(
                CHECK_OP_METHOD,
                Int::class.javaPrimitiveType!!,
                Int::class.javaPrimitiveType!!,
                String::class.java)
            val fieldOPPOST = clazz.getDeclaredField(OP_NAME)
            val opPostValue = fieldOPPOST.get(Int::class.javaPrimitiveType) as Int
            val value = method.invoke(manager, opPostValue, uid, pkg)
            value as Int == 0
        } catch (e: ClassNotFoundException) {
            YoliLog.error(TAG, "isNotificationEnabled: %s", e.message)
            false
        } catch (e: NoSuchMethodException) {
            YoliLog.error(TAG, "isNotificationEnabled: %s", e.message)
            false
        } catch (e: NoSuchFieldException) {
            YoliLog.error(TAG, "isNotificationEnabled: %s", e.message)
            false
        } catch (e: InvocationTargetException) {
            YoliLog.error(TAG, "isNotificationEnabled: %s", e.message)
            false
        } catch (e: IllegalAccessException) {
            YoliLog.error(TAG, "isNotificationEnabled: %s", e.message)
            false
        }
    }

    /**
     * 检查系统推送三层开关
     * （通知权限、锁屏权限、横幅权限）均为开启时返回 true
     */
    @SuppressLint("Recycle")
    @JvmStatic
    fun isSystemNotifyEnabled(context: Context): Boolean {
        // 系统版本号小于 6 时走通用通知开关检查
        val codeVersionCode = SystemFeature.getCoosVersionCode(context)
        if (codeVersionCode < 6) {
            return isNotificationEnabled(context)
        }

        return try {
            // Queries the provider for the row whose pkg column equals this package. A null
            // cursor, or a row count other than 1, returns false.
            val cursor = context.contentResolver.query(
                POWERS_URI, null, "pkg=?",
                listOf(context.packageName).toTypedArray(), null)
                ?: return false

            if (cursor.count != 1) {
                cursor.close()
                return false
            }
            cursor.moveToFirst()
            val notiUser = cursor.getInt(
                cursor.getColumnIndex("notification_user"))
            val lockUser = cursor.getInt(
                cursor.getColumnIndex("lockscreen_user"))
            val bannerUser = cursor.getInt(
                cursor.getColumnIndex("banner_user"))
            cursor.close()
            // All three switches must equal 1, so a single 0 makes the whole result false.
            notiUser == 1 && lockUser == 1 && bannerUser == 1
        } catch (e: Exception) {
            YoliLog.error(TAG, "isSystemNotifyEnabled exception:" + e.message)
            false
        }
    }

    /**
     * 打开系统通知设置页，失败时回退到应用详情页
     */
    @JvmStatic
    fun openNotificationSettings(context: Context) {
        // The first attempt targets the app's notification settings and adds the package and uid
        // under several extra keys. If launching throws, the app details page opens instead, and
        // an exception there is not caught.
        try {
            val intent = Intent()
            if (ComponentUtils.isAtLeastO()) {
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            }
            intent.putExtra(
                Settings.EXTRA_APP_PACKAGE, context.packageName)
            intent.putExtra(
                "android.intent.extra.CHANNEL_ID",
                context.applicationInfo.uid)
            intent.putExtra("app_package", context.packageName)
            intent.putExtra("app_uid",
                context.applicationInfo.uid)
            context.startActivity(intent)
        } catch (e: Exception) {
            YoliLog.error(TAG, "go2SystemNotification: %s", e.message)
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = Uri.fromParts("package", context.packageName, null)
            context.startActivity(intent)
        }
    }
}
