/*
 * Merges any number of FeedUiAdapter instances into one IFeedUiAdapter through a single shared
 * composite. Adapters come from two sources: explicit addUiAdapter calls and manifest meta-data
 * read by init. Both sources feed one deduplicated list, kept sorted by the priority in each
 * adapter's UiAdapter annotation. Most lookups return the first non-null answer in that order,
 * lifecycle events and app launches go to every adapter, special-config flags are OR-ed together,
 * and version, JS SDK and player-type queries ask only the first adapter. The static entry points
 * are synchronized on the class, so they do not race on the shared list.
 */
package com.ixtavio.ca.core.apiimpl;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.core.api.BlockingDialog;
import com.ixtavio.ca.core.api.WebInjection;
import com.ixtavio.ca.core.api.params.ToastProvider;
import com.ixtavio.ca.core.innerapi.provider.AbsMobileDownloadDialog;
import com.ixtavio.ca.core.innerapi.provider.AbsMsgDialog;
import com.ixtavio.ca.core.innerapi.provider.AppTheme;
import com.ixtavio.ca.core.innerapi.provider.ILifeCycleCallback;
import com.ixtavio.ca.core.innerapi.provider.IReportStatInterceptor;
import com.ixtavio.ca.core.innerapi.provider.ISplashLinkManager;
import com.ixtavio.ca.core.innerapi.provider.ITkLiveManager;
import com.ixtavio.ca.core.innerapi.provider.InteractionImpl;
import com.ixtavio.ca.core.innerapi.provider.MarketRawDownloader;
import com.ixtavio.ca.core.innerapi.provider.splash.ISplashAdLoader;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.api.FeedUiAdapter;
import com.ixtavio.feed.api.IFeedUiAdapter;
import com.ixtavio.feed.api.params.DownloadListener;
import com.ixtavio.feed.api.params.InitConfigs;
import com.ixtavio.feed.nativead.FeedNativeAd;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

public class FeedUiAdapterHelperImpl {

    private static final String TAG = "FeedUiAdapterHelperImpl";

    /**
     * The single composite that every static entry point reads and mutates.
     */
    private static final CompositeUiAdapter INSTANCE = new CompositeUiAdapter();

    /**
     * A null adapter is ignored. Otherwise the adapter is merged into the shared list, which is
     * re-sorted only if the adapter was not already present.
     */
    public static synchronized void addUiAdapter(@Nullable FeedUiAdapter uiAdapter) {
        if(uiAdapter != null) {
            INSTANCE.addAdapter(uiAdapter);
        }
    }

    /**
     * 获取downloadListener对象
     * @param context context对象
     * @return 第一个非null的downloadListener，没有时返回null
     */
    @Nullable
    public static synchronized DownloadListener getDownloadListener(Context context) {
        // Goes through getInstance, so an empty adapter list is logged before the lookup. In that
        // case the loop finds nothing and null is returned.
        return getInstance().getDownloadListener(context);
    }

    /**
     * checkAdapterSet only logs. The composite is returned even with no adapters, and its lookups
     * then yield null or their fallback values.
     */
    public static synchronized @NonNull IFeedUiAdapter getInstance() {
        INSTANCE.checkAdapterSet();
        return INSTANCE;
    }

    /**
     * Synchronized like addUiAdapter and getInstance, so it does not race with adapters being
     * added to the shared list.
     */
    public static synchronized void init(Context context) {
        INSTANCE.init(context);
    }

    /**
     * Fans each IFeedUiAdapter call out across the registered adapters in ascending priority
     * order. Lower priority values come first, so they win every first-non-null lookup.
     */
    public static class CompositeUiAdapter implements IFeedUiAdapter {

        /**
         * Kept sorted by sortAdapters after each change and free of duplicates as judged by
         * equals.
         */
        private final List<FeedUiAdapter> adapters = new ArrayList<>();
        /**
         * The first element after the latest sort, or null when the list is empty. It is
         * reassigned only in addAdapter and init, and it alone answers getJsSdkType,
         * getSDKVersionCode, getSDKVersionName and getPlayerType.
         */
        private FeedUiAdapter primaryAdapter;

        /**
         * Private, so INSTANCE is the only composite.
         */
        private CompositeUiAdapter() {
        }

