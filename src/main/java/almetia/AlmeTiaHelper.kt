/*
 * Flexible-window support for the app. createLaunchBundle turns launch flags into extras merged
 * into ActivityOptions through FlexibleWindowManager. isSupported gates everything on OS
 * properties and the OS SDK version. isSuitable adds a check of the current configuration. A
 * shared activity list is also kept and handed out.
 */
package almetia

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.graphics.Rect
import android.os.Bundle

import com.heytap.common.utils.px
import com.heytap.yoli.component.utils.ComponentUtils
import com.heytap.yoli.component.utils.SystemPropertyUtils
import com.oplus.flexiblewindow.FlexibleWindowManager
import com.oplus.os.OplusBuild

import app.log4.YoliLog

object AlmeTiaHelper {

    private const val TAG = "FlexibleUtil"

    /** 最小宽度，单位dp */
    private const val MIN_WIDTH_DP = 360f

    /** 最大高度，单位dp */
    private const val MAX_HEIGHT_DP = 572f

    /** 距离顶部小窗初始的距离，单位dp */
    private const val TOP_OFFSET_DP = 40f

    /** 边距，单位dp */
    private const val PADDING_DP = 16f

    /**
     * getActivities returns this same mutable list, so every caller shares it and can change it.
     */
    private val activities: MutableList<Activity> = mutableListOf()

    fun createLaunchBundle(
        context: Context?,
        startFlexible: Boolean = true,
        descendant: Boolean = true,
        setBounds: Boolean = false,
        position: Int = 2
    ): Bundle? {
        // Returns null when the device is not supported, and callers treat that as having no
        // launch options.
        if (ComponentUtils.isDeviceSupported()) {
            val activityOptions = ActivityOptions.makeBasic()
            val bundle = Bundle()
            // 启动大小窗
            bundle.putBoolean("androidx.activity.StartFlexibleActivity", startFlexible)
            // The descendant and position extras are written only for a flexible start. A
            // non-flexible start carries just the false flag.
            if (startFlexible) {
                // 设置是否当前的页面跟随上一个页面一起跳转
                bundle.putBoolean("androidx.activity.FlexibleDescendant", descendant)

                // 设置跳转时的窗口的位置
                bundle.putInt("androidx.activity.FlexiblePosition", position)

                // bound设置的情况下，可以支持设置进入小窗的大小和位置
                if (setBounds) {
                    // Rect(left, top, right, bottom)：x右移，y下移
                    val width = MIN_WIDTH_DP.px
                    val height = MAX_HEIGHT_DP.px
                    val top = TOP_OFFSET_DP.px
                    // The launch bounds are placed from Int.MAX_VALUE leftward by the minimum
                    // width, top offset from the top, and the maximum height tall. All values are
                    // converted from dp to px first.
                    activityOptions.setLaunchBounds(Rect(Int.MAX_VALUE - width, top, Int.MAX_VALUE, top + height))
                } else {
                    bundle.putInt("androidx.activity.FlexiblePosition", position)
                }
            }

            // 最后返回bundle给Activity
            return FlexibleWindowManager.getInstance().setExtraBundle(activityOptions, bundle)
        }
        return null
    }

    /**
     * 根据当前配置判断是否适合大小窗
     */
    fun isSuitable(context: Context?): Boolean {
        // Without a context, or on an unsupported OS, the answer is false and the configuration is
        // never read.
        return if (context != null && isSupported()) {
            FlexibleWindowManager.isFlexibleActivitySuitable(context.resources.configuration)
        } else {
            false
        }
    }

    /**
     * 当前版本OS版本是否支持大小窗
     */
    fun isSupported(): Boolean = try {
        val oplusApi = SystemPropertyUtils.getProperty("ro.build.version.oplus.api")
        val oplusSubApi = SystemPropertyUtils.getProperty("ro.build.version.oplus.sub_api")
        // Both properties must be present and non-empty before the version fields are read.
        // Otherwise support is reported as absent.
        if (oplusApi != null && oplusApi.isNotEmpty() && oplusSubApi != null && oplusSubApi.isNotEmpty()) {
            // 版本号需不低于29.29
            val version = OplusBuild.VERSION.SDK_VERSION + OplusBuild.VERSION.SDK_SUB_VERSION * 0.01
            // The version is the SDK version plus the sub-version in hundredths. For example, 30
            // and 0 give 30.0 and pass, while 29 and 10 give 29.1 and fail.
            if (version < 29.29) {
                YoliLog.debug(TAG, "Addon version is $version, only support addon version above 29.29")
                false
            } else {
                true
            }
        } else {
            YoliLog.debug(TAG, "OSDK api is not exist.")
            false
        }
    } catch (e: Exception) {
        YoliLog.debug(TAG, "The version is too low and does not support query compatibility")
        false
    }


    fun getActivities() = activities

}

/** Plain form of the Activity.isFlexibleSuitable() extension, as its callers write it: isFlexibleSuitable(this). */
fun isFlexibleSuitable(activity: Activity) = AlmeTiaHelper.isSuitable(activity)
