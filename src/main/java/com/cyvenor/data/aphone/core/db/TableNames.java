package com.cyvenor.data.aphone.core.db;

/**
 * Names of the big-data SDK's tables, and the CREATE TABLE statement built from a table's column
 * enum.
 */
public class TableNames {
    /** Reports that failed to upload. */
    public static final String FAILED_EVENT = SDKResumeHttpErrorTaskColumn.TABLE;

    /**
     * The two tables of stored report events (EventBean's columns) that NetworkStatusReceiver
     * sends again when the network comes back: the reporter's task table, then the failed reports.
     */
    public static final String TABLE_FIRST = SDKResumeHttpTaskColumn.TABLE;
    public static final String TABLE_SECOND = FAILED_EVENT;

    private TableNames() {
    }

    /** CREATE TABLE IF NOT EXISTS for FAILED_EVENT, from SDKResumeHttpErrorTaskColumn. */
    public static String createFailedEventTable() {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(FAILED_EVENT).append(" (");
        SDKResumeHttpErrorTaskColumn[] columns = SDKResumeHttpErrorTaskColumn.values();
        for (int i = 0; i < columns.length; i++) {
            ColumnDesc desc = columns[i].getDesc();
            if (i > 0) {
                sql.append(", ");
            }
            sql.append(columns[i].name()).append(' ').append(desc.type);
            if (desc.primaryKey) {
                sql.append(" PRIMARY KEY");
            }
            if (desc.notNull) {
                sql.append(" NOT NULL");
            }
        }
        return sql.append(')').toString();
    }
}
