package com.ixtavio.ca.ui.web.web.js;

import android.content.Context;

import com.ixtavio.ca.ui.common.view.MobileDownloadDialog;
import com.ixtavio.ca.ui.web.view.WebViewApi;
import com.ixtavio.cmn.jsapi.api.IJsPromptResult;
import com.ixtavio.feed.api.view.PlayerView;
import com.ixtavio.feed.nativead.FeedNativeAd;

/**
 * The JS APIs of an ad web page: injected into the web view, called from page prompts and page
 * messages, and told about the page's ad, player, download dialog and scroll position.
 */
public interface IWebJsApiManager {
    void setMobileDownloadDialog(MobileDownloadDialog dialog);

    void setPlayerView(PlayerView playerView);

    void setWebWindowScrollY(boolean canRefresh, int scrollY);

    void destroy();

    void injectJsApi(Context context, WebViewApi webViewApi);

    void setNativeAd(FeedNativeAd ad);

    void invokeApi(String url, String jsonString, String invokeId, String from, String methodName);

    /** @return true when a JS API took the prompt (then the page gets its answer through the result) */
    boolean onJsPrompt(String url, String originData, IJsPromptResult jsPromptResult);
}
