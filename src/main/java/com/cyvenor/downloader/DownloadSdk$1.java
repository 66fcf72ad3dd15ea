/*
 * Deletes the offline copy of one record, then reports the cancellation. Callers set record before
 * run and may set listener. When HLS is enabled and the media type is 1, the HLS manager clears
 * the cache by md5 and local path. For any other media type, or a null one, the file at the local
 * path is deleted if it exists.
 */
package com.cyvenor.downloader;

import com.cyvenor.downloader.listener.DownloadTaskListener;
import com.cyvenor.downloader.net.entity.DownloadRecord;
import com.cyvenor.downloader.p2p.mg.DownloadHlsManager;
import com.cyvenor.downloader.util.DownloadLog;

import java.io.File;

class DownloadSdk$1 implements Runnable
{
    public DownloadRecord record = null;
    public DownloadTaskListener listener = null;
    
    @Override
    public void run() {
        if (record.getMediaType() != null) {
            if (DownloadSdk.isHlsEnabled()&& 1 == record.getMediaType().intValue()) {
                final int ret = DownloadHlsManager.getInstance().deleteOfflineCache(record.getMd5(), record.getLocalPath());
                // A negative result is only logged, and the listener below is still notified.
                if (ret < 0) {
                    DownloadLog.log("delete hls offline cache failed, videoID: " + record.getVideoId() + ", definition: " + record.getDefinition() + ", ret: " + ret);
                }
            }
            else {
                final File file = new File(record.getLocalPath());
                if (file.exists()) {
                    DownloadLog.log("media type not null, deleted mp4 offline, videoID: " + record.getVideoId());
                    file.delete();
                }
            }
        }
        else {
            final File file = new File(record.getLocalPath());
            if (file.exists()) {
                DownloadLog.log("media type is null, deleted mp4 offline, videoID: " + record.getVideoId());
                file.delete();
            }
        }
        // The listener gets task id -1 and the same record whichever branch ran.
        if (listener != null) {
            listener.onTaskCancelled(-1, record);
        }
    }
}
