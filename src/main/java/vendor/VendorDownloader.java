/*
 * Manages a queue of offline video downloads. Their state lives in an in-memory list mirrored in a
 * database table; P2P transfers are started through the Transfer singleton, and status and
 * progress go to a listener on the main thread. init must run first: it loads the list and starts
 * a background handler thread. Start calls mark an item queued (status 2), and while fewer than
 * MAX_DOWNLOAD_COUNT items are running (status 3) one is passed to doDownload. Once a transfer
 * starts, the handler polls the native layer every second while anything runs, writes progress
 * back and marks finished items status 0. Stops, removals, failures and completions each post a
 * delayed pass that starts queued items into free slots.
 */
package vendor;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.milavia.xm.download.ExtraMediaInfo;
import com.milavia.xm.download.FsOfflineObject;
import com.milavia.xm.download.IOfflineVendor;
import com.obrilor.http.FsHttpApi;
import com.obrilor.playsdk.constant.FSError;
import com.obrilor.playsdk.constant.ObrilorConstants;
import com.obrilor.playsdk.util.FSPlayPreference;
import com.obrilor.proxy.FsTaskInfo;
import com.obrilor.proxy.FsTasksInfo;
import com.obrilor.video.logger.FSLogcat;
import com.obrilor.video.mobile.api.FSNative;
import com.obrilor.video.mobile.api.FSNativeRequest;
import com.obrilor.video.mobile.db.FSDbVideoDownloadEntity;
import com.obrilor.video.mobile.db.FSVideoDownloadDao;
import com.obrilor.video.mobile.entity.FSMediaPlayInfo;
import com.obrilor.video.mobile.manage.TransferConstants;
import com.obrilor.video.util.FSCompleteDeviceInfo;

