/*
 * Fetches the server's offline-package configuration for one product and turns it into download
 * jobs, using a local database of installed packages to decide what to fetch. Public calls only
 * hand work to ThreadPoolHelper. The worker does an HTTP GET and parses a
 * CoreResponse<PreloadOffline>. Each app entry then goes through a status check, a same-version
 * check and a disk-space check. Surviving entries become a patch or a full DownloadBean, and the
 * result goes to PreloadConfigCallback on the worker thread. An empty or missing app list wipes
 * the product's cached records and the preload directory.
 */
package app.preload2;

import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import app.log3.Logs;
import files.FileUtils2;
import app.AppContextHolder;
import com.heytap.webpro.utils.ThreadPoolHelper;
import http.HttpResponse;
import net.valnelor.JsonHttpClient;
import offline.db.OfflineRecordDao;

import com.google.gson.reflect.TypeToken;
import com.heytap.webpro.preload.network.core.CoreResponse;
import com.heytap.webpro.preload.res.db.PreloadResBase;
import com.heytap.webpro.preload.res.db.entity.H5OfflineRecord;
import com.heytap.webpro.preload.res.entity.DownloadBean;
import com.heytap.webpro.preload.res.entity.DownloadParam;
import com.heytap.webpro.preload.res.entity.PreloadOffline;
import com.heytap.webpro.preload.res.utils.PreloadUtils;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

/**
 * @description: 离线包相关数据源
 */
public class PreloadResRepository extends JsonHttpClient {

    private static final String TAG = "PreloadResRepository";


    /**
     * Stored in DownloadBean.msg so a full download and a patch download can be told apart in logs
     * and reports.
     */
    private static final String FULL_DOWNLOAD_MSG = "download full res";
    private static final String PATCH_DOWNLOAD_MSG = "download patch res";
    /**
     * Taken once from the PreloadResBase singleton; every record lookup, update and delete in this
     * class goes through this DAO.
     */
    private final OfflineRecordDao offlineRecordDao;

    public PreloadResRepository() {
        this.offlineRecordDao = PreloadResBase.getInstance().getOfflineRecordDao();
    }

    /**
     * 在子线程中缓存数据库的离线记录
     *
     * @param productCode 产品名
     */
    public void refreshOfflineRecords(String productCode) {
        // The database read runs on the pool thread; it loads this product's records into
        // OfflineCacheManager.
        ThreadPoolHelper.execute(() -> cacheOfflineRecords(productCode));
    }

    /**
     * 更新离线资源配置列表
     */
    @MainThread
    public void requestPreloadConfig(String productCode,
                                     String url,
                                     @NonNull PreloadConfigCallback

                                             preloadConfigCallback) {
        // Returns at once; the callback is invoked later from the pool thread, not the main
        // thread.
        ThreadPoolHelper.execute(() -> fetchPreloadConfig(url, preloadConfigCallback, productCode));
    }

    private void fetchPreloadConfig(String url,
                                    PreloadConfigCallback preloadConfigCallback,
                                    String productCode) {
        // try-with-resources closes the response on every early return and when an exception is
        // thrown.
        try (HttpResponse httpResponse = get(url, null)) {
            if (!httpResponse.isSuccessful()) {
                // An unsuccessful HTTP status reports the status code and content type, and leaves
                // local records and files untouched.
                preloadConfigCallback.onFailure(
                        httpResponse.statusCode() + " : " + httpResponse.contentType());
                return;
            }
            CoreResponse<PreloadOffline> coreResponse = parseAs(httpResponse,
                    new TypeToken<CoreResponse<PreloadOffline>>() {
                    }.getType());
            Logs.debugf(TAG, "getPreloadDataConfig coreResponse=%s",
                    coreResponse != null ? coreResponse.toJsonObject() : null);
            if (coreResponse == null) {
                preloadConfigCallback.onFailure("responseApiResponse == null");
                return;
            }
            // A response with no data, or with no apps, is taken to mean nothing is published for
            // this product, so local state is cleared before the failure is reported.
            if (coreResponse.data == null) {
                clearProductCache(productCode);
                preloadConfigCallback.onFailure("response.data == null");
                return;
            }
            if (coreResponse.data.apps == null
                    || coreResponse.data.apps.isEmpty()) {
                clearProductCache(productCode);
                preloadConfigCallback.onFailure("apps list == null");
                return;
            }
            List<DownloadBean> downloads =
                    buildDownloadBeans(productCode, coreResponse.data.apps);
            // The list can be empty when every app was skipped; onSuccess still fires.
            preloadConfigCallback.onSuccess(downloads);

        } catch (Exception e) {
            // Catches everything thrown above, including a NumberFormatException from
            // isPatchSupported; getMessage() may be null.
            preloadConfigCallback.onFailure(e.getMessage());
        }
    }

