package com.obrilor.video.db;

import java.io.Serializable;

/**
 * A row of one of the SDK's tables: its column names and the matching values, as the insert
 * statements of the table's dao put them together.
 */
public abstract class FSDbEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    /** The columns written on insert, comma separated. */
    public abstract String getColumnNames();

    /** The values for {@link #getColumnNames()}, in the same order, as SQL literals. */
    public abstract String getValuesSql();
}
