package com.heytap.yoli.component.utils

import android.app.ActivityManager
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.provider.Settings
import app.AppContextHolder
import app.common3.BuildFlags

/**
 * What the running platform supports: Android version checks under the names the callers use,
 * device class (large screen, tablet), vendor platform and build flags.
 */
object ComponentUtils {

    private val sdk: Int
        get() = Build.VERSION.SDK_INT

    // Android versions
    @JvmStatic fun isAtLeastL(): Boolean = sdk >= Build.VERSION_CODES.LOLLIPOP
    @JvmStatic fun isAtLeastLollipop(): Boolean = sdk >= Build.VERSION_CODES.LOLLIPOP
    @JvmStatic fun isAtLeastM(): Boolean = sdk >= Build.VERSION_CODES.M
    @JvmStatic fun isAtLeastN(): Boolean = sdk >= Build.VERSION_CODES.N
    @JvmStatic fun isAtLeastNMr1(): Boolean = sdk >= Build.VERSION_CODES.N_MR1
    @JvmStatic fun isAtLeastO(): Boolean = sdk >= Build.VERSION_CODES.O
    @JvmStatic fun isOreoOrLater(): Boolean = sdk >= Build.VERSION_CODES.O
    @JvmStatic fun isOreoOrAbove(): Boolean = sdk >= Build.VERSION_CODES.O
    @JvmStatic fun isAtLeastQ(): Boolean = sdk >= Build.VERSION_CODES.Q
    @JvmStatic fun isAndroidQOrLater(): Boolean = sdk >= Build.VERSION_CODES.Q
    @JvmStatic fun isAndroid11OrLater(): Boolean = sdk >= Build.VERSION_CODES.R
    @JvmStatic fun isAndroidSOrAbove(): Boolean = sdk >= Build.VERSION_CODES.S
    @JvmStatic fun isAndroid13OrLater(): Boolean = sdk >= Build.VERSION_CODES.TIRAMISU
    @JvmStatic fun isHighVersion(): Boolean = sdk >= Build.VERSION_CODES.Q
    /** Window background blur (cross-window blur) came with Android 12. */
    @JvmStatic fun isBlurSupported(): Boolean = sdk >= Build.VERSION_CODES.S

    // Features that come with a version
    @JvmStatic fun isImmutableFlagSupported(): Boolean = sdk >= Build.VERSION_CODES.M
    @JvmStatic fun shouldUseImmutableFlag(): Boolean = sdk >= Build.VERSION_CODES.M
    @JvmStatic fun isImmutableFlagRequired(): Boolean = sdk >= Build.VERSION_CODES.S
    @JvmStatic fun supportsNotificationChannel(): Boolean = sdk >= Build.VERSION_CODES.O
    @JvmStatic fun isNotificationChannelSupported(): Boolean = sdk >= Build.VERSION_CODES.O
    @JvmStatic fun isLegacyNotificationSettings(): Boolean = sdk < Build.VERSION_CODES.O
    @JvmStatic fun isNotificationGroupSupported(): Boolean = sdk >= Build.VERSION_CODES.N
    @JvmStatic fun shouldSetSmallIcon(): Boolean = sdk >= Build.VERSION_CODES.LOLLIPOP
    @JvmStatic fun isFullScreenIntentEnabled(): Boolean = sdk < Build.VERSION_CODES.UPSIDE_DOWN_CAKE
    @JvmStatic fun supportsDynamicShortcuts(): Boolean = sdk >= Build.VERSION_CODES.N_MR1
    @JvmStatic fun supportsPinnedShortcuts(): Boolean = sdk >= Build.VERSION_CODES.O
    @JvmStatic fun isRoundIconSupported(): Boolean = sdk >= Build.VERSION_CODES.N_MR1
    @JvmStatic fun isForceDarkSupported(): Boolean = sdk >= Build.VERSION_CODES.Q
    @JvmStatic fun supportsForceDark(): Boolean = sdk >= Build.VERSION_CODES.Q
    @JvmStatic fun supportsDisplayCutout(): Boolean = sdk >= Build.VERSION_CODES.P
    @JvmStatic fun isDisplayCutoutSupported(): Boolean = sdk >= Build.VERSION_CODES.P
    @JvmStatic fun shouldUseDefaultCutoutMode(): Boolean = sdk >= Build.VERSION_CODES.P
    @JvmStatic fun isScopedStorage(): Boolean = sdk >= Build.VERSION_CODES.Q
    @JvmStatic fun isNewQueryApi(): Boolean = sdk >= Build.VERSION_CODES.O
    @JvmStatic fun isFileUriExposureRestricted(): Boolean = sdk >= Build.VERSION_CODES.N
    @JvmStatic fun shouldDisableFileUriCheck(): Boolean = sdk >= Build.VERSION_CODES.N
    @JvmStatic fun useContentUri(): Boolean = sdk >= Build.VERSION_CODES.N
    @JvmStatic fun isScrollChangeListenerSupported(): Boolean = sdk >= Build.VERSION_CODES.M
    @JvmStatic fun shouldListenScroll(): Boolean = sdk >= Build.VERSION_CODES.M
    @JvmStatic fun isWebScrollEnabled(): Boolean = sdk >= Build.VERSION_CODES.M
    @JvmStatic fun isScrollSyncEnabled(): Boolean = sdk >= Build.VERSION_CODES.M
    @JvmStatic fun isThirdPartyCookieSupported(): Boolean = sdk >= Build.VERSION_CODES.LOLLIPOP
    @JvmStatic fun isThirdPartyCookieEnabled(): Boolean = sdk >= Build.VERSION_CODES.LOLLIPOP
    @JvmStatic fun isTransparentNavBarSupported(): Boolean = sdk >= Build.VERSION_CODES.LOLLIPOP
    @JvmStatic fun supportsLightSystemBars(): Boolean = sdk >= Build.VERSION_CODES.M
    @JvmStatic fun supportsImmersiveBars(): Boolean = sdk >= Build.VERSION_CODES.KITKAT
    @JvmStatic fun isImmerseEnabled(): Boolean = sdk >= Build.VERSION_CODES.LOLLIPOP
    @JvmStatic fun shouldFitSystemWindows(): Boolean = sdk >= Build.VERSION_CODES.LOLLIPOP
    @JvmStatic fun supportsAnimatedProgress(): Boolean = sdk >= Build.VERSION_CODES.N
    @JvmStatic fun supportsCustomActionMode(): Boolean = sdk >= Build.VERSION_CODES.M
    @JvmStatic fun supportsTypefaceSwitch(): Boolean = sdk >= Build.VERSION_CODES.P
    @JvmStatic fun shouldApplyZeroPadding(): Boolean = sdk >= Build.VERSION_CODES.LOLLIPOP
    @JvmStatic fun shouldClearPadding(): Boolean = sdk >= Build.VERSION_CODES.LOLLIPOP
    @JvmStatic fun shouldDisableNestedScroll(): Boolean = sdk < Build.VERSION_CODES.LOLLIPOP
    @JvmStatic fun isMultiWindowEnabled(): Boolean = sdk >= Build.VERSION_CODES.N
    @JvmStatic fun isSplitScreenSupported(): Boolean = sdk >= Build.VERSION_CODES.N
    @JvmStatic fun isHoverModeAllowed(): Boolean = sdk >= Build.VERSION_CODES.R
    @JvmStatic fun isRationaleCheckEnabled(): Boolean = sdk >= Build.VERSION_CODES.M
    @JvmStatic fun shouldRequestPermissionDirectly(): Boolean = sdk < Build.VERSION_CODES.M
    @JvmStatic fun isStandardRetriever(): Boolean = true
    @JvmStatic fun isSecureModeEnabled(): Boolean = false
    @JvmStatic fun shouldAttachAppExtras(): Boolean = sdk >= Build.VERSION_CODES.O

