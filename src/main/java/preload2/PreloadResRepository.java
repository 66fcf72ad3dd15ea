/*
 * Fetches the remote configuration of built-in H5 offline packages for a product and turns it into
 * a list of downloads; it also reloads stored records into the offline cache. requestPreloadConfig
 * hands the work to ThreadPoolHelper. fetchPreloadConfig reads the response as
 * CoreResponse<PreloadOffline> and checks disk space. buildDownloadBeans then skips disabled or
 * up-to-date apps and asks createDownloadBean for a patch or full download of each remaining app.
 * Every failure path runs deleteAll before onError, wiping the product's cache and records and the
 * whole preload root directory. Both callbacks are invoked from inside the pooled task.
 */
package preload2;

import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import app.preload2.OfflineCacheManager;
import app.AppContextHolder;
import com.heytap.webpro.utils.ThreadPoolHelper;

import com.google.gson.reflect.TypeToken;
import com.heytap.webpro.preload.network.core.CoreResponse;
import com.heytap.webpro.preload.res.db.PreloadResBase;
import com.heytap.webpro.preload.res.db.entity.H5OfflineRecord;
import com.heytap.webpro.preload.res.entity.DownloadBean;
import com.heytap.webpro.preload.res.entity.DownloadParam;
import com.heytap.webpro.preload.res.entity.PreloadOffline;
import com.heytap.webpro.preload.res.utils.PreloadUtils;

import app.log3.Logs;
import app.network4.HttpResponse2;
import offline.db.OfflineRecordDao;
import net.jalvovia.HttpClient;
import files.FileUtils2;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

/**
 * @Desc 内置H5资源数据仓库
 */
public class PreloadResRepository extends HttpClient {
    private static final String TAG = "PreloadResRepository";
    private static final String msgPatchDownload = "download patch res";
    private static final String msgFullDownload = "download full res";
    /**
     * Fetched once per instance from the PreloadResBase singleton; all record reads and writes go
     * through it.
     */
    private final OfflineRecordDao preloadResDao = PreloadResBase.getInstance().getOfflineRecordDao();

    public interface PreloadCallback {
        void onSuccess(@NonNull List<DownloadBean> list);

        void onError(String msg);
    }

    /**
     * Reads the product's stored records on the pool and hands them to OfflineCacheManager.
     */
    public void reloadRecords(String productCode) {
        ThreadPoolHelper.execute(() -> pushRecordsToCache(productCode));
    }

    /**
     * 获取内置H5离线资源配置
     *
     * @param configUrl    API地址
     * @param productCode  业务标识码
     * @param preloadCallback 回调
     */
    @MainThread
    public void requestPreloadConfig(String productCode, String configUrl, @NonNull PreloadCallback preloadCallback) {
        ThreadPoolHelper.execute(() -> fetchPreloadConfig(configUrl, productCode, preloadCallback));
    }

    private void fetchPreloadConfig(String configUrl, String productCode, PreloadCallback preloadCallback) {
        try {
            // try-with-resources closes the response before the outer catch runs.
            try (final HttpResponse2 response = get(configUrl, null)) {
                if (!response.isSuccessful()) {
                    deleteAll(productCode);
                    preloadCallback.onError(response.statusCode() + " : " + response.url());
                    return;
                }
                CoreResponse<PreloadOffline> coreResponse = getJson(response, new TypeToken<CoreResponse<PreloadOffline>>() {
                }.getType());
                Logs.debugf(TAG, "getPreloadDataConfig coreResponse=%s", coreResponse == null ? null : coreResponse.toJsonObject());
                if (coreResponse == null) {
                    deleteAll(productCode);
                    preloadCallback.onError("responseApiResponse == null");
                    return;
                }
                if (coreResponse.data == null) {
                    deleteAll(productCode);
                    preloadCallback.onError("response.data == null");
                    return;
                }
                if (coreResponse.data.apps == null || coreResponse.data.apps.isEmpty()) {
                    deleteAll(productCode);
                    preloadCallback.onError("apps list == null");
                    return;
                }
                final List<PreloadOffline.PreloadOfflineData> offlineDataList = coreResponse.data.apps;
                // If space is short this wipes everything, but the bean list is still built and
                // returned afterwards.
                checkEnoughSpace(offlineDataList, productCode);
                final List<DownloadBean> dbRecordList = buildDownloadBeans(productCode, offlineDataList);
                // An exception thrown inside onSuccess is caught below, so it also leads to
                // deleteAll and onError.
                preloadCallback.onSuccess(dbRecordList);
            }
        } catch (Exception e) {
            // Also covers network and parsing failures and exceptions from buildDownloadBeans; the
            // message may be null.
            deleteAll(productCode);
            preloadCallback.onError(e.getMessage());
        }
    }

