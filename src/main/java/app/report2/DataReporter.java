/*
 * Sends data to two RPC services whose stubs the constructor builds, and getInstance hands out one
 * shared instance. logCollect calls the bug-track service on the calling thread and reads a
 * success flag from its JSON reply. reportData runs the upload on a ReportUploadTask thread. It
 * then polls the static lastResult, which the task sets, until that is non-null or the wait runs
 * out.
 */
package app.report2;

import android.content.Context;

import app.util9.StringUtils2;

import com.alipay.android.phone.mrpc.core.aa_2;
import com.alipay.android.phone.mrpc.core.h_2;
import com.alipay.android.phone.mrpc.core.w_2;
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import org.json.JSONException;
import org.json.JSONObject;

public class DataReporter implements Reporter {

    //RPC client
    public w_2 proxy = null;
    public BugTrackMessageService bugTrackService = null;
    public DataReportService dataReportService = null;

    //Singleton
    public static DataReporter instance = null;
    /**
     * Shared across all instances and calls; reportData calls are serialized on REPORT_LOCK so
     * they do not overlap.
     */
    public static DataReportResult lastResult = null;

    private static final Object REPORT_LOCK = new Object();

    public DataReporter(Context context, String host) {
        // Both service stubs are obtained from proxy with this same config, which carries the
        // host.
        aa_2 config = new aa_2();
        config.a(host);
        proxy = new h_2(context);
        bugTrackService = proxy.a(BugTrackMessageService.class, config);
        dataReportService = proxy.a(DataReportService.class, config);
    }

    public static DataReportService getDataReportService(DataReporter reporter) {
        return reporter.dataReportService;
    }

    public static DataReportResult getLastResult() {
        return lastResult;
    }

    public static DataReportResult setLastResult(DataReportResult lastResult) {
        DataReporter.lastResult = lastResult;
        return lastResult;
    }

    /**
     * Being synchronized, concurrent first calls build only one instance; later calls return it
     * and ignore their own context and host.
     */
    public static synchronized DataReporter getInstance(Context context, String host) {
        if (instance == null) {
            instance = new DataReporter(context, host);
        }
        return instance;
    }

    @Override
    public boolean logCollect(String data) throws JSONException {
        if (StringUtils2.isBlank(data)) {
            return false;
        }

        boolean flag = false;
        if (bugTrackService != null) {
            String rs = null;
            // Any failure of the call leaves rs null, so the method returns false instead of
            // throwing.
            try {
                rs = bugTrackService.logCollect(StringUtils2.compressWithLengthPrefix(data));
            } catch (Throwable e) {

            }
            if (!StringUtils2.isBlank(rs)) {
                JSONObject jo = new JSONObject(rs);
                flag = (Boolean) jo.get("success");
            }
        }
        return flag;
    }

    @Override
    public DataReportResult reportData(DataReportRequest request) throws InterruptedException {
        synchronized (REPORT_LOCK) {
            DataReportResult rs = null;
            if (request != null) {
                if (dataReportService != null) {
                    // Clearing lastResult first makes the loop below wait for this request's
                    // result, not the one left by an earlier call.
                    setLastResult(null); //reset last result to null !!
                    //start report data task at background ASYN
                    ReportUploadTask uploadTask = new ReportUploadTask(this, request);
                    new Thread(uploadTask).start();

                    //Wait upload task completed or time out
                    int i = 3*1000*100;
                    while (true) {
                        if (getLastResult() != null || i < 0) {
                            break;
                        }
                        i = i-50;
                        Thread.sleep(50);
                    }
                }
                // When the wait ends because the task stored a result, that result is returned; a
                // null request skips all of this and returns null.
                rs = getLastResult();
            }
            return rs;
        }
    }
}
