/*
 * Static helpers for COUI-styled dialogs, press backgrounds and accent colors.
 * createCOUIAlertDialogBuilder builds its dialog on the context from getCOUIContext. That method
 * prefers a dialog context supplied by the feed UI adapter's COUIAppTheme, and otherwise wraps the
 * caller's context in the light or dark COUI main theme with overlays applied. Every day and night
 * color getter goes through getCOUIAccentColor, which reads a theme attribute only when the
 * context carries a COUI theme and otherwise returns an app resource color. getAccentColor chooses
 * day or night from the provider's night-mode state.
 */
package com.ixtavio.ca.ui.ca.api.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garberex.appcompat.contextutil.COUIContextUtil;
import com.garberex.appcompat.dialog.COUIAlertDialogBuilder;
import com.garberex.appcompat.textviewcompatutil.COUITextViewCompatUtil;
import com.garberex.appcompat.theme.COUIThemeOverlay;
import com.ixtavio.ca.core.innerapi.provider.AppTheme;
import com.ixtavio.ca.core.innerapi.provider.Providers;
import com.ixtavio.ca.ui.ca.api.CaUiFeedUiAdapter;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.api.IFeedUiAdapter;
import com.support.appcompat.R;

public class CaUiUtilities {

    private static final String TAG = "CaUiUtilities";

    /**
     * 创建 AlertDialog 构建器
     * @param context 原始环境上下文
     * @param nightMode 是否夜间模式，
     * @return 使用对应主题上下文的构建器
     */
    public static COUIAlertDialogBuilder createCOUIAlertDialogBuilder(Context context, boolean nightMode) {
        // The builder must get the themed wrapper rather than the raw context, because the
        // wrapper's theme decides whether the dialog draws light or dark.
        context = getCOUIContext(context, nightMode);
        return new COUIAlertDialogBuilder(context, R.style.COUIAlertDialog_BottomWarning);
    }