    /**
     * 将远端返回的内置H5配置转换为待下载列表
     *
     * @param productCode 业务标识码
     * @param offlineDataList    远端返回的内置H5配置
     * @return 待下载列表
     */
    @NonNull
    private List<DownloadBean> buildDownloadBeans(String productCode, List<PreloadOffline.PreloadOfflineData> offlineDataList) {
        final List<DownloadBean> beanList = new ArrayList<>();
        for (PreloadOffline.PreloadOfflineData offlineData : offlineDataList) {
            final int appId = offlineData.appId;
            final int newStatus = offlineData.status;
            // Only status 0 is downloaded; any other status is passed to applyUpdate and the app
            // is skipped.
            if (newStatus != 0) {
                Logs.warnf(TAG, "saveH5OfflineRecord invalid res, productCode=%s, appId=%s, status=%s", productCode, appId, newStatus);
                preloadResDao.applyUpdate(productCode, appId);
                continue;
            }
            final H5OfflineRecord localRecord = preloadResDao.findRecord(productCode, appId);
            // Skipped only when the local record has the same app id and version and its directory
            // still exists.
            if (isSameVersion(appId, offlineData.version, localRecord)) {
                Logs.warn(TAG, "local version is same to remote version");
                continue;
            }
            final DownloadBean bean = createDownloadBean(productCode, appId, offlineData, localRecord);
            Logs.debugf(TAG, "saveH5OfflineRecord add bean! msg=%s", bean.msg);
            beanList.add(bean);
        }
        return beanList;
    }

    @NonNull
    private DownloadBean createDownloadBean(String productCode, int appId, PreloadOffline.PreloadOfflineData offlineData, H5OfflineRecord record) {
        final DownloadBean bean = new DownloadBean();

        final String version = offlineData.version;
        final String baseVersion = offlineData.baseVersion;
        // The local record's group version is the base a patch is built from; with no record it is
        // null and a full download follows.
        final String groupVersion = record == null ? null : record.getGroupVersion();
        if (isSupportPatchUpdate(productCode, appId, baseVersion, groupVersion)) {
            try {
                // 基于全量包地址解析出补丁地址
                String patchUrl = "/preload/" + appId + "/" + groupVersion + "_" + version + ".patch";
                patchUrl = new URI(offlineData.url).resolve(patchUrl).toString();
                Logs.debugf(TAG, "saveH5OfflineRecord patchUrl=%s", patchUrl);
                bean.mParam = DownloadParam.from(offlineData,  groupVersion, patchUrl);
                bean.msg = msgPatchDownload;
                bean.code = 2000;
            } catch (Throwable e) {
                Logs.error(TAG, "saveH5OfflineRecord patch error, do full download!", e);
            }
        }
        // Runs when the patch branch did not set code 2000; the full download goes through
        // applyUpdate first, as disabled apps do.
        if (bean.code != 2000) {
            preloadResDao.applyUpdate(productCode, appId);
            bean.mParam = DownloadParam.from(offlineData, groupVersion);
            bean.msg = msgFullDownload;
            bean.code = 2000;
        }
        return bean;
    }

    /**
     * 检查磁盘剩余空间是否足够，如果不够则删除内置H5目录中的所有资源，腾出空间
     *
     * @param list 新下载的内置H5
     */
    private void checkEnoughSpace(final List<PreloadOffline.PreloadOfflineData> list, String productCode) {
        // Sums the sizes of all listed apps, including ones later skipped; a total of 0 skips the
        // space check.
        long totalSize = 0L;
        for (PreloadOffline.PreloadOfflineData data : list) {
            totalSize += data.size;
        }
        if (totalSize != 0 && !PreloadUtils.hasEnoughSpace(AppContextHolder.instance.getContext(), totalSize)) {
            Logs.warn(TAG, "have no enough size, need size is  " + totalSize);
            deleteAll(productCode);
        }
    }

