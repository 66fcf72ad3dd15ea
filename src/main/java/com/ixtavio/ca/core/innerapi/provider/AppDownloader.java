/*
 * Keeps two registries of download listeners, a general one and an external one, and passes
 * download and package events to both. The actual download work is left abstract for subclasses.
 * Each add method skips null, skips a listener already present by identity, and stores only a weak
 * reference, so a listener nothing else holds can be collected and is then silently skipped. Every
 * push method notifies the general list first and then the external list, so a listener registered
 * in both gets each event twice. Request is an immutable download description that round-trips
 * through JSON, and Token holds a package name, a token string and a load time.
 */
package com.ixtavio.ca.core.innerapi.provider;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.api.Downloader;
import com.ixtavio.feed.api.params.DownloadInfo;
import com.ixtavio.feed.nativead.FeedNativeAd;
import com.ixtavio.feed.nativead.impl.FeedNativeAdImpl;
import com.ixtavio.feed.nativead.impl.NativeAdUtilities;

import java.lang.ref.WeakReference;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * 应用下载器
 *
 */
public abstract class AppDownloader extends Downloader {
    /**
     * Log tag shared by the outer class and Request for every LogTool call here.
     */
    private static final String TAG = "AppDownloader";

    /**
     * Listeners added through addDownloadListener. A copy-on-write list lets a push loop iterate a
     * snapshot, so a callback that adds or removes a listener does not disturb the loop in
     * progress. A cleared weak reference stays in the list and still counts toward its size.
     */
    private final CopyOnWriteArrayList<WeakReference<DownloadListener>> mAllListeners = new CopyOnWriteArrayList<WeakReference<DownloadListener>>();
    /**
     * Listeners added through addExternalDownloadListener, kept apart from mAllListeners so each
     * side can be added, removed and checked for emptiness on its own.
     */
    private final CopyOnWriteArrayList<WeakReference<DownloadListener>> mExternalListeners = new CopyOnWriteArrayList<WeakReference<DownloadListener>>();

    /**
     * The context argument is not stored or used by this class.
     */
    public AppDownloader(Context context){}

    @Override
    public void addDownloadListener(DownloadListener listener) {
        // A null listener is ignored rather than stored as a reference that would always be empty.
        if (listener == null) {
            return;
        }

        // Duplicates are found by reference identity (==), so two distinct but equal listener
        // objects are both added. A cleared reference returns null and never matches a non-null
        // listener.
        for (WeakReference<DownloadListener> downloadListener : mAllListeners) {
            DownloadListener downloadListener1 = downloadListener.get();
            if (downloadListener1 == listener) {
                return;
            }
        }

        LogTool.d(TAG, "addDownloadListener: listener = " + listener);
        // Only a weak reference is kept, so the caller must hold the listener strongly for as long
        // as it should receive events.
        mAllListeners.add(new WeakReference<>(listener));
    }

    /**
     * Same rules as addDownloadListener, but applied to the external list only. Being present in
     * the general list does not stop a listener from being added here.
     */
    public void addExternalDownloadListener(DownloadListener listener) {
        if (listener == null) {
            return;
        }

        for (WeakReference<DownloadListener> downloadListener : mExternalListeners) {
            DownloadListener downloadListener1 = downloadListener.get();
            if (downloadListener1 == listener) {
                return;
            }
        }

        LogTool.d(TAG, "addExternalDownloadListener: listener = " + listener);
        mExternalListeners.add(new WeakReference<>(listener));
    }

    public abstract void addDownload(Request request, boolean isOnlyWifi);

    public abstract void addDownloadObserver(String downloadKey);

    public abstract void addDownloadObserver(Set<String> downloadKeys);

    @Nullable
    public abstract DownloadInfoImpl getDownloadInfo(String downloadKey);

    @Nullable
    public abstract Request getDownloadRequest(String downloadKey);

    @Nullable
    public abstract Token getDownloadToken(String downloadKey);

    public abstract boolean hasDownloadInfo(String downloadKey);

    public abstract boolean isDownloadListenerRegistered();

    /**
     * Counts cleared weak references as well, so this can return false even when no live external
     * listener remains.
     */
    public boolean isExternalListenerEmpty() {
        return mExternalListeners.size() == 0;
    }

    /**
     * Like isExternalListenerEmpty, this counts entries and not live listeners.
     */
    public boolean isListenerEmpty() {
        return mAllListeners.size() == 0;
    }

    public abstract void onDownloadTrackChanged(DownloadTrackImpl downloadTrack);

