/*
 * Provides the splash module's feed UI adapter as one lazily created, process-wide instance with
 * priority 10. Creating that instance also registers it with FeedUiAdapterHelper. The first call
 * to getInstance therefore installs the adapter. Each getter then hands out a splash collaborator:
 * the ad loader taken from a manager keyed by Context, the shared link manager, the web page
 * Activity class and the lifecycle callback. The remaining getters return fixed SDK type and
 * version values.
 */
package com.ixtavio.ca.biz.cmn.splash.ui.apiimpl;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.ixtavio.ca.biz.cmn.splash.feature.api.loader.SplashAdLoaderManager;
import com.ixtavio.ca.biz.cmn.splash.ui.apiimpl.manager.LifeCycleCallbackProvider;
import com.ixtavio.ca.biz.cmn.splash.ui.apiimpl.manager.SplashLinkManager;
import com.ixtavio.ca.biz.cmn.splash.ui.apiimpl.web.WebActivity;
import com.ixtavio.ca.core.innerapi.provider.ILifeCycleCallback;
import com.ixtavio.ca.core.innerapi.provider.ISplashLinkManager;
import com.ixtavio.ca.core.innerapi.provider.splash.ISplashAdLoader;
import com.ixtavio.ca.ui.common.view.CommonUIFeedUiAdapter;
import com.ixtavio.ca.core.apiimpl.FeedUiAdapterHelper;
import com.ixtavio.feed.api.IFeedUiAdapter;
import com.ixtavio.feed.api.params.DownloadListener;

@IFeedUiAdapter.UiAdapter(priority=10)
public class SplashUiAdapter extends CommonUIFeedUiAdapter {

    /**
     * Volatile lets the double-checked lock in getInstance work. Without it, another thread could
     * see a reference to an object that is not fully built.
     */
    private volatile static SplashUiAdapter mFeedUiAdapter=null;

    /** 单例 **/
    public static SplashUiAdapter getInstance() {
        // The unlocked check skips synchronization once the instance exists. The second check
        // inside the lock stops two racing threads from each creating and registering an adapter.
        if (mFeedUiAdapter == null) {
            synchronized (SplashUiAdapter.class) {
                if (mFeedUiAdapter == null) {
                    mFeedUiAdapter = new SplashUiAdapter();
                }
            }
        }
        return mFeedUiAdapter;
    }

    private SplashUiAdapter(){
        // Runs only once, inside getInstance's lock, so the helper receives this adapter exactly
        // once.
        FeedUiAdapterHelper.setFeedUiAdapter(this);
    }
    @Override
    public @Nullable
    DownloadListener getDownloadListener(Context ctx) {
        // Always null, so this adapter supplies no download listener.
        return null;
    }
    @Override
    public ISplashAdLoader getSplashAdLoader(Context context) {
        // Looked up on every call through the Context-keyed manager rather than cached in this
        // adapter.
        return SplashAdLoaderManager.getInstance(context).getISplashAdLoader();
    }

    @Override
    public ISplashLinkManager getSplashLinkManager(Context context) {
        return SplashLinkManager.getInstance();
    }

    @Override
    public Class<? extends Activity> getWebActivity() {
        return WebActivity.class;
    }
    @Override
    public ILifeCycleCallback getLifeCycleCallback() {
        return LifeCycleCallbackProvider.getInstance();
    }

    @Override
    public int getJsSdkType() {
        return 2;
    }

    @Override
    public int getSDKVersionCode() {
        return 6006000;
    }

    @Override
    public String getSDKVersionName() {
        return "6.6.0";
    }
}
