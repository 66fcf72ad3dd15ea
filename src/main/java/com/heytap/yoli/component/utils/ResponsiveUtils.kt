/*
 * Classifies the device once per process (tablet, fold, small fold) through lazily computed flags,
 * and builds predicates and run-if helpers on those flags plus the live fold state from
 * FoldingStateUtil. It also derives a window split type from the activity's width relative to the
 * screen width. Split types map to column counts, and window type, split type and fold state
 * together map to a width size class. Three page margins live in file-level mutable state behind
 * setters and getters. The device flags feed one another (regularDevice reads specialShapedDevice,
 * which reads the tablet and fold flags), so each is fixed after its first read.
 */
package com.heytap.yoli.component.utils

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.view.WindowManager
import androidx.fragment.app.Fragment
import app.AppContextHolder
import com.garberex.component.responsiveui.ResponsiveUIModel
import com.garberex.component.responsiveui.layoutgrid.MarginType
import com.garberex.component.responsiveui.status.FoldingState
import com.garberex.component.responsiveui.status.FoldingStateUtil
import com.garberex.component.responsiveui.window.WindowWidthSizeClass
import com.garberex.responsiveui.config.UIConfig
import com.heytap.common.utils.dp
import app.log4.YoliLog

/**
 * Feature names checked by the fold detection below; the first is asked of the package manager,
 * the other two of FeatureUtils.
 */
const val FEATURE_LARGE_SCREEN = "oplus.feature.largescreen"
const val HARDWARE_FOLD = "oplus.hardware.type.fold"
const val SOFTWARE_FOLD_REMAP_DISPLAY_DISABLED = "oplus.software.fold_remap_display_disabled"
/**
 * Column counts returned by getColumnsForSplit and tested by the isColumns helpers.
 */
const val COLUMNS_4 = 4
const val COLUMNS_6 = 6
const val COLUMNS_8 = 8
const val COLUMNS_12 = 12

private const val TAG = "ResponsiveUtils"

/**
 * Shared by every caller in the process, with defaults converted from dp when the file is
 * initialised. The setters overwrite them without checks, so the getters return whatever was set
 * last.
 */
private var marginLarge = 40.dp
private var marginMedium = 24.dp
private var marginSmall = 16.dp

/**
 * Computed on first access and cached; true when the build characteristics property contains
 * "tablet" anywhere in its value.
 */
private val tabletDevice by lazy {
    SystemPropertyUtils.getProperty("ro.build.characteristics").contains("tablet")
}

/**
 * Computed once; every failure path leaves the cached value false rather than letting an exception
 * escape the lazy initializer.
 */
private val foldDevice by lazy {
    var isFoldDevice = false
    try {
        // Below Android R the flag stays false whatever features the device reports.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The large-screen system feature alone is enough. Otherwise the hardware fold feature
            // counts only while the remap-disabled feature is absent.
            if (AppContextHolder.getInstance().appContext.packageManager.hasSystemFeature(FEATURE_LARGE_SCREEN)) {
                isFoldDevice = true
            } else {
                if (FeatureUtils.hasOplusFeature(HARDWARE_FOLD)) {
                    isFoldDevice =
                        !FeatureUtils.hasOplusFeature(SOFTWARE_FOLD_REMAP_DISPLAY_DISABLED)
                }
            }
        }
    } catch (e: Exception) {
    }
    isFoldDevice
}

/**
 * True only for the two exact model strings listed; any other model reads false.
 */
private val foldDeviceSmall by lazy {
    var isFoldDeviceSmall = false
    try {
        val model = Build.MODEL
        if (model == "PHT110" || model == "PGT110") {
            isFoldDeviceSmall = true
        }
    } catch (e: Exception) {
    }
    isFoldDeviceSmall
}

/**
 * Leaves out the small fold flag, which only specialShapedDeviceWithUpDown adds, so a small fold
 * device counts as a regular device.
 */
private val specialShapedDevice by lazy {
    isTabletDevice() || isFoldDevice()
}

private val specialShapedDeviceWithUpDown by lazy {
    isTabletDevice() || isFoldDevice() || isFoldDeviceSmall()
}

