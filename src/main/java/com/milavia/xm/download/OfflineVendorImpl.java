/*
 * Implements the offline download contract as a process-wide singleton that forwards task control
 * to one VendorDownloader created in init. Adding a task first validates the ExtraMediaInfo, then
 * checks whether the same video and definition have already finished on disk. It reuses an
 * existing record where it can, and otherwise requests play info from the server; the response
 * selects a play detail, fills the FsOfflineObject and starts the download. Before init, most
 * delegating methods return null, false or 3, or do nothing. Failures reach the listener through
 * notifyError with an FSError code.
 */
package com.milavia.xm.download;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obrilor.http.FSHttpParams;
import com.obrilor.http.FsTemplateHttpHandler;
import com.obrilor.http.OnComCallback;
import com.obrilor.playsdk.constant.FSError;
import com.obrilor.playsdk.constant.FSPlayerConstants;
import com.obrilor.playsdk.constant.ObrilorConstants;
import com.obrilor.video.das.FSDas;
import com.obrilor.video.logger.FSLogcat;
import com.obrilor.video.mobile.db.FSDbVideoDownloadEntity;
import com.obrilor.video.mobile.db.FSVideoDownloadDao;
import com.obrilor.video.mobile.entity.FSMediaPlayInfo;
import com.obrilor.video.mobile.entity.FSMediaPlayInfoResponse;
import com.obrilor.video.net.FSNetMonitor;

import com.obrilor.playsdk.util.FSPlayPreference;
import vendor.DeviceKeyProvider;
import vendor.VendorDownloader;

