/*
 * Provides a single feed UI adapter and uses its life-cycle callback to initialize the TT ad
 * utilities once. The first getInstance call builds the adapter, whose constructor hands itself to
 * FeedUiAdapterHelper. The adapter reports an empty version name, version code 0 and no download
 * listener or web activity. When network use is permitted, TTAdInitCallback looks up the
 * TTAdFeature among the configured features and, on its first successful lookup only, runs
 * TTAdUtilities.init on the main thread.
 */
package com.ixtavio.ca.ttad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.ixtavio.ca.core.api.params.IFeature;
import com.ixtavio.ca.core.innerapi.provider.ILifeCycleCallback;
import com.ixtavio.ca.core.innerapi.provider.Providers;
import com.ixtavio.ca.core.innerapi.utils.AppContext;
import com.ixtavio.ca.ttad.api.TTAdFeature;
import com.ixtavio.ca.ttad.api.TTAdUtilities;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.api.FeedUiAdapter;
import com.ixtavio.ca.core.apiimpl.FeedUiAdapterHelper;
import com.ixtavio.feed.api.IFeedUiAdapter;
import com.ixtavio.feed.api.params.DownloadListener;

import java.util.concurrent.atomic.AtomicBoolean;

@IFeedUiAdapter.UiAdapter(priority = 10)
public class TTAdFeatureFeedUiAdapter extends FeedUiAdapter {
    private static volatile TTAdFeatureFeedUiAdapter sFeedUiAdapter;
    private static final String TAG = "TTAdFeatureFeedUiAdapte";
    private final TTAdInitCallback mLifeCycleCallback = new TTAdInitCallback();

    /**
     * Double-checked locking on the volatile field: the first caller creates the instance, and
     * later callers skip the lock once it is set.
     */
    public static TTAdFeatureFeedUiAdapter getInstance() {
        if (sFeedUiAdapter == null) {
            synchronized (TTAdFeatureFeedUiAdapter.class) {
                if (sFeedUiAdapter == null) {
                    sFeedUiAdapter = new TTAdFeatureFeedUiAdapter();
                }
            }
        }
        return sFeedUiAdapter;
    }

    private TTAdFeatureFeedUiAdapter() {
        FeedUiAdapterHelper.setFeedUiAdapter(this);
    }

    /**
     * Returns the first configured feature that is a TTAdFeature, or null when the features array
     * is null, empty or has none.
     */
    @Nullable
    public static TTAdFeature getTTFeature(Context content) {
        IFeature[] features = Providers.getInstance(content).getInitConfigs().features;
        if (features == null || features.length == 0) {
            return null;
        }
        for (IFeature ft : features) {
            if (ft instanceof TTAdFeature) {
                return (TTAdFeature) ft;
            }
        }
        return null;
    }

    @Override
    public String getSDKVersionName() {
        return "";
    }

    @Override
    public int getSDKVersionCode() {
        return 0;
    }

    @Nullable
    @Override
    public DownloadListener getDownloadListener(Context context) {
        return null;
    }

    @Override
    public Class<? extends Activity> getWebActivity() {
        return null;
    }

    @Override
    public ILifeCycleCallback getLifeCycleCallback() {
        return mLifeCycleCallback;
    }

    public static class TTAdInitCallback extends ILifeCycleCallback {
        /**
         * Set only after both the context and the feature were found, so a call that returns early
         * for lack of either leaves a later call free to initialize.
         */
        private final AtomicBoolean initialized = new AtomicBoolean(false);
        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        private TTAdInitCallback() {
        }

        @Override
        public void onNetworkPermitInit() {
            initTTAd();
        }

        private void runOnMainThread(Runnable runnable) {
            if (runnable == null) {
                return;
            }
            // Runs the task inline when already on the main thread and otherwise posts it to the
            // main looper, so init always runs on the main thread.
            boolean isMainThread = (Looper.getMainLooper() == Looper.myLooper());
            LogTool.d(TAG, "runOnMainThread: isMainThread = " + isMainThread);
            if (isMainThread) {
                runnable.run();
            } else {
                mainHandler.post(runnable);
            }
        }

        private void initTTAd() {
            Context context = AppContext.get();
            if (context == null) {
                return;
            }
            TTAdFeature ttAdFeature;
            if ((ttAdFeature = TTAdFeatureFeedUiAdapter.getTTFeature(context)) == null) {
                return;
            }

            // only the first call performs the initialization
            if (!initialized.compareAndSet(false, true)) {
                return;
            }

            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    TTAdUtilities.init(context, ttAdFeature);
                }
            });
        }
    }
}
