package com.qualevel.statistic;

import android.content.Context;

import com.qualevel.statistic.bean.EventCheckMessage;
import com.qualevel.statistic.bean.UploadCount;
import com.qualevel.statistic.db.StatisticSQLiteDB;
import com.qualevel.statistic.policy.UploadPolicyByNum;
import com.qualevel.statistic.uploader.IStatisticUpLoader;
import com.qualevel.statistic.uploader.StatisticUpLoadListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The statistic SDK's entry: events are stored (StatisticSQLiteDB) under the app key given at
 * init; once the stored events reach the maximum number (UploadPolicyByNum), they go out in
 * batches of the upload size through the app's uploader to the url registered under the event's
 * url key, and the events of a batch are deleted when its upload succeeds.
 */
public class StatisticUploadManager {

    private static final StatisticUploadManager INSTANCE = new StatisticUploadManager();

    private final Map<String, String> uploadUrls = new HashMap<>();
    private Context context;
    private String appKey;
    private IStatisticUpLoader uploader;
    private int maxNum = 1;
    private int uploadSize = 1;
    private boolean showLog;

    public static StatisticUploadManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context, String appKey, IStatisticUpLoader uploader) {
        this.context = context.getApplicationContext();
        this.appKey = appKey;
        this.uploader = uploader;
    }

    public synchronized void addUploadUrl(String urlKey, String url) {
        uploadUrls.put(urlKey, url);
    }

    public synchronized void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public synchronized void setUploadSize(int uploadSize) {
        this.uploadSize = uploadSize;
    }

    public synchronized void showLog(boolean showLog) {
        this.showLog = showLog;
    }

    /**
     * Stores one event (its codes, names, country and data as one JSON object) and uploads the
     * stored events when the policy says so. Before init nothing is stored.
     */
    public synchronized void addEvent(Context context, String eventCode, String appName, String moduleName,
                                      String type, String eventId, String countryCode, String urlKey,
                                      Map<String, String> data) {
        if (uploader == null) {
            return;
        }
        JSONObject event = new JSONObject();
        try {
            event.put("eventCode", eventCode);
            event.put("appName", appName);
            event.put("moduleName", moduleName);
            event.put("type", type);
            event.put("eventId", eventId);
            event.put("countryCode", countryCode);
            if (data != null) {
                for (Map.Entry<String, String> entry : data.entrySet()) {
                    event.put(entry.getKey(), entry.getValue());
                }
            }
        } catch (JSONException e) {
            log("addEvent: " + e.getMessage());
            return;
        }
        StatisticSQLiteDB db = StatisticSQLiteDB.getInstance(this.context);
        db.insertEvent(appKey, System.currentTimeMillis(), event.toString());

        StatisticConfig config = new StatisticConfig(this.context, uploadSize, maxNum, 0L);
        UploadCount count = new UploadPolicyByNum(config).getUploadCount(appKey);
        if (count.getUploadAmount() <= 0 || count.getUploadSize() <= 0) {
            return;
        }
        String url = uploadUrls.get(urlKey);
        List<Long> ids = new ArrayList<>();
        List<String> contents = new ArrayList<>();
        db.getEvents(appKey, count.getUploadAmount(), ids, contents);
        for (int start = 0; start < ids.size(); start += count.getUploadSize()) {
            int end = Math.min(ids.size(), start + count.getUploadSize());
            EventCheckMessage message = new EventCheckMessage(new ArrayList<>(ids.subList(start, end)));
            uploader.upLoad(0, url, new ArrayList<>(contents.subList(start, end)), new StatisticUpLoadListener() {
                @Override
                public void upLoadSuccess(EventCheckMessage eventCheckMessage) {
                    StatisticSQLiteDB.getInstance(StatisticUploadManager.this.context)
                            .deleteEvents(eventCheckMessage.getEventIds());
                }

                @Override
                public void upLoadFail(int code, String msg) {
                    log("upload failed: " + code + " " + msg);
                }
            }, message);
        }
    }

    private void log(String msg) {
        if (showLog) {
            StatisticLog.Log(msg);
        }
    }
}
