/*
 * Sends reports cached in the local store to their endpoints in batches. flushPending is called
 * after each cached report and by the ReportScheduler timer. It checks the report switch and a
 * one-minute throttle, then passes the first 20 stored records to sendRecord. sendRecord rebuilds
 * each record's parameters from its stored JSON, picks the endpoint from its report type, and
 * deletes the record only after a successful response, so failed records stay queued for a later
 * flush.
 */
package stats;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obrilor.http.FSHttp;
import com.obrilor.http.FSHttpHandler;
import com.obrilor.http.FSHttpParams;
import com.obrilor.http.FSHttpRequest;
import com.obrilor.http.FSHttpResponse;
import com.obrilor.playsdk.util.FSPlayPreference;
import com.obrilor.video.logger.FSLogcat;

import java.util.List;

import app.meltenia.DataReportEntity;
import app.meltenia.FsDataReportDao;

/**
 * 本地缓存上报的发送
 */

public class ReportFlusher {

    /**
     * Time of the last sendRecord call, shared by every flush; flushPending does nothing for 60
     * 000 ms after it.
     */
    public static long lastFlushTime = 0;

    public static synchronized void flushPending() {
        if (!FSPlayPreference.getInstance().getBoolean(FSPlayPreference.PreferenceID.PREF_REPORT_SWITCH)){
            FSLogcat.d("Report switch is closed");
            return;
        }

        // Throttle: a send at time t makes every flush before t + 60 000 ms return without reading
        // the store.
        if (System.currentTimeMillis() - lastFlushTime < 60000) {
            FSLogcat.d("Less than 1 minute since the last report");
            return;
        }

        List<DataReportEntity> pendings = FsDataReportDao.getInstance().queryAll();
        FSLogcat.d("测试 +"+pendings.size());

        // Only a backlog of at least 20 records is sent, and only its first 20. For example, 45
        // stored records give 20 sends now and start the periodic flush, while 19 stored records
        // send nothing and stop it until more reports arrive.
        if (pendings.size() >= 20) {
            ReportScheduler.getInstance().start();

            for (int i = 0; i < 20; i++) {
                DataReportEntity r = pendings.get(i);
                sendRecord(r);
            }
        } else {
            ReportScheduler.getInstance().stop();
        }
    }

    public static void sendRecord(final DataReportEntity dataReportEntity) {

        // Set before any check, so a record rejected below still counts toward the one-minute
        // throttle.
        lastFlushTime = System.currentTimeMillis();

        String url = "";

        // These report types match the ones StatEvents passes to enqueue; for example, 104 selects
        // the fbuffer path. Any other type leaves url empty, so the record is skipped but not
        // deleted.
        switch (dataReportEntity.getReportTypeValue()) {
            case 100:
                url = "http://stat.example/foc/bootstrap";
                break;
            case 101:
                url = "http://stat.example/dts/proxy_communicate";
                break;
            case 102:
                url = "http://stat.example/foc/playrequest";
                break;
            case 103:
                url = "http://stat.example/foc/cprequest";
                break;
            case 104:
                url = "http://stat.example/foc/fbuffer";
                break;
            case 105:
                url = "http://stat.example/foc/playtm";
                break;
            case 106:
                url = "http://stat.example/foc/download";
                break;
            case 107:
                url = "http://stat.example/short_video/event";
                break;
            case 108:
                url = "http://stat.example/foc/preload";
                break;
            case 109:
                url = "http://stat.example/foc/projection";
                break;
        }

        FSHttpParams params = FSHttpParams.newParams();
        // The stored data is the JSON array enqueue wrote from the merged parameter list, so it
        // should already carry the common fields checked next.
        params.params = JSON.parseArray(dataReportEntity.getReportData(), FSHttpParams.Param.class);

        if (TextUtils.isEmpty(url)) {
            return;
        }

        // A record lacking the version or app fields returns here and stays in the store.
        if (TextUtils.isEmpty(params.get("ver"))) {
            return;
        }

        if (TextUtils.isEmpty(params.get("app_code"))) {
            return;
        }

        if (TextUtils.isEmpty(params.get("app_type"))) {
            return;
        }

        try {
            // The failure callbacks are empty, so an unsuccessful record remains stored and is
            // picked up by a later flush.
            FSHttp.defaultHttpClient().get(url, params, 3, new FSHttpHandler() {
                @Override
                public void onError(FSHttpRequest request, String error) {

                }

                @Override
                public void onFailed(FSHttpRequest request, FSHttpResponse response) {

                }

                @Override
                public void onRetry(FSHttpRequest request, String error) {

                }

                @Override
                public void onSuccess(FSHttpRequest request, FSHttpResponse response) {
                    // Deletion by record id happens in the success callback, possibly after
                    // flushPending has returned.
                    FsDataReportDao.getInstance().delete(dataReportEntity.recordId + "");
                }
            });
        } catch (Exception e) {
        }
    }
}
