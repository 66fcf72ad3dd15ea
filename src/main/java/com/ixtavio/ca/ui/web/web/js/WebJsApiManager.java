/*
 * Gives web pages a JS API manager built as a facade over a composite. Each constructor first
 * initializes the JS API SDK through Providers, then builds a DelegateJsApiManager and registers a
 * CmnWebJsManager in it. Every IWebJsApiManager call is forwarded to the delegate, which passes it
 * to each registered manager in the order they were added. onJsPrompt is the exception: it stops
 * at the first manager that returns true.
 */
package com.ixtavio.ca.ui.web.web.js;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ixtavio.ca.core.innerapi.provider.Providers;
import com.ixtavio.ca.ui.common.view.MobileDownloadDialog;
import com.ixtavio.ca.ui.web.view.WebViewApi;
import com.ixtavio.ca.ui.web.web.js.cmn.CmnWebJsManager;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.jsapi.api.IJsPromptResult;
import com.ixtavio.feed.api.view.PlayerView;
import com.ixtavio.feed.nativead.FeedNativeAd;

import java.util.ArrayList;
import java.util.List;

/**
 * @Desc  JSAPI接口管理类
 *
 */
public class WebJsApiManager implements IWebJsApiManager {

    private static final String TAG = "WebJsApiManager";
    /**
     * Assigned in init, so it is non-null once either constructor returns.
     */
    private DelegateJsApiManager mManager;


    /**
     * The API type is read from the provider's JS API helper, and back navigation defaults to
     * allowed.
     */
    public WebJsApiManager(@NonNull Context context) {
        // The SDK is initialized before the helper is asked for its type.
        Providers.getInstance(context).initializeJsApiSdk();
        init(context, Providers.getInstance(context).getJsApiHelper().getType(), true);
    }


    public WebJsApiManager(@NonNull Context context, int apiType, boolean canGoBack) {
        Providers.getInstance(context).initializeJsApiSdk();
        init(context, apiType, canGoBack);
    }

    /**
     * The type is only logged: whatever its value, for example 0 or 5, the same single
     * CmnWebJsManager is registered.
     */
    private void init(@NonNull Context context, int type, boolean canWebGoBack) {
        LogTool.d(TAG, "web js api type = " + type);
        mManager = new DelegateJsApiManager();
        IWebJsApiManager manager1 = new CmnWebJsManager(context, canWebGoBack);
        mManager.addManager(manager1);
    }

    @Override
    public void setMobileDownloadDialog(MobileDownloadDialog dialog) {
        mManager.setMobileDownloadDialog(dialog);
    }

    @Override
    public void setPlayerView(PlayerView playerView) {
        mManager.setPlayerView(playerView);
    }

    @Override
    public void setWebWindowScrollY(boolean canRefresh, int scrollY) {
        mManager.setWebWindowScrollY(canRefresh, scrollY);
    }

    @Override
    public void destroy() {
        mManager.destroy();
    }

    /**
     * 注入接口
     */
    @Override
    public void injectJsApi(Context context, WebViewApi webView) {
        mManager.injectJsApi(context, webView);
    }

    @Override
    public void setNativeAd(FeedNativeAd ad) {
        mManager.setNativeAd(ad);
    }

    /**
     * 接口响应
     */
    @Override
    public void invokeApi(String url, String jsonString, String invokeId, String from, String methodName) {
        mManager.invokeApi(url, jsonString, invokeId, from, methodName);
    }

    @Override
    public boolean onJsPrompt(String url, String originData, IJsPromptResult jsPromptResult) {
        return mManager.onJsPrompt(url, originData, jsPromptResult);
    }

    /**
     * A composite that broadcasts each call to its list of managers; it can only be created by the
     * outer class.
     */
    public static final class DelegateJsApiManager implements IWebJsApiManager {

        /**
         * Keeps insertion order, which sets both the broadcast order and the onJsPrompt priority.
         */
        private final List<IWebJsApiManager> mManagers = new ArrayList<>();

        private DelegateJsApiManager() {
        }

        public void addManager(IWebJsApiManager manager) {
            // Null entries and managers already present by equals are ignored, so each manager
            // receives each call once.
            if (manager != null && !mManagers.contains(manager)) {
                mManagers.add(manager);
            }
        }

        @Override
        public void setMobileDownloadDialog(MobileDownloadDialog dialog) {
            for (IWebJsApiManager manager : mManagers) {
                manager.setMobileDownloadDialog(dialog);
            }
        }

        @Override
        public void setPlayerView(PlayerView playerView) {
            for (IWebJsApiManager manager : mManagers) {
                manager.setPlayerView(playerView);
            }
        }

        @Override
        public void setWebWindowScrollY(boolean canRefresh, int scrollY) {
            for (IWebJsApiManager manager : mManagers) {
                manager.setWebWindowScrollY(canRefresh, scrollY);
            }
        }

        @Override
        public void destroy() {
            // Destroys every manager but keeps them in the list.
            for (IWebJsApiManager manager : this.mManagers) {
                manager.destroy();
            }
        }

        @Override
        public void injectJsApi(Context context, WebViewApi webViewApi) {
            for (IWebJsApiManager manager : this.mManagers) {
                manager.injectJsApi(context, webViewApi);
            }
        }

        @Override
        public void setNativeAd(FeedNativeAd ad) {
            for (IWebJsApiManager manager : this.mManagers) {
                manager.setNativeAd(ad);
            }
        }

        @Override
        public void invokeApi(String url, String jsonString, String invokeId, String from, String methodName) {
            // Every manager gets the invocation, whether or not another one handles it.
            for (IWebJsApiManager manager : this.mManagers) {
                manager.invokeApi(url, jsonString, invokeId, from, methodName);
            }
        }

        @Override
        public boolean onJsPrompt(String url, String originData, IJsPromptResult jsPromptResult) {
            // The first manager to return true consumes the prompt and later managers are skipped;
            // an empty list or no taker yields false.
            for (IWebJsApiManager manager : this.mManagers) {
                if (manager.onJsPrompt(url, originData, jsPromptResult)) {
                    return true;
                }
            }
            return false;
        }
    }
}
