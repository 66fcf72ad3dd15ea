package com.ixtavio.cmn.third.restore.app.api.params;

/**
 * The restore facts of one package: code 1 with the info, or a failure code and message.
 */
public class RestoreAppInfoResult {
    public int code;
    public String msg;
    public RestoreAppInfo restoreAppInfo;

    @Override
    public String toString() {
        return "RestoreAppInfoResult{code=" + code + ", msg='" + msg + "', restoreAppInfo=" + restoreAppInfo + '}';
    }
}
