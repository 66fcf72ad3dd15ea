// Stands in for com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest of the Alipay
// security SDK (not in the first commit, served by no registry); its callers read no field of it.
package com.alipay.tscenter.biz.rpc.report.general.model;

public class DataReportRequest {
}