import common.CommonParams;
import app.player.ObrilorSdk;
import app.player.PlayUtils;
import app.obrilor.sdk.ObrilorLog;
import app.meltenia.MediaInfoDao;
import app.meltenia.MediaInfoEntity;
import play.request.PlayRequests;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OfflineVendorImpl implements IOfflineVendor {

  public static final String TAG = "FUN_SDK_DEBUG[OfflineVendorImpl]";

  public static OfflineVendorImpl instance;
  public VendorDownloader mVendorDownloader;
  public Context mContext;
  /**
   * Root directory for new tasks, set from DOWNLOAD_MEDIA_PATH in init. While it is empty,
   * addDownloadTask returns an empty id after validation.
   */
  public String mVendorDirPath = "";
  /**
   * Id returned by the most recent public addDownloadTask call; reset to an empty string at the
   * start of each call.
   */
  public String mDownloadId = "";
  /**
   * Static, so the last user id set through setUserId is shared by all callers.
   */
  public static String mUserId;

  /**
   * Lazily creates the single instance with double-checked locking. The instance still needs init
   * before it can manage tasks.
   */
  public static OfflineVendorImpl getInstance() {
    if (instance == null) {
      synchronized (OfflineVendorImpl.class) {
        if (instance == null) {
          instance = new OfflineVendorImpl();
        }
      }
    }
    return instance;
  }

  /**
   * Called from the request's success callback. It picks the play detail for the requested
   * definition. When one is found, it copies the episode's VIP flag and codes plus the codec into
   * the task, and starts the download only if the detail's downloadable flag is 1; otherwise it
   * reports ERROR_DOWNLOAD_LIMIT_VIP. No matching detail is reported as
   * ERROR_DOWNLOAD_PLAY_DETAIL_NULL.
   */
  private void handleDownloadInfo(final ExtraMediaInfo info, FsOfflineObject offlineObject,
      FSMediaPlayInfo fsMediaPlayInfo) {
    FSMediaPlayInfo.FSPlayDetail playDetail = PlayUtils.selectPlayDetail(fsMediaPlayInfo,
        info.getDefinition().getIntDefinition(), 102, false);

    if (playDetail != null) {
      if (offlineObject != null) {
        offlineObject.update(playDetail, info);
      }

      if (fsMediaPlayInfo.getEpisode() != null) {
        offlineObject.setIsVip(fsMediaPlayInfo.getEpisode().getIsvip());
        offlineObject.setCmCode(fsMediaPlayInfo.getEpisode().getCm_code());
        offlineObject.setCeCode(fsMediaPlayInfo.getEpisode().getCe_code());
      }
      offlineObject.setMediaType(playDetail.getCodec());
      if (playDetail.getDownloadable() == 1) {
        mVendorDownloader.startDownload(info, offlineObject, playDetail, fsMediaPlayInfo.getEpisode());
        //缓存MediaInfo信息
        MediaInfoEntity mediaInfoEntity = new MediaInfoEntity();
        // Keyed by ce_code, the same value used to build the download id. The whole play info is
        // stored as fastjson text.
        mediaInfoEntity.setUniqueId(info.getCe_code());
        mediaInfoEntity.setMediaInfo(JSON.toJSONString(fsMediaPlayInfo));
        MediaInfoDao.getInstance().saveMediaInfo(mediaInfoEntity);
      } else {
        ObrilorLog.logError(new FSError(FSError.ERROR_DOWNLOAD_LIMIT_VIP,
            "The media has no permission to download"));
        mVendorDownloader.notifyError(info, offlineObject, FSError.ERROR_DOWNLOAD_LIMIT_VIP);
      }
    } else {
      ObrilorLog.logError(new FSError(FSError.ERROR_DOWNLOAD_PLAY_DETAIL_NULL,
          "Can not find the resource for the definition"));
      mVendorDownloader.notifyError(info, offlineObject, FSError.ERROR_DOWNLOAD_PLAY_DETAIL_NULL);
    }

  }

  /**
   * 检查该视频在该清晰度下是否已下载完成
   */
  private synchronized boolean isHasDownloaded(String vid, int definition) {

    // With no vid or no Context the answer is false, which leads the caller to set up the task
    // again.
    if (TextUtils.isEmpty(vid) || mContext == null) {
      FSLogcat.d(TAG, " isHasDownloaded vid, num or context is null");
      return false;
    }

    // Built from vid and definition with an empty third part, the same way addDownloadTask builds
    // it, so both look up the same record.
    String downloadId = DeviceKeyProvider.buildDownloadId(vid, definition, "");
    FSLogcat.d(TAG, " isHasDownloaded Method downloadId =" + downloadId);
    FSDbVideoDownloadEntity fsDbVDownloadEntity =
        FSVideoDownloadDao.getInstance().queryEntityByDownloadId(downloadId);
    FSLogcat.d(TAG, " isHasDownloaded Method FSDbVDownloadEntity =" + fsDbVDownloadEntity);
    if (fsDbVDownloadEntity != null) {
      FSLogcat.d(TAG, " isHasDownloaded Method FSDbVDownloadEntity =" + fsDbVDownloadEntity.getSqlValues());
    }

    //status=0是下载完成的状态，这里当status=0的时候进行后续的检查，否则直接返回false，认为没有下载完成
    if (fsDbVDownloadEntity == null || fsDbVDownloadEntity.getStatus() != 0) {
      return false;
    }

    String saveDirPath = fsDbVDownloadEntity.getSaveDirPath();
    FSLogcat.d(TAG, " isHasDownloaded Method saveDirPath =" + saveDirPath);
    // An empty saveDirPath skips the file check and leaves the progress query to decide.
    if (!TextUtils.isEmpty(saveDirPath)) {
      File file = new File(saveDirPath);
      FSLogcat.d(TAG, " isHasDownloaded Method filePath =  =" + file.getPath());
      if (!file.exists()) {
        FSLogcat.d(TAG, " isHasDownloaded Method saveDirPath is not exist");
        // 已经下载完成记录中的文件已经被删掉，那么需要删除该纪录
        FSVideoDownloadDao.getInstance().delete(downloadId);
        FSLogcat.d(TAG, " isHasDownloaded Method isOfflineDownload false");
        return false;
      }
    }

    //下载进度达到1000视为已完成
    int downloadProgress = mVendorDownloader
        .queryProgress(fsDbVDownloadEntity.getDownloadUrl(), fsDbVDownloadEntity.getFileName());
    FSLogcat.d(TAG, " isHasDownloaded Method downloadProgress = " + downloadProgress);
    // Example: a record with status 0 and an existing directory but progress 999 returns false, so
    // addDownloadTask goes on to reuse or create the task. Progress of 1000 or more returns true.
    return downloadProgress >= 1000;
  }

  @Override
  public void clearTask() {
    // Uses getAllTask, which reads from the downloader's database, then deletes each listed task
    // by id. Before init the list is null and nothing happens.
    List<OfflineObject> objectList = getAllTask();
    if (objectList == null) {
      return;
    }
    removeTask(objectList);
  }

  /**
   * 返回目前的所有下载任务
   */
  public List<FsOfflineObject> getAllOfflineTask() {
    // Unlike getAllTask, this returns the downloader's getAllObjects list, typed as
    // FsOfflineObject.
    if (mVendorDownloader != null) {
      return mVendorDownloader.getAllObjects();
    }
    return null;
  }

  @Override
  public List<OfflineObject> getAllTask() {
    if (mVendorDownloader != null) {
      return mVendorDownloader.loadFromDatabase();
    }
    return null;
  }

  @Override
  public List<OfflineObject> getCompletedTask() {
    if (mVendorDownloader != null) {
      // Delegates to getPendingObjects; returns null before init.
      return mVendorDownloader.getPendingObjects();
    }
    return null;
  }

  @Override
  public int getMaxDownloadCount() {
    if (mVendorDownloader != null) {
      return mVendorDownloader.getMaxDownloadCount();
    }

    // Default cap reported while no downloader exists.
    return 3;
  }

  @Override
  public List<OfflineObject> getUncompletedTask() {
    if (mVendorDownloader != null) {
      // Delegates to getNonIdleObjects; returns null before init.
      return mVendorDownloader.getNonIdleObjects();
    }
    return null;
  }

  public void init(Context context) {
    // Can be called more than once. The downloader is created only the first time, but it is
    // re-initialised with the given Context on every call.
    mContext = context;

    mVendorDirPath = FSPlayerConstants.DOWNLOAD_MEDIA_PATH;

    if (mVendorDownloader == null) {
      mVendorDownloader = new VendorDownloader();
    }
    mVendorDownloader.init(context);

    // prefs 存储了最新的user-id
    ObrilorConstants.USER_ID =
        FSPlayPreference.getInstance().getString(FSPlayPreference.PreferenceID.USER_ID);
  }

  @Override
  public void quit(boolean clearProgress) {
    // Releases the downloader only when clearProgress is true. The instance is kept either way, so
    // a later init reuses it.
    if (clearProgress && mVendorDownloader != null) {
      mVendorDownloader.release();
    }
  }

  @Override
  public void removeTask(List<OfflineObject> objs) {
    ObrilorLog.logInfo("[OfflineVendorImpl] removeTask");
    // Called before the null checks, so the service is started even when nothing gets removed.
    ObrilorSdk.startP2pService(mContext);

    if (mVendorDownloader == null || objs == null) {
      return;
    }
    List<String> downloadList = new ArrayList<>();

    // Every element must be non-null, because its downloadId is read directly.
    for (OfflineObject obj : objs) {
      downloadList.add(obj.downloadId);
    }
    mVendorDownloader.deleteTasks(downloadList);
  }

  @Override
  public void setMaxDownloadCount(int max) {
    ObrilorSdk.startP2pService(mContext);
    if (mVendorDownloader != null) {
      mVendorDownloader.setMaxDownloadCount(max);
    }
  }

  @Override
  public void setProgressListener(OnOfflineListener listener) {
    if (mVendorDownloader != null) {
      mVendorDownloader.setOnOfflineListener(listener);
    }
  }

  public void setUserId(String uId) {
    mUserId = uId;
    ObrilorConstants.USER_ID = mUserId;
    // Writes the id to three places: the static field, the global USER_ID constant and
    // preferences, which init reads back.
    FSPlayPreference.getInstance().setString(FSPlayPreference.PreferenceID.USER_ID, uId);

  }

  public void startAll() {
    ObrilorLog.logInfo("[OfflineVendorImpl] startAll");
    ObrilorSdk.startP2pService(mContext);
    if (mVendorDownloader != null) {
      // Calls restartAll, with no count or extras, rather than startAll(int, String).
      mVendorDownloader.restartAll();
    }
  }

  @Override
  public boolean startOrStopTask(OfflineObject obj) {
    return startOrStopTask(obj, "");
  }

  @Override
  public boolean startOrStopTask(OfflineObject obj, String extras) {
    // A null object becomes an empty id, which is still passed to the downloader rather than
    // rejected here.
    String downloadId = "";
    if (obj != null) {
      downloadId = obj.downloadId;
    }
    return startOrStopTask(downloadId, extras);
  }


  @Override
  public boolean startTask(String downloadId) {
    ObrilorLog.logInfo("[OfflineVendorImpl] startTask:downloadId = " + downloadId);
    ObrilorSdk.startP2pService(mContext);
    // An empty id is rejected before the downloader is consulted; stopTask applies the same rule.
    if (TextUtils.isEmpty(downloadId)) {
      return false;
    } else if (mVendorDownloader != null) {
      return mVendorDownloader.startTask(downloadId);
    }
    return false;
  }

  @Override
  public boolean stopAll() {
    ObrilorLog.logInfo("[OfflineVendorImpl] stopAll");
    ObrilorSdk.startP2pService(mContext);
    if (mVendorDownloader != null) {
      mVendorDownloader.stopAll();
      // Returns true once stopAll has been requested; the downloader gives no result.
      return true;
    }
    return false;
  }

  @Override
  public boolean stopTask(String downloadId) {
    ObrilorLog.logInfo("[OfflineVendorImpl] stopTask:downloadId = " + downloadId);
    ObrilorSdk.startP2pService(mContext);
    if (TextUtils.isEmpty(downloadId)) {
      return false;
    } else if (mVendorDownloader != null) {
      return mVendorDownloader.stopTask(downloadId);
    }
    return false;
  }

  public boolean startOrStopTask(String downloadId) {
    return startOrStopTask(downloadId, "");
  }

  @Override
  public boolean startAll(int maxDownloadCount) {
    return startAll(maxDownloadCount, "");
  }

  public boolean startOrStopTask(String downloadId, String extras) {
    ObrilorSdk.startP2pService(mContext);
    ObrilorLog.logInfo("[OfflineVendorImpl] startOrStopTask:downloadId = " + downloadId);
    if (mVendorDownloader != null) {
      // Delegates to startTaskWithExtras. The shorter overloads pass an empty string as extras.
      return mVendorDownloader.startTaskWithExtras(downloadId, extras);
    }
    return false;
  }

  @Override
  public boolean startAll(int maxDownloadCount, String extras) {
    ObrilorSdk.startP2pService(mContext);
    if (mVendorDownloader != null) {
      // Returns the downloader's own result, with the int passed as maxDownloadCount.
      return mVendorDownloader.startAll(maxDownloadCount, extras);
    }
    return false;
  }

  @Override
  public String addDownloadTask(ExtraMediaInfo info,String allowedDir) {
    ObrilorSdk.startP2pService(mContext);
    if (mVendorDownloader != null) {
      // This and the error paths below dereference mVendorDownloader only after a null check.
      mVendorDownloader.updateP2pLimit(ObrilorConstants.MAX_DOWNLOAD_COUNT);
    }
    // Reset first, so each validation failure below returns an empty string.
    mDownloadId = "";
    ObrilorLog.logInfo("[OfflineVendorImpl] addDownloadTask :" + info.toJson());
    // Checks run in a fixed order: cm_code, ce_code, uid, definition, canDownload, then the
    // network. The first failure sends its FSError code with a blank OfflineObject and stops.
    if (TextUtils.isEmpty(info.getCm_code())) {
      ObrilorLog.logErrorText("[addDownloadTask] cm_code不能为空，请传入");
      if (mVendorDownloader != null) {
        mVendorDownloader.notifyError(info, new OfflineObject(), FSError.ERROR_DOWNLOAD_CMCODE_NULL);
      }
      return mDownloadId;
    }
    if (TextUtils.isEmpty(info.getCe_code())) {
      ObrilorLog.logErrorText("[addDownloadTask] ce_code不能为空，请传入");
      if (mVendorDownloader != null) {
        mVendorDownloader.notifyError(info, new OfflineObject(), FSError.ERROR_DOWNLOAD_CECODE_NULL);
      }
      return mDownloadId;
    }
    if (TextUtils.isEmpty(info.getUid())) {
      ObrilorLog.logErrorText("[addDownloadTask] uid不能为空，请传入");
      if (mVendorDownloader != null) {
        mVendorDownloader.notifyError(info, new OfflineObject(), FSError.ERROR_DOWNLOAD_UID_NULL);
      }
      return mDownloadId;
    }

    if (info.getDefinition() == null) {
      ObrilorLog.logErrorText("[addDownloadTask] Definition不能为空，请传入");
      if (mVendorDownloader != null) {
        mVendorDownloader
            .notifyError(info, new OfflineObject(), FSError.ERROR_DOWNLOAD_DEFINITION_NULL);
      }
      return mDownloadId;
    }

    // canDownload false is reported with the same VIP-limit code that handleDownloadInfo uses for
    // a non-downloadable play detail.
    if (!info.isCanDownload()) {
      if (mVendorDownloader != null) {
        mVendorDownloader.notifyError(info, new OfflineObject(), FSError.ERROR_DOWNLOAD_LIMIT_VIP);
      }
      return mDownloadId;
    }

    if (!FSNetMonitor.getInstance().getCurrentNetAction().isAvailable()) {
      if (mVendorDownloader != null) {
        mVendorDownloader.notifyError(info, new OfflineObject(), FSError.ERROR_NETWORK_DOWNLOAD);
      }
      return mDownloadId;
    }

    // The user id is stored only after every check has passed, and before any task work.
    setUserId(info.getUid());
    // isOk needs only ce_code, which is already ensured above, so this mainly guards the directory
    // path. An empty path returns an empty id.
    if (!TextUtils.isEmpty(mVendorDirPath) && info.isOk()) {
      // A finished copy on disk skips the rest: the id is rebuilt, the listener is told the task
      // is complete, and no request is sent.
      if (isHasDownloaded(info.getCe_code(), info.getDefinition().getIntDefinition())) {
        FSLogcat.d(TAG, "isHasDownloaded result true");
        mDownloadId = DeviceKeyProvider
            .buildDownloadId(info.getCe_code(), info.getDefinition().getIntDefinition(), "");
        FsOfflineObject fsOfflineObject = mVendorDownloader.findById(mDownloadId);
        mVendorDownloader.notifyStatusChanged(fsOfflineObject, IOfflineVendor.STATUS_COMPLETED);
      } else {
        FSLogcat.d(TAG, "isHasDownloaded result false");
        // The private overload returns null when the task cannot be set up, so callers may receive
        // null as well as an empty string.
        mDownloadId = addDownloadTask(info, mVendorDirPath,allowedDir);
      }
    }
    return mDownloadId;
  }

  /**
   * Reuses a task record that already has a path, steering it by its status. Otherwise it builds a
   * new FsOfflineObject and requests play info for ce_code and uid. The id is returned once the
   * request is issued; handleDownloadInfo or notifyError report the outcome through the listener.
   * Any exception while setting up returns null.
   */
  private String addDownloadTask(final ExtraMediaInfo info, String dirPath,String allowedDir) {
    if (info == null || !info.isOk()) {
      return null;
    }

    try {
      String downloadId = DeviceKeyProvider
          .buildDownloadId(info.getCe_code(), info.getDefinition().getIntDefinition(), "");
      FsOfflineObject offlineObject = null;
      IOfflineVendor.OfflineObject vendorObject = mVendorDownloader.findById(downloadId);
      // A record with an empty path is treated as absent, and a fresh object is created for the
      // same id.
      if (vendorObject != null && !TextUtils.isEmpty(vendorObject.path)) {
        int status = vendorObject.status;
        if (status == IOfflineVendor.STATUS_COMPLETED) {
          // 任务已存在，并且已经完成，直接通知完成
          mVendorDownloader.notifyStatusChanged(vendorObject, IOfflineVendor.STATUS_COMPLETED);
        } else if (status == IOfflineVendor.STATUS_UNCOMPLETED_FAILED
            || status == IOfflineVendor.STATUS_UNCOMPLETED_STOP) {
          // 任务已存在，但是在暂停或者失败的情况，重新开启
          startOrStopTask(downloadId);
        } else {
          // 任务已存在，通知下载中状态
          mVendorDownloader.notifyStatusChanged(vendorObject, IOfflineVendor.STATUS_UNCOMPLETED_GOING);
        }
        // An existing task returns here without any network request.
        return downloadId;
      } else {
        // 创建任务基础对象
        String fileName = DeviceKeyProvider
            .buildFileName(info.getCe_code(), info.getDefinition().getIntDefinition());
        offlineObject = DeviceKeyProvider
            .createOfflineObject(downloadId, dirPath, info.getDefinition().getIntDefinition(),
                allowedDir, fileName);
      }
      ObrilorLog.logInfo("[OfflineVendorImpl] SDK start request download info");
      FSHttpParams params =
          FSHttpParams.newParams().put("ce_code", info.getCe_code()).put("uid", info.getUid());
      // ctime carries the current time in milliseconds on every request; the shared common
      // parameters are added after it.
      params.put("ctime", "" + System.currentTimeMillis());
      params.put(CommonParams.getInstance().getParams());

      // Copied to a final local so the callbacks can refer to it.
      final FsOfflineObject finalOfflineObject = offlineObject;
      FSDas.getInstance().get(PlayRequests.LIST_REQUEST, params, 8000,
          new FsTemplateHttpHandler<FSMediaPlayInfoResponse>(
              new OnComCallback<FSMediaPlayInfoResponse>() {
                @Override
                public void onSuccess(FSMediaPlayInfoResponse response) {
                  // Only a retcode of exactly "200" with non-null data counts as success. Anything
                  // else is reported as ERROR_REQUEST_DOWNLOAD_MEDIA_NULL.
                  if (response == null || !TextUtils.equals(response.getRetcode(), "200")
                      || response.getData() == null) {
                    ObrilorLog.logErrorText("[OfflineVendorImpl] Request mediainfo null , errCode="
                        + (response != null ? response.getRetcode() : null)
                        + " errMsg=" + (response != null ? response.getRetmsg() : null));
                    mVendorDownloader.notifyError(info, finalOfflineObject,
                        FSError.ERROR_REQUEST_DOWNLOAD_MEDIA_NULL);
                    return;
                  }
                  ObrilorLog.logInfo("[OfflineVendorImpl] SDK request  download info success");

                  OfflineVendorImpl.this.handleDownloadInfo(info, finalOfflineObject, response.getData());
                }

                @Override
                public void onFail(int errCode, String errMsg) {
                  ObrilorLog.logErrorText("[OfflineVendorImpl] Request mediainfo onfail , errCode=" + errCode + " errMsg=" + errMsg);
                  // Request failures use a separate code, ERROR_REQUEST_DOWNLOAD_MEDIA_FAIL, so
                  // listeners can tell them apart from bad responses.
                  mVendorDownloader.notifyError(info, finalOfflineObject,
                      FSError.ERROR_REQUEST_DOWNLOAD_MEDIA_FAIL);
                }
              }, FSMediaPlayInfoResponse.class));
      return downloadId;

    } catch (Exception e) {
      // Logged at debug level only. The caller receives null, and no listener error is sent.
      FSLogcat.d(TAG, " add download task fail e: " + e.getMessage());
    }
    return null;
  }
}
