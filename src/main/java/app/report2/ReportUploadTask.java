/*
 * Runs one DataReportService upload on its own thread and publishes the outcome through
 * DataReporter's static lastResult, which reportData polls.
 */
package app.report2;

import app.util9.StringUtils2;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

public class ReportUploadTask implements Runnable {

    public final DataReporter reporter;
    public final DataReportRequest request;

    public ReportUploadTask(DataReporter reporter, DataReportRequest request) {
        this.reporter = reporter;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            DataReporter.setLastResult(DataReporter.getDataReportService(reporter).reportData(request));
        } catch (Throwable e) {
            DataReportResult result = new DataReportResult();
            result.success = false;
            result.resultCode = "static data rpc upload error, " + StringUtils2.stackTraceToString(e);
            DataReporter.setLastResult(result);
            StringUtils2.stackTraceToString(e);
        }
    }
}
