/*
 * Process-wide holder for the feed SDK's host configuration and the shared services built from it,
 * created once through getInstance with the application context. init stores the host's
 * InitConfigs once, then runs one-time setup of logging, id mapping, the player, the web kernel,
 * the JS API, Fresco, share and map tools, partly on the io pool. The getters build their objects
 * lazily, read hooks from the stored configs and fall back to built-in defaults when a hook is
 * absent; most of them synchronize on the instance. resume, onNetworkPermit and pause track
 * whether the host is in the foreground and allows network use, and the first network permit
 * starts the heavier work such as the app downloader, the ad table and the account manager. The
 * initialize helpers use AtomicBoolean compareAndSet, so repeated calls are cheap no-ops.
 */
package com.ixtavio.ca.core.innerapi.provider;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.heytap.browser.export.extension.ObSdk;
import com.heytap.browser.export.extension.StartupCallback;
import com.heytap.browser.export.webview.WebView;
import com.ixtavio.acs.cmn.OBusParams;
import com.ixtavio.acs.st.InitParams;
import com.ixtavio.acs.st.STManager;
import com.ixtavio.ca.core.BuildFlags;
import com.ixtavio.ca.core.api.BlockingDialog;
import com.ixtavio.ca.core.api.ExternalFeature;
import com.ixtavio.ca.core.api.GlobalListener;
import com.ixtavio.ca.core.api.WebInjection;
import com.ixtavio.ca.core.api.params.AppInfoProvider;
import com.ixtavio.ca.core.api.params.AppOuidStatusProvider;
import com.ixtavio.ca.core.api.params.ClassifyByAgeProvider;
import com.ixtavio.ca.core.api.params.EnterIdProvider;
import com.ixtavio.ca.core.api.params.Interceptors;
import com.ixtavio.ca.core.api.params.MinorModeProvider;
import com.ixtavio.ca.core.api.params.ToastProvider;
import com.ixtavio.ca.core.apiimpl.DefaultMobileConfirmSizeListener;
import com.ixtavio.ca.core.apiimpl.FeedUiAdapterHelperImpl;
import com.ixtavio.ca.core.data.FeedDatabaseHelper;
import com.ixtavio.ca.core.innerapi.utils.ActionUtilities;
import com.ixtavio.ca.core.innerapi.utils.FeedUtilities;
import com.ixtavio.ca.core.innerapi.utils.IdUtilities;
import com.ixtavio.ca.core.innerapi.utils.Stat;
import com.ixtavio.ca.core.innerapi.utils.WebStat;
import com.ixtavio.ca.core.monitor.GlobalDownloadMonitor;
import com.ixtavio.ca.core.provider.CalendarAdHelper;
import com.ixtavio.ca.core.provider.FrescoImageLoader;
import com.ixtavio.ca.core.provider.MarketAppDownloader;
import com.ixtavio.ca.core.provider.MarketSupportChecker;
import com.ixtavio.ca.core.provider.NetworkObserver2;
import com.ixtavio.ca.core.utils.MainHandler;
import com.ixtavio.ca.core.utils.OBusTracker;
import com.ixtavio.ca.mediaplayer.api.MediaPlayerManager;
import com.ixtavio.ca.mixadpb.api.MixAdManager;
import com.ixtavio.ca.mixadpb.innerapi.MspIdMappingTool;
import com.ixtavio.ca.share.api.ShareConfigs;
import com.ixtavio.ca.share.api.ShareManager;
import com.ixtavio.ca.share.api.WxUtilities;
import com.ixtavio.cmn.ac.AcTools;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.an.logan.api.IUploaderListener;
import com.ixtavio.cmn.an.logan.api.LogInitParams;
import com.ixtavio.cmn.an.logan.api.UploadParams;
import com.ixtavio.cmn.an.tp.ThreadPoolTool;
import com.ixtavio.cmn.biz.ext.BrandTool;
import com.ixtavio.cmn.biz.monitor.MonitorManager;
import com.ixtavio.cmn.nt.crypt.EncryptUtils;
import com.ixtavio.cmn.third.id.IdTool;
import com.ixtavio.cmn.third.map.api.MapSearchTool;
import com.ixtavio.feed.api.Downloader;
import com.ixtavio.feed.api.DynamicConfigs;
import com.ixtavio.feed.api.GlobalCallback;
import com.ixtavio.feed.api.IFeedUiAdapter;
import com.ixtavio.feed.api.WebLoader;
import com.ixtavio.feed.api.params.AppNightMode;
import com.ixtavio.feed.api.params.DownloadInfo;
import com.ixtavio.feed.api.params.DownloadListener;
import com.ixtavio.feed.api.params.DownloadTrack;
import com.ixtavio.feed.api.params.ImageLoader;
import com.ixtavio.feed.api.params.InitConfigs;
import com.ixtavio.feed.api.params.MobileConfirmListener;
import com.ixtavio.feed.api.params.MobileConfirmSizeListener;
import com.ixtavio.feed.api.params.StatReporter;
import com.ixtavio.feed.api.params.WebInteractionListener;
import com.ixtavio.feed.nativead.FeedNativeAd;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class Providers {

  private static final String TAG = "Providers";
  /**
   * Shared by initializeMixAd and initializeSt so the two setups never run at the same time, even
   * on different threads.
   */
  private static final Object INIT_LOCK = new Object();
  /**
   * Volatile so the double-checked locking in getInstance never hands out a partly built instance.
   */
  private static volatile Providers sProviders = null;
  /**
   * Reporters registered through GlobalListener; guarded by synchronizing on the set itself, and
   * getStatReporter copies it before fanning out events.
   */
  private final Set<StatReporter> mStatReporters = new HashSet<>();
  /**
   * Each of the following flags marks a one-time step as started; it is set before the work runs,
   * so a failed step is not retried unless the code clears the flag again.
   */
  private final AtomicBoolean mLoganInitialized = new AtomicBoolean(false);
  private final AtomicBoolean mLoganUploadChecked = new AtomicBoolean(false);
  private final AtomicBoolean mMixAdInitialized = new AtomicBoolean(false);
  private final AtomicBoolean mStInitialized = new AtomicBoolean(false);
  private final AtomicBoolean mObSdkInitialized = new AtomicBoolean(false);
  private final AtomicBoolean mFrescoInitialized = new AtomicBoolean(false);
  private final AtomicBoolean mJsApiInitialized = new AtomicBoolean(false);
  private final AtomicBoolean mAppDownloadInitialized = new AtomicBoolean(false);
  /**
   * Set when the delayed downloader start has been scheduled, so the start delay is applied at
   * most once per process; any later attempt builds the downloader immediately.
   */
  private final AtomicBoolean mAppDownloadDelayed = new AtomicBoolean(false);
  /**
   * Lets onNetworkPermit run its heavy setup only on the first call.
   */
  private final AtomicBoolean mInitializedOnNetworkPermit = new AtomicBoolean(false);
  /**
   * Always the application context, so the singleton never keeps the caller's activity alive.
   */
  private final Context mContext;
  /**
   * Null until init succeeds; hasInitialized tests it, and getInitConfigs substitutes empty
   * defaults while it is null.
   */
  private InitConfigs mInitConfigs;
  private AccountTool mAccountTool;
  private ActivityHolder mActivityHolder;
  private AppDownloader mAppDownloader;
  private AppNightMode mAppNightMode;
  private CalendarAdHelper mCalenderRwImpl;
  private Downloader mDownloader;
  private DynamicConfigs mDynamicConfigs;
  private boolean mEnableDebug;
  private ExternalFeature mExternalFeature;
  private GlobalCallback mGlobalCallback;
  private GlobalListener mGlobalListener;
  private ImageLoader mImageLoader;
  private MinorModeProvider mMinorModeProvider;
  private MobileConfirmSizeListener mMobileConfirmSizeListener;
  private NetworkObserver2 mNetworkObserver;
  /**
   * Set by onNetworkPermit and cleared by pause; together with mResume it reflects the host's last
   * lifecycle call.
   */
  private boolean mNetworkPermit;
  private boolean mResume;
  private StatReporter mStatReporter;
  private ITkLiveManager mITkLiveManager;
  private MarketSupportChecker mSupports;
  private ToastProvider mToastProvider;
  private WebCache mWebCache;
  private WebJsApiHelper mWebJsApiHelper;
  private WebLoader mWebLoader;

  private Providers(Context context) {
    mContext = context.getApplicationContext();
  }

  /**
   * Only the context passed on the very first call is used; later arguments are ignored once the
   * instance exists.
   */
  public static Providers getInstance(Context context) {
    if (sProviders == null) {
      synchronized (Providers.class) {
        if (sProviders == null) {
          sProviders = new Providers(context);
        }
      }
    }
    return sProviders;
  }

  /**
   * Starts the app downloader once, possibly after a host-supplied delay. Example: a delay of
   * 20000 is cut to 15000 and posted to the main thread; if the host is not in the foreground when
   * it fires, the started flag is cleared so a later onNetworkPermit tries again, and because
   * mAppDownloadDelayed is already true that retry builds the downloader at once. A null or
   * non-positive delay builds it immediately.
   */
  private void initAppDownloader() {
    if (!mAppDownloadInitialized.compareAndSet(false, true)) {
      return;
    }
    // Boxed Long, so a UI adapter without a configured delay can return null, which takes the
    // immediate path.
    Long delayTime = FeedUiAdapterHelperImpl.getInstance().getAppDownloaderStartDelayTime();
    LogTool.d(TAG, "initAppDownloader: delayTime = " + delayTime + ", mAppDownloadDelayed = " + mAppDownloadDelayed.get());
    if (delayTime != null && delayTime > 0 && mAppDownloadDelayed.compareAndSet(false, true)) {
      // the start delay is capped at 15 seconds
      if (delayTime > 15000) {
        delayTime = 15000L;
      }
      MainHandler.getInstance().postDelayed(new Runnable() {
        @Override
        public void run() {
          // Checked at fire time, not at scheduling time, so a host that went to the background
          // during the delay does not get a downloader built behind it.
          boolean foreground = isForeground();
          LogTool.d(TAG, "initAppDownloader: postDelayed isForeground = " + foreground);
          if (foreground) {
            getAppDownloader();
          } else {
            mAppDownloadInitialized.set(false);
          }
        }
      }, delayTime);
    } else {
      getAppDownloader();
    }
  }

  /**
   * With sync true the setup runs on the calling thread, which enableDebugLog uses so logging is
   * ready before it returns; otherwise it is queued on the io pool, as init does. A failure is
   * reported with a forced stat but, because the flag stays set, never retried.
   */
  private void initializeLogan(boolean sync) {
    if (!mLoganInitialized.compareAndSet(false, true)) {
      return;
    }
    Runnable action = new Runnable() {
      @Override
      public void run() {
        try {
          // Dev builds use level 2, others 3, and the same value is applied to file and console
          // output.
          int level = isDev() ? 2 : 3;
          LogTool.init(new LogInitParams.Builder()
              .setBaseTag("feed_sdk")
              .setFileLogLevel(level)
              .setConsoleLogLevel(level)
              .build(mContext));
          LogTool.d(TAG, "initializeLogan: ");
        } catch (Throwable e) {
          Stat.newStat(mContext, 13).putStatType("initLog").putStatMsg(FeedUtilities.getExceptionMessage(e)).setReportForce(true).fire();
        }
      }
    };
    if (sync) {
      action.run();
    } else {
      ThreadPoolTool.io().execute(action);
    }
  }

  /**
   * Runs at most once, and only after logging has been initialized; if logging is not yet set up
   * the upload flag stays unset, so a later call can still try. The anonymous Runnable is run
   * directly on the calling thread, which from onNetworkPermit is an io pool thread. Uploads are
   * limited to Wi-Fi, and the callbacks only log the outcome.
   */
  private void logCheck() {
    if (mLoganInitialized.get() && mLoganUploadChecked.compareAndSet(false, true)) {
      new Runnable() {
        @Override
        public void run() {
          try {
            LogTool.tryUpload(new UploadParams.Builder().setOnlyWifi(true).setBusinessType("ad_feed").build(), new IUploaderListener() {
              @Override
              public void onDontNeedUpload(String message) {
                LogTool.d(TAG, "onDontNeedUpload:" + message);
              }

              @Override
              public void onUploaderFailed(String message) {
                LogTool.d(TAG, "onUploaderFailed:" + message);
              }

              @Override
              public void onUploaderSuccess() {
                LogTool.d(TAG, "onUploaderSuccess:");
              }
            });
            LogTool.d(TAG, "logCheck: ");
          } catch (Throwable e) {
            Stat.newStat(mContext, 13).putStatType("logCheck").putStatMsg(FeedUtilities.getExceptionMessage(e)).setReportForce(true).fire();
          }
        }
      }.run();
    }
  }

  /**
   * Reapplies the build-dependent level to both outputs; any error, for example from a logger that
   * is not ready, is swallowed.
   */
  private void setConsoleLogLevel() {
    try {
      int level = isDev() ? 2 : 3;
      LogTool.setConsoleLogLevel(level);
      LogTool.setFileLogLevel(level);
    } catch (Throwable ignored) {
    }
  }

  /**
   * Personal recommendation needs all three conditions: the app-level status (true when the host
   * gives no provider), the device status from IdTool, and an age class other than CHILD compared
   * case-insensitively. Example: true, true, "child" gives false; a null age class counts as not a
   * child. The non-short-circuit & makes all three lookups run, so each value is logged along with
   * the time they took.
   */
  public boolean allowPersonalRecommend() {
    long now = System.currentTimeMillis();
    boolean isAppOuidStatus = isAppOuidStatus(true);
    boolean isOuidStatus = IdTool.getOUIDStatus(mContext);
    String classifyByAge = getClassifyByAge();
    boolean allow = isAppOuidStatus & isOuidStatus & !"CHILD".equalsIgnoreCase(classifyByAge);
    long cost = System.currentTimeMillis() - now;
    LogTool.d(TAG, "allowPersonalRecommend: allowPersonalRecommend = " + allow
        + ", isAppOuidStatus = " + isAppOuidStatus
        + ", isOuidStatus = " + isOuidStatus
        + ", classifyByAge = " + classifyByAge
        + ", costTime = " + cost);
    return allow;
  }

  /**
   * Enables debug logging, starts logging synchronously (a no-op if init already started it), then
   * reapplies the levels in case logging was set up earlier.
   */
  public void enableDebugLog() {
    LogTool.enableDebug();
    initializeLogan(true);
    setConsoleLogLevel();
    mEnableDebug = true;
  }

  @NonNull
  public synchronized AccountTool getAccountTool() {
    if (mAccountTool == null) {
      mAccountTool = new AccountTool(mContext);
    }
    return mAccountTool;
  }

  @NonNull
  public synchronized ActivityHolder getActivityHolder() {
    if (mActivityHolder == null) {
      mActivityHolder = new ActivityHolder(mContext);
    }
    return mActivityHolder;
  }

  @NonNull
  public synchronized AppDownloader getAppDownloader() {
    if (mAppDownloader == null) {
      final InitConfigs initConfigs = getInitConfigs();
      mAppDownloader = new MarketAppDownloader(mContext, initConfigs, new DownloadListener() {
        @Override
        public void onDownloadChanged(@NonNull Context context, @NonNull DownloadInfo downloadInfo, @Nullable FeedNativeAd nativeAd, @Nullable Map<String, String> extra) {
          super.onDownloadChanged(context, downloadInfo, nativeAd, extra);
          DownloadListener downloadListener = initConfigs.downloadListener;
          if (downloadListener != null) {
            downloadListener.onDownloadChanged(context, downloadInfo, nativeAd, extra);
          }
          // The UI adapter's listener is looked up again on every event using the event's context,
          // so it is never cached here.
          downloadListener = FeedUiAdapterHelperImpl.getDownloadListener(context);
          if (downloadListener != null) {
            downloadListener.onDownloadChanged(context, downloadInfo, nativeAd, extra);
          }
        }

        @Override
        public void onDownloadStart(@NonNull Context context, @NonNull Object download, @Nullable Map<String, String> extra) {
          super.onDownloadStart(context, download, extra);
          DownloadListener downloadListener = initConfigs.downloadListener;
          if (downloadListener != null) {
            downloadListener.onDownloadStart(context, download, extra);
          }
          downloadListener = FeedUiAdapterHelperImpl.getDownloadListener(context);
          if (downloadListener != null) {
            downloadListener.onDownloadStart(context, download, extra);
          }
        }
      });
    }
    return mAppDownloader;
  }

  /**
   * Uses the host's night-mode hook when given; otherwise the default reads the current uiMode on
   * each call, so it follows system theme changes even though the object itself is cached.
   */
  @NonNull
  public synchronized AppNightMode getAppNightMode() {
    if (mAppNightMode != null) {
      return mAppNightMode;
    }
    AppNightMode appNightMode = getInitConfigs().appNightMode;
    if (appNightMode == null) {
      appNightMode = new AppNightMode() {
        @Override
        public boolean isNightMode() {
          return (mContext.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        }
      };
    }
    mAppNightMode = appNightMode;
    return mAppNightMode;
  }

  @NonNull
  public synchronized CalendarAdHelper getCalenderAdHelper() {
    if (mCalenderRwImpl == null) {
      mCalenderRwImpl = new CalendarAdHelper(mContext);
    }
    return mCalenderRwImpl;
  }

  /**
   * Null when the host gives no provider; allowPersonalRecommend treats null as not a child.
   */
  @Nullable
  public String getClassifyByAge() {
    ClassifyByAgeProvider provider = getInitConfigs().classifyByAgeProvider;
    String classifyByAge = provider != null ? provider.getClassifyByAge() : null;
    LogTool.dArray(TAG, "getClassifyByAge: classifyByAge = " + classifyByAge + ", provider = " + provider);
    return classifyByAge;
  }

  @Nullable
  public synchronized MobileConfirmListener getDownloadMobileConfirmListener() {
    return getInitConfigs().downloadMobileConfirmListener;
  }

  /**
   * Host listener if configured, otherwise DefaultMobileConfirmSizeListener; the choice is cached
   * on the first call, so configs supplied later do not change it.
   */
  @NonNull
  public synchronized MobileConfirmSizeListener getDownloadMobileConfirmSizeListener() {
    if (mMobileConfirmSizeListener != null) {
      return mMobileConfirmSizeListener;
    }
    MobileConfirmSizeListener sizeListener = getInitConfigs().downloadMobileConfirmSizeListener;
    if (sizeListener == null) {
      sizeListener = new DefaultMobileConfirmSizeListener(mContext);
    }
    mMobileConfirmSizeListener = sizeListener;
    return mMobileConfirmSizeListener;
  }

  @Nullable
  public IFeedUiAdapter getFeedUiAdapter() {
    return FeedUiAdapterHelperImpl.getInstance();
  }

  /**
   * Facade handed to callers: creating it does not build the app downloader, which is only
   * resolved on the first method call through getRealDownloader. Host listeners are wrapped in
   * weak wrappers before registration, so the downloader does not keep host listeners alive.
   */
  @NonNull
  public synchronized Downloader getDownloader() {
    if (mDownloader == null) {
      mDownloader = new Downloader() {

        // Weak keys let an entry disappear once the host drops its listener; the value holds only
        // a weak reference back to it, so it does not pin the key.
        private final WeakHashMap<DownloadListener, WeakDownloadListener> map = new WeakHashMap<>();
        private AppDownloader realDownloader;

        @Override
        public void addDownloadListener(DownloadListener downloadListener) {
          LogTool.i(TAG, "addDownloadListener: listener = " + downloadListener);
          if (downloadListener == null) {
            return;
          }
          WeakDownloadListener listener = new WeakDownloadListener(downloadListener);
          map.put(downloadListener, listener);
          getRealDownloader().addExternalDownloadListener(listener);
        }

        @Override
        public boolean hasDownload(String downloadKey) {
          LogTool.i(TAG, "hasDownload: downloadKey = " + downloadKey);
          return getRealDownloader().hasDownload(downloadKey);
        }

        @Override
        public void needMarketDownloaderListener(boolean listener) {
          LogTool.i(TAG, "needMarketDownloaderListener: needMarketListener = " + listener);
          getRealDownloader().needMarketDownloaderListener(listener);
        }

        @Override
        public void pauseDownload(String downloadKey) {
          LogTool.i(TAG, "pauseDownload: downloadKey = " + downloadKey);
          getRealDownloader().pauseDownload(downloadKey);
        }

        @Override
        public void queryDownloadInfos(DownloadInfosCallback callback) {
          LogTool.i(TAG, "queryDownloadInfos: callback = " + callback);
          getRealDownloader().queryDownloadInfos(callback);
        }

        @Override
        public void removeDownload(String downloadKey) {
          LogTool.i(TAG, "removeDownload: downloadKey = " + downloadKey);
          getRealDownloader().removeDownload(downloadKey);
        }

        @Override
        public void removeDownloadListener(DownloadListener downloadListener) {
          LogTool.i(TAG, "removeDownloadListener: listener = " + downloadListener);
          if (downloadListener == null) {
            return;
          }
          // Removal needs the exact wrapper instance that was registered, hence the lookup; a
          // listener never added here is ignored.
          WeakDownloadListener listener = map.get(downloadListener);
          if (listener == null) {
            return;
          }
          getRealDownloader().removeExternalDownloadListener(listener);
        }

        @Override
        public void resumeDownload(String downloadKey) {
          LogTool.i(TAG, "resumeDownload: downloadKey = " + downloadKey);
          getRealDownloader().resumeDownload(downloadKey);
        }

        @Override
        public void resumeDownload(String downloadKey, boolean mobileConfirm) {
          LogTool.i(TAG, "resumeDownload: downloadKey = " + downloadKey + ", reserve = " + mobileConfirm);
          getRealDownloader().resumeDownload(downloadKey, mobileConfirm);
        }

        private AppDownloader getRealDownloader() {
          if (realDownloader == null) {
            realDownloader = getAppDownloader();
          }
          return realDownloader;
        }

        // Forwards each callback only while the host listener is still reachable; after it has
        // been collected, events are dropped silently.
        public class WeakDownloadListener extends DownloadListener {

          private final WeakReference<DownloadListener> downloadListenerReference;

          public WeakDownloadListener(DownloadListener downloadListener) {
            downloadListenerReference = new WeakReference<>(downloadListener);
          }

          @Override
          public void onDownloadInfoChanged(@NonNull DownloadInfo downloadInfo) {
            // infos without a request are only forwarded when the monitor knows their trace id
            if (downloadInfo instanceof DownloadInfoImpl) {
              DownloadInfoImpl downloadInfoImpl = (DownloadInfoImpl) downloadInfo;
              if (downloadInfoImpl.getRequest() == null
                  && !GlobalDownloadMonitor.getInstance(mContext).hasNativeAd(downloadInfoImpl.getClientTraceId())) {
                return;
              }
            }
            DownloadListener listener = downloadListenerReference.get();
            if (listener != null) {
              listener.onDownloadInfoChanged(downloadInfo);
            }
          }

          @Override
          public void onDownloadInfoRemoved(@NonNull DownloadInfo downloadInfo) {
            LogTool.d(TAG, "onDownloadInfoRemoved: downloadInfo = " + downloadInfo);
            DownloadListener listener = downloadListenerReference.get();
            if (listener != null) {
              listener.onDownloadInfoRemoved(downloadInfo);
            }
          }

          @Override
          public void onDownloadTrackChanged(@NonNull DownloadTrack downloadTrack) {
            DownloadListener listener = downloadListenerReference.get();
            if (listener != null) {
              listener.onDownloadTrackChanged(downloadTrack);
            }
          }
        }
      };
    }
    return mDownloader;
  }

  /**
   * Passes both switches straight to LogTool; no state is kept here besides the cached instance.
   */
  @NonNull
  public DynamicConfigs getDynamicConfigs() {
    if (mDynamicConfigs == null) {
      mDynamicConfigs = new DynamicConfigs() {
        @Override
        public void setLogBuriedPointSwitch(boolean enabled) {
          LogTool.i(TAG, "setLogBuriedPointSwitch: " + enabled);
          LogTool.setLogBuriedPointSwitch(enabled);
        }

        @Override
        public void setTouristModeSwitch(boolean enabled) {
          LogTool.i(TAG, "setTouristModeSwitch: " + enabled);
          LogTool.setTouristModeSwitch(mContext, enabled);
        }
      };
    }
    return mDynamicConfigs;
  }

  @Nullable
  public String getEnterId() {
    EnterIdProvider provider = getInitConfigs().enterIdProvider;
    String enterId = provider != null ? provider.getEnterId() : null;
    LogTool.dArray(TAG, "getEnterId: enterId = " + enterId + ", provider = " + provider);
    return enterId;
  }

  /**
   * Dialogs and web injections come from the UI adapter and are null without one; the two
   * mini-program and native-page calls read wxAppId from the configs at call time, so they use the
   * host value once init has run.
   */
  @NonNull
  public synchronized ExternalFeature getExternalFeature() {
    if (mExternalFeature == null) {
      mExternalFeature = new ExternalFeature() {
        @Nullable
        @Override
        public BlockingDialog createBlockingDialog(@NonNull Context context) {
          IFeedUiAdapter uiAdapter = getFeedUiAdapter();
          return uiAdapter != null ? uiAdapter.createBlockingDialog(context) : null;
        }

        @Nullable
        @Override
        public WebInjection createWebInjection() {
          IFeedUiAdapter uiAdapter = getFeedUiAdapter();
          return uiAdapter != null ? uiAdapter.createWebInjection(mContext) : null;
        }

        @Override
        public boolean startWxMiniProgram(String userName, String path) {
          return ActionUtilities.startWxMiniProgram(mContext, getInitConfigs().wxAppId, userName, path);
        }

        @Override
        public boolean startWxNativePage(String url) {
          return WxUtilities.startWxNativePage(mContext, getInitConfigs().wxAppId, url);
        }
      };
    }
    return mExternalFeature;
  }

  @Nullable
  public synchronized Interceptors getInterceptors() {
    return getInitConfigs().interceptors;
  }

  /**
   * Responses are handed to ShareManager, which init set up with the same app id; requests are
   * only logged.
   */
  @NonNull
  public synchronized GlobalCallback getGlobalCallback() {
    if (mGlobalCallback == null) {
      mGlobalCallback = new GlobalCallback() {
        @Override
        public void onWxResp(Object resp) {
          LogTool.i(TAG, "onWxResp: resp = " + resp);
          ShareManager.getInstance(mContext).onWxResp(resp);
        }

        @Override
        public void onWxReq(Object req) {
          LogTool.d(TAG, "onWxReq: req = " + req);
        }
      };
    }
    return mGlobalCallback;
  }

  /**
   * Registered reporters go into mStatReporters; as it is a HashSet, adding the same reporter
   * twice keeps one entry, so it is called once per event.
   */
  @NonNull
  public synchronized GlobalListener getGlobalListener() {
    if (mGlobalListener == null) {
      mGlobalListener = new GlobalListener() {
        @Override
        public void addStatReporter(@NonNull StatReporter reporter) {
          LogTool.d(TAG, "addStatReporter: " + reporter);
          synchronized (mStatReporters) {
            mStatReporters.add(reporter);
          }
        }
      };
    }
    return mGlobalListener;
  }

  /**
   * Fresco is set up first because FrescoImageLoader depends on it; the host's own loader from the
   * configs is passed in for it to use.
   */
  @NonNull
  public synchronized ImageLoader getImageLoader() {
    if (mImageLoader == null) {
      initializeFresco();
      mImageLoader = new FrescoImageLoader(mContext, getInitConfigs().imageLoader);
    }
    return mImageLoader;
  }

  /**
   * Never returns null. Before init each call logs a warning, fires stat 8 and builds fresh empty
   * configs that are not stored, so every early call repeats this. The field is read once into a
   * local so the null check and the return see the same value.
   */
  @NonNull
  public InitConfigs getInitConfigs() {
    InitConfigs initConfigs = mInitConfigs;
    if (initConfigs == null) {
      LogTool.w(TAG, "FeedWarn getInitConfigs: initConfigs is null");
      Stat.newStat(mContext, 8).fire();
      initConfigs = new InitConfigs.Builder().build();
    }
    return initConfigs;
  }

  @NonNull
  public synchronized WebJsApiHelper getJsApiHelper() {
    return mWebJsApiHelper != null
        ? mWebJsApiHelper
        : (mWebJsApiHelper = new WebJsApiHelper(mContext));
  }

  /**
   * Returns a new HashMap on every call holding a copy of the host's entries, so callers can
   * change it without touching the host's map; it is empty when there is no provider or the
   * provider returns null.
   */
  @NonNull
  public Map<String, String> getMediaTransparent() {
    Map<String, String> mediaTransparent = new HashMap<>();
    AppInfoProvider appInfoProvider = getInitConfigs().appInfoProvider;
    if (appInfoProvider != null) {
      Map<String, String> transparent = appInfoProvider.getMediaTransparent();
      if (transparent != null) {
        mediaTransparent.putAll(transparent);
      }
    }
    return mediaTransparent;
  }

  @Nullable
  public synchronized MobileConfirmListener getPlayMobileConfirmListener() {
    return getInitConfigs().playMobileConfirmListener;
  }

  @NonNull
  public synchronized NetworkObserver2 getNetworkObserver() {
    if (mNetworkObserver == null) {
      mNetworkObserver = new NetworkObserver2(mContext);
    }
    return mNetworkObserver;
  }

  /**
   * Fans each event out to every registered reporter. The set is copied under its lock first, so
   * reporters can be added while an event is being delivered and the callbacks run outside the
   * lock.
   */
  @NonNull
  public synchronized StatReporter getStatReporter() {
    if (mStatReporter == null) {
      mStatReporter = new StatReporter() {
        @Override
        public void report(int eventId, @NonNull Map<String, String> eventData, @Nullable Map<String, String> helper) {
          Set<StatReporter> reporters;
          synchronized (mStatReporters) {
            reporters = new HashSet<>(mStatReporters);
          }
          for (StatReporter reporter : reporters) {
            if (reporter == null) {
              continue;
            }
            reporter.report(eventId, eventData, helper);
          }
        }
      };
    }
    return mStatReporter;
  }

  /**
   * Built once from the configs' isolated-download setting and wxAppId; init calls this at its end
   * so the checker captures the host's values rather than defaults.
   */
  @NonNull
  public synchronized MarketSupportChecker getSupports() {
    if (mSupports == null) {
      InitConfigs initConfigs = getInitConfigs();
      mSupports = new MarketSupportChecker(mContext, initConfigs.marketIsolatedDownload, initConfigs.wxAppId);
    }
    return mSupports;
  }

  /**
   * Uses the UI adapter's manager when it provides one; otherwise a stub that does nothing on init
   * or enableLog, reports not initialized and refuses to enter rooms. Either way the cached result
   * is never null.
   */
  public synchronized ITkLiveManager getTkLiveManager() {
    if (mITkLiveManager == null) {
      mITkLiveManager = FeedUiAdapterHelperImpl.getInstance().getTkManager(mContext);
      if (mITkLiveManager == null) {
        mITkLiveManager = new ITkLiveManager() {
          @Override
          public void init(Context context, String secret) {

          }

          @Override
          public void enableLog(Context context) {

          }

          @Override
          public boolean isInitSuccess(Context context) {
            return false;
          }

          @Override
          public boolean enterRoom(View view, int retry, String roomId, String nickname, String uid) {
            return false;
          }
        };
      }
    }
    return mITkLiveManager;
  }

  /**
   * The real provider is resolved on every toast: the host's from the configs first, then the UI
   * adapter's; with neither, the toast is dropped. Showing is posted to the main thread so callers
   * may be on any thread.
   */
  @NonNull
  public synchronized ToastProvider getToastProvider() {
    if (mToastProvider == null) {
      mToastProvider = new ToastProvider() {
        @Nullable
        private ToastProvider getRealToastProvider() {
          ToastProvider provider = getInitConfigs().mToastProvider;
          return provider == null
              ? FeedUiAdapterHelperImpl.getInstance().getToastProvider()
              : provider;
        }

        @Override
        public void showToast(Context context, String content, int length) {
          ToastProvider provider = getRealToastProvider();
          if (provider != null) {
            MainHandler.runOnMainThread(new Runnable() {
              @Override
              public void run() {
                LogTool.d(TAG, "showToast: content = " + content + ", duration");
                provider.showToast(context, content, length);
              }
            });
          }
        }

        @Override
        public void showToast(Context context, Drawable main, String content, String action, View.OnClickListener listener) {
          ToastProvider provider = getRealToastProvider();
          if (provider != null) {
            MainHandler.runOnMainThread(new Runnable() {
              @Override
              public void run() {
                provider.showToast(context, main, content, action, listener);
              }
            });
          }
        }
      };
    }
    return mToastProvider;
  }

  @NonNull
  public synchronized WebCache getWebCache() {
    if (mWebCache == null) {
      mWebCache = new WebCache(mContext);
    }
    return mWebCache;
  }

  @Nullable
  public synchronized WebInteractionListener getWebInteractionListener() {
    return getInitConfigs().webInteractionListener;
  }

  /**
   * Opens the URL in the SDK web activity, preferring the current activity as context and falling
   * back to the application context; the WebStat records the start, the URL and that no preload
   * was used. The result is whatever startWebActivity returns.
   */
  @NonNull
  public synchronized WebLoader getWebLoader() {
    if (mWebLoader == null) {
      mWebLoader = new WebLoader() {
        @Override
        public boolean loadUrl(String url, @Nullable WebParams params) {
          Context activityContext = getActivityHolder().getActivity();
          LogTool.i(TAG, "loadUrl: url = " + url + ", params = " + params + ", activityContext = " + activityContext);
          WebStat webStat = new WebStat();
          webStat.onStartActivity();
          webStat.attachHttpUrl(url);
          webStat.setResourcePreload(false);
          return ActionUtilities.startWebActivity(activityContext != null
              ? activityContext
              : mContext, url, "", true, webStat, params);
        }
      };
    }
    return mWebLoader;
  }

  @Nullable
  public String getWebUA() {
    String webUA = getInitConfigs().webUA;
    LogTool.dArray(TAG, "getWebUA: webUA = " + webUA);
    return webUA;
  }

  public synchronized int getWebType() {
    return getInitConfigs().webType;
  }

  /**
   * True only after getAppDownloader has run, which initAppDownloader may postpone by up to 15
   * seconds.
   */
  public synchronized boolean hasAppDownloader() {
    return mAppDownloader != null;
  }

  public synchronized boolean hasInitialized() {
    return mInitConfigs != null;
  }

  /**
   * The first non-null configs win; later calls, or a null argument, only log. The configs are
   * stored before any other step, so the helpers below and getInitConfigs read the host's values.
   * Id mapping, pre-requests, mix ad and id utilities run on the io pool; the player, web kernel,
   * JS API and Fresco start on this thread depending on the config flags; share, map, player
   * settings and the support checker follow, bracketed by the LifeCycleManager before and after
   * calls.
   */
  public void init(InitConfigs initConfigs) {
    if (initConfigs == null) {
      LogTool.i(TAG, "init: initConfigs is null");
      return;
    }
    if (mInitConfigs != null) {
      LogTool.i(TAG, "init: already mInitConfigs = " + mInitConfigs);
      return;
    }
    mInitConfigs = initConfigs;
    long initTotalTime, begin = System.currentTimeMillis();
    initializeLogan(false);
    long initLogTime = System.currentTimeMillis() - begin;
    FeedUiAdapterHelperImpl.init(mContext);
    IFeedUiAdapter uiAdapter = getFeedUiAdapter();
    LifeCycleManager.getInstance().onInitBefore(mContext, initConfigs);
    ThreadPoolTool.io().execute(new Runnable() {
      @Override
      public void run() {
        long begin = System.currentTimeMillis();
        // Only errors that carry a message are reported, with the URL as stat type and the error
        // code as stat code.
        MspIdMappingTool.init(mContext, new MspIdMappingTool.IMspResultListener() {
          @Override
          public void onIdMappingError(int i, String msg, String url) {
            if (!TextUtils.isEmpty(msg)) {
              Stat.newStat(mContext, 136).putStatType(url).putStatCode(Integer.toString(i)).putStatMsg(msg).fire();
            }
          }
        });
        PreRequestManager.getInstance().prepare(mContext);
        initializeMixAd();
        IdUtilities.init();
        LogTool.d(TAG, "init prepare costTime:" + (System.currentTimeMillis() - begin));
      }
    });
    if (initConfigs.initializePlayer) {
      MediaPlayerManager.getInstance(mContext).initializePlayer();
    }
    // Every timing is measured from the same begin, so each one is cumulative: initObSdkTime also
    // contains the logging and player time, for example.
    long initializePlayerTime = System.currentTimeMillis() - begin, initObSdkTime, initJsApiSdkTime, initFrescoTime;
    if (initConfigs.initializeObSdk) {
      initializeObSdk();
    }
    initObSdkTime = System.currentTimeMillis() - begin;
    if (initConfigs.initializeJsApiSdk) {
      initializeJsApiSdk();
    }
    initJsApiSdkTime = System.currentTimeMillis() - begin;
    if (initConfigs.initializeFresco) {
      initializeFresco();
    }
    initFrescoTime = System.currentTimeMillis() - begin;
    IdTool.updateOpenId(mContext);
    // A new ActivityHolder is created here whether or not getActivityHolder already built one.
    mActivityHolder = new ActivityHolder(mContext);
    // The host's reporter joins the same fan-out set as reporters added later through
    // GlobalListener.
    if (initConfigs.statReporter != null) {
      getGlobalListener().addStatReporter(initConfigs.statReporter);
    }
    ShareManager.getInstance(mContext).init(new ShareConfigs.Builder().setWxAppId(initConfigs.wxAppId).build());
    // The map tool gets a package-keyed referer only when the host supplied one; otherwise it is
    // initialized with an empty map.
    Map<String, String> typeRefererMap = new HashMap<>();
    if (!TextUtils.isEmpty(initConfigs.txMapReferer)) {
      typeRefererMap.put("com.tencent.map", initConfigs.txMapReferer);
    }
    MapSearchTool.init(typeRefererMap);
    MediaPlayerManager.getInstance(mContext).setPlayWithRemote(initConfigs.playWithRemote);
    int playerType = initConfigs.playerType;
    // player type 0 lets the ui adapter decide
    if (uiAdapter != null && playerType == 0) {
      playerType = uiAdapter.getPlayerType();
    }
    MediaPlayerManager.getInstance(mContext).setPlayerType(playerType);
    MediaPlayerManager.getInstance(mContext).setPlayerCacheEnable(initConfigs.playerCacheEnable);
    getSupports();
    LifeCycleManager.getInstance().onInitAfter(mContext, initConfigs);
    initTotalTime = System.currentTimeMillis() - begin;
    LogTool.iArray(TAG, "init: initConfigs = ", initConfigs, ", end: initLogTime = ", initLogTime,
        ", initializePlayerTime = ", initializePlayerTime, ", initObSdkTime = ", initObSdkTime, ", initJsApiSdkTime = ", initJsApiSdkTime,
        ", initFrescoTime = ", initFrescoTime, ", initTotalTime = ", initTotalTime);
  }

  /**
   * Unguarded: it initializes Fresco whenever it is not yet set up or has no controller builder
   * supplier, so a direct call can still repair a setup made elsewhere. Errors are only logged.
   */
  public void initFresco() {
    try {
      if (!Fresco.hasBeenInitialized() || Fresco.getDraweeControllerBuilderSupplier() == null) {
        Fresco.initialize(mContext);
        LogTool.d(TAG, "initializeFresco: ");
      }
    } catch (Throwable e) {
      LogTool.w(TAG, "FeedWarn initializeFresco error");
    }
  }

  /**
   * Runs initFresco at most once per process through the flag, even if that first attempt failed.
   */
  public void initializeFresco() {
    if (!mFrescoInitialized.compareAndSet(false, true)) {
      return;
    }
    initFresco();
  }

  public void initializeJsApiSdk() {
    if (!mJsApiInitialized.compareAndSet(false, true)) {
      return;
    }
    getJsApiHelper().init();
  }

  /**
   * Called from init's io task. The flag stops repeats, and INIT_LOCK keeps this setup from
   * overlapping initializeSt.
   */
  public void initializeMixAd() {
    if (!mMixAdInitialized.compareAndSet(false, true)) {
      return;
    }
    synchronized (INIT_LOCK) {
      MonitorManager.getInstance().init(mContext);
      MixAdManager.getInstance().init(mContext, BrandTool.getBrand(mContext), "CN");
      LogTool.d(TAG, "initializeMixAd: ");
    }
  }

  /**
   * The web type is checked before the flag is taken, so a call that returns early, for example
   * before init while defaults are in use, leaves the flag unset and a later call can still
   * initialize. A positive init status from ObSdk skips the setup, but the flag stays set either
   * way.
   */
  public void initializeObSdk() {
    // the ObSdk kernel is only needed for web type 2
    if (getWebType() != 2) {
      return;
    }
    if (!mObSdkInitialized.compareAndSet(false, true)) {
      return;
    }
    try {
      int initStatus = ObSdk.getInitStatus();
      if (initStatus > 0) {
        return;
      }
      Map<String, Object> initConfigs = new HashMap<>();
      initConfigs.put("is_overseas", false);
      ObSdk.initKernelEnvironment((Application) mContext.getApplicationContext(), new StartupCallback() {

        public void onFailure() {
          LogTool.d(TAG, "initializeObSdk onFailure: ");
        }

        public void onStartSwitchWebView() {
        }

        public void onSuccess() {
          LogTool.d(TAG, "initializeObSdk onSuccess: ");
        }

        public void onSwitchWebViewFinish(WebView webView) {
        }
      }, initConfigs);
      LogTool.d(TAG, "initializeObSdk: ");
    } catch (Throwable e) {
      LogTool.w(TAG, "FeedWarn initializeObSdk: ", e);
      Stat.newStat(mContext, 13).putStatType("initializeObSdk").putStatMsg(FeedUtilities.getExceptionMessage(e)).setReportForce(true).fire();
    }
  }

  /**
   * Starts the OBus tracker asynchronously, then STManager, under INIT_LOCK shared with
   * initializeMixAd. pause and resume forward to STManager only after this flag is set.
   */
  public void initializeSt() {
    if (!mStInitialized.compareAndSet(false, true)) {
      return;
    }
    synchronized (INIT_LOCK) {
      OBusTracker.getInstance(mContext).initAsync();
      LogTool.d(TAG, "initializeOBus: ");
      STManager.getInstance().init(mContext, BrandTool.getBrand(mContext), "CN", new InitParams.Builder().setIsLoganInit(false).setPkgName("com.ixtavio.feed").build());
      STManager.getInstance().registerOBusParams(mContext, new OBusParams.Builder().setOBusParams(131500L, "2003", "OBUS_SECRET_PLACEHOLDER").build());
      LogTool.d(TAG, "initializeSt: ");
    }
  }

  /**
   * Falls back to the caller's default when the host gives no provider; allowPersonalRecommend
   * passes true.
   */
  public boolean isAppOuidStatus(boolean defaultValue) {
    AppOuidStatusProvider appOuidStatusProvider = getInitConfigs().appOuidStatusProvider;
    return appOuidStatusProvider == null ? defaultValue : appOuidStatusProvider.getAppOuidStatus();
  }

  public boolean isDev() {
    return BuildFlags.DEBUG_ENABLED;
  }

  public boolean isEnableDebug() {
    LogTool.d(TAG, "isEnableDebug: " + mEnableDebug);
    return mEnableDebug;
  }

  /**
   * True while resumed or while the holder sees a foreground activity; the delayed downloader
   * start depends on it.
   */
  public boolean isForeground() {
    return mResume || getActivityHolder().getForegroundActivity() != null;
  }

  /**
   * The resolved provider, host or default, is cached on the first call; the default always
   * answers false.
   */
  public synchronized boolean isMinorMode() {
    MinorModeProvider provider = mMinorModeProvider;
    if (provider == null) {
      provider = getInitConfigs().mMinorModeProvider;
      if (provider == null) {
        provider = new MinorModeProvider() {
          @Override
          public boolean isMinorMode() {
            return false;
          }
        };
      }
      mMinorModeProvider = provider;
    }
    return provider.isMinorMode();
  }

  public synchronized boolean isNetworkPermit() {
    return mNetworkPermit;
  }

  /**
   * Sets the permit and notifies lifecycle on every call. The heavy setup below runs only on the
   * first call per process, even after pause clears the permit; only a pending app downloader start
   * is tried again.
   */
  public void onNetworkPermit() {
    LogTool.i(TAG, "onNetworkPermit: ");
    mNetworkPermit = true;
    LifeCycleManager.getInstance().onNetworkPermitInit();
    // Repeat calls end here after retrying the downloader start.
    if (!mInitializedOnNetworkPermit.compareAndSet(false, true)) {
      initAppDownloader();
      return;
    }
    initializeJsApiSdk();
    initAppDownloader();
    FeedDatabaseHelper.getInstance(mContext).getAdTable().start();
    // The support checker's delayed setup, the account manager, the video cache singleton and the
    // log upload check run off the calling thread.
    ThreadPoolTool.io().execute(new Runnable() {
      @Override
      public void run() {
        getSupports().initIfDelayed();
        getAccountTool().initAccountManager();
        VideoCacheManager.getInstance(mContext);
        logCheck();
      }
    });
  }

  /**
   * Clears both the foreground and network flags. St and the JS API are notified only if already
   * initialized, so a pause before setup does not start them; the web cache is created if needed.
   * Any error is logged and reported with a forced stat.
   */
  public void pause() {
    LogTool.i(TAG, "pause: ");
    try {
      mResume = false;
      mNetworkPermit = false;
      if (mStInitialized.get()) {
        STManager.getInstance().pause(mContext);
      }
      if (mJsApiInitialized.get()) {
        getJsApiHelper().onPause();
      }
      getWebCache().pause();
      LifeCycleManager.getInstance().onPause();
    } catch (Throwable e) {
      LogTool.w(TAG, "FeedWarn pause: ", e);
      Stat.newStat(mContext, 14).putStatType("pause").putStatMsg(FeedUtilities.getExceptionMessage(e)).setReportForce(true).fire();
    }
  }

  /**
   * Triggers the native-library checks on an io thread so they are warmed before first real use;
   * failures are only logged.
   */
  public void prepare() {
    ThreadPoolTool.executeIOTask(new Runnable() {
      @Override
      public void run() {
        try {
          AcTools.isSoEnabled();
          EncryptUtils.isSoEnabled();
        } catch (Throwable e) {
          LogTool.w(TAG, "prepare so exception ", e);
        }
      }
    });
  }

  /**
   * Resuming also grants the network permit. onNetworkPermit runs before the JS API check, so on
   * the very first resume the JS API it just started also receives onResume. The UI adapter's
   * lifecycle callback and LifeCycleManager are notified last, and any error is logged and
   * reported with a forced stat.
   */
  public void resume() {
    LogTool.i(TAG, "resume: ");
    try {
      mResume = true;
      onNetworkPermit();
      if (mStInitialized.get()) {
        STManager.getInstance().resume(mContext);
      }
      if (mJsApiInitialized.get()) {
        getJsApiHelper().onResume();
      }
      getWebCache().resume();
      IFeedUiAdapter uiAdapter = getFeedUiAdapter();
      ILifeCycleCallback lifeCycleCallback = uiAdapter != null ? uiAdapter.getLifeCycleCallback() : null;
      if (lifeCycleCallback != null) {
        lifeCycleCallback.onResume();
      }
      LifeCycleManager.getInstance().onResume();
    } catch (Throwable e) {
      LogTool.w(TAG, "FeedWarn resume: ", e);
      Stat.newStat(mContext, 14).putStatType("resume").putStatMsg(FeedUtilities.getExceptionMessage(e)).setReportForce(true).fire();
    }
  }
}
