/*
 * Callbacks for a download's lifecycle events; each gets the task's SohuDownloadInfo, and onError
 * also gets an int code.
 */
package com.sohu.valsaro.sdk.download;

public interface SohuDownloadObserver {
    public void onAdd(SohuDownloadInfo ds);

    public void onWait(SohuDownloadInfo ds);

    public void onStart(SohuDownloadInfo ds);

    public void onPause(SohuDownloadInfo ds);

    public void onProgress(SohuDownloadInfo ds);

    public void onCompleted(SohuDownloadInfo ds);

    public void onRemoved(SohuDownloadInfo ds);

    public void onError(SohuDownloadInfo ds, int errorCode);
}
