/*
 * Defines the base for a downloader that drives app downloads through a market, leaving support
 * checks, sync, start, pause, remove and the detail-page hook to subclasses while keeping a shared
 * listener list here. Listeners are held through weak references in a copy-on-write list, so
 * registration, removal and pushOnDownloadInfoChanged can run on different threads without
 * locking, and a listener reachable only from this list can be collected.
 * pushOnDownloadInfoChanged fans each info object out to every live listener unless pushing has
 * been switched off with setNeedPushOnDownloadInfoChanged. The nested MarketDownloadConfigs and
 * its Builder carry the settings and round-trip them through JSON.
 */
package com.ixtavio.ca.core.innerapi.provider;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.basetools.PreferenceUtilities;

import java.lang.ref.WeakReference;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public abstract class MarketRawDownloader {
    private static final String TAG = "MarketRawDownloader";
    /**
     * Volatile so that a value set on one thread is seen by the thread that pushes; it starts
     * true, so pushing is on until it is turned off.
     */
    private volatile boolean mNeedPushOnDownloadInfoChanged = true;
    /**
     * Copy-on-write means the add, remove and push loops each iterate over a snapshot while other
     * threads change the list. Weak references mean an entry goes null once its listener is
     * collected; such stale entries are skipped but never pruned here.
     */
    private final CopyOnWriteArrayList<WeakReference<RawDownloadListener>> mAllListeners = new CopyOnWriteArrayList<>();

    public MarketRawDownloader(Context context, MarketDownloadConfigs marketDownloadConfigs) {
    }

    public abstract boolean support();

    public abstract boolean isSupportCallBackTraceId();

    public abstract void sync(Set<String> targetPkgs);

    public abstract void startDownload(AppDownloader.Request request, boolean z);

    public abstract void pauseDownload(String pkgName);

    public abstract void removeDownload(String pkgName);

    public abstract void onMarketDetailStarted();

    /**
     * Rejects null and duplicates by identity: the scan compares each referent with ==, so adding
     * the same listener twice keeps one entry, while two equal but distinct listener objects both
     * get entries.
     */
    public void addDownloadListener(RawDownloadListener listener) {
        if (listener == null) {
            return;
        }
        for (WeakReference<RawDownloadListener> weakReference : mAllListeners) {
            if (weakReference.get() == listener) {
                return;
            }
        }
        mAllListeners.add(new WeakReference(listener));
    }

    public void removeDownloadListener(RawDownloadListener listener) {
        if (listener == null) {
            return;
        }
        // Finds the entry first and removes it after the loop. Only the first match is dropped,
        // which is enough because addDownloadListener never stores the same listener twice.
        WeakReference<RawDownloadListener> haveOneWeakRef = null;
        for (WeakReference<RawDownloadListener> weakReference : mAllListeners) {
            if (weakReference.get() == listener) {
                haveOneWeakRef = weakReference;
                break;
            }
        }
        if (haveOneWeakRef != null) {
            mAllListeners.remove(haveOneWeakRef);
        }
    }

    public void pushOnDownloadInfoChanged(DownloadInfoImpl info) {
        // When pushing is off the info is dropped, not queued, so listeners miss any change made
        // in that window.
        if (mNeedPushOnDownloadInfoChanged) {
            for (WeakReference<RawDownloadListener> weakReference : mAllListeners) {
                // get() returns null once the listener has been collected, and such entries are
                // passed over.
                RawDownloadListener listener = weakReference.get();
                if (listener != null) {
                    listener.onDownloadInfoChanged(info);
                }
            }
        }
    }

    public void putSupportCache(Context context, boolean support) {
        // Stores one app-wide flag under a fixed key, so every subclass and instance shares the
        // same cached value.
        PreferenceUtilities.putBoolean(context, "market_down_support", support);
    }

    public boolean getSupportCache(Context context) {
        // Defaults to true, so before anything has been cached the downloader is treated as
        // supported.
        return PreferenceUtilities.getBoolean(context, "market_down_support", true);
    }

    public boolean isForeground(Context context) {
        // MarketRawDownloaderImpl overrides this hook in the SDK downloader it builds, so that
        // downloader's check goes back through the wrapper.
        return Providers.getInstance(context).isForeground();
    }

    public void setNeedPushOnDownloadInfoChanged(boolean need) {
        mNeedPushOnDownloadInfoChanged = need;
    }

    public boolean isListenerEmpty() {
        // Counts entries whose listener has been collected too, so this can report non-empty when
        // no live listener is left.
        return mAllListeners.size() == 0;
    }

    /**
     * Reduces the request to its package name and forwards it to the abstract by-name method; a
     * null request or an empty package name makes the call a no-op.
     */
    public void pauseDownload(AppDownloader.Request request) {
        if (request != null) {
            String pkgName = request.getPackageName();
            if (!TextUtils.isEmpty(pkgName)) {
                pauseDownload(pkgName);
            }
        }
    }

    public void removeDownload(AppDownloader.Request request) {
        if (request != null) {
            String pkgName = request.getPackageName();
            if (!TextUtils.isEmpty(pkgName)) {
                removeDownload(pkgName);
            }
        }
    }

    /**
     * Immutable settings: every field is final and set once from a Builder.
     */
    public static class MarketDownloadConfigs {
        private static final String KEY_AUTO_DEL_APK = "autoDelApk";
        private static final String KEY_BASE_PKG = "basePkg";
        private static final String KEY_DOWNLOAD_TOKEN = "downloadToken";
        private static final String KEY_ISOLATED_DOWNLOAD = "isolatedDownload";
        private static final String KEY_IS_AUTH_TOKEN = "isAuthToken";
        private static final String KEY_KEY = "key";
        private static final String KEY_MAX_COUNT = "maxCount";
        private static final String KEY_SAVE_DIR = "saveDir";
        private static final String KEY_SECRET = "secret";
        private static final String MARKET_DOWNLOADER_TYPE = "marketDownloaderType";
        public final int autoDelApk;
        public final String basePkg;
        public final String downloadToken;
        public final boolean isAuthToken;
        public final boolean isolatedDownload;
        public final String key;
        public final int marketDownloaderType;
        public final int maxCount;
        public final String saveDir;
        public final String secret;

        private MarketDownloadConfigs(Builder builder) {
            this.marketDownloaderType = builder.marketDownloaderType;
            this.secret = builder.secret;
            this.key = builder.key;
            this.isolatedDownload = builder.isolatedDownload;
            this.isAuthToken = builder.isAuthToken;
            this.downloadToken = builder.downloadToken;
            this.maxCount = builder.maxCount;
            this.autoDelApk = builder.autoDelApk;
            this.saveDir = builder.saveDir;
            this.basePkg = builder.basePkg;
        }

        @Nullable
        public static MarketDownloadConfigs createFromJson(String jsonString) {
            if (TextUtils.isEmpty(jsonString)) {
                return null;
            }
            JSONObject obj = null;
            MarketDownloadConfigs res;
            try {
                obj = new JSONObject(jsonString);
                Builder b = new Builder();
                b.setMarketDownloaderType(obj.optInt(MARKET_DOWNLOADER_TYPE, 1));
                b.setSecret(obj.optString(KEY_SECRET));
                b.setKey(obj.optString(KEY_KEY));
                b.setIsolatedDownload(obj.optBoolean(KEY_ISOLATED_DOWNLOAD));
                b.setAuthToken(obj.optBoolean(KEY_IS_AUTH_TOKEN));
                b.setDownloadToken(obj.optString(KEY_DOWNLOAD_TOKEN));
                b.setMaxCount(obj.optInt(KEY_MAX_COUNT));
                b.setAutoDelApk(obj.optInt(KEY_AUTO_DEL_APK));
                b.setSaveDir(obj.optString(KEY_SAVE_DIR));
                b.setBasePkg(obj.optString(KEY_BASE_PKG));
                res = b.build();
            } catch (Exception e) {
                res = null;
            }
            return res;
        }

        @NonNull
        public JSONObject toJSONObject() {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(MARKET_DOWNLOADER_TYPE, this.marketDownloaderType);
                jsonObject.put(KEY_SECRET, secret);
                jsonObject.put(KEY_KEY, key);
                jsonObject.put(KEY_ISOLATED_DOWNLOAD, isolatedDownload);
                jsonObject.put(KEY_IS_AUTH_TOKEN, isAuthToken);
                jsonObject.put(KEY_DOWNLOAD_TOKEN, downloadToken);
                jsonObject.put(KEY_MAX_COUNT, maxCount);
                jsonObject.put(KEY_AUTO_DEL_APK, autoDelApk);
                jsonObject.put(KEY_SAVE_DIR, saveDir);
                jsonObject.put(KEY_BASE_PKG, basePkg);
            } catch (Exception e) {
            }
            return jsonObject;
        }

        public static class Builder {
            /**
             * Public, non-final statics naming the autoDelApk values, 1 for true and 2 for false;
             * the builder default of -1 matches neither.
             */
            public static int AUTO_DEL_APK_FALSE = 2;
            public static int AUTO_DEL_APK_TRUE = 1;
            private int autoDelApk = -1;
            private String basePkg = null;
            private String downloadToken;
            private boolean isAuthToken;
            private boolean isolatedDownload;
            private String key;
            /**
             * Defaults to 1, the same value createFromJson falls back to; MarketRawDownloaderImpl
             * switches to the SDK downloader only for 2.
             */
            private int marketDownloaderType=1;
            private int maxCount = 0;
            private String saveDir = null;
            private String secret;

            /**
             * Each call makes a new config from the builder's current values, so one builder can
             * produce several independent snapshots.
             */
            public MarketDownloadConfigs build() {
                return new MarketDownloadConfigs(this);
            }

            public Builder setMarketDownloaderType(int marketDownloaderType) {
                this.marketDownloaderType = marketDownloaderType;
                return this;
            }

            public Builder setSecret(String secret) {
                this.secret = secret;
                return this;
            }

            public Builder setKey(String key) {
                this.key = key;
                return this;
            }

            public Builder setIsolatedDownload(boolean isolatedDownload) {
                this.isolatedDownload = isolatedDownload;
                return this;
            }

            public Builder setAuthToken(boolean isAuthToken) {
                this.isAuthToken = isAuthToken;
                return this;
            }

            public Builder setDownloadToken(String downloadToken) {
                this.downloadToken = downloadToken;
                return this;
            }

            public Builder setMaxCount(int maxCount) {
                this.maxCount = maxCount;
                return this;
            }

            public Builder setAutoDelApk(int autoDelApk) {
                this.autoDelApk = autoDelApk;
                return this;
            }

            public Builder setSaveDir(String saveDir) {
                this.saveDir = saveDir;
                return this;
            }

            public Builder setBasePkg(String basePkg) {
                this.basePkg = basePkg;
                return this;
            }
        }
    }
}
