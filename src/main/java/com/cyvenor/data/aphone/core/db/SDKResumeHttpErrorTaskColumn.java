/*
 * Each constant names one column of the table in TABLE and carries the ColumnDesc that getDesc
 * returns through DbColumn; the column set matches SDKResumeHttpTaskColumn, and only the table
 * name differs.
 */
package com.cyvenor.data.aphone.core.db;

import androidx.annotation.NonNull;

/**
 * 埋点任务表结构
 */
public enum SDKResumeHttpErrorTaskColumn implements DbColumn {
    /**
     * Only id is a primary key, with its not-null flag false; every other column carries just a
     * type.
     */
    id(new ColumnDesc("INT", true, false)),
    eventId(new ColumnDesc("INT")),
    bid(new ColumnDesc("TEXT")),
    url(new ColumnDesc("TEXT")),
    params(new ColumnDesc("TEXT")),
    method(new ColumnDesc("TEXT")),
    status(new ColumnDesc("INT")),
    create_time(new ColumnDesc("TEXT")),;

    public static final String TABLE = "mgtv_upload_failure_data_reporter";
    public static final int VERSION = 1;

    public final ColumnDesc columnDesc;

    SDKResumeHttpErrorTaskColumn(@NonNull ColumnDesc columnDesc) {
        this.columnDesc = columnDesc;
    }

    @NonNull
    @Override
    public ColumnDesc getDesc() {
        return columnDesc;
    }
}