private val regularDevice by lazy {
    !isSpecialShapedDevice()
}

fun isSpecialShapedDevice(): Boolean {
    return specialShapedDevice
}

fun isSpecialShapedDeviceWithUpDown(): Boolean {
    return specialShapedDeviceWithUpDown
}

fun isTabletDevice(): Boolean {
    return tabletDevice
}

fun isRegularDevice(): Boolean {
    return regularDevice
}

/**
 * Returns false below Android R, where Context.display is not available. A null context or a
 * context without a display also gives false.
 */
fun isDeviceInterconnected(context: Context?): Boolean {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
        return false
    }
    YoliLog.debug(TAG, "isDeviceInterconnection displayId:${context?.display?.displayId}")
    context?.display?.let {
        // Only display ids of 10000 or more, or exactly 2020, count as interconnected.
        return it.displayId >= 10000
                || it.displayId == 2020
    }
    return false
}

fun runIfFoldDevice(block: () -> Unit) {
    if (isFoldDevice()) {
        block()
    }
}

fun runIfTabletDevice(block: () -> Unit) {
    if (isTabletDevice()) {
        block()
    }
}

fun runIfSpecialShapedDevice(block: () -> Unit) {
    if (isSpecialShapedDevice()) {
        block()
    }
}

/**
 * A tablet that does not fold runs the block unconditionally. A fold device runs it only while the
 * state is UNFOLD, and regular devices never run it.
 */
fun runIfUnfolded(block: () -> Unit) {
    if (!isSpecialShapedDevice()) {
        return
    }

    // 折叠屏设备仅在展开状态下执行
    if (isFoldDevice()) {
        val context = AppContextHolder.getInstance().appContext
        // Any state other than UNFOLD, not just FOLD, skips the block.
        if (FoldingStateUtil.getFoldingState(context) != FoldingState.UNFOLD) {
            return
        }
    }

    block()
}

fun runIfRegularDevice(block: () -> Unit) {
    if (isRegularDevice()) {
        block()
    }
}

/**
 * Regular devices and non-folding tablets run neither block, even though tablets pass the first
 * check. On a fold device, every state other than FOLD goes to unFoldBlock.
 */
fun runByFoldState(
    foldBlock: () -> Unit,
    unFoldBlock: () -> Unit
) {
    if (!isSpecialShapedDevice()) {
        return
    }

    // 仅在折叠屏设备上根据折叠状态执行对应的 block
    if (isFoldDevice()) {
        val context = AppContextHolder.getInstance().appContext
        if (FoldingStateUtil.getFoldingState(context) == FoldingState.FOLD) {
            foldBlock()
        } else {
            unFoldBlock()
        }
    }
}

fun isColumns12(columns: Int): Boolean {
    return columns == COLUMNS_12
}

fun isColumns8(columns: Int): Boolean {
    return columns == COLUMNS_8
}

fun isColumns4(columns: Int): Boolean {
    return columns == COLUMNS_4
}

fun setMarginLarge(value: Int) {
    marginLarge = value
}

fun setMarginMedium(value: Int) {
    marginMedium = value
}

fun setMarginSmall(value: Int) {
    marginSmall = value
}

fun getMarginLarge(): Int {
    return marginLarge
}

fun getMarginMedium(): Int {
    return marginMedium
}

fun getMarginSmall(): Int {
    return marginSmall
}

/**
 * A Compact width gives the small margin, while Medium and Expanded both give the large one. A
 * null model also falls back to the small margin.
 */
fun getMarginType(responsiveUIModel: ResponsiveUIModel?): MarginType {
    return if (responsiveUIModel != null) {
        val marginType = if (responsiveUIModel.windowSizeClass().windowWidthSizeClass == WindowWidthSizeClass.Compact) {
            MarginType.MARGIN_SMALL
        } else {
            MarginType.MARGIN_LARGE
        }

        YoliLog.debug(TAG, "getMarginType: $marginType")
        marginType
    } else {
        YoliLog.debug(TAG, "getMarginType: responsiveUIModel null")
        MarginType.MARGIN_SMALL
    }
}

/**
 * 获取当前屏幕的拆分类型(基于给定的[activity])
 */
