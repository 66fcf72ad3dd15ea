/*
 * On each connectivity broadcast that finds an active connection, this replays analytics data
 * cached in local tables. reportTable groups the rows of one table by bid and turns each group
 * into HTTP tasks on a fresh cached thread pool. It then takes one snapshot of how many tasks
 * succeeded and clears the table whenever any task was built, without waiting for the rest.
 * reportOfflineHbData does the same for up to 101 offline heartbeat rows on AsyncTask's shared
 * pool. The executor, tasks, list and totalCount fields only hold meaning within one reportTable
 * call, and countRemaining reads list after it is filled.
 */
package com.cyvenor.data.aphone.core.receiver;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;

import com.cyvenor.data.aphone.core.bean.EventBean;
import com.cyvenor.data.aphone.core.bean.OffLineHbBean;
import com.cyvenor.data.aphone.core.db.EventDao;
import com.cyvenor.data.aphone.core.db.TableNames;
import com.cyvenor.data.aphone.core.state.NetworkFlags;
import com.cyvenor.data.aphone.core.state.NetworkStateHolder;
import com.cyvenor.data.aphone.core.util.Logger2;
import com.cyvenor.data.aphone.core.util.NetworkUtils2;
import com.cyvenor.data.aphone.core.util.StringUtils2;
import com.cyvenor.data.aphone.core.util.ParamUtils;
import com.cyvenor.data.aphone.request.HttpReporter;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class NetworkStatusReceiver extends BroadcastReceiver {

    private static final String TAG = NetworkStatusReceiver.class.getSimpleName();
    private ExecutorService executor;
    private List<Callable<Boolean>> tasks;
    /**
     * Futures of the current reportTable run; countRemaining removes those that finished with
     * true.
     */
    private List<Future<Boolean>> list;
    private int totalCount;

    @Override
    public void onReceive(Context context, Intent intent) {
        final ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo mobileNetInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        final NetworkInfo wifiNetInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        final NetworkInfo activeNetInfo = manager.getActiveNetworkInfo();
        // With no active network nothing is sent; a mobile or Wi-Fi network entry must also exist
        // before the cached tables are replayed.
        if (activeNetInfo != null) {
            if (wifiNetInfo != null || mobileNetInfo != null) {
                reportCachedEvents(context);
                Logger2.log("big_data_sdk", "##################### NetStatusBroadcastReceiver onReceive isWifi:" + NetworkStateHolder.isWifi);
                // The offline heartbeat replay has already run once inside reportCachedEvents; it
                // runs again here only on Wi-Fi while NetworkFlags.offlineHbRunning is false.
                if (NetworkStateHolder.isWifi && !NetworkFlags.offlineHbRunning) {
                    NetworkStateHolder.getInstance(context).setWifi(NetworkStateHolder.isWifi);
                    reportOfflineHbData(context);
                    Logger2.log("big_data_sdk", "##################### NetStatusBroadcastReceiver offlineHbDataReporter() if");
                }
            }
        }
    }

    private void reportCachedEvents(Context context) {
        // This is a second availability check through NetworkUtils2; if it fails, neither the two
        // tables nor the offline heartbeats are replayed.
        if (!NetworkUtils2.isNetworkAvailable(context)) {
            return;
        }
        reportTable(context, EventDao.queryTable(context, TableNames.TABLE_FIRST), TableNames.TABLE_FIRST);
        reportTable(context, EventDao.queryTable(context, TableNames.TABLE_SECOND), TableNames.TABLE_SECOND);
        reportOfflineHbData(context);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void reportOfflineHbData(Context context) {
        // Any exception inside this block is swallowed, and one thrown before clearTable leaves
        // the offline table as it was.
        try {
            // AsyncTask.THREAD_POOL_EXECUTOR is a ThreadPoolExecutor, so this cast holds; the
            // field exists from API 11, hence the TargetApi.
            final ExecutorService executor = (ExecutorService) AsyncTask.THREAD_POOL_EXECUTOR;

            List<Callable<Boolean>> tasks = new ArrayList<Callable<Boolean>>();
            // Rows come back as a raw list and are cast to OffLineHbBean inside each task.
            final List offlineBeans = EventDao.queryAll(context, "mgtv_data_oflhb_reporter", null, null);
            for (int i = 0; i < offlineBeans.size(); i++) {
                // The break fires when i reaches 101, so only indexes 0 to 100 are sent; with 250
                // stored rows, 101 tasks are built.
                if(i > 100){
                    break;
                }
                final int index = i;
                tasks.add(new Callable<Boolean>() {
                    @Override
                    public Boolean call() throws Exception {
                        // Only HTTP 200 counts as success; any other status yields false.
                        if (new HttpReporter().postBody(((OffLineHbBean) offlineBeans.get(index)).url, ((OffLineHbBean) offlineBeans.get(index)).eventId, ((OffLineHbBean) offlineBeans.get(index)).bid, ((OffLineHbBean) offlineBeans.get(index)).params).httpStatus == HttpURLConnection.HTTP_OK) {
                            return true;
                        }
                        return false;
                    }
                });
            }

            List<Future<Boolean>> list = new ArrayList<Future<Boolean>>();
            for (Callable<Boolean> task : tasks) {
                Future<Boolean> future = executor.submit(task);
                list.add(future);
            }

            int offlineTotalCount = list.size();
            // Futures are checked once, right after submission, so a task still running counts as
            // remaining, and a future whose get throws stays in the list.
            for (Iterator<Future<Boolean>> iterator = list.iterator(); iterator.hasNext(); ) {
                Future<Boolean> future = iterator.next();
                if (future.isDone()) {
                    try {
                        if (future.get()) {
                            iterator.remove();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            int offlineRemainingCount = list.size();
            Logger2.log("big_data_sdk", "################### 离线数据库表： mgtv_data_oflhb_reporter  离线总任务数:" + offlineTotalCount + "   离线剩余任务数:" + offlineRemainingCount + " 离线完成任务数:" + (offlineTotalCount - offlineRemainingCount));
            //清空数据库
            if (offlineTotalCount > 0) {
                Logger2.log("big_data_sdk", "##################### 清空离线数据库表： mgtv_data_oflhb_reporter");
                // The table is cleared as soon as one task was created, whatever the snapshot
                // showed, so rows not yet confirmed are not kept.
                EventDao.clearTable(context, "mgtv_data_oflhb_reporter", true);
            }
        } catch (Exception e) {
        }
    }

    private void reportTable(Context context, List<EventBean> eventBeans, String tableName) {
        // A new cached thread pool and task list are created on every call, replacing those of the
        // previous table.
        executor = Executors.newCachedThreadPool();
        tasks = new ArrayList<Callable<Boolean>>();
        EventBean curEvent = new EventBean();
        EventBean nextEvent = new EventBean();
        // i is advanced inside the body, so curEvent is row i and nextEvent is the row after it,
        // or a new EventBean once the last row is reached.
        for (int i = 0; i < eventBeans.size(); ) {
            curEvent = eventBeans.get(i++);
            if (i < eventBeans.size()) {
                nextEvent = eventBeans.get(i);
            } else {
                nextEvent = new EventBean();
            }

            // A group is sent at the last row of each run of equal bids, or at any row whose bid
            // or next bid is empty. For bids A, A, B: row 0 is skipped, row 1 queries A with row
            // 1's eventId, and row 2 queries B.
            if (StringUtils2.isEmpty(curEvent.bid) || StringUtils2.isEmpty(nextEvent.bid) || !curEvent.bid.equals(nextEvent.bid)) {

                // The queried rows, not the loop rows, make up the payload, and only the eventId
                // of the run's last row is used.
                final List<EventBean> events = EventDao.queryEvents(context, tableName, curEvent.bid, curEvent.eventId);
                final StringBuffer params = new StringBuffer();

                // The first queried row's method decides the mode, and its url, eventId and bid
                // are used for the whole batch.
                if (events != null && events.size() > 0 && events.get(0).method.equals("POST")) {
                    if (events.size() > 1) {
                        params.append("[");
                        for (final EventBean event : events) {
                            // Every '[' and ']' in each params string is removed, not only the
                            // outer pair, before the pieces are joined.
                            params.append(event.params.replace("[", "").replace("]", ""));
                            params.append(",");
                        }
                        params.append("]");
                        // With params "[{a}]" and "[{b}]" the buffer is "[{a},{b},]"; the last
                        // comma sits just before the closing bracket, which gives "[{a},{b}]".
                        int lastComma = params.lastIndexOf(",");
                        params.replace(lastComma, lastComma + 1, ""); //去除参数中最后一个逗号
                    } else {
                        params.append(events.get(0).params);
                    }
                    tasks.add(new Callable<Boolean>() {
                        @Override
                        public Boolean call() throws Exception {
                            if (new HttpReporter().postBody(events.get(0).url, events.get(0).eventId, events.get(0).bid, params.toString()).httpStatus == HttpURLConnection.HTTP_OK) {
                                return true;
                            }
                            return false;
                        }
                    });
                } else if (events != null && events.size() > 0 && events.get(0).method.equals("GET")) {
                    // GET rows are not batched: each becomes its own task, with params passed
                    // through ParamUtils.formatParams and still sent with postBody.
                    for (final EventBean event : events) {
                        tasks.add(new Callable<Boolean>() {
                            @Override
                            public Boolean call() throws Exception {
                                if (new HttpReporter().postBody(event.url, event.eventId, event.bid, ParamUtils.formatParams(event.params)).httpStatus == HttpURLConnection.HTTP_OK) {
                                    return true;
                                }
                                return false;
                            }
                        });
                    }
                }
            }
        }

        list = new ArrayList<Future<Boolean>>();
        for (Callable<Boolean> task : tasks) {
            Future<Boolean> future = executor.submit(task);
            list.add(future);
        }

        totalCount = list.size();
        // countRemaining runs right after submission, so the done count reflects only tasks that
        // had already returned true by then.
        int notDoneCount = (int) countRemaining();
        Logger2.log("big_data_sdk", "################### 数据库表： " + tableName + "  总任务数:" + totalCount + "   剩余任务数:" + notDoneCount + " 完成任务数:" + (totalCount - notDoneCount));
        //清空数据库
        if (totalCount > 0) {
            Logger2.log("big_data_sdk", "##################### 清空 数据库表： " + tableName);
            // The table is cleared when at least one task was built, without waiting on the
            // futures; unlike the offline table, the flag passed here is false.
            EventDao.clearTable(context, tableName, false);
        }
    }

    /**
     * Removes each future that is done and returned true, so list keeps tasks still running, those
     * that returned false and those whose get threw; the size is returned as a float and cast back
     * to int by the caller.
     */
    private float countRemaining() {
        for (Iterator<Future<Boolean>> iterator = list.iterator(); iterator.hasNext(); ) {
            Future<Boolean> future = iterator.next();
            if (future.isDone()) {
                try {
                    if (future.get()) {
                        iterator.remove();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return list.size();
    }
}
