/*
 * Each constant names one column of the table in TABLE and carries the ColumnDesc that getDesc
 * returns through DbColumn; declaration order is the order values() yields, so reordering
 * constants reorders any list built from it.
 */
package com.cyvenor.data.aphone.core.db;

import androidx.annotation.NonNull;

/**
 * 埋点任务表结构
 */
public enum SDKResumeHttpTaskColumn implements DbColumn {
    /**
     * Only id is a primary key; the other columns carry just a type.
     */
    id(new ColumnDesc("INT", true, false)),
    eventId(new ColumnDesc("INT")),
    bid(new ColumnDesc("TEXT")),
    url(new ColumnDesc("TEXT")),
    params(new ColumnDesc("TEXT")),
    method(new ColumnDesc("TEXT")),
    status(new ColumnDesc("INT")),
    create_time(new ColumnDesc("TEXT")),;

    public static final String TABLE = "mgtv_data_reporter";
    public static final int VERSION = 1;

    public final ColumnDesc columnDesc;

    SDKResumeHttpTaskColumn(@NonNull ColumnDesc columnDesc) {
        this.columnDesc = columnDesc;
    }

    @NonNull
    @Override
    public ColumnDesc getDesc() {
        return columnDesc;
    }
}
