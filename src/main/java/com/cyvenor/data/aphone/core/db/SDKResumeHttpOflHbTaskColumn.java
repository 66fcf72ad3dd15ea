/*
 * Each constant names one column of the table in TABLE and carries the ColumnDesc that getDesc
 * returns through DbColumn; it adds a suuid TEXT column to the SDKResumeHttpTaskColumn set, and
 * its VERSION is 3 rather than 1.
 */
package com.cyvenor.data.aphone.core.db;

import androidx.annotation.NonNull;

public enum SDKResumeHttpOflHbTaskColumn implements DbColumn {
    /**
     * id alone is a primary key, with its not-null flag false.
     */
    id(new ColumnDesc("INT", true, false)),
    eventId(new ColumnDesc("INT")),
    bid(new ColumnDesc("TEXT")),
    url(new ColumnDesc("TEXT")),
    params(new ColumnDesc("TEXT")),
    method(new ColumnDesc("TEXT")),
    status(new ColumnDesc("INT")),
    suuid(new ColumnDesc("TEXT")),
    create_time(new ColumnDesc("TEXT")),;

    public static final String TABLE = "mgtv_data_oflhb_reporter";
    public static final int VERSION = 3;

    public final ColumnDesc columnDesc;

    SDKResumeHttpOflHbTaskColumn(@NonNull ColumnDesc columnDesc) {
        this.columnDesc = columnDesc;
    }

    @NonNull
    @Override
    public ColumnDesc getDesc() {
        return columnDesc;
    }
}
