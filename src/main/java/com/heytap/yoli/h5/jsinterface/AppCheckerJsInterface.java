/*
 * Exposes read-only environment checks to H5 pages under the bridge name returned by getJsName.
 * They report a build flag, a constant that marks the host app, and whether three share-target
 * apps are installed, each answered by its share helper. Every bridge method returns a boolean to
 * page script at once and keeps no state.
 */
package com.heytap.yoli.h5.jsinterface;

import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;

import app.common3.BuildFlags;

import com.heytap.mid_kit.common.jsapi.BaseJsApiProxy;
import com.heytap.mid_kit.common.share.QQshare;
import com.heytap.mid_kit.common.share.SinaShareManager;
import com.heytap.mid_kit.common.share.WxShare;
import com.heytap.unified.jsapi_framework.core.UnifiedJsApi;
import com.heytap.unified.jsapi_permission.permission_strategy.DefaultLevel1PermissionStrategy;

/**
 * 需要使用到 isHeytap 等 js 接口
 */
public class AppCheckerJsInterface extends BaseJsInterface {

    /**
     * Keeps nothing of its own; the proxy goes to the base class.
     */
    public AppCheckerJsInterface(@NonNull BaseJsApiProxy jsApiProxy) {
        super(jsApiProxy);
    }

    @JavascriptInterface
    @UnifiedJsApi(name = "isHeytap", category = "Common")
    public boolean isHeytap() {
        // Unlike the other checks it sets no permission strategy, so it uses the framework's
        // default.
        return BuildFlags.isHeytap;
    }

    @JavascriptInterface
    @UnifiedJsApi(name = "isInYoliVideo", category = "Common", permissionStrategy = DefaultLevel1PermissionStrategy.class)
    public boolean isInYoliVideo() {
        // Always true, so a page can tell it is running inside this app's WebView simply because
        // the call succeeds.
        return true;
    }

    /**
     * Script calls this under the JS name "isWechatInstalled", not the Java method name.
     */
    @JavascriptInterface
    @UnifiedJsApi(name = "isWechatInstalled", category = "Common", permissionStrategy = DefaultLevel1PermissionStrategy.class)
    public boolean isWeixinInstalled() {
        // Gives the same result as returning the helper's boolean directly.
        if (WxShare.isWxInstalled()) {
            return true;
        }
        return false;
    }

    @JavascriptInterface
    @UnifiedJsApi(name = "isQQInstalled", category = "Common", permissionStrategy = DefaultLevel1PermissionStrategy.class)
    public boolean isQQInstalled() {
        return QQshare.isQQInstalled();
    }

    @JavascriptInterface
    @UnifiedJsApi(name = "isSinaInstalled", category = "Common", permissionStrategy = DefaultLevel1PermissionStrategy.class)
    public boolean isSinaInstalled() {
        return SinaShareManager.isWBInstalled();
    }

    @NonNull
    @Override
    public String getJsName() {
        // Page script reaches every method above through this object name.
        return "yoliAppChecker";
    }
}
