/*
 * Each constant names one column of the table in TABLE and carries the ColumnDesc that getDesc
 * returns through DbColumn; instead of request fields it keeps taskId, logs and reportUrl as text
 * plus netStatus and localLog as integers.
 */
package com.cyvenor.data.aphone.core.db;

import androidx.annotation.NonNull;

/**
 * 异常日志埋点任务表结构
 */
public enum SDKResumeHttpTraceTaskColumn implements DbColumn {
    /**
     * id alone is a primary key; no column is declared not-null.
     */
    id(new ColumnDesc("INT", true, false)),
    taskId(new ColumnDesc("TEXT")),
    logs(new ColumnDesc("TEXT")),
    reportUrl(new ColumnDesc("TEXT")),
    netStatus(new ColumnDesc("INT")),
    localLog(new ColumnDesc("INT")),
    status(new ColumnDesc("INT")),
    create_time(new ColumnDesc("TEXT")),;

    public static final String TABLE = "mgtv_data_trace_reporter";
    public static final int VERSION = 4;

    public final ColumnDesc columnDesc;

    SDKResumeHttpTraceTaskColumn(@NonNull ColumnDesc columnDesc) {
        this.columnDesc = columnDesc;
    }

    @NonNull
    @Override
    public ColumnDesc getDesc() {
        return columnDesc;
    }
}
