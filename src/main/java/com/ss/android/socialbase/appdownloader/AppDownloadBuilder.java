/*
 * Holds the settings for one APK download in a mutable fluent builder. The constructor takes the
 * required context and URL. Chained setters each store one option and return the same instance,
 * and every field has a getter for code that reads the builder later. Defaults live in the field
 * initializers. Apart from addCallback, the setters store values as given, with no checks and no
 * copies. The callback list is the only state guarded by a lock, and setProgressPercent returns
 * void, so it has to end a setter chain.
 */
package com.ss.android.socialbase.appdownloader;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.ss.android.socialbase.appdownloader.install.InstallCallback;
import com.ss.android.socialbase.downloader.constants.EnqueueType;
import com.ss.android.socialbase.downloader.depend.IDownloadFileUriProvider;
import com.ss.android.socialbase.downloader.depend.IDownloadListener;
import com.ss.android.socialbase.downloader.depend.DownloadEventListener2;
import com.ss.android.socialbase.downloader.depend.DownloadHelper;
import com.ss.android.socialbase.downloader.depend.DownloadSettings;
import com.ss.android.socialbase.downloader.depend.DownloadCallback;
import com.ss.android.socialbase.downloader.depend.DownloadInterceptor;
import com.ss.android.socialbase.downloader.downloader.DownloadConfig;
import com.ss.android.socialbase.downloader.downloader.DownloadExecutor;
import com.ss.android.socialbase.downloader.downloader.DownloadInfo2;
import com.ss.android.socialbase.downloader.model.DownloadFileInfo;
import com.ss.android.socialbase.downloader.notification.NotificationParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * APK下载配置Builder
 */
public class AppDownloadBuilder {

    /**
     * Always the application context taken from the constructor argument, never the caller's own
     * context object.
     */
    private Context context;
    private String downloadUrl;
    private List<String> backupUrls;
    private Activity activity;
    private com.ss.android.socialbase.downloader.depend.DownloadSettings settings;
    private com.ss.android.socialbase.downloader.notification.NotificationParams notificationParams;
    private DownloadCallback downloadCallback;
    private DownloadConfig downloadConfig;
    private String title;
    private String subTitle;
    private String description;
    private String channel;
    private boolean wifiOnly;
    private String notifyTitle;
    private String packageKey;
    private String versionName;
    private String saveDir;
    /**
     * Defaults to the standard MIME type for an Android package archive, so callers downloading
     * APKs need not call setMimeType.
     */
    private String mimeType = "application/vnd.android.package-archive";
    private String tag;
    private JSONObject extraJson;
    private long lastUpdateTime;
    private long totalBytes;
    /**
     * allowMobile, enableChecksum, autoOpen and autoStart start true and pauseOnWifi starts false;
     * booleans with no initializer start false, as Java requires.
     */
    private boolean allowMobile = true;
    /**
     * No setter exists for this flag, so isEnableChecksum reports this initializer.
     */
    private boolean enableChecksum = true;
    private boolean pauseOnWifi = false;
    private boolean autoOpen = true;
    private boolean autoStart = true;
    private boolean supportBreakpoint;
    private boolean forceDownload;
    private boolean checkSpace;
    /**
     * maxThreads starts at 5 and bufferSize at 150; setMaxThreads and setBufferSize overwrite them
     * with any int, including 0 or negatives, without checks.
     */
    private int maxThreads = 5;
    private int bufferSize = 150;
    /**
     * maxRetries, retryInterval and timeoutSeconds stay 0 until their setters run.
     */
    private int maxRetries;
    private int retryInterval;
    private int timeoutSeconds;
    private boolean allowRetry;
    private boolean monitorEnabled;
    private boolean allowNotify;
    /**
     * showDialog and showToast both start true; only showDialog has a setter.
     */
    private boolean showDialog = true;
    private boolean showToast = true;
    private boolean silentMode;
    private boolean forceReinstall = false;
    private boolean interceptInstall;
    private boolean autoCancel;
    private boolean trackProgress;
    /**
     * Set through setProgressPercent, which cannot be chained.
     */
    private int progressPercent;
    private int[] ranges;
    /**
     * Starts as ENQUEUE_NONE rather than null; setEnqueueType stores whatever it is given, null
     * included.
     */
    private EnqueueType enqueueType = EnqueueType.ENQUEUE_NONE;
    private DownloadInterceptor interceptor;
    private InstallCallback installCallback;
    private IDownloadListener downloadListener;
    private IDownloadListener secondaryListener;
    private DownloadInfo2 downloadInfo;
    private DownloadExecutor downloadExecutor;
    private List<DownloadFileInfo> fileInfoList;
    private DownloadHelper downloadHelper;
    private IDownloadFileUriProvider uriProvider;
    /**
     * Created in the constructor, so addCallback never sees null; addCallback locks on this list
     * before changing it.
     */
    private List<DownloadEventListener2> callbacks;

