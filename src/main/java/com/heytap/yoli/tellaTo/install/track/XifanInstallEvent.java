/*
 * Names five stages of a download and install flow: start, success, failure, cancel and install
 * success.
 */
package com.heytap.yoli.tellaTo.install.track;

public enum XifanInstallEvent {
    EVENT_DOWNLOAD_START,
    EVENT_DOWNLOAD_SUCCESS,
    EVENT_DOWNLOAD_FAILED,
    EVENT_DOWNLOAD_CANCEL,
    EVENT_INSTALL_SUCCESS
}