    public abstract void onMarketDetailStarted();

    public abstract void pauseDownload(Request request);

    public abstract DownloadInfoImpl queryDownloadInfo(String downloadKey);

    /**
     * Calls onDownloadInfoChanged on every live listener, general list first and then external.
     * Entries whose referent has been collected return null and are skipped.
     */
    public void pushOnDownloadInfoChanged(DownloadInfoImpl downloadInfo) {
        for (WeakReference<DownloadListener> listener : mAllListeners) {
            DownloadListener downloadListener = listener.get();
            if (downloadListener != null) {
                downloadListener.onDownloadInfoChanged(downloadInfo);
            }
        }

        for (WeakReference<DownloadListener> listener : mExternalListeners) {
            DownloadListener downloadListener = listener.get();
            if (downloadListener != null) {
                downloadListener.onDownloadInfoChanged(downloadInfo);
            }
        }
    }

    /**
     * Only listeners that extend AppDownloadListener get this event, because the base
     * DownloadListener is not called here. A collected reference yields null, and instanceof is
     * false for null, so those entries are skipped without a separate check.
     */
    public void pushOnDownloadInfoReceived(@NonNull DownloadInfoImpl downloadInfo) {
        for (WeakReference<DownloadListener> listener : mAllListeners) {
            DownloadListener downloadListener = listener.get();
            if (downloadListener instanceof AppDownloadListener) {
                ((AppDownloadListener) downloadListener).onDownloadInfoReceived(downloadInfo);
            }
        }

        for (WeakReference<DownloadListener> listener : mExternalListeners) {
            DownloadListener downloadListener = listener.get();
            if (downloadListener instanceof AppDownloadListener) {
                ((AppDownloadListener) downloadListener).onDownloadInfoReceived(downloadInfo);
            }
        }
    }

    /**
     * Same fan-out as pushOnDownloadInfoChanged, but calls onDownloadInfoRemoved.
     */
    public void pushOnDownloadInfoRemoved(DownloadInfoImpl downloadInfo) {
        for (WeakReference<DownloadListener> listener : mAllListeners) {
            DownloadListener downloadListener = listener.get();
            if (downloadListener != null) {
                downloadListener.onDownloadInfoRemoved(downloadInfo);
            }
        }

        for (WeakReference<DownloadListener> listener : mExternalListeners) {
            DownloadListener downloadListener = listener.get();
            if (downloadListener != null) {
                downloadListener.onDownloadInfoRemoved(downloadInfo);
            }
        }
    }

    /**
     * Same fan-out as pushOnDownloadInfoChanged, but calls onDownloadTrackChanged.
     */
    public void pushOnDownloadTrackChanged(DownloadTrackImpl downloadTrack) {
        for (WeakReference<DownloadListener> listener : mAllListeners) {
            DownloadListener downloadListener = listener.get();
            if (downloadListener != null) {
                downloadListener.onDownloadTrackChanged(downloadTrack);
            }
        }

        for (WeakReference<DownloadListener> listener : mExternalListeners) {
            DownloadListener downloadListener = listener.get();
            if (downloadListener != null) {
                downloadListener.onDownloadTrackChanged(downloadTrack);
            }
        }
    }

    /**
     * Package install events reach only AppDownloadListener subclasses, in both lists. Any other
     * listener type is passed over.
     */
    public void pushOnPackageAdded(String packageName) {
        for (WeakReference<DownloadListener> listener : mAllListeners) {
            DownloadListener downloadListener = listener.get();
            if (downloadListener instanceof AppDownloadListener) {
                ((AppDownloadListener) downloadListener).onPackageAdded(packageName);
            }
        }

        for (WeakReference<DownloadListener> listener : mExternalListeners) {
            DownloadListener downloadListener = listener.get();
            if (downloadListener instanceof AppDownloadListener) {
                ((AppDownloadListener) downloadListener).onPackageAdded(packageName);
            }
        }
    }

    /**
     * Mirror of pushOnPackageAdded for uninstall events.
     */
    public void pushOnPackageRemoved(String packageName) {
        for (WeakReference<DownloadListener> listener : mAllListeners) {
            DownloadListener downloadListener = listener.get();
            if (downloadListener instanceof AppDownloadListener) {
                ((AppDownloadListener) downloadListener).onPackageRemoved(packageName);
            }
        }

        for (WeakReference<DownloadListener> listener : mExternalListeners) {
            DownloadListener downloadListener = listener.get();
            if (downloadListener instanceof AppDownloadListener) {
                ((AppDownloadListener) downloadListener).onPackageRemoved(packageName);
            }
        }
    }

