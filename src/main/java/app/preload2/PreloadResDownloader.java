/*
 * Downloads an offline web resource package, either as a full archive or as a patch against an
 * installed older version, and installs it. startDownload picks the patch or full URL, prepares a
 * cache file and hands itself to the inherited download as the callback. Results come back through
 * onDownloadSuccess or onDownloadFail, which branch on downloadParam.isPatch. A full archive is
 * moved to its versioned location. A patch is merged with the old package into the new one. Either
 * way, the MD5 is checked, the archive is unpacked and its manifest.json rows replace this app's
 * stored records. Any failing patch path reports the failure and then reruns as a full download by
 * changing the shared downloadParam, and result code 10000 marks success throughout.
 */
package app.preload2;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.heytap.basic.calreza.CalreZaUtils;
import com.heytap.webpro.preload.res.db.PreloadResBase;
import com.heytap.webpro.preload.res.db.entity.H5OfflineRecord;
import com.heytap.webpro.preload.res.entity.DownloadParam;
import com.heytap.webpro.preload.res.entity.ManifestEntity;
import com.heytap.webpro.preload.res.entity.TraceBean;
import com.heytap.webpro.preload.res.utils.PreloadUtils;

import app.log3.Logs;
import files.FileUtils2;

import java.io.File;
import java.io.IOException;

import download.AbstractDownloader;
import download.DownloadCallback;

public class PreloadResDownloader extends AbstractDownloader implements DownloadCallback {

    private static final String TAG = "PreloadResDownloader";

    private final String productCode;
    private final DownloadParam downloadParam;
    private final DownloadCallback callback;
    private final int appId;

    public PreloadResDownloader(@NonNull String productCode, @NonNull DownloadParam downloadParam, @NonNull DownloadCallback callback) {
        this.productCode = productCode;
        this.downloadParam = downloadParam;
        this.callback = callback;

        // Copied once at construction, so later changes to downloadParam.appId do not affect paths
        // or records.
        this.appId = downloadParam.appId;
    }

    private static boolean isFileMd5Valid(String path, String md5) {
        String fileMd5 = FileUtils2.getFileMd5(new File(path));
        Logs.debug(TAG, "checkMd5 path:  " + path + "  md5:  " + md5 + "  fileMd5:  " + fileMd5);
        // Exact, case-sensitive string match between the computed and expected digests.
        return TextUtils.equals(fileMd5, md5);
    }

    private void removeLocalRecord() {
        // Drops this product and app's stored offline records, so stale entries are not served
        // after a failed install.
        PreloadResBase.getInstance().getOfflineRecordDao().deleteByProductAndApp(productCode, appId);
    }

    private void fallbackToFullDownload() {
        Logs.verbose(TAG, "download patch failed, try to download full res!");
        removeLocalRecord();
        // Clearing isPatch makes startDownload choose the full URL, and it keeps a failure of that
        // full download from falling back again, so there is no loop.
        this.downloadParam.isPatch = false;
        this.downloadParam.patchUrl = null;
        this.downloadParam.oldVersion = null;
        startDownload();
    }

    private String getSavePath(String url) {
        File rootPath = PreloadUtils.getCacheDir(this.productCode, this.appId);
        if (!rootPath.exists()) {
            boolean isMkResultDirSuccess = rootPath.mkdirs();
            if (!isMkResultDirSuccess) {
                Logs.verbose(TAG, "create rootPath failed, rootPath:  " + rootPath);
                // A null path makes startDownload report error 60000 without downloading.
                return null;
            }
        }
        // The cache name is the text after the last '/', plus ".cache", so "a/b/res.zip" gives
        // "res.zip.cache"; with no '/', lastIndexOf gives -1 and the whole URL is used.
        String cacheFileName = String.format("%s.cache", url.substring(url.lastIndexOf('/') + 1));
        Logs.debug(TAG, "getSavePath cacheFileName=" + cacheFileName);

        File saveFile = new File(rootPath, cacheFileName);
        // Any file left from an earlier attempt is removed before its path is handed to the
        // downloader.
        FileUtils2.deleteFile(saveFile);
        return saveFile.getAbsolutePath();
    }

