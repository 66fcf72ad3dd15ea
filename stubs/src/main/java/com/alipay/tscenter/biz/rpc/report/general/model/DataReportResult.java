// Stands in for com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult of the Alipay
// security SDK (not in the first commit, served by no registry): whether a report went through, and
// its result code.
package com.alipay.tscenter.biz.rpc.report.general.model;

public class DataReportResult {
    public boolean success;
    public String resultCode;
}