    /**
     * Finds the first stored reference whose referent is this exact listener and removes that
     * entry. WeakReference does not override equals, so remove() matches that reference object
     * itself. If nothing matches, the log shows toRemove = null and the list is left unchanged.
     */
    @Override
    public void removeDownloadListener(DownloadListener downloadListener) {
        if (downloadListener == null) {
            return;
        }

        WeakReference<DownloadListener> toRemove = null;
        for (WeakReference<DownloadListener> listener : mAllListeners) {
            if (listener.get() == downloadListener) {
                toRemove = listener;
                break;
            }
        }

        LogTool.d(TAG, "removeDownloadListener: listener = " + downloadListener + ", toRemove = " + toRemove);
        if (toRemove != null) {
            mAllListeners.remove(toRemove);
        }
    }

    /**
     * Same lookup and removal as removeDownloadListener, but on the external list. A listener
     * registered in both lists must be removed from each one separately.
     */
    public void removeExternalDownloadListener(DownloadListener downloadListener) {
        if (downloadListener == null) {
            return;
        }

        WeakReference<DownloadListener> toRemove = null;
        for (WeakReference<DownloadListener> listener : mExternalListeners) {
            if (listener.get() == downloadListener) {
                toRemove = listener;
                break;
            }
        }

        LogTool.d(TAG, "removeExternalDownloadListener: listener = " + downloadListener + ", toRemove = " + toRemove);
        if (toRemove != null) {
            mExternalListeners.remove(toRemove);
        }
    }

    public abstract void removeDownload(Request request);

    public abstract void startDownload(Request request);

    public abstract void startDownload(Request request, boolean isOnlyWifi);

    public abstract boolean supportMarkDetail();

    public abstract boolean supportMarkDownload();

    /**
     * Immutable description of one download, built with Builder or createFromJson and turned back
     * into JSON with toJSONObject. Every field is final, and shareData is never null.
     */
    public static final class Request {
        /**
         * These key names are used by both createFromJson and toJSONObject. Renaming one side
         * breaks the round trip for that field.
         */
        private static final String KEY_DOWNLOAD_KEY = "downloadKey";
        private static final String KEY_PACKAGE_NAME = "packageName";
        private static final String KEY_DOWN_POS = "downPos";
        private static final String KEY_CPD = "cpd";
        private static final String KEY_CHANNEL = "channel";
        private static final String KEY_TRACE_ID = "traceId";
        private static final String KEY_TK_CON = "tkCon";
        private static final String KEY_TK_REF = "tkRef";
        private static final String KEY_DOWNLOAD_TOKEN = "downloadToken";
        private static final String KEY_NATIVE_AD = "nativeAd";
        private static final String KEY_SHARE_DATA = "shareData";
        private static final String KEY_USE_RESTORE_APP = "useRestoreApp";

        public static final class Builder {
            private String downloadKey;
            private String packageName;
            private String downPos;
            private String cpd;
            private String channel;
            private String traceId;
            private String tkCon;
            private String tkRef;
            private String downloadToken;
            private FeedNativeAd nativeAd;
            private JSONObject shareData;
            private boolean useRestoreApp;

            /**
             * Only downloadKey is set here. Every other string and nativeAd start as null,
             * shareData as null and useRestoreApp as false until a setter runs.
             */
            public Builder(String downloadKey) {
                this.downloadKey = downloadKey;
            }

            /**
             * No field is checked. A Request can be built with a null downloadKey or packageName.
             */
            public Request build() {
                return new Request(this);
            }

            public Builder setChannel(String channel) {
                this.channel = channel;
                return this;
            }

            public Builder setCpd(String cpd) {
                this.cpd = cpd;
                return this;
            }

            public Builder setDownPos(String downPos) {
                this.downPos = downPos;
                return this;
            }

            public Builder setDownloadKey(String downloadKey) {
                this.downloadKey = downloadKey;
                return this;
            }

            public Builder setDownloadToken(String downloadToken) {
                this.downloadToken = downloadToken;
                return this;
            }

            public Builder setNativeAd(FeedNativeAd nativeAd) {
                this.nativeAd = nativeAd;
                return this;
            }

            public Builder setPackageName(String packageName) {
                this.packageName = packageName;
                return this;
            }

            public Builder setShareData(JSONObject shareData) {
                this.shareData = shareData;
                return this;
            }

            public Builder setTkCon(String tkCon) {
                this.tkCon = tkCon;
                return this;
            }