    // Build flags and regions
    @JvmStatic fun isDebug(): Boolean = BuildFlags.DEBUG
    @JvmStatic fun isDebugEnabled(): Boolean = BuildFlags.DEBUG
    @JvmStatic fun isPromotionBuild(): Boolean = false
    @JvmStatic fun isPromotionTrialBuild(): Boolean = false
    @JvmStatic fun isEeaRegion(): Boolean = false
    @JvmStatic fun isGrsRegion(): Boolean = false
    @JvmStatic fun isPreCheckRequired(): Boolean = true
    @JvmStatic fun shouldDelayRoute(): Boolean = false
    @JvmStatic fun shouldSkipCheck(): Boolean = false
    @JvmStatic fun shouldSkipPreload(): Boolean = false
    @JvmStatic fun shouldSkipTransition(): Boolean = false
    @JvmStatic fun isDlnaCastEnabled(): Boolean = true
    @JvmStatic fun isDeviceSupported(): Boolean = true

    /** Whether this runs on the vendor's own OS (its ROM version property is set). */
    @JvmStatic
    fun isOplusPlatform(): Boolean = !SystemProperty.get("ro.build.version.oplusrom").isNullOrEmpty()

    @JvmStatic
    fun s(): Boolean = isOplusPlatform()

    // Device class
    private val smallestWidthDp: Int
        get() = Resources.getSystem().configuration.smallestScreenWidthDp

    @JvmStatic fun isLargeScreen(): Boolean = smallestWidthDp >= 600
    @JvmStatic fun isTablet(): Boolean =
        (Resources.getSystem().configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
    @JvmStatic fun isFoldDeviceSmall(): Boolean = false
    @JvmStatic fun isHighPerformance(): Boolean = Runtime.getRuntime().availableProcessors() >= 8
    @JvmStatic fun isHighPerformanceDevice(): Boolean = isHighPerformance()

    @JvmStatic
    fun canShowFloatWindow(): Boolean {
        val context = AppContextHolder.getInstance().getAppContext() ?: return false
        return sdk < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)
    }

    /** Whether an activity of the given class (or class name) is in one of this app's tasks. */
    @JvmStatic
    fun isActivityClassRunning(cls: Any?, context: Context?): Boolean {
        if (cls == null || context == null) {
            return false
        }
        val name = if (cls is Class<*>) cls.name else cls.toString()
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
        return am.appTasks.any { task ->
            val info = task.taskInfo
            info.baseActivity?.className == name || info.topActivity?.className == name
        }
    }

    private object SystemProperty {
        fun get(key: String): String? = try {
            val c = Class.forName("android.os.SystemProperties")
            c.getMethod("get", String::class.java).invoke(null, key) as? String
        } catch (e: Exception) {
            null
        }
    }
}
