package app.report2;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import org.json.JSONException;

/**
 * Sends collected log data and report requests, as DataReporter does over RPC.
 */
public interface Reporter {
    boolean logCollect(String data) throws JSONException;

    DataReportResult reportData(DataReportRequest request) throws InterruptedException;
}