    /**
     * Both arguments are required: a null context fails at getApplicationContext, while the URL is
     * stored as passed.
     */
    public AppDownloadBuilder(@NonNull Context context, @NonNull String downloadUrl) {
        this.callbacks = new ArrayList<>();
        // Keeping the application context lets the builder outlive an Activity passed in as the
        // context without holding a reference to that Activity.
        this.context = context.getApplicationContext();
        this.downloadUrl = downloadUrl;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to that list show up
     * through getBackupUrls.
     */
    public AppDownloadBuilder setBackupUrls(List<String> backupUrls) {
        this.backupUrls = backupUrls;
        return this;
    }

    public AppDownloadBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public AppDownloadBuilder setSubTitle(String subTitle) {
        this.subTitle = subTitle;
        return this;
    }

    public AppDownloadBuilder setDescription(String description) {
        this.description = description;
        return this;
    }

    public AppDownloadBuilder setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public AppDownloadBuilder setWifiOnly(boolean wifiOnly) {
        this.wifiOnly = wifiOnly;
        return this;
    }

    public AppDownloadBuilder setNotifyTitle(String notifyTitle) {
        this.notifyTitle = notifyTitle;
        return this;
    }

    public AppDownloadBuilder setPackageKey(String packageKey) {
        this.packageKey = packageKey;
        return this;
    }

    public AppDownloadBuilder setVersionName(String versionName) {
        this.versionName = versionName;
        return this;
    }

    public AppDownloadBuilder setSaveDir(String saveDir) {
        this.saveDir = saveDir;
        return this;
    }

    public AppDownloadBuilder setMimeType(String mimeType) {
        this.mimeType = mimeType;
        return this;
    }

    public AppDownloadBuilder setTag(@NonNull String tag) {
        this.tag = tag;
        return this;
    }

    public AppDownloadBuilder setExtraJson(JSONObject extraJson) {
        this.extraJson = extraJson;
        return this;
    }

    public AppDownloadBuilder setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
        return this;
    }

    public AppDownloadBuilder setIsAllowMobile(boolean allowMobile) {
        this.allowMobile = allowMobile;
        return this;
    }

    public AppDownloadBuilder setPauseOnWifi(boolean pauseOnWifi) {
        this.pauseOnWifi = pauseOnWifi;
        return this;
    }

    public AppDownloadBuilder setAutoOpen(boolean autoOpen) {
        this.autoOpen = autoOpen;
        return this;
    }

