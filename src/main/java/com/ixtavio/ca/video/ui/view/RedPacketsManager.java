/*
 * Keeps per-package red packet state in a static singleton and runs the request flow. Callers
 * store the entity with updateRedPacketInfo and register listeners. requestRedPacket then passes
 * the entity's config to its getter, using a per-package RedPacketListener as the callback.
 * Results are moved to the main thread, update the stored status and walletDp, show a toast and
 * fan out to registered listeners. A lifecycle tracker registered on the application re-requests
 * every package whose status is 1 shortly after an activity implementing IRedPacketActivityFlag
 * resumes.
 */
package com.ixtavio.ca.video.ui.view;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.core.innerapi.provider.Providers;
import com.ixtavio.ca.core.innerapi.utils.ActionUtilities;
import com.ixtavio.ca.video.ui.api.params.IGetRedPacket;
import com.ixtavio.ca.video.ui.api.params.IRedPacketActivityFlag;
import com.ixtavio.ca.video.ui.api.params.RedPacketsInfo;
import com.ixtavio.ca.video.ui.utils.AdUiUtils;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.nativead.FeedNativeAd;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class RedPacketsManager {

    private static volatile RedPacketsManager instance;
    /**
     * Keyed by package name; entries are created lazily by the setters and registerListener, and
     * nothing in this class removes them.
     */
    private final Map<String, PackageRedPacketState> packageStates = new ConcurrentHashMap<>();
    /**
     * Result handling and the resume scan are posted through this main-looper handler, so the
     * state they write is touched on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Stays null if the first getInstance call passed null; then no lifecycle tracker is
     * registered and the toast steps are skipped.
     */
    private Context appContext;

    /**
     * Double-checked locking over the volatile field; the context matters only on the first call,
     * and later arguments are ignored.
     */
    public static RedPacketsManager getInstance(Context context) {
        if (instance == null) {
            synchronized (RedPacketsManager.class) {
                if (instance == null) {
                    instance = new RedPacketsManager(context);
                }
            }
        }
        return instance;
    }

    private RedPacketsManager(Context context) {
        if (context != null) {
            // The application context is kept so the singleton does not hold the caller's
            // activity.
            appContext = context.getApplicationContext();
            Context applicationContext = appContext;
            if (applicationContext instanceof Application) {
                ((Application) applicationContext).registerActivityLifecycleCallbacks(new ForegroundActivityTracker());
            }
        }
    }

    /**
     * Opens the walletDp stored by the last successful request for this package; nothing is
     * started when none was stored.
     */
    public void openWalletForPackage(String packageName) {
        String walletDp = getWalletDp(packageName);
        openWallet(walletDp);
    }

    /**
     * Launch failures are logged, not thrown, so a bad walletDp cannot break the toast click
     * handler.
     */
    private void openWallet(String walletDp) {
        try {
            if (!TextUtils.isEmpty(walletDp)) {
                ActionUtilities.startActivity(appContext, walletDp);
            }
        } catch (Throwable t) {
            LogTool.e("open wallet dp error", t);
        }
    }

    /**
     * Creates the package entry on first use; an empty name is logged and ignored.
     */
    public void setStatus(String packageName, int status) {
        if (TextUtils.isEmpty(packageName)) {
            LogTool.d("RedPacketsManager", "updateStatus pkgName is empty!");
            return;
        }
        PackageRedPacketState packageRedPacketState = packageStates.get(packageName);
        if (packageRedPacketState == null) {
            packageRedPacketState = new PackageRedPacketState();
            packageStates.put(packageName, packageRedPacketState);
        }
        packageRedPacketState.status = status;
    }

    /**
     * Returns 0 for an empty name or an unknown package, the same value a fresh entry holds.
     */
    public int getStatus(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            LogTool.d("RedPacketsManager", "getStatus pkgName is empty!");
            return 0;
        }
        PackageRedPacketState packageRedPacketState = packageStates.get(packageName);
        if (packageRedPacketState == null) {
            return 0;
        }
        return packageRedPacketState.status;
    }

    /**
     * Returns an empty string for unknown packages, and null for a known package whose walletDp
     * was never set.
     */
    private String getWalletDp(String packageName) {
        String walletDp = "";
        PackageRedPacketState packageRedPacketState = packageStates.get(packageName);
        if (packageRedPacketState != null) {
            walletDp = packageRedPacketState.walletDp;
        }
        return walletDp;
    }

    /**
     * Replaces the stored entity, which requestRedPacket later reads for its isRedPacket flag and
     * config; null entities and empty package names are ignored.
     */
    public void updateRedPacketInfo(RedPacketView.RedPacketInfo2 redPacketEntity) {
        if (redPacketEntity == null || TextUtils.isEmpty(redPacketEntity.pkgName)) {
            return;
        }
        PackageRedPacketState packageRedPacketState = packageStates.get(redPacketEntity.pkgName);
        if (packageRedPacketState == null) {
            packageRedPacketState = new PackageRedPacketState();
            packageStates.put(redPacketEntity.pkgName, packageRedPacketState);
        }
        packageRedPacketState.redPacketInfo = redPacketEntity;
    }

    /**
     * Listeners are held weakly, so a collected caller drops out without unregistering;
     * registering the same listener twice adds two entries.
     */
    public void registerListener(String packageName, IGetRedPacket.IGetListener listener) {
        if (listener == null || TextUtils.isEmpty(packageName)) {
            return;
        }
        PackageRedPacketState packageRedPacketState = packageStates.get(packageName);
        if (packageRedPacketState == null) {
            packageRedPacketState = new PackageRedPacketState();
            packageStates.put(packageName, packageRedPacketState);
        }
        packageRedPacketState.listeners.add(new WeakReference<>(listener));
    }

    /**
     * Matches by identity and removes only the first matching reference; references whose listener
     * was collected stay in the list and are skipped at dispatch.
     */
    public void unregisterListener(String packageName, IGetRedPacket.IGetListener listener) {
        if (listener == null || TextUtils.isEmpty(packageName)) {
            return;
        }
        PackageRedPacketState packageRedPacketState = packageStates.get(packageName);
        if (packageRedPacketState == null) {
            return;
        }
        WeakReference<IGetRedPacket.IGetListener> listenerWeakReference = null;
        for (WeakReference<IGetRedPacket.IGetListener> weakReference : packageRedPacketState.listeners) {
            if (weakReference.get() == listener) {
                listenerWeakReference = weakReference;
                break;
            }
        }


        if (listenerWeakReference != null) {
            packageRedPacketState.listeners.remove(listenerWeakReference);
        }

    }

    /**
     * Does nothing unless an entry already exists. The RedPacketListener is created once per entry
     * and reused, so its requesting flag refuses a second request until the first one answers.
     */
    public void requestRedPacket(String packageName, boolean autoTriggered) {
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        PackageRedPacketState packageRedPacketState = packageStates.get(packageName);
        if (packageRedPacketState != null) {
            if (packageRedPacketState.listener == null) {
                packageRedPacketState.listener = new RedPacketListener(packageName, packageRedPacketState);
            }
            packageRedPacketState.listener.requestRedPacket(autoTriggered);
        }
    }

    /**
     * Called only from onSuccess, on the main thread, before the status changes to 2.
     */
    private void setWalletDp(String packageName, String walletDp) {
        PackageRedPacketState packageRedPacketState = packageStates.get(packageName);
        if (packageRedPacketState == null) {
            packageRedPacketState = new PackageRedPacketState();
            packageStates.put(packageName, packageRedPacketState);
        }
        packageRedPacketState.walletDp = walletDp;
    }


    /**
     * Serves as the getter's callback for one package. It keeps the pending request's
     * autoTriggered flag for the success report, updates status, and relays results to the
     * registered listeners.
     */
    public class RedPacketListener implements IGetRedPacket.IGetListener {

        private final String packageName;
        private final PackageRedPacketState packageState;
        /**
         * Written when a request starts and read later on the main thread in onSuccess to choose
         * the toast scene value.
         */
        private boolean autoTriggered;
        /**
         * Set in requestRedPacket and cleared only inside the posted result runnables, so if the
         * getter never answers, later requests for this package are refused.
         */
        private boolean requesting = false;

        public RedPacketListener(String packageName, PackageRedPacketState packageState) {
            this.packageName = packageName;
            this.packageState = packageState;
        }

        @Override
        public void onFail(int code, String msg) {
            LogTool.i("RedPacketsManager", "getRedPacket failed,code=" + code + ",msg=" + msg);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    requesting = false;
                    setStatus(packageName, 3); // 领取失败
                    String toastText = msg;
                    if (appContext != null) {
                        if (TextUtils.isEmpty(toastText)) {
                            // 默认失败提示文案
                            toastText = appContext.getResources().getString(2131886267);
                        }
                        AdUiUtils.showToast3(appContext, toastText);
                    }
                    for (WeakReference<IGetRedPacket.IGetListener> listener : getListeners()) {
                        IGetRedPacket.IGetListener listener1 = listener.get();
                        if (listener1 != null) {
                            listener1.onFail(code, toastText);
                        }
                    }
                }
            });
        }

        @Override
        public void onSuccess(String walletDp, String msg) {
            LogTool.i("RedPacketsManager", "getRedPacket success,msg=" + msg + ",walletDp=" + walletDp);

            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    requesting = false;
                    setWalletDp(packageName, walletDp);
                    setStatus(packageName, 2); // 领取成功

                    if (appContext != null) {

                        String msg2 = msg;
                        if (TextUtils.isEmpty(msg2)) {
                            // 默认成功提示文案
                            msg2 = appContext.getResources().getString(2131886264);
                        }
                        String openText = appContext.getResources().getString(2131886262);
                        FeedNativeAd feedNativeAd;
                        // The ad is held weakly by the entity, so a collected or missing ad passes
                        // null to both reports.
                        if (packageState != null && packageState.redPacketInfo != null && packageState.redPacketInfo.adRef != null) {
                            feedNativeAd = packageState.redPacketInfo.adRef.get();
                        } else {
                            feedNativeAd = null;
                        }
                        // The custom toast is shown on whichever activity the provider's holder
                        // reports as foreground at this moment.
                        Activity activity = Providers.getInstance(appContext).getActivityHolder().getForegroundActivity();
                        LogTool.d("RedPacketsManager", "Toast activity = " + activity);
                        AdUiUtils.showCustomToast(activity, null, msg2, openText, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The toast action opens the wallet with this response's walletDp
                                // and reports the click against the same ad.
                                openWallet(walletDp);
                                AdUiUtils.reportAdEvent(appContext, feedNativeAd, 2, "4");
                            }
                        });

                        Map<String, String> reportInfos = new HashMap<>();
                        // The scene value is 2 for a request started with autoTriggered true and 1
                        // otherwise.
                        reportInfos.put("event_toast_scene_key", autoTriggered ? "2" : "1");
                        AdUiUtils.reportAdEvent(appContext, feedNativeAd, 1, "5", reportInfos);
                    }

                    // Iterates the copy-on-write list, so a listener may unregister inside its own
                    // callback without disturbing this loop.
                    for (WeakReference<IGetRedPacket.IGetListener> listener : getListeners()) {
                        IGetRedPacket.IGetListener listener1 = listener.get();
                        if (listener1 != null) {
                            listener1.onSuccess(walletDp, msg);
                        }
                    }
                }
            });

        }


        public void requestRedPacket(boolean autoTriggered) {
            // All preconditions sit in one guard: no request in flight and a stored entity flagged
            // isRedPacket whose config has a getter; otherwise only an error is logged and no
            // callback follows.
            if (!requesting && packageState != null && packageState.redPacketInfo != null && packageState.redPacketInfo.isRedPacket && packageState.redPacketInfo.config != null && packageState.redPacketInfo.config.mGetRedPacket != null) {
                RedPacketsInfo info = packageState.redPacketInfo.config;
                LogTool.i("RedPacketsManager", "start getRedPacket,entity =" + packageState.redPacketInfo);
                requesting = true;
                this.autoTriggered = autoTriggered;
                // The getter receives the config and this listener and answers through onSuccess
                // or onFail.
                info.mGetRedPacket.getRedPacket(info, RedPacketListener.this);
            } else {
                LogTool.e("RedPacketsManager", "start getRedPacket param error:" + (packageState != null ? packageState.redPacketInfo : ""));
            }
        }

        /**
         * Returns the entry's live list, not a copy; it is null only if this listener was built
         * without an entry, which requestRedPacket never does.
         */
        private List<WeakReference<IGetRedPacket.IGetListener>> getListeners() {
            List<WeakReference<IGetRedPacket.IGetListener>> listeners = null;
            if (packageState != null && packageState.listeners != null) {
                listeners = packageState.listeners;
            }
            return listeners;
        }

    }


    /**
     * Watches activity callbacks for the whole application so pending packages can be re-requested
     * when a flagged activity comes to the front.
     */
    public class ForegroundActivityTracker implements Application.ActivityLifecycleCallbacks {

        /**
         * Reads resumedActivity when it runs, so it acts on the activity resumed last; every
         * package with status 1 is re-requested with autoTriggered false.
         */
        private final Runnable resumeTask = new Runnable() {
            @Override
            public void run() {
                try {
                    Activity activity = resumedActivity;
                    if (activity instanceof IRedPacketActivityFlag) {
                        LogTool.i("RedPacketsManager", "red packet activity resumed,activity=" + (activity.getClass().getSimpleName()) + " size =" + packageStates.size());
                        for (String packageName : packageStates.keySet()) {
                            // The map can change between keySet and get, so an entry that vanished
                            // is skipped.
                            PackageRedPacketState packageRedPacketState = packageStates.get(packageName);
                            if (packageRedPacketState != null && packageRedPacketState.status == 1) {
                                requestRedPacket(packageName, false);
                            }
                        }
                    }
                } catch (Throwable e) {
                    LogTool.e("RedPacketsManager", "onActivityResumed error");
                }
            }
        };
        /**
         * Updated on every resume, flagged or not, and never cleared.
         */
        private Activity resumedActivity;

        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            this.resumedActivity = activity;
            if (activity instanceof IRedPacketActivityFlag) {
                // Removing before posting keeps at most one task pending, so quick repeated
                // resumes lead to a single scan 100 ms after the last one.
                mainHandler.removeCallbacks(resumeTask);
                mainHandler.postDelayed(resumeTask, 100);
            }
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
            // Any pause cancels a pending scan, so an activity that is left within 100 ms starts
            // no request.
            mainHandler.removeCallbacks(resumeTask);
        }


        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
        }
    }

    /**
     * Per-package record whose private fields are read and written directly by the enclosing
     * manager.
     */
    public static class PackageRedPacketState {
        /**
         * Starts at 0; handlers write 2 on success and 3 on failure, and 1 makes the resume scan
         * request again.
         */
        private int status;
        private String walletDp;
        private RedPacketView.RedPacketInfo2 redPacketInfo;
        private RedPacketListener listener;
        /**
         * Copy-on-write so register, unregister and dispatch can overlap without locking.
         */
        private final List<WeakReference<IGetRedPacket.IGetListener>> listeners = new CopyOnWriteArrayList<WeakReference<IGetRedPacket.IGetListener>>();

        /**
         * Private, so only the manager creates entries.
         */
        private PackageRedPacketState() {
        }


    }
}
