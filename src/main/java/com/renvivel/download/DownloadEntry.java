/*
 * Pairs one persisted download record with the TaskToken the scheduler uses to cancel its task;
 * FileDownloader reads isNewRecord to decide whether to insert the record into the database first.
 */
package com.renvivel.download;

import androidx.annotation.NonNull;

import com.renvivel.task.LoadParams2;
import com.renvivel.task.TaskToken;
import com.teltenix.db.dao3.DownloadInfo2;

/**
 * 下载参数
 */

public class DownloadEntry extends LoadParams2{

    private DownloadInfo2 record;
    private TaskToken task;
    /**
     * Set to true by the only constructor and never changed here, so every entry reports itself as
     * new.
     */
    private boolean newRecord;

    public DownloadEntry(@NonNull DownloadInfo2 record) {
        this.record = record;
        this.newRecord = true;
    }


    public boolean isNewRecord() {
        return newRecord;
    }

    public void setTask(TaskToken task) {
        this.task = task;
    }

    public TaskToken getTask() {
        return task;
    }

    public DownloadInfo2 getRecord() {
        return record;
    }
}
