/*
 * Downloads an offline resource package, either a full archive or a patch, and turns it into
 * usable files. startDownload picks patchUrl or url, prepares a cache file and passes itself as
 * the listener to download(). Completion lands in onDownloadSuccess or onDownloadFail, which route
 * to the patch or full handler. Both handlers check the MD5, unzip into a per-app folder and load
 * manifest.json into the database and OfflineCacheManager before telling the caller's callback. A
 * failed patch changes the shared downloadParam to a full download and restarts, so the caller may
 * see a failure followed by the full-download result.
 */
package preload2;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.heytap.basic.calreza.CalreZaUtils;
import com.heytap.webpro.preload.res.db.PreloadResBase;
import com.heytap.webpro.preload.res.db.entity.H5OfflineRecord;
import com.heytap.webpro.preload.res.entity.DownloadParam;
import com.heytap.webpro.preload.res.entity.ManifestEntity;
import com.heytap.webpro.preload.res.entity.TraceBean;

import app.log3.Logs;
import app.preload2.OfflineCacheManager;
import com.heytap.webpro.preload.res.utils.PreloadUtils;
import download.AbstractDownloader;
import download.DownloadCallback;
import files.FileUtils2;

import java.io.File;
import java.io.IOException;

/**
 * 提供文件下载能力，差分包/全包下载
 * 文件md5校验
 * 差分包合并
 */
public class PreloadResDownloader extends AbstractDownloader implements DownloadCallback {

    private static final String TAG = "PreloadResDownloader";

    private final DownloadParam downloadParam;
    private final DownloadCallback callback;
    private final String productCode;
    /**
     * Copied from downloadParam at construction; together with productCode it keys the cache
     * directory, the resource files and the database records.
     */
    private final int appId;

    public PreloadResDownloader(@NonNull String productCode, @NonNull DownloadParam downloadParam, @NonNull DownloadCallback callback) {
        this.productCode = productCode;
        this.downloadParam = downloadParam;
        this.callback = callback;
        this.appId = downloadParam.appId;
    }

    /**
     * 校验文件的md5
     */
    private static boolean verifyMd5(String path, String md5) {
        String fileMd5 = FileUtils2.getFileMd5(new File(path));
        Logs.debug(TAG, "checkMd5 path:  " + path + "  md5:  " + md5 + "  fileMd5:  " + fileMd5);
        // The comparison is exact and case-sensitive; any difference, including a null digest
        // against a non-null md5, fails the check.
        return TextUtils.equals(fileMd5, md5);
    }

    /**
     * 删除下载记录
     */
    private void removeRecord() {
        PreloadResBase.getInstance().getOfflineRecordDao().deleteByProductAndApp(productCode, appId);
    }

    /**
     * 差分下载异常后，下载全量包作为兜底策略
     */
    private void fallbackToFullDownload() {
        Logs.verbose(TAG, "download patch failed, try to download full res!");
        // Removing the record and switching isPatch off before startDownload stops repeated
        // fallbacks: a failure of the restarted full download reaches the non-patch branch of
        // onDownloadFail, which only removes the record.
        removeRecord();
        downloadParam.isPatch = false;
        downloadParam.patchUrl = null;
        downloadParam.oldVersion = null;
        startDownload();
    }

    /**
     * 获取下载文件的保存路径
     *
     * @param url 下载URL
     * @return 文件保存的绝对路径，为空则表示创建文件夹失败
     */
    private String getSavePath(String url) {
        // Returns null when the per-product, per-app cache directory is missing and cannot be
        // created; startDownload turns that into error 60000.
        File rootPath = PreloadUtils.getCacheDir(productCode, appId);
        if (!rootPath.exists() && !rootPath.mkdirs()) {
            Logs.verbose(TAG, "create rootPath failed, rootPath:  " + rootPath);
            return null;
        }

        // The name is the URL's last path segment plus ".cache": a URL ending in "/pkg/res_v2.zip"
        // gives "res_v2.zip.cache"; with no slash, lastIndexOf returns -1 and the whole URL
        // becomes the name.
        String fileName = String.format("%s.cache", url.substring(url.lastIndexOf('/') + 1));
        Logs.debug(TAG, "getSavePath cacheFileName=" + fileName);

        File file = new File(rootPath, fileName);
        // Removes any leftover file from an earlier attempt at the same URL before its path is
        // handed to the downloader.
        FileUtils2.deleteFile(file);

        final String resPackagePath = file.getAbsolutePath();
        return resPackagePath;
    }

