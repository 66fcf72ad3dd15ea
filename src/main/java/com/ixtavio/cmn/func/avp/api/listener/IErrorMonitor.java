package com.ixtavio.cmn.func.avp.api.listener;

/**
 * Receives the errors of an alpha video view (code and message), for logging or statistics.
 */
public interface IErrorMonitor {

    void monitor(int errorCode, String errorMsg);
}