        /**
         * Scans the app's own manifest meta-data for entries whose value is the string
         * CA_UI_ADAPTER_CLASS. The key of each such entry is taken as the adapter class name.
         */
        private void loadMetaAdapters(Context context) {
            try {
                PackageManager pm = context.getPackageManager();
                ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(),
                        PackageManager.GET_META_DATA);
                if(ai == null) {
                    return;
                }
                Bundle bundle = ai.metaData;
                if(bundle == null) {
                    return;
                }
                Set<String> keySet = bundle.keySet();
                for (String key : keySet) {
                    // Values that are not that exact string, including non-String values, never
                    // match and are skipped.
                    Object total = bundle.get(key);
                    if ("CA_UI_ADAPTER_CLASS".equals(total)) {
                        // A class that cannot be resolved yields null, which addIfAbsent ignores,
                        // so one bad entry does not stop the rest of the loop.
                        addIfAbsent(loadUiAdapter(key));
                    }
                }
            } catch (Exception e) {
                // Only failures outside loadUiAdapter land here, such as getApplicationInfo
                // throwing; any entries not yet reached are then skipped. init still goes on to
                // sort and pick a primary adapter from whatever the list holds.
                LogTool.e(TAG, "loadMetaAdapters error", e);
            }
        }

        /**
         * The sort and the primary-adapter choice are redone only when the adapter was actually
         * appended, so re-adding a known adapter costs nothing.
         */
        public void addAdapter(FeedUiAdapter uiAdapter) {
            if(addIfAbsent(uiAdapter)) {
                sortAdapters();
                primaryAdapter = (adapters.size() > 0) ? adapters.get(0) : null;
            }
        }

        /**
         * Returns true only when the adapter was appended. Null or an already-present adapter
         * returns false, and the list is left unsorted, so callers that add must sort afterwards.
         */
        private boolean addIfAbsent(FeedUiAdapter uiAdapter) {
            if(uiAdapter == null) {
                return false;
            }
            if(!adapters.contains(uiAdapter)) {
                adapters.add(uiAdapter);
                return true;
            }
            return false;
        }

        /**
         * A warning log only: nothing is thrown and nothing is changed.
         */
        public void checkAdapterSet() {
            if(adapters.size() == 0) {
                LogTool.e(TAG, "FeedUiAdapter not set!");
            }
        }

        @Override
        public void onLaunchApp(Context context, String intentUrl, FeedNativeAd feedNativeAd,
                boolean isApp) {
            // Unlike the lookups below, every adapter is notified; none can stop the rest.
            for (FeedUiAdapter adapter : adapters) {
                adapter.onLaunchApp(context, intentUrl, feedNativeAd, isApp);
            }
        }

        @Override
        public @Nullable
        DownloadListener getDownloadListener(Context context) {
            // First non-null wins, in priority order. For example, with priorities 1, 3 and 5, the
            // priority-3 adapter is asked only if the priority-1 adapter returns null. Most
            // getters below follow this pattern.
            for (FeedUiAdapter adapter : adapters) {
                DownloadListener downloadListener = adapter.getDownloadListener(context);
                if(downloadListener != null) {
                    return downloadListener;
                }
            }
            return null;
        }

        @Override
        public BlockingDialog createBlockingDialog(Context context) {
            for (FeedUiAdapter adapter : adapters) {
                BlockingDialog dialog = adapter.createBlockingDialog(context);
                if (dialog != null) {
                    return dialog;
                }
            }
            return null;
        }

        @Override
        public AbsMobileDownloadDialog createMobileDownloadDialog(Context context) {
            for (FeedUiAdapter adapter : adapters) {
                AbsMobileDownloadDialog dialog = adapter.createMobileDownloadDialog(context);
                if (dialog != null) {
                    return dialog;
                }
            }
            return null;
        }

        @Override
        public AbsMsgDialog createMsgDialog(Context context) {
            for (FeedUiAdapter adapter : adapters) {
                AbsMsgDialog dialog = adapter.createMsgDialog(context);
                if (dialog != null) {
                    return dialog;
                }
            }
            return null;
        }

        /**
         * The class must declare its own no-argument getInstance, since getDeclaredMethod ignores
         * inherited methods. invoke(null) works only if that method is static. A result that is
         * not a FeedUiAdapter becomes null. Every Throwable, including a missing class or a
         * linkage error, is logged as a warning and also turns into null.
         */
        private FeedUiAdapter loadUiAdapter(String className) {
            try {
                if (TextUtils.isEmpty(className)) {
                    return null;
                }
                Class<?> cls = Class.forName(className);
                Method method = cls.getDeclaredMethod("getInstance");
                Object uiAdapter = method.invoke(null);
                LogTool.i(TAG, "initUiAdapter: success " + className + ", uiAdapter = " + uiAdapter);
                return (uiAdapter instanceof FeedUiAdapter) ? (FeedUiAdapter) uiAdapter : null;
            } catch (Throwable e) {
                LogTool.w(TAG, "initUiAdapter: fail " + className + ", e = " + e);
                return null;
            }
        }

