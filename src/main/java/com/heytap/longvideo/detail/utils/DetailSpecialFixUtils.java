/*
 * Holds static helpers that adjust a detail activity's window background, status bar and top
 * padding on foldable devices. Three of the four helpers depend on the fold-device check and skip
 * their work or return 0 on other devices. The private constructor throws, so the class is never
 * instantiated.
 */
package com.heytap.longvideo.detail.utils;

import android.app.Activity;
import android.view.Window;

import androidx.annotation.Nullable;

import com.garberex.responsiveui.config.ResponsiveUIConfig;
import com.garberex.responsiveui.config.UIConfig;
import com.heytap.longvideo.detail.R;
import com.heytap.yoli.component.utils.ResponsiveUtilsKt;
import com.heytap.yoli.component.utils.ScreenUtils2;
import com.heytap.yoli.component.utils.ActivityUtils;
import com.heytap.yoli.component.utils.StatusBarHelper;
import com.oplus.os.OplusBuild;

/**
 * 折叠屏特殊适配逻辑工具类
 *
 * @PackageName: com.heytap.longvideo.detail.utils
 */
public class DetailSpecialFixUtils {

    private static final String TAG = "DetailSpecialFixUtils";

    /**
     * 禁止新建Utils对象
     */
    private DetailSpecialFixUtils() {
        throw new IllegalStateException( "Utility class" );
    }

    /**
     * 折叠屏下将activity的window背景设置为透明
     */
    public static void setWindowBackgroundTransparent(@Nullable Activity activity) {
        // Non-foldable devices return here before the activity is checked, leaving the window
        // background untouched.
        if (!ResponsiveUtilsKt.isFoldDevice()) {
            return;
        }
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (null != window) {
            window.setBackgroundDrawableResource( R.color.transparent );
        }
    }

    /**
     * 折叠屏且系统版本不低于30时，设置透明状态栏
     *
     * @param activity 待设置的Activity
     */
    public static void applyOplusNavigationFix(@Nullable Activity activity) {

        if (!ResponsiveUtilsKt.isFoldDevice()) {
            return;
        }
        // Both the fold check and an OS version of at least 30 must pass; the activity is handed
        // on without a null check here.
        if (OplusBuild.getOplusOSVERSION() < 30) {
            return;
        }
        StatusBarHelper.setTransparentStatusBar( activity );
    }

    /**
     * 获取特殊顶部偏移值，折叠屏非折叠态分屏下使用(其他情况返回0)
     *
     * @param needFix 是否需要偏移
     * @return 该特殊插值
     */
    public static int getSpecialTopPadding(@Nullable Activity activity, boolean needFix) {
        if (activity == null) {
            return 0;
        }
        // The fold state is read from the activity's responsive UI config, and any status other
        // than FOLD counts as unfolded.
        boolean isWindowFold = ResponsiveUIConfig.newInstance( activity ).getUiStatus().getValue() == UIConfig.Status.FOLD;
        // Padding applies only when all four hold: foldable device, unfolded window, multi-window
        // mode and needFix. For example, a folded window returns 0 even with needFix true.
        if (ResponsiveUtilsKt.isFoldDevice() && !isWindowFold && ResponsiveUtilsKt.isInMultiWindow( activity ) && needFix) {
            // The value returned is the navigation bar height, and a height of zero or below falls
            // through to 0.
            int statusBarHeight = ScreenUtils2.getNavigationBarHeight( activity );
            if (statusBarHeight > 0) {
                return statusBarHeight;
            }
        }
        return 0;
    }


    /**
     * 需要时将activity设置为全屏样式
     *
     * @param needFix 是否需要修复
     */
    public static void fixStatusBarIfNeeded(@Nullable Activity activity, boolean needFix) {
        // Unlike the other helpers, this one has no device check; with needFix false it does
        // nothing.
        if (needFix) {
            ActivityUtils.setFullScreen( activity );
        }
    }


}
