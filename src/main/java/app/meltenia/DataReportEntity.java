/*
 * Holds one row of the fs_data_report table and renders it as SQL text for an insert.
 * getColumnNames and getValuesSql produce matching lists in the same order, and FsDataReportDao
 * splices both into an insert statement. The _id column is left out of both lists, so the database
 * assigns it; recordId is only filled when FsDataReportDao reads a row back.
 */
package app.meltenia;

import android.text.TextUtils;

import com.obrilor.video.db.FSDbEntity;

public class DataReportEntity extends FSDbEntity {

    public int recordId;
    public long reportTime;
    public int reportType;
    public String reportData;

    // quotes a value as an SQL string literal, doubling embedded quotes
    public final String quoteSql(String value) {
        // A null value becomes a quoted literal rather than SQL NULL, which keeps the not-null
        // report_data column satisfied. Example: O'Neil is written as 'O''Neil'.
        return String.format("'%s'", TextUtils.isEmpty(value) ? "" : value.replace("'", "''"));
    }

    public String getColumnNames() {
        StringBuffer columnNameBuffer = new StringBuffer();
        columnNameBuffer.append("report_time,");
        columnNameBuffer.append("report_type,");
        columnNameBuffer.append("report_data");
        return columnNameBuffer.toString();
    }

    /**
     * The order must match getColumnNames: time, then type, then data. Numbers go in unquoted and
     * only the data string is quoted. For example, time 1000, type 2 and data a'b give
     * 1000,2,'a''b'.
     */
    public String getValuesSql() {
        StringBuffer columnNameBuffer = new StringBuffer();
        columnNameBuffer.append(getReportTimeValue()).append(",");
        columnNameBuffer.append(getReportTypeValue()).append(",");
        columnNameBuffer.append(quoteSql(getReportData()));
        return columnNameBuffer.toString();
    }

    public String getReportData() {
        return reportData;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public void setReportTime(long reportTime) {
        this.reportTime = reportTime;
    }

    public void setReportData(String reportData) {
        this.reportData = reportData;
    }

    public long getReportTimeValue() {
        return reportTime;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public int getReportTypeValue() {
        return reportType;
    }

    public int getRecordIdValue() {
        return recordId;
    }

    /**
     * FsDataReportDao uses this name in all of its statements.
     */
    public static final String TB_NAME = "fs_data_report";
}