        /**
         * Does not clear the list: adapters added earlier through addUiAdapter are kept and merged
         * with the manifest ones before the single sort. Lookups made before init see only the
         * explicitly added adapters.
         */
        public void init(Context context) {
            long time = System.currentTimeMillis();
            loadMetaAdapters(context);
            sortAdapters();
            primaryAdapter = (adapters.size() > 0) ? adapters.get(0) : null;
            LogTool.i(TAG, "loadUiAdapters: time = " + (System.currentTimeMillis() - time) + ",first adapter:"+primaryAdapter);
        }

        /**
         * Forwards each lifecycle event to every adapter whose getLifeCycleCallback returns
         * non-null. Adapters without a callback are skipped.
         */
        private ILifeCycleCallback lifeCycleCallback = new ILifeCycleCallback() {
            @Override
            public void onResume() {
                for (FeedUiAdapter adapter : adapters) {
                    if(adapter.getLifeCycleCallback() != null) {
                        adapter.getLifeCycleCallback().onResume();
                    }
                }
            }

            @Override
            public void onPause() {
                for (FeedUiAdapter adapter : adapters) {
                    if(adapter.getLifeCycleCallback() != null) {
                        adapter.getLifeCycleCallback().onPause();
                    }
                }
            }

            @Override
            public void onNetworkPermitInit() {
                for (FeedUiAdapter adapter : adapters) {
                    if(adapter.getLifeCycleCallback() != null) {
                        adapter.getLifeCycleCallback().onNetworkPermitInit();
                    }
                }
            }

            @Override
            public void onInitBefore(@NonNull Context context, @NonNull InitConfigs initConfigs) {
                for (FeedUiAdapter adapter : adapters) {
                    if(adapter.getLifeCycleCallback() != null) {
                        adapter.getLifeCycleCallback().onInitBefore(context, initConfigs);
                    }
                }
            }

            @Override
            public void onInitAfter(@NonNull Context context, @NonNull InitConfigs initConfigs) {
                for (FeedUiAdapter adapter : adapters) {
                    if(adapter.getLifeCycleCallback() != null) {
                        adapter.getLifeCycleCallback().onInitAfter(context, initConfigs);
                    }
                }
            }
        };

        /**
         * LifeCycle监听，转发给所有adapter
         */
        @Override
        public ILifeCycleCallback getLifeCycleCallback() {
            return lifeCycleCallback;
        }

        @Override
        public Class getWebActivity() {
            for (FeedUiAdapter adapter : adapters) {
                Class webActivity = adapter.getWebActivity();
                if(webActivity != null) {
                    return webActivity;
                }
            }
            return null;
        }

        @Override
        public Class<? extends Activity> getDialogWebActivity() {
            for (FeedUiAdapter adapter : adapters) {
                Class<? extends Activity> webActivity = adapter.getDialogWebActivity();
                if(webActivity != null) {
                    return webActivity;
                }
            }
            return null;
        }

        @Override
        public @Nullable ToastProvider getToastProvider() {
            for (FeedUiAdapter adapter : adapters) {
                ToastProvider toastProvider = adapter.getToastProvider();
                if(toastProvider != null) {
                    return toastProvider;
                }
            }
            return null;
        }

        @Override
        public @Nullable AppTheme getAppTheme(Context context) {
            for (FeedUiAdapter adapter : adapters) {
                AppTheme appTheme = adapter.getAppTheme(context);
                if (appTheme != null) {
                    return appTheme;
                }
            }
            return null;
        }

        @Override
        public ISplashAdLoader getSplashAdLoader(Context context) {
            for (FeedUiAdapter adapter : adapters) {
                ISplashAdLoader iSplashAdLoader = adapter.getSplashAdLoader(context);
                if (iSplashAdLoader != null) {
                    return iSplashAdLoader;
                }
            }
            return null;
        }

        @Override
        public ITkLiveManager getTkManager(Context context) {
            for (FeedUiAdapter adapter : adapters) {
                ITkLiveManager tkLiveManager = adapter.getTkManager(context);
                if (tkLiveManager != null) {
                    return tkLiveManager;
                }
            }
            return null;
        }

        @Override
        public InteractionImpl createInteraction(Context context) {
            for (FeedUiAdapter adapter : adapters) {
                InteractionImpl interaction = adapter.createInteraction(context);
                if (interaction != null) {
                    return interaction;
                }
            }
            return null;
        }