    /**
     * 全量包下载完成后更新资源包文件，同时更新数据库记录
     *
     * @param resourceFile 下载之后本地文件
     */
    private void onFullDownloadFinished(@NonNull File resourceFile) {
        File target = PreloadUtils.getResFile(productCode, appId, downloadParam.version);
        // The final location is keyed by the new version; any file already there is deleted first,
        // so the move writes into a free path.
        FileUtils2.deleteFile(target);

        TraceBean traceBean;
        if (FileUtils2.moveFile(resourceFile, target)) {
            traceBean = verifyAndUnzip(productCode, appId, downloadParam.md5, target.getAbsolutePath());
        } else {
            traceBean = TraceBean.create(60012, "res file move failed! src: " + resourceFile + ", dest: " + target);
        }
        // 校验、解压缩后资源包更新完毕
        Logs.warnf(TAG, "onFullDownloadFinished res download finished! result=%s", traceBean);
        // 失败情况下，删除下载文件
        if (traceBean.code != 10000) {
            FileUtils2.deleteFile(target);
            FileUtils2.deleteFile(resourceFile);
            Logs.verbosef(TAG, "onFullDownloadFinished full update failed! %s", traceBean.msg);
            callback.onDownloadFail(traceBean.code, traceBean.msg, null);
        } else {
            Logs.warn(TAG, "onFullDownloadFinished full res download success!");
            callback.onDownloadSuccess(target);
        }
    }

    /**
     * 差分包下载完成后更新资源包文件，同时更新数据库记录
     *
     * @param patchFile 差分包本地文件
     */
    private void onPatchDownloadFinished(@NonNull File patchFile) {
        // 资源合并、校验、解压缩及数据库更新
        File oldFile = PreloadUtils.getResFile(productCode, appId, downloadParam.oldVersion);
        // The patch applies to the package of downloadParam.oldVersion; without that file no merge
        // is possible, so the failure is reported and a full download starts.
        if (!oldFile.exists()) {
            // 旧资源包不存在，fallback到全量包下载
            Logs.verbose(TAG, "onPatchDownloadFinished old res package is not exists! " + oldFile.getAbsolutePath());
            callback.onDownloadFail(60013, "old res package is not exists!", null);
            // The failure is reported before fallbackToFullDownload sets isPatch to false, so a
            // callback reading downloadParam.isPatch still sees true here.
            fallbackToFullDownload();
        } else {
            File newFile = PreloadUtils.getResFile(productCode, appId, downloadParam.version);
            TraceBean traceBean;
            // CalreZaUtils.patch builds newFile, keyed by the new version, from the old package
            // and the downloaded patch; its boolean result decides whether verification runs.
            if (CalreZaUtils.patch(oldFile, patchFile, newFile)) {
                Logs.warn(TAG, "onPatchDownloadFinished merge patch success!");
                traceBean = verifyAndUnzip(productCode, appId, downloadParam.md5, newFile.getAbsolutePath());
            } else {
                traceBean = TraceBean.create(60011, "res patch failed!");
            }
            // The patch file is deleted on both paths, while the old package is deleted only after
            // a successful update, so a failed merge keeps the previous version on disk.
            FileUtils2.deleteFile(patchFile);
            if (traceBean.code == 10000) {
                // 成功后，删除旧资源包
                FileUtils2.deleteFile(oldFile);
                Logs.warn(TAG, "onPatchDownloadFinished download patch success");
                callback.onDownloadSuccess(newFile);
            } else {
                // 失败后，删除合并出来的全量包
                FileUtils2.deleteFile(newFile);
                Logs.verbosef(TAG, "onPatchDownloadFinished patch update failed! %s", traceBean.msg);
                callback.onDownloadFail(traceBean.code, traceBean.msg, null);
                fallbackToFullDownload();
            }
        }
    }

    /**
     * 解析manifest，更新数据库
     */
    private static TraceBean saveManifestToDb(String productCode, String parentPath) {
        TraceBean traceBean;
        try {
            // manifest.json is read from the root of the unzip folder; an empty result gives 60007
            // without deleting the folder, while an exception from reading ends in the catch as
            // 60008.
            String manifestJson = FileUtils2.readFileToString(parentPath + "/manifest.json");
            if (TextUtils.isEmpty(manifestJson)) {
                traceBean = TraceBean.create(60007, "manifest is null, parentPath:  " + parentPath);
            } else {
                ManifestEntity entity = new Gson().fromJson(manifestJson, ManifestEntity.class);
                // A manifest that parses to null or lists no contents is treated as unusable, and
                // the whole unzip folder is removed.
                if (entity == null
                        || entity.contents == null
                        || entity.contents.size() <= 0) {
                    traceBean = TraceBean.create(60007, "manifest is parse json, entity is null");
                    // 解析数据失败，删除文件
                    FileUtils2.deletePath(parentPath);
                } else {
                    // Each record is stamped with the product code and the manifest's id, appId
                    // and version, so every row carries the package-level fields.
                    for (H5OfflineRecord content : entity.contents) {
                        content.setProductCode(productCode);
                        content.setId(entity.id);
                        content.setAppId(entity.appId);
                        content.setGroupVersion(entity.version);
                    }
                    // replaceRecords is keyed by the manifest's appId rather than the
                    // downloader's, and the in-memory map is refreshed only after the database
                    // write.
                    PreloadResBase.getInstance().getOfflineRecordDao().replaceRecords(productCode, entity.appId, entity.contents);
                    // 更新map
                    OfflineCacheManager.getInstance().putRecords(productCode, entity.contents);
                    traceBean = TraceBean.create(10000, "success to save db!");
                }
            }
        } catch (Throwable throwable) {
            // Catching Throwable turns JSON, database or cache errors, including Errors, into code
            // 60008 instead of letting them escape the download callback.
            traceBean = TraceBean.create(60008, "save2Db failed! " + throwable.getMessage());
        }
        return traceBean;
    }

