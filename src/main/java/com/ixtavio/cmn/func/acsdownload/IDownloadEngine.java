/*
 * Contract for a component that executes a DownloadRequest and reports the result as a
 * DownloadResponse.
 */
package com.ixtavio.cmn.func.acsdownload;

import android.content.Context;

public interface IDownloadEngine {
    
    public DownloadResponse download(final Context context, final DownloadRequest request);
}
