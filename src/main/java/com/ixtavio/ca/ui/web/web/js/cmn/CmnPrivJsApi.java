/*
 * Gathers CaWeb page methods that need host-side state. Phone-number checks, download-track
 * notices and mini-program launches go to a PrivJsImpl, each page callback wrapped in
 * CmnJsCallbackWrapper. The current video position is read instead from a PlayerView the host
 * supplies through setPlayerView. The host also calls setNativeAd after construction; until a
 * player is set, position queries answer -2.
 */
package com.ixtavio.ca.ui.web.web.js.cmn;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ixtavio.ca.ui.web.view.WebViewApi;
import com.ixtavio.ca.ui.web.web.js.impl.PrivJsImpl;
import com.ixtavio.cmn.jsapi.api.IJsApiWebView;
import com.ixtavio.cmn.jsapi.api.JsCallback;
import com.ixtavio.cmn.jsapi.api.annotation.JsApi;
import com.ixtavio.cmn.jsapi.api.annotation.JsApiCategory;
import com.ixtavio.feed.api.view.PlayerView;
import com.ixtavio.feed.nativead.FeedNativeAd;

@JsApiCategory(category = "CaWeb")
public class CmnPrivJsApi extends CmnBaseJsApi {
    private final PrivJsImpl mPrivJsImpl;
    /**
     * Sentinel sent as the position when there is no player or it is not shown.
     */
    private static final long JS_RESULT_NO_PLAYER_VIEW = -2;
    /**
     * Main-looper handler, so player reads run on the UI thread.
     */
    private final Handler mMainHandler;
    private PlayerView mPlayerView;

    public CmnPrivJsApi(Context context, WebViewApi webView, IJsApiWebView jsApiWebView) {
        super(context, webView, jsApiWebView);
        mPrivJsImpl = new PrivJsImpl(context, webView);
        mMainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 获取当前播放器进度
     */
    @JsApi(name = "getVideoCurrentPos")
    public void getVideoCurrentPos(final JsCallback jsCallback) {
        // The read is posted, so this method returns at once and the callback fires later on the
        // main thread.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                // A local copy keeps the null check and the reads on one reference even if
                // setPlayerView swaps it meanwhile.
                PlayerView playerView = mPlayerView;
                long position = JS_RESULT_NO_PLAYER_VIEW;
                // A set but hidden player (isShown false) also yields -2.
                if (playerView != null && playerView.isShown()) {
                    position = playerView.getCurrentPosition();
                }
                if (jsCallback != null) {
                    jsCallback.call(0, "", position);
                }
            }
        });
    }

    /**
     * 获取是否可以获取手机号
     */
    @JsApi(name = "canGetPhoneNum")
    public void canGetPhoneNum(JsCallback callback) {
        mPrivJsImpl.canGetPhoneNum(new CmnJsCallbackWrapper(callback));
    }

    /**
     * 获取手机号
     */
    @JsApi(name = "getPhoneNum")
    public void getPhoneNum(JsCallback callback) {
        mPrivJsImpl.getPhoneNum(new CmnJsCallbackWrapper(callback));
    }

    /**
     * 下载跟踪链接变更通知
     */
    @JsApi(name = "onDownloadTrackChanged")
    public void onDownloadTrackChanged(String jsParams) {
        // No callback: the page is not told whether the notice was handled.
        mPrivJsImpl.onDownloadTrackChanged(jsParams);
    }

    /**
     * 打开小程序
     */
    @JsApi(name = "openMiniProgram")
    public void openMiniProgram(String jsParams, JsCallback jsCallback) {
        mPrivJsImpl.openMiniProgram(jsParams, new CmnJsCallbackWrapper(jsCallback));
    }

    /**
     * 设置播放器
     *
     * @param playerView 播放器
     */
    public void setPlayerView(PlayerView playerView) {
        // Plain field write; the main-thread runnable picks up the latest value on its next read.
        mPlayerView = playerView;
    }

    /**
     *
     *  设置广告信息*/
    public void setNativeAd(FeedNativeAd ad) {
        mPrivJsImpl.setNativeAd(ad);
    }

}