import app.obrilor.sdk.ObrilorLog;
import app.meltenia.MediaInfoDao;
import stats.StatEvents;
import transfer.Transfer;
import util.DownloadUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VendorDownloader {

    /**
     * Message codes for DownloadHandler; a third code, 102, is matched as a literal in
     * handleMessage and quits the looper.
     */
    private static final int MSG_START_DOWNLOAD = 100;
    private static final int MSG_UPDATE_PROGRESS = 101;

    /**
     * Created once in init; it owns the looper on which DownloadHandler polls progress and the
     * delayed queue-start runnables run.
     */
    public HandlerThread handlerThread;
    public DownloadHandler handler;
    /**
     * Receives callbacks posted to the main thread; release sets it to null, so each posted
     * runnable checks it again before calling.
     */
    public IOfflineVendor.OnOfflineListener listener;
    /**
     * Assigned in init; while it is null startDownload refuses to start and status changes stay in
     * memory only.
     */
    public FSVideoDownloadDao dao;
    /**
     * Cache of every known download, filled from the database when empty. The synchronized wrapper
     * guards single calls such as add and remove; methods that loop over it synchronize on the
     * list themselves so the whole loop holds the lock.
     */
    public List<FsOfflineObject> objects = Collections.synchronizedList(new ArrayList<FsOfflineObject>());
    /**
     * Kept from the last startDownload so notifyError can report its infohash.
     */
    public FSMediaPlayInfo.FSPlayDetail playDetail;
    /**
     * Last object passed to startDownload; notifyError takes resolution and codes from it before
     * falling back to its ExtraMediaInfo argument.
     */
    public FsOfflineObject currentObject;
    /**
     * Native progress queries keyed by downloadId, built once by buildQueries and reused on every
     * poll; entries are dropped on completion, stop and removal, and init clears them all.
     */
    public Map<String, FSNativeRequest.RequestQuery> queries = Collections.synchronizedMap(new HashMap<String, FSNativeRequest.RequestQuery>());
    /**
     * Set just before doDownload and cleared on every exit path of doDownload and
     * startP2pDownload. While it is set, startDownload returns after queuing, leaving the item at
     * status 2 for scheduleStartQueued.
     */
    public boolean starting = false;

    public Context context;

    /**
     * MAX_DOWNLOAD_COUNT is a static shared by all instances; seeding it from the stored
     * preference keeps the limit across restarts.
     */
    public VendorDownloader() {
        // set up current download max count
        ObrilorConstants.MAX_DOWNLOAD_COUNT = FSPlayPreference.getInstance().getInt(FSPlayPreference.PreferenceID.PREF_P2P_MAX_DOWNLOAD_COUNT);
    }

    /**
     * Copies a database row field by field into a new offline object, keeping its stored status
     * and byte counts; a null entity gives null.
     */
    public final FsOfflineObject toOfflineObject(FSDbVideoDownloadEntity entity) {
        FsOfflineObject obj = null;

        if (entity != null) {
            obj = new FsOfflineObject();
            obj.downloadId = entity.getDownloadId();
            obj.status = entity.getStatus();
            obj.resolution = entity.getResolution();
            obj.setDirPath(entity.getPath());
            obj.setFileName(entity.getFileName());
            obj.size = entity.getSize();
            obj.done = entity.getDone();
            obj.extras = entity.getExtras();
            obj.setDownloadType(entity.getDownloadType());
            obj.setDownloadUrl(entity.getDownloadUrl());
            obj.setVid(entity.getVid());
            obj.setNum(entity.getNum());
            obj.path = entity.getRealPath();
        }

        return obj;
    }


    /**
     * These static forwarders let DownloadHandler and the queue-start runnable call into the outer
     * instance.
     */
    public static void pollFromHandler(VendorDownloader vendorDownloader) {
        vendorDownloader.pollDownloadProgress();
    }

    public static IOfflineVendor.OnOfflineListener getListener(VendorDownloader vendorDownloader) {
        return vendorDownloader.listener;
    }

    public static void doDownloadFrom(VendorDownloader vendorDownloader, FsOfflineObject offObj) {
        vendorDownloader.doDownload(offObj);
    }

    public static List getQueuedFrom(VendorDownloader vendorDownloader) {
        return vendorDownloader.getQueuedObjects();
    }

    /**
     * Runs on handlerThread's looper, so progress polling and queue starts run off the main thread
     * and one at a time.
     */
    public class DownloadHandler extends Handler {

        public DownloadHandler(Looper looper) {
            super(looper);
        }

        /**
         * Drops every pending message and runnable, including posted queue starts, before
         * quitting, so nothing is left on the stopped looper.
         */
        public final void quit2() {
            removeCallbacksAndMessages(null);
            getLooper().quit();
        }

        /**
         * Removing the pending poll first keeps at most one MSG_UPDATE_PROGRESS queued, so
         * repeated starts do not multiply the one-second polling.
         */
        public void scheduleProgressUpdate() {
            removeMessages(MSG_UPDATE_PROGRESS);
            sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, 1000);
        }

        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            // The object to start travels in msg.obj.
            if (MSG_START_DOWNLOAD == what) {
                FSLogcat.d("[FsVendorDownloader] handleMessage MSG_START_DOWNLOAD");
                doDownloadFrom(VendorDownloader.this, (FsOfflineObject)msg.obj);
            } else if (MSG_UPDATE_PROGRESS == what) {
                FSLogcat.d("FsVendorDownloader", "handleMessage MSG_UPDATE_PROGRESS running count is " + countRunning());
                pollFromHandler(VendorDownloader.this);
                if (countRunning() > 0) {
                    scheduleProgressUpdate();
                }
            } else if (102 == what) {
                quit2();
            }
        }
    }

    /**
     * Loads from the database only while the cache is empty, so later database changes are not
     * reread; with an empty table every call queries again. Returns the live synchronized list,
     * not a copy.
     */
    public List<FsOfflineObject> getAllObjects() {
        if (objects.size() == 0) {
            if (dao != null) {
                List<FSDbVideoDownloadEntity> dbObjs = dao.queryAll();
                List<FsOfflineObject> fsObjs = toOfflineObjects(dbObjs);
                if (fsObjs != null && fsObjs.size() > 0) {
                    objects.addAll(fsObjs);
                }
            }
        }
        return objects;
    }

    /**
     * Collects items at status 3 (running) or 2 (queued); stopAll stops exactly these.
     */
    public final List<FsOfflineObject> getActiveObjects() {
        List<FsOfflineObject> actives = new ArrayList<>();

        List<FsOfflineObject> all = getAllObjects();
        for (FsOfflineObject obj : all) {
            if (obj == null) {
                continue;
            }
            if (obj.status == 3 || obj.status == 2) {
                actives.add(obj);
            }
        }

        return actives;
    }

    /**
     * Status 3 marks an item whose transfer was started; the poll loop queries only these.
     */
    public final List<FsOfflineObject> getRunningObjects() {
        List<FsOfflineObject> runnings = new ArrayList<>();

        List<FsOfflineObject> all = getAllObjects();
        synchronized (objects) {
            for (FsOfflineObject obj : all) {
                if (obj == null) {
                    continue;
                }
                if (obj.status == 3) {
                    runnings.add(obj);
                }
            }
        }

        return runnings;
    }

    /**
     * Returns a new list, so callers can change it without touching the cache.
     */
    public List<IOfflineVendor.OfflineObject> loadFromDatabase() {
        List<IOfflineVendor.OfflineObject> result = new ArrayList<>();
        // When this call fills the cache, the loaded objects are added to result here, so the
        // loop below only adds the cached objects when result is still empty.
        if (objects.size() == 0) {
            if (dao != null) {
                List<FSDbVideoDownloadEntity> dbObjs = dao.queryAll();
                List<FsOfflineObject> fsObjs = toOfflineObjects(dbObjs);
                if (fsObjs != null && fsObjs.size() > 0) {
                    result.addAll(fsObjs);
                    objects.addAll(fsObjs);
                }
            }
        }

        if (objects.size() > 0 && result.isEmpty()) {
            for (FsOfflineObject obj : objects) {
                result.add(obj);
            }
        }

        return result;
    }

    /**
     * Returns null, not an empty list, when the input is null or empty, which is why callers check
     * for null; null rows are skipped.
     */
    public final List<FsOfflineObject> toOfflineObjects(List<FSDbVideoDownloadEntity> dbObjs) {
        List<FsOfflineObject> list = null;
        if (dbObjs != null && dbObjs.size() > 0) {
            list = new ArrayList<>();
            FsOfflineObject fsObj;
            for (FSDbVideoDownloadEntity dbObj : dbObjs) {
                fsObj = toOfflineObject(dbObj);
                if (fsObj != null) {
                    list.add(fsObj);
                }
            }
        }

        return list;
    }

    /**
     * Needs init to have run, since a null dao or handler returns false. A new id gets a database
     * row and joins the cache at status 2. An id that is running, queued or at status 5 returns
     * true unchanged, and a finished file at status 0 is reported complete again. Every other case
     * is marked queued, reported to stats and started at once if a slot is free.
     */
    public boolean startDownload(ExtraMediaInfo mediaInfo, FsOfflineObject offObj, FSMediaPlayInfo.FSPlayDetail playDetail, FSMediaPlayInfo.EpisodeInfo episodeInfo) {
        if (mediaInfo == null || offObj == null || playDetail == null || dao == null || handler == null) {
            return false;
        }
        this.playDetail = playDetail;
        this.currentObject = offObj;

        FSLogcat.d("[FsVendorDownloader] startDownload ----");

        // Lookup uses the cache only, so the cache must already hold the stored items for a known
        // id to be recognised.
        FsOfflineObject fsObj = findById(offObj.downloadId);
        if (fsObj == null) {
            FSLogcat.d("[FsVendorDownloader] FsOfflineObject is null ");
            FSDbVideoDownloadEntity dbObj = toDbEntity(mediaInfo, offObj, playDetail);
            // The row is written with status 2 whatever offObj.status held, and the caller's
            // object itself becomes the cached entry.
            dbObj.setStatus(2);
            dao.insert(dbObj);
            fsObj = offObj;
            objects.add(offObj);
        } else if (fsObj.status == 3
                || fsObj.status == 5
                || fsObj.status == 2) {
            FSLogcat.d("[FsVendorDownloader] " + fsObj.downloadId + " is downloading");
            return true;
        } else if (fsObj.status == 0 && DeviceKeyProvider.isDownloadComplete(fsObj.path, fsObj.size)){
            FSLogcat.d("[FsVendorDownloader] " + fsObj.downloadId + " is download complete");
            notifyStatusChanged(fsObj, 0);
            return true;
        }

        // Marks the item queued in memory and the database and tells the listener before any start
        // attempt.
        notifyStatusChanged(fsObj, 2);

        int isVip = 0;
        String cmCode = "";
        String ceCode = "";
        if (episodeInfo != null) {
            isVip = episodeInfo.getIsvip();
            cmCode = episodeInfo.getCm_code();
            ceCode = episodeInfo.getCe_code();
        }
        StatEvents.reportDownload(cmCode, ceCode, playDetail.getInfohash(), 0,
                                    offObj.resolution, 1,
                                    FSCompleteDeviceInfo.getAPPName(context),
                                    FSCompleteDeviceInfo.getPackageName(context), isVip,
                                    context);
        // Another start is in progress, so this item waits at status 2 for scheduleStartQueued.
        if (starting) {
            return true;
        }

        int runningCount = countRunning();
        FSLogcat.d("[FsVendorDownloader] startDownload downloading count is " + runningCount + " maxCount=" + ObrilorConstants.MAX_DOWNLOAD_COUNT);
        // Example: with MAX_DOWNLOAD_COUNT 2 and one item at status 3, runningCount 1 is below 2
        // and the item starts now; with two running it stays queued.
        if (runningCount < ObrilorConstants.MAX_DOWNLOAD_COUNT) {
            starting = true;
            doDownload(offObj);
            // Copies into the cache whatever status doDownload left on offObj, for the case where
            // offObj is not the cached instance.
            updateStatus(offObj.downloadId, offObj.status);
        }

        return true;
    }

    /**
     * Values 1 to 3 replace and persist the limit; other values keep the current one. Paused items
     * (any status but 0 and 3) fill the free slots in list order through updateExtrasAndStart,
     * using extras when given and each item's own extras otherwise. The rest are set to status 2
     * in memory and the database, so scheduleStartQueued picks them up later.
     */
    public boolean startAll(int max, String extras) {
        FSLogcat.d("FsVendorDownloader", "startAll max=" + max + " curMax=" + ObrilorConstants.MAX_DOWNLOAD_COUNT + " extra=" + extras);
        if (max > 0 && max <= 3) {
            ObrilorConstants.MAX_DOWNLOAD_COUNT = max;
            FSPlayPreference.getInstance().setInt(FSPlayPreference.PreferenceID.PREF_P2P_MAX_DOWNLOAD_COUNT, ObrilorConstants.MAX_DOWNLOAD_COUNT);
        }

        updateP2pLimit(ObrilorConstants.MAX_DOWNLOAD_COUNT);

        // Example: limit 2, one running, paused list [A, B, C]: availableCount is 1, so A starts
        // and B and C become queued.
        int availableCount = ObrilorConstants.MAX_DOWNLOAD_COUNT - countRunning();
        if (availableCount > 0) {
            List<IOfflineVendor.OfflineObject> pausedObjs = getPausedObjects();
            for (int i = 0; i < pausedObjs.size(); i++) {
                IOfflineVendor.OfflineObject offObj = pausedObjs.get(i);
                if (i < availableCount) {
                    if (offObj != null) {
                        updateExtrasAndStart(offObj.downloadId, TextUtils.isEmpty(extras) ? offObj.extras : extras);
                    }
                } else {
                    dao.updateStatus(offObj.downloadId, 2);
                    updateStatus(offObj.downloadId, 2);
                }
            }
        } else {
            // No free slot: every paused item is only queued.
            List<IOfflineVendor.OfflineObject> pausedObjs = getPausedObjects();
            for (IOfflineVendor.OfflineObject offObj : pausedObjs) {
                dao.updateStatus(offObj.downloadId, 2);
                updateStatus(offObj.downloadId, 2);
            }
        }

        return true;
    }

    /**
     * Stops every running or queued item; each stopDownload also posts a delayed queue-start pass.
     */
    public void stopAll() {
        List<FsOfflineObject> running = getActiveObjects();
        FSLogcat.d("[FsVendorDownloader] stopDownload running count is " + (running != null ? running.size() : 0));
        if (running != null && running.size() > 0) {
            for (FsOfflineObject obj : running) {
                stopDownload(obj);
            }
        }
    }

    /**
     * Returns false for unknown ids and for items already running or queued. Otherwise it starts
     * the item if a slot is free, or queues it at status 2.
     */
    public boolean startTask(String downloadId) {
        if (downloadId == null) {
            return false;
        }

        FsOfflineObject offObj = findById(downloadId);
        if (offObj == null) {
            return false;
        }

        if (offObj.status == 3 || offObj.status == 2) {
            return false;
        }

        if (countRunning() < ObrilorConstants.MAX_DOWNLOAD_COUNT) {
            starting = true;
            doDownload(offObj);
        } else {
            dao.updateStatus(offObj.downloadId, 2);
            updateStatus(offObj.downloadId, 2);
        }

        return true;
    }

    /**
     * Always stores the new extras, then starts the item unless it is finished (0) or running (3).
     * It does not compare against MAX_DOWNLOAD_COUNT, so callers such as startAll and
     * scheduleStartQueued pass only as many items as there are free slots.
     */
    public boolean updateExtrasAndStart(String downloadId, String extras) {
        if (downloadId == null) {
            return false;
        }

        FsOfflineObject offObj = findById(downloadId);
        if (offObj == null) {
            return false;
        }

        if (dao != null) {
            dao.updateExtras(offObj.downloadId, extras);
        }

        if (offObj.status == 0 || offObj.status == 3) {
            return false;
        }

        starting = true;
        doDownload(offObj);
        return true;

    }

    /**
     * Works as a toggle: after storing extras, a running or queued item is stopped and true
     * returned; any other item is started when a slot is free, or else queued.
     */
    public boolean startTaskWithExtras(String downloadId, String extras) {
        if (downloadId == null) {
            return false;
        }

        FsOfflineObject offObj = findById(downloadId);
        if (offObj == null) {
            return false;
        }

        if (dao != null) {
            dao.updateExtras(offObj.downloadId, extras);
        }

        if (offObj.status == 3 || offObj.status == 2) {
            stopDownload(offObj);
            return true;
        }

        if (countRunning() < ObrilorConstants.MAX_DOWNLOAD_COUNT) {
            starting = true;
            doDownload(offObj);
        } else {
            dao.updateStatus(offObj.downloadId, 2);
            updateStatus(offObj.downloadId, 2);
        }

        return true;
    }

    /**
     * Only running (3), queued (2) or already stopped (1) items are stopped; because status 1 is
     * accepted, stopping twice notifies the listener again.
     */
    public boolean stopTask(String downloadId) {
        if (downloadId == null) {
            return false;
        }

        IOfflineVendor.OfflineObject offObj = findById(downloadId);
        if (offObj == null) {
            return false;
        }

        if (offObj.status != 3
                && offObj.status != 2
                && offObj.status != 1) {
            return false;
        }

        stopDownload(offObj);

        return true;
    }

    /**
     * Returns the first cached object with that id, or null for an empty id or no match.
     */
    public FsOfflineObject findById(String downloadId) {
        if (!TextUtils.isEmpty(downloadId)) {
            for (FsOfflineObject obj : objects) {
                if (obj != null && downloadId.equals(obj.downloadId)) {
                    return obj;
                }
            }
        }
        return null;
    }

    /**
     * Matches on the download URL, which toDbEntity sets to the playback infohash for P2P items,
     * so native task results can be mapped back to cached objects.
     */
    public FsOfflineObject findByUrl(String infoHash) {
        if (!TextUtils.isEmpty(infoHash)) {
            synchronized (objects) {
                for (FsOfflineObject obj : objects) {
                    if (obj != null && infoHash.equals(obj.getDownloadUrl())) {
                        return obj;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Ids not in the cache give null, which removeTask ignores.
     */
    public void deleteTasks(List<String> ids) {
        if (ids == null || ids.size() == 0) {
            return;
        }

        if (dao == null) {
            return;
        }

        ObrilorLog.logInfo("[FsVendorDownloader] delete:size = " + ids.size());

        FsOfflineObject offObj;
        for (String downloadId : ids) {
            if (!TextUtils.isEmpty(downloadId)) {
                offObj = findById(downloadId);
                removeTask(offObj);
            }
        }
    }

    /**
     * Removes the item from the database, the media-info store, the cache, the query map and the
     * transfer engine in that order; an exception skips the remaining steps and is only logged. A
     * queue-start pass follows so the freed slot can be used.
     */
    public void removeTask(FsOfflineObject fsObj) {
        if (fsObj == null) {
            return;
        }

        ObrilorLog.logInfo("[FsVendorDownloader] removeDownloadTask" + " : " + fsObj.downloadId);

        if (fsObj != null) {
            try {
                if (dao != null) {
                    dao.delete(fsObj.downloadId);
                }
                MediaInfoDao.getInstance().delete(fsObj.getCeCode());
                if (objects != null) {
                    objects.remove(fsObj);
                }

                queries.remove(fsObj.downloadId);
                Transfer.getInstance().deleteTask(fsObj.getDownloadUrl());
            } catch (Exception e) {
                FSLogcat.e("[FsVendorDownloader] [removeDownloadTask] removeTask throws exception : " + e.toString());
            }
            FSLogcat.d("[FsVendorDownloader] [removeDownloadTask] p2p id=" + fsObj.downloadId + " downloadUrl=" + fsObj.getDownloadUrl() + " fileName=" + fsObj.getFileName());
            scheduleStartQueued();
        }

    }


    /**
     * Every item whose status is not 0.
     */
    public List<IOfflineVendor.OfflineObject> getNonIdleObjects() {
        List<IOfflineVendor.OfflineObject> result = new ArrayList<>();
        List<FsOfflineObject> all = getAllObjects();
        for (IOfflineVendor.OfflineObject obj : all) {
            if (obj == null) {
                continue;
            }
            if (obj.status != 0) {
                result.add(obj);
            }
        }
        return result;
    }

    /**
     * Items at status 0, the status a completed download receives in queryP2pProgress.
     */
    public List<IOfflineVendor.OfflineObject> getPendingObjects() {
        List<IOfflineVendor.OfflineObject> result = new ArrayList<>();
        List<FsOfflineObject> all = getAllObjects();
        for (IOfflineVendor.OfflineObject fsObj : all) {
            if (fsObj == null) {
                continue;
            }
            if (fsObj.status == 0) {
                result.add(fsObj);
            }
        }
        return result;
    }

    /**
     * Every item except those at 0 and 3, so stopped, queued and failed items all count as paused
     * for startAll.
     */
    public List<IOfflineVendor.OfflineObject> getPausedObjects() {
        List<IOfflineVendor.OfflineObject> result = new ArrayList<>();
        List<FsOfflineObject> all = getAllObjects();
        for (IOfflineVendor.OfflineObject obj : all) {
            if (obj == null) {
                continue;
            }

            if (obj.status != 0
                    && obj.status != 3) {
                result.add(obj);
            }
        }
        return result;
    }

    /**
     * Items at status 2 in cache order; scheduleStartQueued starts them from the front.
     */
    public final List<IOfflineVendor.OfflineObject> getQueuedObjects() {
        List<IOfflineVendor.OfflineObject> result = new ArrayList<>();
        List<FsOfflineObject> all = getAllObjects();
        for (IOfflineVendor.OfflineObject obj : all) {
            if (obj == null) {
                continue;
            }
            if (obj.status == 2) {
                result.add(obj);
            }
        }
        return result;
    }

    /**
     * Counts status 3 under the list lock; every slot decision compares this with
     * MAX_DOWNLOAD_COUNT.
     */
    public int countRunning() {
        int count = 0;
        synchronized (objects) {
            for (IOfflineVendor.OfflineObject obj : objects) {
                if (obj == null) {
                    continue;
                }
                if (obj.status == 3) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Must run before any start call. Loads the cache, creates the handler thread only on the
     * first call, and clears cached native queries so they are rebuilt from current file names.
     */
    public void init(Context context) {
        dao = FSVideoDownloadDao.getInstance();
        this.context = context;

        loadFromDatabase();

        if (handler == null) {
            handlerThread = new HandlerThread("VendorDownloadThread");
            handlerThread.start();
            handler = new DownloadHandler(handlerThread.getLooper());
        }
        queries.clear();
    }

    /**
     * Stops running and queued items and detaches the listener; runnables already posted to the
     * main thread see null and skip the callback.
     */
    public void release() {
        stopAll();
        listener = null;
    }

    /**
     * Accepts 1 to 3 and ignores anything else; a valid value goes to the shared static, the
     * preference and the Transfer engine.
     */
    public void setMaxDownloadCount(int maxCount) {
        if (maxCount > 0 && maxCount <= 3) {
            ObrilorConstants.MAX_DOWNLOAD_COUNT = maxCount;
            FSPlayPreference.getInstance().setInt(FSPlayPreference.PreferenceID.PREF_P2P_MAX_DOWNLOAD_COUNT, ObrilorConstants.MAX_DOWNLOAD_COUNT);
            updateP2pLimit(ObrilorConstants.MAX_DOWNLOAD_COUNT);
        }
    }

    public int getMaxDownloadCount() {
        return ObrilorConstants.MAX_DOWNLOAD_COUNT;
    }

    public void updateP2pLimit(int maxCount) {
        Transfer.getInstance().setDownloadCountMax(maxCount);
    }

    /**
     * Reloads the stored limit before startAll; a stored value outside 1 to 3 is still applied
     * here, since startAll only skips persisting it.
     */
    public void restartAll() {
        int maxCount = FSPlayPreference.getInstance().getInt(FSPlayPreference.PreferenceID.PREF_P2P_MAX_DOWNLOAD_COUNT);
        ObrilorConstants.MAX_DOWNLOAD_COUNT = maxCount;
        startAll(maxCount, "");
    }

    /**
     * Runs on the handler thread each second. Returns early when nothing is at status 3 or dao is
     * null; handleMessage decides separately whether to poll again.
     */
    public final void pollDownloadProgress() {
        List<FsOfflineObject> downloadings = getRunningObjects();
        FSLogcat.d("FsVendorDownloader", "pollingDownloadProgress running count is " + (downloadings != null ? downloadings.size() : 0));
        if (downloadings == null || downloadings.size() <= 0 || dao == null) {
            return;
        }

        // download type 2 is P2P, 1 is HTTP
        List<FSNativeRequest.RequestQuery> p2pQueries = buildQueries(2, downloadings);
        List<FSNativeRequest.RequestQuery> httpQueries = buildQueries(1, downloadings);
        FSLogcat.d("FsVendorDownloader", "pollingDownloadProgress p2pQueries size is " + p2pQueries.size());
        FSLogcat.d("FsVendorDownloader", "pollingDownloadProgress httpQueries size is " + httpQueries.size());

        // Only P2P queries are sent to the native layer.
        if (p2pQueries.size() > 0) {
            queryP2pProgress(p2pQueries);
        }
    }

    /**
     * Filters by download type and reuses the cached query per downloadId, creating and storing
     * one with the item's file name and URL when absent. Returns an empty list, never null.
     */
    public final List<FSNativeRequest.RequestQuery> buildQueries(int type, List<FsOfflineObject> fsObjs) {
        List<FSNativeRequest.RequestQuery> result = new ArrayList<>();
        if (fsObjs == null || fsObjs.size() <= 0) {
            return result;
        }

        FSNativeRequest.RequestQuery querie;
        for (FsOfflineObject obj : fsObjs) {
            if (obj.getDownloadType() != type) {
                continue;
            }
            querie = queries.get(obj.downloadId);
            if (querie == null) {
                querie = new FSNativeRequest.RequestQuery();
                querie.setFileName(obj.getFileName());
                querie.setInfohash(obj.getDownloadUrl());
                queries.put(obj.downloadId, querie);
            }
            result.add(querie);
        }

        return result;
    }

    /**
     * Sends one native query for all given P2P items, matches each returned task to a cached
     * object by infohash, and updates file name, bytes and speed. A native failure is logged and
     * leaves every item unchanged until the next poll.
     */
    public final void queryP2pProgress(List<FSNativeRequest.RequestQuery> p2pQueries) {
        if (p2pQueries == null || p2pQueries.size() == 0) {
            FSLogcat.d("FsVendorDownloader", "queryP2pProgress p2pQueries is empty");
            return;
        }

        try {
            FsTasksInfo taskList = queryTasks(4107, p2pQueries);
            FSLogcat.d("FsVendorDownloader", "p2p query response status=" + (taskList != null ? taskList.getStatus() : "null")
                    + " taskList.size=" + ((taskList != null && taskList.getTaskinfo_list() != null) ? taskList
                    .getTaskinfo_list().size() : 0));
            if (taskList != null && taskList.getTaskinfo_list() != null && taskList.getTaskinfo_list().size() > 0) {
                FsOfflineObject obj = null;
                int progress = 0;
                String newFileName = "";
                for (FsTaskInfo taskInfo : taskList.getTaskinfo_list()) {
                    obj = findByUrl(taskInfo.getInfohash());
                    if (obj == null) {
                        continue;
                    }
                    // the native progress is reported in tenths of a percent
                    progress = taskInfo.getDownload_progress() / 10;
                    newFileName = taskInfo.getFile_name();
                    FSLogcat.d("FsVendorDownloader", "queryP2pProgress progress=" + progress + " obj.fileName=" + obj.getFileName() + " taskInfo.getFile_name =" + taskInfo.getFile_name() + " task_status = " + taskInfo.getTask_status());
                    // The native side may report a different file name; the object, its full path
                    // and the database row follow it.
                    if(!TextUtils.isEmpty(newFileName) && !newFileName.equals(obj.getFileName())) {
                        obj.setFileName(newFileName);
                        obj.path = obj.getDirPath() + File.separator + newFileName;
                        dao.updateDirAndFilePath(obj.downloadId , obj.getDirPath() , newFileName , obj.path);
                    }

                    // Example: a reported value of 1000 becomes 100 and completes the item; 995
                    // gives 99 and completes only if the downloaded bytes equal size.
                    if (progress >= 100
                            || taskInfo.getDownload_byte() == obj.size) {
                        // Completion drops the cached query, sets done to size so listeners see a
                        // full bar, marks status 0 and posts a queue-start pass for the freed
                        // slot.
                        queries.remove(obj.downloadId);
                        updateStatus(obj.downloadId, 0);
                        obj.done = obj.size;
                        notifyProgress(obj, obj.size, obj.done);
                        notifyStatusChanged(obj, 0);
                        scheduleStartQueued();
                        continue;
                    }
                    obj.done = taskInfo.getDownload_byte();
                    dao.updateProgress(obj.downloadId, obj.done);
                    // Speed lives only on the object; it is not written to the database.
                    obj.downloadSpeed = taskInfo.getDownload_speed();
                    notifyProgress(obj, obj.size, obj.done);
                }
            }
        } catch (FSNative.NativeException e) {
            FSLogcat.d("FsVendorDownloader", "queryP2pProgress Exception:code = " + e.code + "    msg=" + e.msg);
            e.printStackTrace();
        }
    }

    /**
     * One-off query for a single task by infohash and file name. Returns the first task's raw
     * progress value without the division by 10, and 0 when the query fails or returns no tasks.
     * The local list shadows the queries field, so the cache is untouched.
     */
    public int queryProgress(String infoHash, String fileName) {
        int progress = 0;
        List<FSNativeRequest.RequestQuery> queries = new ArrayList<>();
        FSNativeRequest.RequestQuery querie = new FSNativeRequest.RequestQuery();
        querie.setFileName(fileName);
        querie.setInfohash(infoHash);
        queries.add(querie);
        try {
            FsTasksInfo taskList = queryTasks(4107, queries);
            if (taskList != null && taskList.getTaskinfo_list() != null && taskList.getTaskinfo_list().size() > 0) {
                progress = ((FsTaskInfo) taskList.getTaskinfo_list().get(0)).getDownload_progress();
            }
        } catch (FSNative.NativeException e) {
            e.printStackTrace();
        }
        return progress;
    }

    /**
     * Builds the native request with DownloadUtils and sends it through the FSNative singleton;
     * callers catch FSNative.NativeException from it. Both progress queries use command 4107.
     */
    public static FsTasksInfo queryTasks(int command, List<FSNativeRequest.RequestQuery> queries) {
        FSLogcat.d("FsVendorDownloader", "query mode=" + command);
        FSNativeRequest request = DownloadUtils.buildRequest(command, queries);
        return FSNative.getInstance().sendRequest(request);
    }

    /**
     * Changes status in memory only, on every cached entry with that id; callers that also need
     * the database pair it with dao.updateStatus or notifyStatusChanged.
     */
    public final void updateStatus(String downloadId, int status) {
        synchronized (objects) {
            for (FsOfflineObject obj : objects) {
                if (TextUtils.equals(obj.downloadId, downloadId)) {
                    FSLogcat.d("FsVendorDownloader", "[updateInfo]");
                    obj.status = status;
                }
            }
        }
    }

    /**
     * Posts a pass that runs three seconds later on the handler thread and starts queued items
     * into free slots. Each caller posts its own pass, so several may run; each one recounts
     * running items first.
     */
    public final void scheduleStartQueued() {
        if (handler == null) {
            return;
        }

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                int runningCount = countRunning();
                int availableCount = ObrilorConstants.MAX_DOWNLOAD_COUNT - runningCount;
                if (availableCount > 0) {
                    List<IOfflineVendor.OfflineObject> queuedObjs = getQueuedFrom(VendorDownloader.this);
                    if (queuedObjs != null && queuedObjs.size() > 0) {
                        // Example: limit 3, one running, four queued: addcount is min(2, 4) = 2,
                        // so the first two queued items start.
                        int addcount = Math.min(availableCount, queuedObjs.size());
                        IOfflineVendor.OfflineObject fsObj;
                        for (int i = 0; i < addcount; i++) {
                            fsObj = queuedObjs.get(i);
                            if (fsObj != null && !TextUtils.isEmpty(fsObj.downloadId)) {
                                updateExtrasAndStart(fsObj.downloadId, fsObj.extras);
                            }
                        }
                    }
                }
            }
        }, 1000 * 3);
    }

    public void setOnOfflineListener(IOfflineVendor.OnOfflineListener listener) {
        this.listener = listener;
    }

    /**
     * Reports a failed download to stats with result -1, taking codes from currentObject, else
     * from info. Network download errors leave the status unchanged, while other codes set status
     * 4. The listener call is posted to the main thread.
     */
    public void notifyError(final ExtraMediaInfo info, final IOfflineVendor.OfflineObject object, final int errCode) {
        FSLogcat.d("FsVendorDownloader", "notifyError errCode=" + errCode);
        String infoHash = playDetail != null ? playDetail.getInfohash() : "";
        int resolution = 1;
        String cmCode = "";
        String ceCode = "";
        if (currentObject != null) {
            resolution = currentObject.resolution;
            cmCode = currentObject.getCmCode();
            ceCode = currentObject.getCeCode();
        } else if (info != null) {
            cmCode = info.getCm_code();
            ceCode = info.getCe_code();
        }
        String appName = "";
        String pkgName = "";
        if( context != null ) {
            appName = FSCompleteDeviceInfo.getAPPName(context);
            pkgName = FSCompleteDeviceInfo.getPackageName(context);
        }
        StatEvents.reportDownload(cmCode, ceCode, infoHash, -1, resolution, 1, appName, pkgName, 0, context);
        if (errCode != FSError.ERROR_NETWORK_DOWNLOAD) {
            notifyStatusChanged(object, 4);
        }
        if (listener == null) {
            return;
        }

        FsHttpApi.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(object, errCode);
                }
            }
        });
    }

    /**
     * Writes object.done, not current, to the database, so callers set done before calling. The
     * listener gets total and current on the main thread.
     */
    public void notifyProgress(final IOfflineVendor.OfflineObject object, final long total, final long current) {
        FSLogcat.d("FsVendorDownloader", "notifyProgress total=" + total + " current=" + current);
        if (object != null && dao != null) {
            dao.updateProgress(object.downloadId, object.done);
        }
        if (listener == null) {
            return;
        }

        FsHttpApi.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onProgress(object, total, current);
                }
            }
        });
    }

    /**
     * Status and database change only when both object and dao are present; the listener is told
     * either way.
     */
    public void notifyStatusChanged(final IOfflineVendor.OfflineObject object, final int status) {
        FSLogcat.d("FsVendorDownloader", "notifyStatusChanged status=" + status);
        if (object != null && dao != null) {
            object.status = status;
            dao.updateStatus(object.downloadId, status);
        }
        if (listener == null) {
            return;
        }

        FsHttpApi.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onStatusChanged(object, status);
                }
            }
        });
    }

    /**
     * Only download type 2 (P2P) starts a transfer. Other types clear starting and do nothing.
     */
    public final void doDownload(FsOfflineObject offObj) {
        if (offObj == null) {
            FSLogcat.d("[FsVendorDownloader] doDownload object is null");
            starting = false;
            return;
        }
        FSLogcat.d("[FsVendorDownloader] doDownload downloadId=" + offObj.downloadId + " downloadType=" + offObj.getDownloadType());
        if (offObj.getDownloadType() == 2) {
            startP2pDownload(offObj);
        } else {
            // other download types are not started here
            offObj.getDownloadType();
            starting = false;
        }
    }

    /**
     * Creates the target directory, checks free space for the full size, then registers and starts
     * the task with Transfer. On success it marks status 3, arms the progress poll and posts a
     * queue-start pass; on any failure it reports an error. starting is cleared on every path.
     */
    public final void startP2pDownload(FsOfflineObject offObj) {
        if (offObj == null) {
            starting = false;
            return;
        }

        String hashId = offObj.getDownloadUrl();
        offObj.getVid();
        String cid = offObj.getCmCode();
        String num = offObj.getCeCode();
        long totalLen = offObj.size;
        String fileName = offObj.getFileName();
        String dirPath = offObj.getDirPath();
        String iCatalog = offObj.getMediaType();

        if (!TextUtils.isEmpty(dirPath)) {
            File dir = new File(dirPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
        }

        // Lack of space ends this attempt and posts a queue-start pass; the item goes to status 4
        // through notifyError.
        if (!TextUtils.isEmpty(dirPath) && !DownloadUtils.hasEnoughSpace(dirPath, totalLen)) {
            FSLogcat.e("[FsVendorDownloader] SDK download error for no enough space");
            starting = false;
            scheduleStartQueued();
            notifyError(null, offObj, FSError.ERROR_DOWNLOAD_NO_STORAGE_SPACE);
            return;
        }

        try {
            FSLogcat.d("[FsVendorDownloader] [p2pDownload] addTask hashId=" +  hashId+ "----dirPath =" + dirPath);
            Transfer.getInstance().downloadMedia(hashId, iCatalog, cid, num, fileName, totalLen, -1, fileName, "", dirPath);
            Transfer.getInstance().startDownload(hashId, fileName,
                    new TransferConstants.TaskManageKey[]{TransferConstants.TaskManageKey.STARTDOWNLOAD});
            notifyStatusChanged(offObj, 3);
            // Arming the poll here starts the once-a-second loop, which stops on its own when
            // nothing is running.
            handler.scheduleProgressUpdate();
            starting = false;
            scheduleStartQueued();
        } catch (Exception e) {
            ObrilorLog.logError(new FSError(FSError.ERROR_P2P_DOWNLOAD_EXCEPTION, "P2p add download task exception : " + e.toString()));
            notifyError(null, offObj, FSError.ERROR_P2P_DOWNLOAD_EXCEPTION);
            starting = false;
            e.printStackTrace();
        }
    }

    /**
     * Looks up the cached object, sets status 1 on both the passed object and the cached one,
     * drops its native query and stops the transfer task by URL. A queue-start pass is posted even
     * when the id is unknown.
     */
    public void stopDownload(IOfflineVendor.OfflineObject offObj) {
        FSLogcat.d("[FsVendorDownloader] [stopDownload] downloadId =  " + offObj.downloadId);
        FsOfflineObject fsObj = findById(offObj.downloadId);
        if (fsObj != null) {
            try {
                offObj.status = 1;
                notifyStatusChanged(offObj, 1);
                updateStatus(fsObj.downloadId, 1);
                queries.remove(fsObj.downloadId);
                Transfer.getInstance().stopTask(fsObj.getDownloadUrl());
            } catch (Exception e) {
                FSLogcat.d("[FsVendorDownloader] [stopDownload]stop download throws exception :" + e.toString());
            }
        }
        scheduleStartQueued();
    }

    /**
     * Builds the row for a new download: size from playDetail, done 0, vid from the media's ce
     * code. Download type 2 and the infohash as URL are set only when playDetail has an infohash;
     * returns null if any argument is null.
     */
    public FSDbVideoDownloadEntity toDbEntity(ExtraMediaInfo mediaInfo, FsOfflineObject offObj, FSMediaPlayInfo.FSPlayDetail playDetail) {
        if (mediaInfo == null || offObj == null || playDetail == null) {
            return null;
        }

        FSDbVideoDownloadEntity entity = new FSDbVideoDownloadEntity();
        entity.setDownloadId(offObj.downloadId);
        entity.setStatus(offObj.status);
        entity.setPath(offObj.getDirPath());
        entity.setFileName(offObj.getFileName());
        entity.setResolution(offObj.resolution);
        entity.setSize(playDetail.getFilesize());
        entity.setDone(0L);
        entity.setExtras(offObj.extras);
        entity.setVid(mediaInfo.getCe_code());

        if (!TextUtils.isEmpty(playDetail.getInfohash())) {
            entity.setDownloadType(2);
            entity.setDownloadUrl(playDetail.getInfohash());
        }
        entity.setOuid(ObrilorConstants.USER_ID);
        entity.setRealPath(offObj.path );

        return entity;
    }

}
