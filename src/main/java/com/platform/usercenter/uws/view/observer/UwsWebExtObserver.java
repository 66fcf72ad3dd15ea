package com.platform.usercenter.uws.view.observer;

import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.heytap.webview.extension.theme.H5ThemeHelper;
import com.platform.usercenter.uws.view.UwsMelvoMexFragment;

import java.lang.ref.WeakReference;

/** The page's theme: its web content colour in dark mode, and forced dark rendering. */
public class UwsWebExtObserver {

    private final WeakReference<UwsMelvoMexFragment> fragmentRef;

    public UwsWebExtObserver(UwsMelvoMexFragment fragment) {
        this.fragmentRef = new WeakReference<>(fragment);
    }

    /**
     * In dark mode the web view's background becomes [ecWebContentColor] (a colour string);
     * whether dark mode is on.
     */
    public boolean initDarkMode(WebView webView, String ecWebContentColor) {
        if (webView == null) {
            return false;
        }
        boolean dark = H5ThemeHelper.isDarkMode(webView.getContext());
        if (dark && !TextUtils.isEmpty(ecWebContentColor)) {
            try {
                webView.setBackgroundColor(Color.parseColor(ecWebContentColor));
            } catch (IllegalArgumentException e) {
                // not a colour: the background stays
            }
        }
        return dark;
    }

    /** Forces the web content dark (or not), where the system can (Android 10 on). */
    @SuppressWarnings("deprecation")
    public void setForkDark(WebView webView, boolean forkDarkMode) {
        if (webView == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return;
        }
        webView.getSettings().setForceDark(forkDarkMode ? WebSettings.FORCE_DARK_ON : WebSettings.FORCE_DARK_OFF);
    }
}