    private void onFullDownloadFinished(@NonNull File file) {
        // The archive is stored per version, and any existing file at that spot is deleted first
        // so the move can succeed.
        File destFile = PreloadUtils.getResFile(this.productCode, this.appId, this.downloadParam.version);
        FileUtils2.deleteFile(destFile);
        TraceBean result;
        if (FileUtils2.moveFile(file, destFile)) {
            String resDir = destFile.getAbsolutePath();
            result = unzipAndRecord(this.productCode, this.appId, this.downloadParam.md5, resDir);
        } else {
            result = TraceBean.create(60012, "res file move failed! src: " + file + ", dest: " + destFile);
        }
        Logs.warnf(TAG, "onFullDownloadFinished res download finished! result=%s", result);
        // Only 10000 counts as success; codes such as 60005, 60006, 60007, 60008 and 60012 all
        // reach the failure branch.
        if (result.code == 10000) {
            Logs.warn(TAG, "onFullDownloadFinished full res download success!");
            this.callback.onDownloadSuccess(destFile);
        } else {
            // Both paths are deleted because the move may or may not have happened before the
            // failure.
            FileUtils2.deleteFile(destFile);
            FileUtils2.deleteFile(file);
            Logs.verbosef(TAG, "onFullDownloadFinished full update failed! %s", result.msg);
            this.callback.onDownloadFail(result.code, result.msg, null);
        }
    }

    private void onPatchDownloadFinished(@NonNull File patchFile) {
        File oldFile = PreloadUtils.getResFile(this.productCode, this.appId, this.downloadParam.oldVersion);

        // Without the old package a patch cannot be applied, so the failure is reported and a full
        // download follows; the callback can then see a failure and later a success.
        if (!oldFile.exists()) {
            Logs.verbose(TAG, "onPatchDownloadFinished old res package is not exists! " + oldFile.getAbsolutePath());
            this.callback.onDownloadFail(60013, "old res package is not exists!", null);
            fallbackToFullDownload();
            return;
        }

        File newFile = PreloadUtils.getResFile(this.productCode, this.appId, this.downloadParam.version);
        TraceBean result;
        // The merge writes the new versioned package from the old package plus the patch, and that
        // output is then verified like a full archive.
        if (CalreZaUtils.patch(oldFile, patchFile, newFile)) {
            Logs.warn(TAG, "onPatchDownloadFinished merge patch success!");
            result = unzipAndRecord(this.productCode, this.appId, this.downloadParam.md5, newFile.getAbsolutePath());
        } else {
            result = TraceBean.create(60011, "res patch failed!");
        }

        // The patch file is no longer needed whether the merge worked or not.
        FileUtils2.deleteFile(patchFile);

        if (result.code == 10000) {
            // The old package is removed only after the new one has passed MD5, unpacking and
            // manifest storage.
            FileUtils2.deleteFile(oldFile);
            Logs.warn(TAG, "onPatchDownloadFinished download patch success");
            this.callback.onDownloadSuccess(newFile);
        } else {
            FileUtils2.deleteFile(newFile);
            Logs.verbosef(TAG, "onPatchDownloadFinished patch update failed! %s", result.msg);
            this.callback.onDownloadFail(result.code, result.msg, null);
            fallbackToFullDownload();
        }
    }

