package com.cyvenor.data.aphone.core.db;

import androidx.annotation.NonNull;

/**
 * A column of one of the reporter's tables: its name (the enum constant's) and its description
 * (type, primary key, nullability).
 */
public interface DbColumn {

    @NonNull
    ColumnDesc getDesc();

    /** The column name; enum columns answer their constant's name. */
    String name();
}