fun getWindowSplitType(activity: Activity?): WindowSplitType {
    return computeWindowSplitType(activity)
}

/**
 * 获取当前fragment.activity下的屏幕拆分类型
 */
fun Fragment.getFragmentWindowSplitType(): WindowSplitType {
    // requireActivity throws when the fragment is not attached to an activity.
    return getWindowSplitType(activity = requireActivity())
}

/**
 * 根据当前拆分类型，将目标[columns]转换为当前拆分类型下实际分栏数
 */
fun WindowSplitType.getColumnsForSplit(columns: Int): Int {
    // For the three split types the argument is ignored: 5:5 gives 6, 6:4 gives 8 and 4:6 gives 4.
    // Other split types return columns unchanged.
    return when {
        this == WindowSplitType.WINDOW_SPLIT_55 -> COLUMNS_6
        this == WindowSplitType.WINDOW_SPLIT_64 -> COLUMNS_8
        this == WindowSplitType.WINDOW_SPLIT_46 -> COLUMNS_4
        else -> columns
    }
}

/**
 * 是否为紧凑
 */
fun WindowWidthSizeClass.isCompact(): Boolean {
    return this == WindowWidthSizeClass.Compact
}

/**
 * 是否为中等
 */
fun WindowWidthSizeClass.isMedium(): Boolean {
    return this == WindowWidthSizeClass.Medium
}

/**
 * 是否为扩展
 */
fun WindowWidthSizeClass.isExpanded(): Boolean {
    return this == WindowWidthSizeClass.Expanded
}

/**
 * Compact is the only width class that gives false here.
 */
fun WindowWidthSizeClass.isMediumOrExpanded(): Boolean {
    return isMedium() || isExpanded()
}

/**
 * Plain-argument form of [WindowWidthSizeClass.isMediumOrExpanded], as NavigationTab and
 * MainTabAdapter call it.
 */
@JvmName("isMediumOrExpandedClass")
fun isMediumOrExpanded(windowWidthSizeClass: WindowWidthSizeClass): Boolean {
    return windowWidthSizeClass.isMediumOrExpanded()
}

/**
 * A null receiver or a null windowSizeClass gives null.
 */
fun ResponsiveUIModel?.getModelWindowWidthSizeClass(): WindowWidthSizeClass? {
    if (this != null) {
        val windowSizeClass = windowSizeClass()
        if (windowSizeClass != null) {
            return windowSizeClass.windowWidthSizeClass
        }
    }
    return null
}

/**
 * 针对UIConfig的扩展函数
 */
fun UIConfig.WindowType.isLargeWindowType(): Boolean {
    return this == UIConfig.WindowType.LARGE
}

fun isFoldDevice(): Boolean {
    return foldDevice
}

/**
 * [适用于折叠屏] 仅在折叠屏设备且处于折叠状态时返回 true
 */
fun isFoldedOnFoldDevice(context: Context?): Boolean = isFoldDevice() && isFolded(context)

fun isFoldDeviceSmall(): Boolean {
    return foldDeviceSmall
}

/**
 * A null activity reads as not in multi-window mode.
 */
fun isInMultiWindow(activity: Activity?): Boolean {
    return activity != null && activity.isInMultiWindowMode
}

fun isInSplitScreenMode(activity: Activity?): Boolean {
    return ActivityUtils.isFullScreenMode(activity)
}

fun isInLargeScreenLayout(activity: Activity?): Boolean {
    return ActivityUtils.isFullWidth(activity)
}

/**
 * 适合[Activity]内部使用的window环境变化判断
 */