    /**
     * Clears the in-memory cache and the database rows for the product, then deletes the directory
     * returned by getPreloadRootPath, which is not derived from productCode.
     */
    private void clearProductCache(String productCode) {
        OfflineCacheManager.getInstance().clearCache(productCode);
        offlineRecordDao.deleteByProduct(productCode);
        String preloadRootPath = PreloadUtils.getPreloadRootPath();
        boolean delete = FileUtils2.deleteFile(preloadRootPath);
        Logs.verbosef(TAG, "deleteAll isDelete：%s, productCode: %s, path: %s", delete, productCode,
                preloadRootPath);
    }

    /**
     * Walks the server entries in order and returns one bean per entry that needs downloading;
     * skipped entries add nothing.
     */
    @NonNull
    private List<DownloadBean> buildDownloadBeans(String productCode,
                                                  List<PreloadOffline.PreloadOfflineData> offlineDataList) {
        List<DownloadBean> list = new ArrayList<>();
        for (PreloadOffline.PreloadOfflineData data : offlineDataList) {
            int appId = data.appId;
            int status = data.status;
            // Any non-zero status marks the entry unusable: the local record is passed to
            // applyUpdate and nothing is downloaded.
            if (status != 0) {
                Logs.warnf(TAG, "saveH5OfflineRecord invalid res, productCode=%s, appId=%s, status=%s", productCode, appId, status);
                offlineRecordDao.applyUpdate(productCode, appId);
                continue;
            }

            H5OfflineRecord offlineRecord =
                    offlineRecordDao.findRecord(productCode, appId);
            // Only a matching record with an existing resource directory counts as up to date.
            if (isSameVersion(appId, data.version, offlineRecord)) {
                Logs.warn(TAG, "local version is same to remote version");
                continue;
            }
            // The first entry that does not fit adds a code-60009 bean with no mParam and ends the
            // loop, so later entries are dropped while beans already built stay in the list.
            if (!hasEnoughSpace(data.size)) {
                DownloadBean downloadBean = new DownloadBean();
                downloadBean.msg = "not size appId: " + appId + " productCode: " + productCode;
                downloadBean.code = 60009;
                list.add(downloadBean);
                Logs.warnf(TAG, "saveH5OfflineRecord status=%s, msg=%s", status,
                        downloadBean.msg);
                return list;
            }

            DownloadBean downloadBean = buildDownloadBean(productCode, appId, data,
                    offlineRecord);
            Logs.debugf(TAG, "saveH5OfflineRecord add bean! msg=%s", downloadBean.msg);
            list.add(downloadBean);
        }
        return list;
    }

    /**
     * 获取本地的版本，判断是否需要重新下载
     *
     * @param appId         资源id
     * @return 完全版本下载还是增量下载
     */
    @NonNull
    private DownloadBean buildDownloadBean(String productCode,
                                           int appId,
                                           PreloadOffline.PreloadOfflineData data,
                                           H5OfflineRecord record) {
        DownloadBean downloadBean = new DownloadBean();

        String groupVersion;
        String remoteVersion = data.version;
        String baseVersion = data.baseVersion;
        // Without a local record groupVersion stays null, which makes isPatchSupported return
        // false and forces a full download.
        if (record == null) {
            groupVersion = null;
        } else {
            groupVersion = record.getGroupVersion();
        }

        // baseVersion is the server's patch base; the patch path applies only when the local
        // groupVersion is at or above it.
        boolean isSupportPatch =
                isPatchSupported(productCode, appId, baseVersion, groupVersion);
        if (isSupportPatch) {
            try {
                URI baseUri = new URI(data.url);
                // The path starts with "/", so resolve keeps only the scheme and authority of
                // data.url and replaces its whole path, e.g. appId 7, local 1.0, remote 1.2 gives
                // host + "/preload/7/1.0_1.2.patch".
                String resourcePath = String.format("/preload/%s/%s_%s.patch", appId, groupVersion,
                        remoteVersion);
                resourcePath = baseUri.resolve(resourcePath).toString();
                Logs.debugf(TAG, "saveH5OfflineRecord patchUrl=%s", resourcePath);
                downloadBean.mParam = DownloadParam.from(data, groupVersion, resourcePath);
                downloadBean.msg = PATCH_DOWNLOAD_MSG;
                downloadBean.code = 2000;
            } catch (Throwable t) {
                // A malformed data.url (URISyntaxException) leaves code unset, so the
                // full-download branch below runs instead.
                Logs.error(TAG, "saveH5OfflineRecord patch error, do full download!", t);
            }
        }

        // 当前版本开始全量更新
        if (downloadBean.code != 2000) {
            // 增量更新停止升级，删除对应数据
            offlineRecordDao.applyUpdate(productCode, appId);
            // Code 2000 serves as the "patch prepared" marker above, so this branch runs only when
            // the patch was unsupported or failed to build.
            downloadBean.mParam = DownloadParam.from(data, groupVersion);
            downloadBean.msg = FULL_DOWNLOAD_MSG;
            downloadBean.code = 2000;
        }

        return downloadBean;
    }