    public AppDownloadBuilder setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
        return this;
    }

    /**
     * Only records the flag; nothing in this class acts on it.
     */
    public AppDownloadBuilder setIsSupportBreakpoint(boolean supportBreakpoint) {
        this.supportBreakpoint = supportBreakpoint;
        return this;
    }

    public AppDownloadBuilder setIsForceDownload(boolean forceDownload) {
        this.forceDownload = forceDownload;
        return this;
    }

    public AppDownloadBuilder setIsCheckSpace(boolean checkSpace) {
        this.checkSpace = checkSpace;
        return this;
    }

    public AppDownloadBuilder setMaxThreads(int maxThreads) {
        this.maxThreads = maxThreads;
        return this;
    }

    public AppDownloadBuilder setBufferSize(int bufferSize) {
        this.bufferSize = bufferSize;
        return this;
    }

    public AppDownloadBuilder setMaxRetries(int maxRetries) {
        this.maxRetries = maxRetries;
        return this;
    }

    public AppDownloadBuilder setRetryInterval(int retryInterval) {
        this.retryInterval = retryInterval;
        return this;
    }

    public AppDownloadBuilder setTimeoutSeconds(int timeoutSeconds) {
        this.timeoutSeconds = timeoutSeconds;
        return this;
    }

    public AppDownloadBuilder setIsAllowRetry(boolean allowRetry) {
        this.allowRetry = allowRetry;
        return this;
    }

    public AppDownloadBuilder setIsMonitorEnabled(boolean monitorEnabled) {
        this.monitorEnabled = monitorEnabled;
        return this;
    }

    public AppDownloadBuilder setAllowNotify(boolean allowNotify) {
        this.allowNotify = allowNotify;
        return this;
    }

    public AppDownloadBuilder setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
        return this;
    }

    public AppDownloadBuilder setSilentMode(boolean silentMode) {
        this.silentMode = silentMode;
        return this;
    }

    /**
     * Defaults to false through its initializer.
     */
    public AppDownloadBuilder setForceReinstall(boolean reinstall) {

        this.forceReinstall = reinstall;
        return this;
    }

    public AppDownloadBuilder setAutoCancel(boolean autoCancel) {
        this.autoCancel = autoCancel;
        return this;
    }

    public AppDownloadBuilder setIsTrackProgress(boolean trackProgress) {
        this.trackProgress = trackProgress;
        return this;
    }


    /**
     * Returns void, unlike the other setters: in a chain such as
     * builder.setTitle(t).setProgressPercent(50), nothing can follow this call, so it must come
     * last or be called on its own.
     */
    public void setProgressPercent(int progressPercent) {
        this.progressPercent = progressPercent;
    }

    /**
     * Passing null replaces the ENQUEUE_NONE default with null.
     */
    public AppDownloadBuilder setEnqueueType(EnqueueType enqueueType) {
        this.enqueueType = enqueueType;
        return this;
    }

    public AppDownloadBuilder setDownloadListener(IDownloadListener listener) {
        this.downloadListener = listener;
        return this;
    }

    /**
     * Keeps the list by reference, like setBackupUrls; getFileInfoList hands back the same object.
     */
    public AppDownloadBuilder setFileInfoList(List<DownloadFileInfo> fileInfoList) {
        this.fileInfoList = fileInfoList;
        return this;
    }

    public AppDownloadBuilder setUriProvider(IDownloadFileUriProvider uriProvider) {
        this.uriProvider = uriProvider;
        return this;
    }

    public AppDownloadBuilder setDownloadCallback(DownloadCallback downloadCallback) {
        this.downloadCallback = downloadCallback;
        return this;
    }

    /**
     * Adds a listener only if it is not null and not already present, checked with List.contains
     * and therefore equals. For example, adding listener A twice and then listener B leaves the
     * list as [A, B], in insertion order. The check and the add run under the list's monitor, so
     * two threads adding the same listener cannot both pass the contains test. It returns this so
     * it chains like the setters.
     */
    public AppDownloadBuilder addCallback(DownloadEventListener2 callback) {
        synchronized (this.callbacks) {
            // A null or duplicate argument is silently ignored and still returns the builder.
            if (callback != null && !this.callbacks.contains(callback)) {
                this.callbacks.add(callback);
            }
            return this;
        }
    }

    /**
     * Returns the stored reference, which is null if setFileInfoList was never called.
     */
    public java.util.List<com.ss.android.socialbase.downloader.model.DownloadFileInfo> getFileInfoList() {
        return fileInfoList;
    }

    public boolean isForceReinstall() {
        return forceReinstall;
    }

    public String getVersionName() {
        return versionName;
    }

    public IDownloadListener getDownloadListener() {
        return downloadListener;
    }

    public String getPackageKey() {
        return packageKey;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public boolean isAutoStart() {
        return autoStart;
    }

    public boolean isAutoOpen() {
        return autoOpen;
    }

    public boolean isWifiOnly() {
        return wifiOnly;
    }

    public int getBufferSize() {
        return bufferSize;
    }

    public boolean isEnableChecksum() {
        return enableChecksum;
    }

    public boolean isForceDownload() {
        return forceDownload;
    }

    public boolean isSilentMode() {
        return silentMode;
    }

    public boolean isSupportBreakpoint() {
        return supportBreakpoint;
    }

    /**
     * totalBytes has no setter in this class and keeps its Java default of 0.
     */
    public long getTotalBytes() {
        return totalBytes;
    }

    public int getMaxRetries() {
        return maxRetries;
    }

    public int getTimeoutSeconds() {
        return timeoutSeconds;
    }

    public int getRetryInterval() {
        return retryInterval;
    }

    public boolean isAllowRetry() {
        return allowRetry;
    }

    public boolean isCheckSpace() {
        return checkSpace;
    }

    /**
     * Returns the array object itself, so writes to its elements change the builder's copy too.
     */
    public int[] getRanges() {
        return ranges;
    }

    public boolean isInterceptInstall() {
        return interceptInstall;
    }

    public int getProgressPercent() {
        return progressPercent;
    }

    public JSONObject getExtraJson() {
        return extraJson;
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * No setter exists, so this reports the initializer value true.
     */
    public boolean isShowToast() {
        return showToast;
    }

    public int getMaxThreads() {
        return maxThreads;
    }

    public boolean isAllowNotify() {
        return allowNotify;
    }

    public boolean isMonitorEnabled() {
        return monitorEnabled;
    }

    public boolean isPauseOnWifi() {
        return pauseOnWifi;
    }

    public boolean isAllowMobile() {
        return allowMobile;
    }

    /**
     * Null when setBackupUrls was never called; the empty-list case is not distinguished here.
     */
    public java.util.List<String> getBackupUrls() {
        return backupUrls;
    }

    /**
     * Returns ENQUEUE_NONE unless setEnqueueType changed it.
     */
    public EnqueueType getEnqueueType() {
        return enqueueType;
    }

    public DownloadSettings getDownloadSettings() {
        return settings;
    }

    public DownloadInfo2 getDownloadInfo() {
        return downloadInfo;
    }

    public IDownloadFileUriProvider getUriProvider() {
        return uriProvider;
    }

    public String getSaveDir() {
        return saveDir;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public boolean isAutoCancel() {
        return autoCancel;
    }

    public NotificationParams getNotificationParams() {
        return notificationParams;
    }

    /**
     * Returns the live list that addCallback appends to, not a snapshot; code iterating it while
     * another thread adds callbacks should synchronize on this same list object, as addCallback
     * does.
     */
    public java.util.List<DownloadEventListener2> getCallbacks() {
        return callbacks;
    }

    /**
     * The URL exactly as passed to the constructor; no setter can replace it.
     */
    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getNotifyTitle() {
        return notifyTitle;
    }

    public DownloadConfig getDownloadConfig() {
        return downloadConfig;
    }

    public boolean isShowDialog() {
        return showDialog;
    }

    public String getTitle() {
        return title;
    }

    public String getTag() {
        return tag;
    }

    /**
     * Returns the application context derived in the constructor, not the context originally
     * passed in.
     */
    public Context getContext() {
        return context;
    }

    public DownloadCallback getDownloadCallback() {
        return downloadCallback;
    }

    /**
     * The package-archive default unless setMimeType replaced it, possibly with null.
     */
    public String getMimeType() {
        return mimeType;
    }

    public boolean isTrackProgress() {
        return trackProgress;
    }

    public String getChannel() {
        return channel;
    }

    public DownloadHelper getDownloadHelper() {
        return downloadHelper;
    }

    public DownloadInterceptor getInterceptor() {
        return interceptor;
    }

    public InstallCallback getInstallCallback() {
        return installCallback;
    }

    public IDownloadListener getSecondaryListener() {
        return secondaryListener;
    }

    public DownloadExecutor getDownloadExecutor() {
        return downloadExecutor;
    }
}