    private static TraceBean saveManifestToDb(String productCode, String parentPath) {
        try {
            // The manifest is expected at the root of the unpacked directory.
            String manifestFilePath = parentPath + '/' + "manifest.json";
            String str = FileUtils2.readFileToString(manifestFilePath);
            if (TextUtils.isEmpty(str)) {
                return TraceBean.create(60007, "manifest is null, parentPath:  " + parentPath);
            }

            ManifestEntity manifestEntity = new Gson().fromJson(str, ManifestEntity.class);
            // A missing or empty contents list discards the whole unpacked directory and returns
            // 60007.
            if (manifestEntity == null || manifestEntity.contents == null || manifestEntity.contents.size() <= 0) {
                FileUtils2.deletePath(parentPath);
                return TraceBean.create(60007, "manifest is parse json, entity is null");
            }
            // Each record is stamped with the product code and the manifest's own id, appId and
            // version before storage.
            for (H5OfflineRecord h5OfflineRecord : manifestEntity.contents) {
                h5OfflineRecord.setProductCode(productCode);
                h5OfflineRecord.setId(manifestEntity.id);
                h5OfflineRecord.setAppId(manifestEntity.appId);
                h5OfflineRecord.setGroupVersion(manifestEntity.version);
            }
            // Records are keyed by the manifest's appId, not the appId given to the constructor.
            PreloadResBase.getInstance().getOfflineRecordDao().replaceRecords(productCode, manifestEntity.appId, manifestEntity.contents);
            OfflineCacheManager.getInstance().putRecords(productCode, manifestEntity.contents);
            return TraceBean.create(10000, "success to save db!");
        } catch (Throwable t) {
            return TraceBean.create(60008, "save2Db failed! " + t.getMessage());
        }
    }

    private static TraceBean unzipAndRecord(String productCode, int appId, String md5, String zipPath) {
        // The MD5 is checked before anything is unpacked, so a bad archive never touches the
        // unpack directory.
        if (!isFileMd5Valid(zipPath, md5)) {
            return TraceBean.create(60005, "MD5 check failed");
        }

        // The appId is appended directly to the unzip root, with no separator added here.
        String parentPath = PreloadUtils.getUnzipRootPath() + appId;
        File parentFile = new File(parentPath);
        // The directory is emptied first so files from an earlier version cannot mix with the new
        // ones or be listed alongside them.
        FileUtils2.clearDirectory(parentFile);

        TraceBean result;
        try {
            // A false return and an IOException both map to code 60006.
            boolean isUpZipSuccess = PreloadUtils.unzip(zipPath, parentPath);
            Logs.debugf(TAG, "upZip isUpZipSuccess=%s", isUpZipSuccess);
            if (isUpZipSuccess) {
                result = saveManifestToDb(productCode, parentPath);
            } else {
                result = TraceBean.create(60006, "unzip failed! ");
            }
        } catch (IOException e) {
            result = TraceBean.create(60006, "unzip failed! " + e.getMessage());
        }
        Logs.warnf(TAG, "unzip finished! result=%s, appId=%s, path=%s", result, appId, zipPath);
        return result;
    }

    @Override
    public void onDownloadSuccess(@NonNull File downloadFile) {
        Logs.debugf(TAG, "onDownloadSuccess downloadFile=%s", downloadFile);
        // isPatch is read when the download completes, so a fallback that cleared it routes the
        // next result to the full path.
        if (this.downloadParam.isPatch) {
            onPatchDownloadFinished(downloadFile);
        } else {
            onFullDownloadFinished(downloadFile);
        }
    }

    @Override
    public void onDownloadFail(int errorCode, String errorMsg, Exception e) {
        Logs.errorf(TAG, "onDownloadFail isPatch=%s, errorCode=%s, errorMsg=%s, e=%s", this.downloadParam.isPatch, errorCode, errorMsg, e);
        // The caller is told about the failure first; a patch failure then restarts as a full
        // download, while a full failure clears the stored records.
        this.callback.onDownloadFail(errorCode, errorMsg, e);
        if (this.downloadParam.isPatch) {
            fallbackToFullDownload();
        } else {
            removeLocalRecord();
        }
    }

    public void startDownload() {
        Logs.debugf(TAG, "start download! params=%s", this.downloadParam);
        // A patch download uses patchUrl; otherwise url is used, and an empty choice fails with
        // 60000.
        String downloadUrl = this.downloadParam.isPatch ? this.downloadParam.patchUrl : this.downloadParam.url;
        if (TextUtils.isEmpty(downloadUrl)) {
            this.callback.onDownloadFail(60000, "download url is null", null);
            return;
        }
        String savePath = getSavePath(downloadUrl);
        if (TextUtils.isEmpty(savePath)) {
            this.callback.onDownloadFail(60000, "get save path is null", null);
            return;
        }

        // Passing this as the callback routes completion through onDownloadSuccess and
        // onDownloadFail above, not straight to the caller's callback.
        download(downloadUrl, savePath, this);
    }
}