    private boolean hasEnoughSpace(long size) {
        // A size of 0 skips the space query and counts as enough.
        if (size != 0) {
            if (!PreloadUtils.hasEnoughSpace(AppContextHolder.instance.getContext(), size)) {
                Logs.warn(TAG, "have no enough size, need size is  " + size);
                return false;
            }
        }
        return true;
    }

    /**
     * 传进来的版本和数据库记录比较
     *
     * @param id 资源id
     * @param productVersion 线上版本号
     * @param offlineRecord 本地记录
     * @return boolean
     */
    private static boolean isSameVersion(int id, String productVersion,
                                         H5OfflineRecord offlineRecord) {
        // No local record means there is nothing to compare, so the entry is downloaded.
        if (offlineRecord == null) {
            return false;
        }

        String localVersion = offlineRecord.getGroupVersion();
        if (id != offlineRecord.getAppIdInt()
                || !TextUtils.equals(productVersion, localVersion)) {
            Logs.verbose(TAG, "version is not same");
            return false;
        }

        // The resource path is the root path with the id appended directly, with no separator
        // added.
        String resourcePath = PreloadUtils.getPreloadRootPath() + id;
        if (!PreloadUtils.isFileExist(resourcePath)) {
            Logs.verbose(TAG, "same version, but file not exists");
            return false;
        }
        return true;
    }

    /**
     * 检测是否支持增量更新
     *
     * @param productCode 包名
     * @param appId 唯一ID
     * @param newVersion 新版本
     * @param oldVersion 旧版本
     */
    private boolean isPatchSupported(String productCode, int appId, String newVersion,
                                     String oldVersion) {

        // oldVersion is the local groupVersion and newVersion the server's baseVersion; the result
        // is true when local >= base, compared part by part.
        Logs.debugf(TAG, "isSupportPatchUpdate oldVersion=%s, newVersion=%s", oldVersion,
                newVersion);

        if (TextUtils.isEmpty(oldVersion) || TextUtils.isEmpty(newVersion)) {
            Logs.debug(TAG, "isSupportPatchUpdate version is empty!");
            return false;
        }

        File oldResourceFile = PreloadUtils.getResourceFile(productCode, appId, oldVersion);
        // 本地资源不存在的时候，必须要走全量更新
        if (!oldResourceFile.exists()) {
            Logs.debug(TAG, "isSupportPatchUpdate local res not exists!");
            return false;
        }

        // Example: old "1.2.3" vs new "1.2" matches on two parts, and then 3 >= 2 parts gives
        // true; old "1.1" vs new "1.2" gives 1 > 2, false.
        String[] oldV = oldVersion.split("\\.");
        String[] newV = newVersion.split("\\.");
        for (int i = 0, size = Math.min(oldV.length, newV.length); i < size; i++) {
            String version1 = oldV[i];
            String version2 = newV[i];
            if (!TextUtils.equals(version1, version2)) {
                // Only parts that differ as text are parsed, so "01" vs "1" count as equal; a
                // non-numeric differing part throws out of this method.
                int tempV1 = Integer.parseInt(version1);
                int tempV2 = Integer.parseInt(version2);
                if (tempV1 != tempV2) {
                    return tempV1 > tempV2;
                }
            }
        }
        // All shared parts are equal here, so the longer or equal-length old version wins, e.g.
        // "1.2" vs "1.2.0" gives false.
        return oldV.length >= newV.length;
    }

    /**
     * 将数据库的离线表缓存起来
     *
     * @param productCode 包名
     */
    private void cacheOfflineRecords(String productCode) {
        // Runs on the pool thread via refreshOfflineRecords and replaces whatever
        // OfflineCacheManager held for this product.
        List<H5OfflineRecord> offlineList =
                offlineRecordDao.findByProduct(productCode);
        OfflineCacheManager.getInstance().cacheRecords(productCode, offlineList);
    }

    /**
     * Exactly one of the two methods is called per requestPreloadConfig, from the pool thread.
     */
    public interface PreloadConfigCallback {

        /**
         * 成功返回
         *
         * @param beanList 资源包列表数据
         */
        void onSuccess(@NonNull List<DownloadBean> beanList);

        /**
         * 失败返回
         *
         * @param msg 信息
         */
        void onFailure(String msg);
    }

}