fun isWindowResized(activity: Activity?): Boolean {
    // Example: a 1080x2400 window with maximum bounds 2400x1080 compares 2400 with 2400 and 1080
    // with 1080, so it is not resized. A 1080x1200 window against a 1080x2400 maximum is resized.
    if (activity == null) {
        return false
    }
    val windowWidth: Int
    val windowHeight: Int
    val maximumWindowWidth: Int
    val maximumWindowHeight: Int
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val windowManager = activity.getSystemService(WindowManager::class.java)
        windowWidth = windowManager.currentWindowMetrics.bounds.width()
        windowHeight = windowManager.currentWindowMetrics.bounds.height()
        maximumWindowWidth = windowManager.maximumWindowMetrics.bounds.width()
        maximumWindowHeight = windowManager.maximumWindowMetrics.bounds.height()
    } else {
        // Before Android R the current size comes from the decor view and the maximum from the
        // display's physical mode.
        windowWidth = activity.window.decorView.width
        windowHeight = activity.window.decorView.height
        val display = activity.window.decorView.display
        maximumWindowWidth = display.mode.physicalWidth
        maximumWindowHeight = display.mode.physicalHeight
    }
    // Compares the window's longer side with the maximum's longer side and its shorter side with
    // the maximum's shorter side, so the result does not depend on orientation. Multi-window mode
    // never counts as resized.
    return (windowWidth.coerceAtLeast(windowHeight) != maximumWindowWidth.coerceAtLeast(maximumWindowHeight) && !isInMultiWindow(activity)) ||
            (windowWidth.coerceAtMost(windowHeight) != maximumWindowWidth.coerceAtMost(maximumWindowHeight) && !isInMultiWindow(activity))
}

/**
 * 折叠屏折叠状态判断
 */
fun isFolded(context: Context?): Boolean {
    // Only FOLD counts as folded, so a null context or any other state gives false.
    if (context == null) {
        return false
    }
    return FoldingStateUtil.getFoldingState(context) == FoldingState.FOLD
}

/**
 * 根据窗口类型、拆分类型及折叠状态获取 windowWidthSizeClass
 */
fun Context.getWindowWidthSizeClass2(
    windowType: UIConfig.WindowType,
    windowSplitType: WindowSplitType,
    isFolded: Boolean
): WindowWidthSizeClass {
    // SMALL always gives Compact and LARGE always Expanded; only MEDIUM depends on the split and
    // fold inputs.
    return when (windowType) {
        UIConfig.WindowType.SMALL -> WindowWidthSizeClass.Compact
        UIConfig.WindowType.MEDIUM -> {
            when {
                // 未拆分：展开态或平板为中，其余为紧凑
                windowSplitType == WindowSplitType.WINDOW_NOT_SPLIT -> {
                    // The unsplit case reads the live fold state from this context. The isFolded
                    // argument is used only in the tablet 5:5 branch.
                    if (FoldingStateUtil.getFoldingState(this) == FoldingState.UNFOLD) {
                        WindowWidthSizeClass.Medium
                    } else {
                        if (isTabletDevice()) {
                            WindowWidthSizeClass.Medium
                        } else {
                            WindowWidthSizeClass.Compact
                        }
                    }
                }
                isTabletDevice() -> {
                    // For tablets, 5:5 gives Compact when isFolded is true and Medium otherwise,
                    // 6:4 gives Medium, and any other split (such as 4:6) gives Compact.
                    when (windowSplitType) {
                        WindowSplitType.WINDOW_SPLIT_55 -> if (isFolded) {
                            WindowWidthSizeClass.Compact
                        } else {
                            WindowWidthSizeClass.Medium
                        }
                        WindowSplitType.WINDOW_SPLIT_64 -> WindowWidthSizeClass.Medium
                        else -> WindowWidthSizeClass.Compact
                    }
                }
                // 非平板设备的拆分状态一律为中
                else -> {
                    WindowWidthSizeClass.Medium
                }
            }
        }
        UIConfig.WindowType.LARGE -> WindowWidthSizeClass.Expanded
    }
}

/**
 * 获取当前的拆分类型
 */
