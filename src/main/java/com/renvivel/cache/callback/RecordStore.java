/*
 * Holds download records by URL and picks records whose total sizes exceed a requested byte count.
 */
package com.renvivel.cache.callback;

import com.teltenix.db.dao3.DownloadInfo2;

import java.util.List;

public interface RecordStore {
    void insertRecord(DownloadInfo2 record);

    DownloadInfo2 getRecord(String url);

    void deleteRecord(DownloadInfo2 record);

    void updateRecord(DownloadInfo2 record);

    List<DownloadInfo2> queryByFreeSize(long size);
}
