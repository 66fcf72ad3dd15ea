package com.ixtavio.cmn.third.restore.app.api.params;

import android.content.Intent;

/**
 * The answer to a restore request: the package, the intent the system service returned (null on
 * failure) and the time the request took.
 */
public class RestoreAppResponse {
    public String pkgName;
    public Intent intent;
    public long costTime;

    public RestoreAppResponse(String pkgName, Intent intent) {
        this.pkgName = pkgName;
        this.intent = intent;
    }

    @Override
    public String toString() {
        return "RestoreAppResponse{pkgName='" + pkgName + "', intent=" + intent + ", costTime=" + costTime + '}';
    }
}