private fun computeWindowSplitType(activity: Activity?): WindowSplitType {
    if (activity == null) {
        return WindowSplitType.WINDOW_NOT_SPLIT
    }
    // A single-window activity is never split, whatever its width.
    if (!isInMultiWindow(activity)) {
        return WindowSplitType.WINDOW_NOT_SPLIT
    }
    // 当前屏幕宽度
    val devicePhysicalWidth = ActivityUtils.getDeviceScreenWidth()
    // 当前 activity 的显示区域得到的宽度
    val appPhysicalWidth = ActivityUtils.getAppScreenWidth(activity)
    // Integer division, so the offset is truncated before it is doubled or added to the half.
    val deviceOffSet = devicePhysicalWidth / 11
    val half = devicePhysicalWidth * 0.5
    // Example with a 2200-pixel screen: the offset is 200 and the half is 1100. A width above 1800
    // is unsplit, above 1300 is 6:4, below 900 is 4:6, and anything from 900 to 1300 inclusive is
    // 5:5.
    return if (appPhysicalWidth > devicePhysicalWidth - deviceOffSet * 2) {
        WindowSplitType.WINDOW_NOT_SPLIT
    } else if (appPhysicalWidth > half + deviceOffSet) {
        WindowSplitType.WINDOW_SPLIT_64
    } else if (appPhysicalWidth < half - deviceOffSet) {
        WindowSplitType.WINDOW_SPLIT_46
    } else {
        WindowSplitType.WINDOW_SPLIT_55
    }
}

/** Short name of [isTabletDevice]. */
fun isTablet(): Boolean = isTabletDevice()

/** A tablet or a fold device: the devices that get the responsive (large-screen) layouts. */
fun isLargeScreen(): Boolean = isSpecialShapedDevice()

/**
 * Whether [activity] shows on a large screen that it has to itself: a large-screen device, not
 * folded, and not sharing the screen with another window.
 */
fun isLargeScreen(activity: Activity?): Boolean =
    isLargeScreen() && !isInMultiWindow(activity) && !(isFoldDevice() && isFolded(activity))

/** A large screen held in landscape by [activity]. */
fun isLargeLandscape(activity: Activity?): Boolean =
    activity != null && isLargeScreen(activity) &&
            activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

/**
 * Alias of isInMultiWindow; a null activity gives false.
 */
fun isMultiWindow(activity: Activity?): Boolean = isInMultiWindow(activity)

fun isInMultiWindowMode(activity: Activity?): Boolean = isInMultiWindow(activity)

/**
 * A floating (free-form) window: in multi-window mode and smaller than the screen both ways,
 * whereas a split-screen window still spans the screen in one direction.
 */
fun isFloatingWindow(activity: Activity?): Boolean {
    // A null activity, or one not in multi-window mode, is never floating.
    if (activity == null || !isInMultiWindow(activity)) {
        return false
    }
    // Below Android R this returns false even in multi-window mode, because the window metrics are
    // not available.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
        return false
    }
    val windowManager = activity.getSystemService(WindowManager::class.java) ?: return false
    val bounds = windowManager.currentWindowMetrics.bounds
    val maxBounds = windowManager.maximumWindowMetrics.bounds
    // Both dimensions must be strictly smaller than the maximum bounds. A window that matches the
    // maximum in either dimension is not floating.
    return bounds.width() < maxBounds.width() && bounds.height() < maxBounds.height()
}

/** Not folded (true on any device that does not fold). */
fun isUnfolded(context: Context?): Boolean = !isFolded(context)

/** A fold device that is open now. */
fun isUnfoldedFoldable(): Boolean =
    isFoldDevice() && !isFolded(AppContextHolder.getInstance().appContext)

/** Responsive layouts apply on large-screen devices only. */
fun isResponsiveEnabled(): Boolean = isSpecialShapedDevice()

/** The phone layout: a regular device, or a fold device while folded. */
fun isPhoneLayout(): Boolean =
    !isSpecialShapedDevice() || isFoldedOnFoldDevice(AppContextHolder.getInstance().appContext)

/**
 * A null width class gives false.
 */
fun isExpandedWidth(widthSizeClass: WindowWidthSizeClass?): Boolean =
    widthSizeClass == WindowWidthSizeClass.Expanded

/** A large window: the tablet-style layout. */
fun isExpandedWindow(windowType: UIConfig.WindowType?): Boolean =
    windowType == UIConfig.WindowType.LARGE

/** The e-book (wide, two-column) layout, which a large window gets. */
fun isEBookWindow(windowType: UIConfig.WindowType?): Boolean = isExpandedWindow(windowType)

/** Horizontal page margin: the large margin on large screens, the medium one on phones. */
fun getPageHorizontalMargin(): Int =
    if (isLargeScreen()) getMarginLarge() else getMarginMedium()
