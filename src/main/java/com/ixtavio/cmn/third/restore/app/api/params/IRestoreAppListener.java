package com.ixtavio.cmn.third.restore.app.api.params;

/**
 * Told once when a restore request ends: code 1 is success, any other code names the failure.
 */
public abstract class IRestoreAppListener {
    public abstract void onRestoreFinished(int code, String msg, RestoreAppResponse restoreAppResponse);
}
