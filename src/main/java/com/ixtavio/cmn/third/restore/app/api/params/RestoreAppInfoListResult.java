package com.ixtavio.cmn.third.restore.app.api.params;

import java.util.List;

/**
 * Every restorable app: code 1 with the list, or a failure code and message.
 */
public class RestoreAppInfoListResult {
    public int code;
    public String msg;
    public List<RestoreAppInfo> restoreAppInfoList;

    @Override
    public String toString() {
        return "RestoreAppInfoListResult{code=" + code + ", msg='" + msg + "', restoreAppInfoList=" + restoreAppInfoList + '}';
    }
}