            public Builder setTkRef(String tkRef) {
                this.tkRef = tkRef;
                return this;
            }

            public Builder setTraceId(String traceId) {
                this.traceId = traceId;
                return this;
            }

            public Builder setUseRestoreApp(boolean useRestoreApp) {
                this.useRestoreApp = useRestoreApp;
                return this;
            }
        }

        private final String channel;
        private final String cpd;
        private final String downloadKey;
        private final String downloadToken;
        private final FeedNativeAd nativeAd;
        private final String packageName;
        private final String downPos;
        private final JSONObject shareData;
        private final String tkCon;
        private final String tkRef;
        private final String traceId;
        private final boolean useRestoreApp;

        /**
         * Values are copied field by field from the builder, so changing the builder later does
         * not affect this Request. The shareData reference itself is stored as is, so later
         * changes to that JSONObject show up here.
         */
        public Request(Builder builder) {
            downloadKey = builder.downloadKey;
            packageName = builder.packageName;
            downPos = builder.downPos;
            cpd = builder.cpd;
            channel = builder.channel;
            traceId = builder.traceId;
            tkCon = builder.tkCon;
            tkRef = builder.tkRef;
            downloadToken = builder.downloadToken;
            nativeAd = builder.nativeAd;
            // Defaulting to an empty JSONObject is what keeps the @NonNull promise of
            // getShareData.
            shareData = (builder.shareData != null) ? builder.shareData : new JSONObject();
            useRestoreApp = builder.useRestoreApp;
        }

        /**
         * Returns null for a null or empty string, and also when parsing fails before the builder
         * exists, for example with malformed JSON. optString gives "" for a missing key, so absent
         * string fields become "" and not null. For example, {"downloadKey":"k1"} yields
         * downloadKey "k1", packageName "", shareData {} and useRestoreApp false.
         */
        @Nullable
        public static Request createFromJson(String str) {
            if (TextUtils.isEmpty(str)) return null;
            Builder builder = null;

            try {
                JSONObject jsonObject = new JSONObject(str);

                builder = new Builder(jsonObject.optString(KEY_DOWNLOAD_KEY));
                builder.setPackageName(jsonObject.optString(KEY_PACKAGE_NAME));
                builder.setDownPos(jsonObject.optString(KEY_DOWN_POS));
                builder.setCpd(jsonObject.optString(KEY_CPD));
                builder.setChannel(jsonObject.optString(KEY_CHANNEL));
                builder.setTraceId(jsonObject.optString(KEY_TRACE_ID));
                builder.setTkCon(jsonObject.optString(KEY_TK_CON));
                builder.setTkRef(jsonObject.optString(KEY_TK_REF));
                builder.setDownloadToken(jsonObject.optString(KEY_DOWNLOAD_TOKEN));
                // optJSONObject returns null when the key is missing or not an object, and the
                // constructor then puts an empty object in its place.
                builder.setShareData(jsonObject.optJSONObject(KEY_SHARE_DATA));
                builder.setUseRestoreApp(jsonObject.optBoolean(KEY_USE_RESTORE_APP, false));
                // The native ad is read as the string form of the nativeAd value, and toJSONObject
                // writes that value as a nested object. If this call throws, the builder already
                // exists, so a Request holding every field parsed so far is still returned.
                builder.setNativeAd(FeedNativeAdImpl.createFromJson(jsonObject.optString(KEY_NATIVE_AD), null, null));
            } catch (Exception e) {
                LogTool.w(TAG, "createFromJson", e);
            }
            return (builder != null) ? builder.build() : null;
        }

        @NonNull
        public JSONObject toJSONObject() {
            // Default serialization includes the native ad.
            return toJSONObject(true);
        }

        @Override
        public String toString() {
            // The native ad is summarized through NativeAdUtilities.toSimpleString and not printed
            // in full.
            return "Request{"
                    + "downloadKey='" + downloadKey + '\''
                    + ", packageName='" + packageName + '\''
                    + ", downPos='" + downPos + '\''
                    + ", cpd='" + cpd + '\''
                    + ", channel='" + channel + '\''
                    + ", traceId='" + traceId + '\''
                    + ", tkCon='" + tkCon + '\''
                    + ", tkRef='" + tkRef + '\''
                    + ", downloadToken='" + downloadToken + '\''
                    + ", nativeAd=" + NativeAdUtilities.toSimpleString(nativeAd)
                    + ", shareData=" + shareData
                    + ", useRestoreApp=" + useRestoreApp
                    + '}';
        }