    /**
     * Deletes the entire preload root directory, not only this product's files, after clearing the
     * cache and records for productCode.
     */
    private void deleteAll(String productCode) {
        OfflineCacheManager.getInstance().clearCache(productCode);
        preloadResDao.deleteByProduct(productCode);

        final String baseDir = PreloadUtils.getPreloadRootPath();
        final boolean isDelete = FileUtils2.deleteFile(baseDir);
        Logs.verbosef(TAG, "deleteAll isDelete：%s, productCode: %s, path: %s", isDelete, productCode, baseDir);
    }

    /**
     * Same requires an equal app id and version string, and that the root path plus appId exists;
     * a missing local record or missing files count as different.
     */
    private static boolean isSameVersion(int appId, String newVersion, final H5OfflineRecord local) {
        if (local == null) {
            return false;
        }
        final String localVersion = local.getGroupVersion();
        final boolean isSame = (appId == local.getAppIdInt()) && TextUtils.equals(newVersion, localVersion);
        if (isSame) {
            if (!PreloadUtils.isFileExist(PreloadUtils.getPreloadRootPath() + appId)) {
                Logs.verbose(TAG, "same version, but file not exists");
                return false;
            }
        } else {
            Logs.verbose(TAG, "version is not same");
        }
        return isSame;
    }

    /**
     * Called with the remote base version as newVersion and the local group version as oldVersion;
     * true means a patch can apply. After the empty and missing-file checks, dot-separated parts
     * are compared numerically from the left, and the first differing part decides. Parts equal as
     * text are skipped without parsing.
     */
    private boolean isSupportPatchUpdate(String productCode, int appId, String newVersion, String oldVersion) {
        Logs.debugf(TAG, "isSupportPatchUpdate oldVersion=%s, newVersion=%s", oldVersion, newVersion);
        // 1.判空
        if (TextUtils.isEmpty(oldVersion) || TextUtils.isEmpty(newVersion)) {
            Logs.debug(TAG, "isSupportPatchUpdate version is empty!");
            return false;
        }
        // 2.旧版本资源文件本地不存在
        final File localResFile = PreloadUtils.getResourceFile(productCode, appId, oldVersion);
        if (!localResFile.exists()) {
            Logs.debug(TAG, "isSupportPatchUpdate local res not exists!");
            return false;
        }

        // 3.比较新旧版本号
        final String[] oldSplits = oldVersion.split("\\.");
        final String[] newSplits = newVersion.split("\\.");
        final int length = Math.min(oldSplits.length, newSplits.length);
        for (int i = 0; i < length; i++) {
            final String oldSplit = oldSplits[i];
            final String newSplit = newSplits[i];
            if (TextUtils.equals(oldSplit, newSplit)) {
                continue;
            }
            final int oldSplitInt;
            final int newSplitInt;
            try {
                oldSplitInt = Integer.parseInt(oldSplit);
                newSplitInt = Integer.parseInt(newSplit);
            } catch (NumberFormatException e) {
                Logs.debug(TAG, "isSupportPatchUpdate version is not numeric!");
                return false;
            }
            // Examples: old 1.3 against new 1.2.5 gives true at the second part; 2 against 10
            // gives false; 01 against 1 parses equal and moves on.
            if (oldSplitInt != newSplitInt) {
                return oldSplitInt > newSplitInt;
            }
        }
        // With all shared parts equal, old must have at least as many parts: 1.2 against 1.2 gives
        // true, 1.2 against 1.2.1 gives false.
        return oldSplits.length >= newSplits.length;
    }

    private void pushRecordsToCache(String productCode) {
        final List<H5OfflineRecord> records = preloadResDao.findByProduct(productCode);
        OfflineCacheManager.getInstance().cacheRecords(productCode, records);
    }
}
