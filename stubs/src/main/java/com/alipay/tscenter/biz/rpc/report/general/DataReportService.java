// Stands in for com.alipay.tscenter.biz.rpc.report.general.DataReportService, an RPC service
// interface of the Alipay security SDK (not in the first commit, served by no registry).
package com.alipay.tscenter.biz.rpc.report.general;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

public interface DataReportService {
    DataReportResult reportData(DataReportRequest request);
}
