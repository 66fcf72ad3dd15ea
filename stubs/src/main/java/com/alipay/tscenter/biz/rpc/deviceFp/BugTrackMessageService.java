// Stands in for com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService, an RPC service interface
// of the Alipay security SDK (not in the first commit, served by no registry): sends collected log
// data and answers a JSON reply.
package com.alipay.tscenter.biz.rpc.deviceFp;

public interface BugTrackMessageService {
    String logCollect(String data);
}