    /**
     * 资源包md5校验通过后，
     * 1. 解压缩到对应文件夹
     * 2. 保存数据库记录
     *
     * @param productCode 业务代码
     * @param md5         资源包md5
     * @param path        压缩文件资源路径
     * @return 资源包更新结果
     */
    private static TraceBean verifyAndUnzip(String productCode, int appId, String md5, String path) {
        TraceBean traceBean;
        // Verification comes first, so a package with a wrong digest never touches the files
        // already unzipped.
        if (!verifyMd5(path, md5)) {
            // checkMd5失败
            traceBean = TraceBean.create(60005, "MD5 check failed");
        } else {
            // md5校验通过
            String resPath = PreloadUtils.getUnzipRootPath() + appId;
            // The appId folder under the unzip root is emptied before extracting, so files from
            // the previous package do not mix with the new ones.
            FileUtils2.clearDirectory(new File(resPath));
            try {
                boolean isUpZipSuccess = PreloadUtils.unzip(path, resPath);
                Logs.debugf(TAG, "upZip isUpZipSuccess=%s", isUpZipSuccess);
                // 解压成功后，解析manifest.json，更新数据库数据
                if (isUpZipSuccess) {
                    traceBean = saveManifestToDb(productCode, resPath);
                } else {
                    traceBean = TraceBean.create(60006, "unzip failed! ");
                }
            } catch (IOException e) {
                traceBean = TraceBean.create(60006, "unzip failed! " + e.getMessage());
            }
        }
        // 合并、校验、解压缩后资源包更新完毕
        Logs.warnf(TAG, "unzip finished! result=%s, appId=%s, path=%s", traceBean, appId, path);
        return traceBean;
    }

    /**
     * 通过回调返回下载结果
     *
     * @param downloadFile 下载后的文件，根据isPatch区分是差分包还是全量包
     */
    @Override
    public void onDownloadSuccess(@NonNull File downloadFile) {
        Logs.debugf(TAG, "onDownloadSuccess downloadFile=%s", downloadFile);
        // 分别处理差分下载和全量下载
        if (downloadParam.isPatch) {
            onPatchDownloadFinished(downloadFile);
        } else {
            onFullDownloadFinished(downloadFile);
        }
    }

    @Override
    public void onDownloadFail(int code, String msg, Exception e) {
        Logs.errorf(TAG, "onDownloadFail isPatch=%s, errorCode=%s, errorMsg=%s, e=%s",
                downloadParam.isPatch, code, msg, e);
        // The caller is told before the fallback changes isPatch, so this failure is still
        // labelled as a patch failure; a failed full download ends with its record removed.
        callback.onDownloadFail(code, msg, e);

        // 如果是差分包下载，则fallback到全包下载
        // 否则，删除下载记录
        if (downloadParam.isPatch) {
            fallbackToFullDownload();
        } else {
            removeRecord();
        }
    }

    /**
     * 开始下载
     */
    public void startDownload() {
        Logs.debugf(TAG, "start download! params=%s", downloadParam);
        String downloadUrl = downloadParam.isPatch ? downloadParam.patchUrl : downloadParam.url;
        // An empty URL ends the attempt with error 60000 and no fallback, even when a patch was
        // requested.
        if (TextUtils.isEmpty(downloadUrl)) {
            callback.onDownloadFail(60000, "download url is null", null);
            return;
        }

        String savePath = getSavePath(downloadUrl);
        if (TextUtils.isEmpty(savePath)) {
            callback.onDownloadFail(60000, "get save path is null", null);
        } else {
            // Passing this as the listener routes completion into onDownloadSuccess and
            // onDownloadFail above, which post-process before calling the callback.
            download(downloadUrl, savePath, this);
        }
    }
}