    /**
     * 禁用强制深色模式
     */
    public static void disableForceDark(Dialog dialog) {
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                try {
                    // setForceDarkAllowed exists only from API 29 (Q). The Throwable catch keeps
                    // any failure here from reaching callers.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        window.getDecorView().setForceDarkAllowed(false);
                    }
                } catch (Throwable ignore) {
                    // ignore
                }
            }
        }
    }

    /**
     * 延迟检查，当 Dialog 所在 Window 丢失焦点且应用不在前台时，关闭 Dialog
     */
    public static void dismissOnWindowFocusLost(final Dialog dialog) {
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        final View view = window.getDecorView();
        boolean isShowing = dialog.isShowing();
        LogTool.i(TAG, "dismissOnWindowFocusLost: view = " + view + ", isShowing = " + isShowing);
        // Only a dialog that is currently showing gets the delayed check.
        if (view == null || !isShowing) {
            return;
        }
        // The check runs 200 ms later on the decor view's queue. The dialog is dismissed only when
        // its window has lost focus and the app is also not in the foreground. Losing focus to
        // another window of the app keeps the dialog open.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                boolean hasWindowFocus = view.hasWindowFocus();
                boolean isForeground = Providers.getInstance(view.getContext()).isForeground();
                LogTool.i(TAG, "dismissOnWindowFocusLost: hasWindowFocus = " + hasWindowFocus
                        + ", isForeground = " + isForeground);
                if (!hasWindowFocus && !isForeground) {
                    try {
                        dialog.dismiss();
                    } catch (Throwable ignore) {
                        // ignore
                    }
                }
            }
        }, 200L);
    }

    /**
     * Falls back to defaultColor when the context has no COUI theme. For example,
     * setPressBackground passes 0, so outside a COUI theme its pressed color is 0.
     */
    public static int getCOUIAccentColor(Context context, int defaultColor, int attrId) {
        if (COUIContextUtil.isCOUITheme(context)) {
            return COUIContextUtil.getAttrColor(context, attrId);
        }
        return defaultColor;
    }

    /**
     * 获取 COUI 主题的上下文
     * @param context 原始环境上下文
     */
    public static Context getCOUIContext(Context context, boolean nightMode) {
        // The adapter may be null. In that case appTheme stays null and the plain theme-wrapper
        // path below is used.
        IFeedUiAdapter feedUiAdapter = Providers.getInstance(context).getFeedUiAdapter();
        AppTheme appTheme = null;
        if (feedUiAdapter != null) {
            appTheme = feedUiAdapter.getAppTheme(context);
        }
        android.content.Context themeContext = null;
        if (appTheme instanceof CaUiFeedUiAdapter.COUIAppTheme) {
            themeContext = ((CaUiFeedUiAdapter.COUIAppTheme) appTheme).createDialogContextWrapper(context, nightMode);
        }
        // This path is reached when there is no adapter, when the theme is not a COUIAppTheme, or
        // when its wrapper returned null.
        if (themeContext == null) {
            int styleRes = nightMode ? R.style.Theme_COUI_Main_Dark : R.style.Theme_COUI_Main_Light;
            themeContext = new ContextThemeWrapper(context, styleRes);
            COUIThemeOverlay.getInstance().applyThemeOverlays(themeContext); // 应用UI扩展包
        }
        return themeContext;
    }

    public static void setPressBackground(@Nullable View view) {
        LogTool.d(TAG, "setPressBackground: " + view);
        if (view == null) {
            return;
        }
        try {
            // Only the pressed state has a drawable, so the view shows no background in any other
            // state. Any failure leaves the view's previous background in place.
            StateListDrawable drawable = new StateListDrawable();
            drawable.addState(new int[]{android.R.attr.state_pressed},
                    new ColorDrawable(getCOUIAccentColor(view.getContext(), 0, R.attr.couiColorPressBackground)));
            view.setBackground(drawable);
        } catch (Throwable ignore) {
            // ignore
        }
    }

    public static void setPressRippleDrawable(@Nullable TextView view) {
        LogTool.d(TAG, "setPressRippleDrawable: " + view);
        if (view == null) {
            return;
        }
        try {
            COUITextViewCompatUtil.setPressRippleDrawable(view);
        } catch (Throwable ignore) {
            // ignore
        }
    }
    /**
     *  根据当前日间、夜间模式获取主题色
     */
    public static int getAccentColor(Context context) {
        // For example, in night mode this returns getNightAccentColor, which is the
        // couiColorPrimary attribute under a COUI theme and otherwise the night resource color.
        return isNightMode(context) ? getNightAccentColor(context) : getDayAccentColor(context);
    }
    /**
     * Each day/night pair reads the same theme attribute and differs only in its fallback resource
     * color. The resource color is read even when the theme attribute ends up being used.
     */
    public static int getDayAccentBgColor(Context context) {
        return getCOUIAccentColor(context, context.getResources().getColor(2131100015), R.attr.couiColorSecondary);
    }

    public static int getDayAccentColor(Context context) {
        return getCOUIAccentColor(context, context.getResources().getColor(2131100018), R.attr.couiColorPrimary);
    }

    public static int getDayAccentTextColor(Context context) {
        return getCOUIAccentColor(context, context.getResources().getColor(2131100020), R.attr.couiColorPrimaryTextOnPopup);
    }

    public static int getNightAccentBgColor(Context context) {
        return getCOUIAccentColor(context, context.getResources().getColor(2131100016), R.attr.couiColorSecondary);
    }

    public static int getNightAccentColor(Context context) {
        return getCOUIAccentColor(context, context.getResources().getColor(2131100019), R.attr.couiColorPrimary);
    }

    public static int getNightAccentTextColor(Context context) {
        return getCOUIAccentColor(context, context.getResources().getColor(2131100021), R.attr.couiColorPrimaryTextOnPopup);

    }
    /**
     * Night mode comes from the app-wide provider state, not from the context's own configuration.
     */
    public static boolean isNightMode(Context context) {
        return Providers.getInstance(context).getAppNightMode().isNightMode();
    }

}
