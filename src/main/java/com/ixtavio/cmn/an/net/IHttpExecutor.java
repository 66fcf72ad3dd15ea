package com.ixtavio.cmn.an.net;

import android.content.Context;

/**
 * Runs NetTool's requests for one protocol; shutDown stops the request running under a task code.
 */
public interface IHttpExecutor {
    NetResponse execute(Context context, long taskCode, NetRequest request) throws Exception;

    void shutDown(long taskCode);
}
