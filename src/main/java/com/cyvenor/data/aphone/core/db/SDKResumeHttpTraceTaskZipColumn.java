/*
 * Each constant names one column of the table in TABLE and carries the ColumnDesc that getDesc
 * returns through DbColumn; it repeats the SDKResumeHttpTraceTaskColumn columns, adds five more
 * before create_time, and shares VERSION 4.
 */
package com.cyvenor.data.aphone.core.db;

import androidx.annotation.NonNull;

/**
 * 异常日志埋点压缩任务表结构
 */
public enum SDKResumeHttpTraceTaskZipColumn implements DbColumn {
    /**
     * id alone is a primary key, with its not-null flag false.
     */
    id(new ColumnDesc("INT", true, false)),
    taskId(new ColumnDesc("TEXT")),
    logs(new ColumnDesc("TEXT")),
    reportUrl(new ColumnDesc("TEXT")),
    netStatus(new ColumnDesc("INT")),
    localLog(new ColumnDesc("INT")),
    status(new ColumnDesc("INT")),
    /**
     * The added columns are INT for upCount, idx and sum, and TEXT for log_path and zip_path.
     */
    upCount(new ColumnDesc("INT")),
    idx(new ColumnDesc("INT")),
    sum(new ColumnDesc("INT")),
    log_path(new ColumnDesc("TEXT")),
    zip_path(new ColumnDesc("TEXT")),
    create_time(new ColumnDesc("TEXT")),;

    public static final String TABLE = "mgtv_data_trace_zip_reporter";
    public static final int VERSION = 4;

    public final ColumnDesc columnDesc;

    SDKResumeHttpTraceTaskZipColumn(@NonNull ColumnDesc columnDesc) {
        this.columnDesc = columnDesc;
    }

    @NonNull
    @Override
    public ColumnDesc getDesc() {
        return columnDesc;
    }
}
