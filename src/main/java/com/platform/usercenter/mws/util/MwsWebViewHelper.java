package com.platform.usercenter.mws.util;

import android.content.Context;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.heytap.usercenter.helper.NoNetworkUtil;
import com.platform.usercenter.mws.view.MwsWebView;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.os.UCRuntimeEnvironment;

import app.webpro.WebProInitializer;

public class MwsWebViewHelper {
    public static void checkAndLoadUrl(@NonNull WebView webView, String url, int timeOut, MwsWebView.NetCheckWebViewClient netCheckWebViewClient) {
        Context context = webView.getContext();
        if ((UCRuntimeEnvironment.sIsExp || WebProInitializer.isDebugMode())) {
            boolean isConnect = NoNetworkUtil.isConnectNet(context);
            if (isConnect) {
                webView.loadUrl(url);
            } else {
                int errorCode = MwsNetUtils.getDeviceNetStatus(context);
                UCLogUtil.d("checkTimeout fail" + " errorCode = " + errorCode + " , msg = " + NoNetworkUtil.getNetStatusMessage(context, errorCode));
                netCheckWebViewClient.onReceiveNetError(errorCode, url);
            }
        }else {
            webView.loadUrl(url);
        }
    }
}