        @NonNull
        public JSONObject toJSONObject(boolean withNativeAd) {
            JSONObject jsonObject = new JSONObject();

            try {
                // org.json drops a key when put is given a null value, so null fields are left out
                // of the object. Parsing that object again turns each of them into "", for example
                // a null tkRef comes back as "".
                jsonObject.put(KEY_DOWNLOAD_KEY, downloadKey);
                jsonObject.put(KEY_PACKAGE_NAME, packageName);
                jsonObject.put(KEY_DOWN_POS, downPos);
                jsonObject.put(KEY_CPD, cpd);
                jsonObject.put(KEY_CHANNEL, channel);
                jsonObject.put(KEY_TRACE_ID, traceId);
                jsonObject.put(KEY_TK_CON, tkCon);
                jsonObject.put(KEY_TK_REF, tkRef);
                jsonObject.put(KEY_DOWNLOAD_TOKEN, downloadToken);
                jsonObject.put(KEY_SHARE_DATA, shareData);
                jsonObject.put(KEY_USE_RESTORE_APP, useRestoreApp);

                if(withNativeAd){
                    // Only a FeedNativeAdImpl can be serialized. Any other FeedNativeAd, or a null
                    // one, puts null and so leaves the key out.
                    jsonObject.put(KEY_NATIVE_AD, (nativeAd instanceof FeedNativeAdImpl) ? ((FeedNativeAdImpl) nativeAd).toJSONObject() : null);
                }
            } catch (Exception e) {
                // On failure the warning is logged and the partly filled object is still returned,
                // keeping the @NonNull contract.
                LogTool.w(TAG, "toJson", e);
            }

            return jsonObject;
        }

        public String getChannel() {
            return channel;
        }

        public String getCpd() {
            return cpd;
        }

        public String getDownPos() {
            return downPos;
        }

        public String getDownloadKey() {
            return downloadKey;
        }

        public String getDownloadToken() {
            return downloadToken;
        }

        public FeedNativeAd getNativeAd() {
            return nativeAd;
        }

        public String getPackageName() {
            return packageName;
        }

        /**
         * Never null, because the constructor puts an empty object in place of a missing one.
         */
        @NonNull
        public JSONObject getShareData() {
            return shareData;
        }

        public String getTkCon() {
            return tkCon;
        }

        public String getTkRef() {
            return tkRef;
        }

        public String getTraceId() {
            return traceId;
        }

        public boolean getUseRestoreApp() {
            return useRestoreApp;
        }
    }

    /**
     * Immutable record of a download token for a package together with the time it was loaded. The
     * meaning of that time value is not defined in this class.
     */
    public static class Token {
        public static class Builder {
            private String packageName;
            private String token;
            private long loadedTime;

            /**
             * No field is checked. Any unset string stays null and loadedTime stays 0.
             */
            public Token build(){
                return new Token(this);
            }

            public Builder setLoadedTime(long loadedTime) {
                this.loadedTime = loadedTime;
                return this;
            }

            public Builder setPackageName(String packageName) {
                this.packageName = packageName;
                return this;
            }

            public Builder setToken(String token) {
                this.token = token;
                return this;
            }
        }

        /**
         * 包名
         */
        private final String packageName;

        /**
         * token
         */
        private final String token;

        /**
         * 加载时间
         */
        private final long loadedTime;

        /**
         * Private, so a Token can only be made through Builder.build.
         */
        private Token(Builder builder) {
            this.packageName = builder.packageName;
            this.token = builder.token;
            this.loadedTime = builder.loadedTime;
        }

        public long getLoadedTime() {
            return loadedTime;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getToken() {
            return token;
        }

        @Override
        public String toString() {
            return "Token{" +
                    "packageName='" + packageName + '\'' +
                    ", token='" + token + '\'' +
                    ", loadedTime=" + loadedTime +
                    '}';
        }
    }

    /**
     * Listener subtype that also receives the events that pushOnDownloadInfoReceived,
     * pushOnPackageAdded and pushOnPackageRemoved send only to this type. A plain DownloadListener
     * gets just the changed, removed and track events.
     */
    public abstract static class AppDownloadListener extends DownloadListener {
        /**
         * Does nothing by default, so subclasses override it only if they need the received event.
         */
        public void onDownloadInfoReceived(@NonNull DownloadInfo downloadInfo) {
        }

        /**
         * 收到包安装事件
         */
        public abstract void onPackageAdded(String packageName);

        /**
         * 收到包卸载事件
         */
        public abstract void onPackageRemoved(String packageName);
    }
}
