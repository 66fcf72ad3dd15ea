/*
 * Tracks which stored download entries are still in PREPARE or STARTED state and fails them if the
 * whole set goes 30 seconds without an update. The storage listener routes every insert, change
 * and delete into updateTask or updateTasks, which add or remove keys in downloadingKeys. A
 * non-empty set re-arms a delayed message on a dedicated "oaps_download" handler thread, and an
 * empty set cancels it. When the message fires, DownloadTimeoutHandler rewrites every
 * still-pending entry as FAILED and writes the batch back through updateAll. Creation of both the
 * singleton and the handler is guarded by LOCK.
 */
package app.install;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import app.deeplink.Logger2;
import app.download.DownloadInfo2;

import com.cdo.oaps.api.download.DownloadStatus;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class OapsDownloadManager extends AbstractListenedStorage {
    /**
     * volatile so the double-checked read in getInstance never sees a partly constructed manager.
     */
    public static volatile OapsDownloadManager instance;
    /**
     * Shared by getInstance and getHandler, so singleton creation and handler creation never race.
     */
    public static Object LOCK = new Object();
    /**
     * Turns storage events into timeout bookkeeping; delete events pass a null value so the key
     * leaves the pending set whatever its last status was.
     */
    public AudienceListener listener = new AudienceListener() {
        @Override
        public void onChange(String key, DownloadInfo2 value) {
            OapsDownloadManager.dispatchTask(OapsDownloadManager.this, key, value);
        }
        @Override
        public void onDelete(String key, DownloadInfo2 value) {
            OapsDownloadManager.dispatchTask(OapsDownloadManager.this, key, null);
        }
        @Override
        public void onInsert(String key, DownloadInfo2 value) {
            OapsDownloadManager.dispatchTask(OapsDownloadManager.this, key, value);
        }
        @Override
        public void onMapChange(Map<String, DownloadInfo2> dataMap) {
            OapsDownloadManager.dispatchTasks(OapsDownloadManager.this, dataMap);
        }
        @Override
        public void onMapDelete(Map<String, DownloadInfo2> dataMap) {
            // Each deleted key is mapped to null so updateTasks drops it; a null or empty input
            // still reaches updateTasks with an empty map, which re-evaluates the timer.
            Map dataMap2 = new HashMap();
            if ((dataMap != null) && (!dataMap.isEmpty())) {
                Iterator localIterator = dataMap.keySet().iterator();
                while (localIterator.hasNext()) {
                    dataMap2.put(localIterator.next(), null);
                }
            }
            dispatchTasks(OapsDownloadManager.this, dataMap2);
        }
        @Override
        public void onMapInsert(Map<String, DownloadInfo2> dataMap) {
            OapsDownloadManager.dispatchTasks(OapsDownloadManager.this, dataMap);
        }
    };
    public Handler handler = null;
    /**
     * Message code of the timeout; DownloadTimeoutHandler tests the literal 10000, so the two
     * values must stay equal.
     */
    public int timeoutWhat = 10000;
    /**
     * Keys whose last seen status is PREPARE or STARTED; the copy-on-write set allows reads and
     * writes without outside locking.
     */
    public Set<String> downloadingKeys = new CopyOnWriteArraySet<>();

    public OapsDownloadManager() {
        super(new MemoryStorage());
        // The current contents go through the bulk-insert path before listening starts, so entries
        // that are already pending arm the timer too.
        this.listener.onMapInsert(asMap());
        registerListener(this.listener);
    }

    public static OapsDownloadManager getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new OapsDownloadManager();
                }
            }
        }
        return instance;
    }

    /**
     * The first call starts the HandlerThread and creates the timeout handler; later calls return
     * that same handler. Passing this as the data source lets the handler read and rewrite this
     * manager's entries.
     */
    public final Handler getHandler() {
        synchronized (LOCK) {
            if (this.handler == null) {
                HandlerThread handlerThread = new HandlerThread("oaps_download");
                handlerThread.start();
                this.handler = new DownloadTimeoutHandler(handlerThread.getLooper(), this);
            }
            return this.handler;
        }
    }

    @Override
    public DownloadInfo2 merge(DownloadInfo2 targetValue, DownloadInfo2 sourceValue) {
        return mergeDownloadInfo(targetValue, sourceValue);
    }

    @Override
    public Map<String, DownloadInfo2> query(String... keys) {
        return super.query(keys);
    }

    /**
     * Copies package name, status, error code, percent, speed, total length and trace id onto the
     * existing object, reusing it when there is one. A null new value returns a fresh empty
     * DownloadInfo2, so the old entry's data is not kept.
     */
    public DownloadInfo2 mergeDownloadInfo(DownloadInfo2 downloadInfo, DownloadInfo2 newDownloadInfo) {
        if (newDownloadInfo == null) {
            return new DownloadInfo2();
        }
        if (downloadInfo == null) {
            downloadInfo = new DownloadInfo2();
        }
        downloadInfo.setPkgName(newDownloadInfo.getPkgName());
        downloadInfo.setStatus(newDownloadInfo.getStatus());
        downloadInfo.setErrorCode(newDownloadInfo.getErrorCode());
        downloadInfo.setPercent(newDownloadInfo.getPercent());
        downloadInfo.setSpeed(newDownloadInfo.getSpeed());
        downloadInfo.setTotalLength(newDownloadInfo.getTotalLength());
        downloadInfo.setClientTraceId(newDownloadInfo.getClientTraceId());
        return downloadInfo;
    }

    /**
     * Drops the queued timeout message, if any; downloads that are not pending keep their status.
     */
    public final void cancelTimeout() {
        Handler handler = getHandler();
        if (handler.hasMessages(this.timeoutWhat)) {
            handler.removeMessages(this.timeoutWhat);
        }
    }

    /**
     * Worked case: key "a" arrives as STARTED, the set becomes {a} and the 30 s timer restarts;
     * "a" then arrives as FAILED, the set empties and the timer is cancelled. Any update while
     * keys are pending restarts the full window.
     */
    public final void updateTask(String key, DownloadInfo2 downloadInfo) {
        if (downloadInfo != null) {
            if ((DownloadStatus.PREPARE.index() == downloadInfo.getStatus()) || (DownloadStatus.STARTED.index() == downloadInfo.getStatus())) {
                this.downloadingKeys.add(key);
            } else {
                this.downloadingKeys.remove(key);
            }
        } else if (!TextUtils.isEmpty(key)) {
            this.downloadingKeys.remove(key);
        }
        if (this.downloadingKeys.size() > 0) {
            scheduleTimeout();
        } else {
            cancelTimeout();
        }
    }

    /**
     * Applies updateTask's add and remove rules to each entry, then makes a single timer decision
     * for the whole batch.
     */
    public final void updateTasks(Map<String, DownloadInfo2> data) {
        if ((data != null) && (!data.isEmpty())) {
            Iterator<String> iterator = data.keySet().iterator();
            while (iterator.hasNext()) {
                String str = iterator.next();
                DownloadInfo2 downloadInfo = data.get(str);
                if (downloadInfo != null) {
                    if ((DownloadStatus.PREPARE.index() == downloadInfo.getStatus()) || (DownloadStatus.STARTED.index() == downloadInfo.getStatus())) {
                        this.downloadingKeys.add(str);
                    } else {
                        this.downloadingKeys.remove(str);
                    }
                } else if (!TextUtils.isEmpty(str)) {
                    this.downloadingKeys.remove(str);
                }
            }
        }
        // The timer is re-armed even when the batch left the set unchanged, so any batch activity
        // postpones the timeout.
        if (this.downloadingKeys.size() > 0) {
            scheduleTimeout();
        } else {
            cancelTimeout();
        }
    }

    /**
     * Removing before sending keeps at most one timeout message queued, firing 30000 ms after the
     * latest call.
     */
    public final void scheduleTimeout() {
        Handler handler = getHandler();
        if (handler.hasMessages(this.timeoutWhat)) {
            handler.removeMessages(this.timeoutWhat);
        }
        handler.sendMessageDelayed(handler.obtainMessage(this.timeoutWhat), 30000L);
    }

    /**
     * Static bridges that the anonymous listener uses to reach the instance methods.
     */
    public static void dispatchTask(OapsDownloadManager manager, String key, DownloadInfo2 downloadInfo) {
        manager.updateTask(key, downloadInfo);
    }

    public static void dispatchTasks(OapsDownloadManager manager, Map data) {
        manager.updateTasks(data);
    }

    // Marks downloads still pending when the timeout fires as failed.
    public static class DownloadTimeoutHandler extends Handler {
        /**
         * Source whose entries are scanned on timeout and which receives the failed batch.
         */
        public DownloadDataSource listener;

        public DownloadTimeoutHandler(Looper looper, DownloadDataSource downloadDataSource) {
            super(looper);
            this.listener = downloadDataSource;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Must match timeoutWhat; any other message code is ignored.
            if (msg.what == 10000) {
                Map dataMap = new HashMap();
                Map<String, DownloadInfo2> downloadInfoMap = this.listener.asMap();
                String str;
                if ((downloadInfoMap != null) && (!downloadInfoMap.isEmpty())) {
                    Iterator<String> iterator = downloadInfoMap.keySet().iterator();
                    while (iterator.hasNext()) {
                        str = iterator.next();
                        DownloadInfo2 downloadInfo = downloadInfoMap.get(str);
                        // Only entries still in PREPARE or STARTED when the timer fires are
                        // failed; finished or already failed downloads are left alone.
                        if ((DownloadStatus.PREPARE.index() == downloadInfo.getStatus()) || (DownloadStatus.STARTED.index() == downloadInfo.getStatus())) {
                            downloadInfo.setStatus(DownloadStatus.FAILED.index());
                            // The entry is set to FAILED with error code -10004 and collected for
                            // a single write-back.
                            downloadInfo.setErrorCode(-10004);
                            dataMap.put(str, downloadInfo);
                            if (Logger2.isEnabled()) {
                                Logger2.log("oaps_sdk_download", "timeout: " + downloadInfo.toString());
                            }
                        }
                    }
                }
                // updateAll runs only when at least one entry timed out.
                if (!dataMap.isEmpty()) {
                    this.listener.updateAll(dataMap);
                }
            }
        }
    }
}