        @Override
        public WebInjection createWebInjection(Context context) {
            for (FeedUiAdapter adapter : adapters) {
                WebInjection webInjection = adapter.createWebInjection(context);
                if (webInjection != null) {
                    return webInjection;
                }
            }
            return null;
        }


        @Override
        public int getSpecialConfig(Context context) {
            int sc = 0;
            for (FeedUiAdapter adapter : adapters) {
                // Combines flags with OR, so a bit set by any adapter counts. For example,
                // adapters returning 0b0101 and 0b0010 give 0b0111. With no adapters the result is
                // 0.
                sc |= adapter.getSpecialConfig(context);
            }
            return sc;
        }

        @Override
        public boolean hasSpecialConfig(Context context, int config) {
            // True only when every bit of config is present in the combined flags. With combined
            // 0b0111, config 0b0110 is true and 0b1000 is false. A config of 0 is always true.
            return (getSpecialConfig(context) & config) == config;
        }

        @Override
        public int getJsSdkType() {
            // Asks only the primary adapter. The constant is returned only while the list is
            // empty.
            return primaryAdapter != null ? primaryAdapter.getJsSdkType() : 2;
        }

        @Override
        public int getSDKVersionCode() {
            // The same primary-only rule: the hardcoded code is returned only when no adapter is
            // registered.
            return primaryAdapter != null ? primaryAdapter.getSDKVersionCode() : 6051000;
        }

        @Override
        public String getSDKVersionName() {
            // The version-name counterpart of the fallback above, used under the same condition.
            return primaryAdapter != null ? primaryAdapter.getSDKVersionName() : "6.51.0";
        }

        @Override
        public ISplashLinkManager getSplashLinkManager(Context context) {
            for (FeedUiAdapter adapter : adapters) {
                ISplashLinkManager iSplashLinkManager = adapter.getSplashLinkManager(context);
                if (iSplashLinkManager != null) {
                    return iSplashLinkManager;
                }
            }
            return null;
        }

        @Override
        public int getPlayerType() {
            // Primary adapter only; 0 is returned when none is registered.
            return primaryAdapter != null ? primaryAdapter.getPlayerType() : 0;
        }

        @Override
        public @Nullable Long getAppDownloaderStartDelayTime() {
            for (FeedUiAdapter adapter : adapters) {
                // A null Long means this adapter has no opinion, so the next one is asked; null
                // overall means no adapter set a delay.
                Long time = adapter.getAppDownloaderStartDelayTime();
                if (time != null) {
                    return time;
                }
            }
            return null;
        }

        /**
         * Orders adapters by their UiAdapter annotation priority, smallest first; an adapter
         * without the annotation counts as 5. Collections.sort is stable, so equal priorities keep
         * insertion order. For example, A (3), B (none, so 5) and C (1) become C, A, B, and C
         * becomes primaryAdapter.
         */
        private void sortAdapters() {
            try {
                Collections.sort(adapters, new Comparator<FeedUiAdapter>() {
                    @Override
                    public int compare(FeedUiAdapter o1, FeedUiAdapter o2) {
                        IFeedUiAdapter.UiAdapter v1 = o1.getClass().getAnnotation(IFeedUiAdapter.UiAdapter.class);
                        IFeedUiAdapter.UiAdapter v2 = o2.getClass().getAnnotation(IFeedUiAdapter.UiAdapter.class);
                        int p1 = v1 != null ? v1.priority() : 5;
                        int p2 = v2 != null ? v2.priority() : 5;
                        LogTool.i(TAG,"priority1="+p1+",p2="+p2);
                        return p1 > p2 ? 1 : p1 < p2 ? -1 : 0;
                    }
                });
            } catch (Throwable e) {
                // A failure in the comparator is only logged, and the callers still take element 0
                // as the primary adapter.
                LogTool.w(TAG, "sortUiAdapter error!", e);
            }
        }

        @Override
        public @Nullable
        MarketRawDownloader getMarketRawDownloader(Context context, MarketRawDownloader.MarketDownloadConfigs configs) {
            for (FeedUiAdapter adapter : adapters) {
                MarketRawDownloader result = adapter.getMarketRawDownloader(context, configs);
                if (result != null) {
                    return result;
                }
            }
            return null;
        }

        @Override
        public @Nullable IReportStatInterceptor getReportStatInterceptor() {
            for (FeedUiAdapter adapter : adapters) {
                IReportStatInterceptor interceptor = adapter.getReportStatInterceptor();
                if (interceptor != null) {
                    return interceptor;
                }
            }
            return null;
        }
    }

}
